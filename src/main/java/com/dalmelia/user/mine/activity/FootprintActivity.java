/*
 * Shows the user's browsing footprint as a paged list with pull-to-refresh and load-more, and lets
 * the user clear it through a confirmation dialog. Both refresh and load-more call getNetData,
 * which requests the page held in `page` and appends the results to `dataList`. `dataList` is the
 * same list the adapter displays. The Handler receives the dialog's result code and the delete and
 * open-details codes, and each successful delete reloads the list from page 1.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.mine.adapter.FootPrintAdapter;
import com.dalmelia.user.mine.model.FootPrintListModel;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.views.recycleview.WNAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */

public class FootprintActivity extends ToolbarActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, View.OnClickListener {
    /**
     * Owned by this activity and handed to the adapter by reference, so it is changed in place and
     * then followed by notifyDataSetChanged.
     */
    private List<FootPrintListModel.DataBean.ListBean> dataList = new ArrayList<>();
    private FootPrintAdapter adapter;
    private DialogView dialogView;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    private final int PAGESIZE = 10;
    /**
     * Next page to request. onRefresh resets it to 1, and each successful response increments it.
     */
    private int page = 1;
    RecyclerView mRecyclerView;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.tv_main_title_right)
    TextView tv_main_title_right;
    @BindView(R.id.empty_view)
    View empty_view;

    int type = 0 ;

    @Override
    protected void initToolBar() {
        setTitles(R.string.title_text9);
        setRightText(R.string.title_text12);
        setRightClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zuji;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", 0) ;

        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();

        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);

        adapter = new FootPrintAdapter(this, dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Shows the spinner and loads page 1 straight away. The adapter is already attached, so
        // results have a list to fill.
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
        dialogView = new DialogView(mContext);

        tv_main_title_right.setOnClickListener(this);

        adapter.setOnItemClickLitener(new WNAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataList directly, which works because the adapter shows that
                // same list.
                FootPrintListModel.DataBean.ListBean listBean = dataList.get(position);
                mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                        .putExtra("id", listBean.publishId));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_main_title_right:
                // Result code 1 is handled by the Handler below as "clear all".
                dialogView.showDetermine(handler, "你确定要清空足迹吗?", 1);
                break;
        }
    }

    /**
     * Code 1 clears every footprint, 3 deletes the one whose id is in msg.obj, and 2 opens goods
     * details for the id in msg.obj and closes this screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    delZuJi("");
                    break;
                case 2:
                    String goodsID = (String) msg.obj;
                    Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                    intent.putExtra("goodId",goodsID);
                    startActivity(intent);
                    finish();
                    break;
                case 3:
                    String goodsLogID = (String) msg.obj;
                    delZuJi(goodsLogID);
                    break;
            }
        }
    };

    /**
     * 删除商品足迹，id 为空时清空全部
     */
    private void delZuJi(String id) {
        // On success the toast depends on whether one item or all were removed, and onRefresh then
        // reloads from page 1. Failures and errors are ignored silently.
        rxDestroy(DalmeLiaAPI.removePrint(id)).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                if (TextUtils.isEmpty(id)) {
                    toast("清空成功");
                } else {
                    toast("删除成功");
                }
                onRefresh();
            }
        }, throwable -> {
        });
    }

    public void getNetData() {
        // Captures the page being asked for, so a late response can be checked against the current
        // page.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.goodsFootprintList(requestPage, 10)).subscribe(listModel -> {
            // Drops stale responses. For example, if page 3 is in flight when the user refreshes,
            // page becomes 1 or 2, and the page-3 items are not appended.
            if (requestPage != page) {
                return;
            }
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (listModel.isSuccess()) {
                // Page 1 replaces the whole list and re-enables load-more.
                if (page == 1) {
                    dataList.clear();
                    pullLoadMoreRecyclerView.setHasMore(true);
                }
                // Incremented even when the page came back empty.
                page++;
                int rspSize = 0;
                if (listModel.data != null && listModel.data.list != null && !listModel.data.list.isEmpty()) {
                    rspSize = listModel.data.list.size();
                }
                if (rspSize > 0) {
                    dataList.addAll(listModel.data.list);
                }

                // For example, a page of 10 keeps load-more on, while a page of 7 turns it off.
                if (rspSize < PAGESIZE) {
                    pullLoadMoreRecyclerView.setHasMore(false);
                }
            } else {
                // A server-side failure leaves the current list as it is.
                toast(listModel.getMessage());
            }
            setEmptyView();
        }, throwable -> {
            // A network error stops the spinner and leaves the list unchanged.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            setEmptyView();
        });
    }

    /**
     * Refreshes the adapter first, then shows the empty view only when no items are loaded.
     */
    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNetData();
    }

    @Override
    public void onLoadMore() {
        getNetData();
    }
}
