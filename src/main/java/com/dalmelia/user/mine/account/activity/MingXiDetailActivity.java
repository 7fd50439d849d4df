/*
 * Shows a paged list fetched with DalmeLiaAPI.mingxi, ten items per request, in a pull-to-refresh
 * list titled "交易明细". init only prepares the list, and onStart does the loading. While page is
 * still 1 it refreshes normally; otherwise freshSize reloads as many items as are already shown,
 * in a single request. Pulls go to onRefresh and scrolling to the end goes to onLoadMore, and both
 * page through getNetData. All three loaders share page and dataList and finish in setEmptyView,
 * which notifies the adapter and toggles the empty placeholder.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspMingXi;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.adapter.MingXiDetailAdapter;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MingXiDetailActivity extends ToolbarActivity implements View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.tv_to_month_bill)
    TextView tv_to_month_bill;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;

    RecyclerView mRecyclerView;

    private MingXiDetailAdapter adapter;
    private List<RspMingXi.Mingxi.ListBean> dataList = new ArrayList<>();
    /**
     * Also the divisor freshSize uses to turn a reloaded item count back into a page number.
     */
    private final int PAGESIZE = 10;
    /**
     * One-based number of the next page to request. It is updated on every successful response from
     * either request method.
     */
    private int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tv_to_month_bill.setOnClickListener(this);
        //获取recyclerView对象
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);

        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new MingXiDetailAdapter(this, dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // No request is made here; the first one comes from onStart.
        pullLoadMoreRecyclerView.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_month_bill:
                startActivity(new Intent(this, MonthBillActivity.class));
                break;
            case R.id.tv_main_title_right:
                startActivity(new Intent(this, ScreenActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        //网络请求，数据获取第1页数据.
        page = 1;
        getNetData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (page == 1) {
            onRefresh();
        } else {
            freshSize();
        }
    }

    /**
     * Requests page 1, passing the number of items already loaded as the second argument. For
     * example, after two full pages: page 1, size 20. The results replace the list and page is set
     * to follow them.
     */
    private void freshSize() {
        // Taken before the request because the callback clears dataList and the paging check still
        // needs the old count.
        final int size = dataList.size();
        // If an earlier first page came back empty, size here is 0; an empty reply then gives page
        // 1 with paging left open.
        rxDestroy(DalmeLiaAPI.mingxi(1, size)).subscribe(rspMingXi -> {
            //更新列表数据
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (rspMingXi.isSuccess()) {
                // The loaded items are replaced by the reloaded ones.
                dataList.clear();
                pullLoadMoreRecyclerView.setHasMore(true);
                int rspSize = 0;
                if (rspMingXi.data != null && rspMingXi.data.list != null && !rspMingXi.data.list.isEmpty()) {
                    rspSize = rspMingXi.data.list.size();
                }
                if (rspSize > 0) {
                    dataList.addAll(rspMingXi.data.list);
                }
                // Worked values: asking for 20 and getting 20 back gives page 3 and paging stays
                // open. Getting 17 back gives page 2 and ends paging, since 17 is below 20 and not
                // a multiple of ten.
                page = rspSize / PAGESIZE + 1;
                // Paging ends when fewer items than requested come back or the last page is
                // partial.
                if (rspSize < size || rspSize % PAGESIZE != 0) {
                    pullLoadMoreRecyclerView.setHasMore(false);
                }
            } else {
                toast(rspMingXi.getMessage());
            }
            setEmptyView();
        }, throwable -> {
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            setEmptyView();
        });
    }

    @Override
    public void onLoadMore() {
        //网络请求，数据获取下页数据.
        getNetData();
    }

    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty())
            empty_view.setVisibility(View.VISIBLE);
        else
            empty_view.setVisibility(View.GONE);
    }

    public void getNetData() {
        // Trace: page 1 returns 10 items, so the list is replaced and page becomes 2. Page 2
        // returns 3 items, so they are appended, page becomes 3 and paging stops. A failed reply
        // leaves page as it was, so onStart or the next load retries it.
        rxDestroy(DalmeLiaAPI.mingxi(page, PAGESIZE)).subscribe(rspMingXi -> {
            //更新列表数据
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (rspMingXi.isSuccess()) {
                if (page == 1) {
                    dataList.clear();
                    pullLoadMoreRecyclerView.setHasMore(true);
                }
                // Advanced before the item count is known, so even an empty reply moves page on,
                // and onStart then takes the freshSize path.
                page++;
                int rspSize = 0;
                if (rspMingXi.data != null && rspMingXi.data.list != null && !rspMingXi.data.list.isEmpty()) {
                    rspSize = rspMingXi.data.list.size();
                }
                if (rspSize > 0) {
                    dataList.addAll(rspMingXi.data.list);
                }
                // A short page ends load-more until a refresh or freshSize turns it back on.
                if (rspSize < PAGESIZE) {
                    pullLoadMoreRecyclerView.setHasMore(false);
                }
            } else {
                toast(rspMingXi.getMessage());
            }
            setEmptyView();
        }, throwable -> {
            // On error the loaded rows stay, the spinner stops, and the message built by
            // HttpErrorToast is shown.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            setEmptyView();
        });
    }

    @Override
    protected void initToolBar() {
        setTitles("交易明细");
    }
}
