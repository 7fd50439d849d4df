/*
 * Shows a paged list of records from DalmeLiaAPI.cashList in a pull-to-refresh list, ten per
 * request, under the title from R.string.record. init sets up the list over dataList and makes the
 * first request through onRefresh. Pulls reset page to 1 and scrolling to the end asks for the
 * current page, and both go through getNetData. Each reply either replaces or extends dataList,
 * then setEmptyView redraws and toggles the empty placeholder. page is shared by all requests and
 * only moves forward on a successful reply.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.Rtixianxiangqing;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.adapter.DetaiTixianAdapter;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DetailTiXianActivity extends ToolbarActivity implements View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.tv_to_month_bill)
    TextView tv_to_month_bill;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    RecyclerView mRecyclerView;

    private DetaiTixianAdapter adapter;
    /**
     * Changed only in place and never reassigned, so the adapter built on it in init keeps showing
     * the same list object.
     */
    private List<Rtixianxiangqing.tixiandetail.CashListBean> dataList = new ArrayList<>();
    private final int PAGESIZE = 10;
    private int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_tixaindetail;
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
        adapter = new DetaiTixianAdapter(this, dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Spinner for the first request made just below; both callbacks of getNetData end it with
        // setPullLoadMoreCompleted.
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
                //筛选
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
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty())
            empty_view.setVisibility(View.VISIBLE);
        else
            empty_view.setVisibility(View.GONE);
    }

    public void getNetData() {
        // page and PAGESIZE are turned into decimal strings, so the first request sends "1" and
        // "10".
        rxDestroy(DalmeLiaAPI.cashList(page + "", PAGESIZE + "")).subscribe(rtixianxiangqing -> {
            //更新列表数据
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (rtixianxiangqing.isSuccess()) {
                // Only a first-page reply clears old rows and reopens paging that an earlier short
                // page closed.
                if (page == 1) {
                    dataList.clear();
                    pullLoadMoreRecyclerView.setHasMore(true);
                }
                page++;
                int rspSize = 0;
                // A null data, a null cashList and an empty cashList all count as zero items; on
                // page 1 this leaves the list empty and shows empty_view.
                if (rtixianxiangqing.data != null && rtixianxiangqing.data.cashList != null && !rtixianxiangqing.data.cashList.isEmpty()) {
                    rspSize = rtixianxiangqing.data.cashList.size();
                }
                if (rspSize > 0) {
                    dataList.addAll(rtixianxiangqing.data.cashList);
                }
                // A page shorter than ten, such as 7 items, means no further page, so load-more is
                // turned off until the next refresh.
                if (rspSize < PAGESIZE) {
                    pullLoadMoreRecyclerView.setHasMore(false);
                }
            } else {
                toast(rtixianxiangqing.getMessage());
            }
            setEmptyView();
        }, throwable -> {
            // On a failed request the loaded rows are kept, the spinner stops, and the message
            // from HttpErrorToast is shown.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            setEmptyView();
        });
    }

    @Override
    protected void initToolBar() {
        setTitles(R.string.record);


    }
}
