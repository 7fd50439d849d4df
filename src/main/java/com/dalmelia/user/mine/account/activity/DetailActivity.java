/*
 * Shows a paged list fetched with DalmeLiaAPI.mmoneyjiaoyi in a pull-to-refresh list, ten items
 * per request. init connects the list to an adapter built on dataList and starts the first load. A
 * pull calls onRefresh, which resets page to 1, and scrolling to the end calls onLoadMore, which
 * asks for whatever page currently holds. Both paths go through getNetData, whose callbacks either
 * rebuild or extend dataList and then call setEmptyView to redraw. The page field is the only
 * paging state and holds the next page to ask for.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.Rjiaoyimingxi;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.adapter.DetailAdapter;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包
 */

public class DetailActivity extends ToolbarActivity implements View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.tv_to_month_bill)
    TextView tv_to_month_bill;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    RecyclerView mRecyclerView;

    private DetailAdapter adapter;
    /**
     * Passed to the adapter in init and only ever changed in place (clear, addAll), never
     * reassigned; setEmptyView calls notifyDataSetChanged after each change.
     */
    private List<Rjiaoyimingxi.Mingxi.ListBean> dataList = new ArrayList<>();
    private final int PAGESIZE = 10;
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
        adapter = new DetailAdapter(this, dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Shows the spinner for the load started on the next line; setPullLoadMoreCompleted in
        // either callback of getNetData stops it.
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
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
    public void onLoadMore() {
        //网络请求，数据获取下页数据.
        getNetData();
    }

    private void setEmptyView() {
        // Called after every reply, success or failure, so the adapter is refreshed and empty_view
        // tracks whether anything is loaded.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty())
            empty_view.setVisibility(View.VISIBLE);
        else
            empty_view.setVisibility(View.GONE);
    }

    public void getNetData() {
        // Trace: page 1 returns 10 items, so the list is replaced, page becomes 2 and more loading
        // stays on. Page 2 returns 4 items, so they are appended, page becomes 3 and paging stops.
        // An unsuccessful or failed reply leaves page unchanged, so the next load asks for the
        // same page again.
        rxDestroy(DalmeLiaAPI.mmoneyjiaoyi(page, PAGESIZE)).subscribe(rjiaoyimingxi -> {
            //更新列表数据
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (rjiaoyimingxi.isSuccess()) {
                if (page == 1) {
                    dataList.clear();
                    pullLoadMoreRecyclerView.setHasMore(true);
                }
                // page advances even when the reply holds no items, so it counts successful
                // replies, not items.
                page++;
                int rspSize = 0;
                if (rjiaoyimingxi.data != null && rjiaoyimingxi.data.list != null && !rjiaoyimingxi.data.list.isEmpty()) {
                    rspSize = rjiaoyimingxi.data.list.size();
                }
                if (rspSize > 0) {
                    dataList.addAll(rjiaoyimingxi.data.list);
                }
                if (rspSize < PAGESIZE) {
                    pullLoadMoreRecyclerView.setHasMore(false);
                }
            } else {
                toast(rjiaoyimingxi.getMessage());
            }
            setEmptyView();
        }, throwable -> {
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            setEmptyView();
        });
    }

    @Override
    protected void initToolBar() {
        setTitles("我的红包");
    }
}
