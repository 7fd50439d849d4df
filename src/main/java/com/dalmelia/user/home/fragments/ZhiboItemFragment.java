/*
 * Shows one paged live list for the category in type, with the same pull-to-refresh and load-more
 * flow as the video list but using ZBAdapter. initData shows the refresh indicator and starts the
 * first load. getNetData requests the current page of 10, appends the items to dataList, which the
 * adapter shares, and advances page, and setEmptyView runs after every response.
 */
package com.dalmelia.user.home.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspLiveList;
import com.dalmelia.user.base.BaseLazyFragment;
import com.dalmelia.user.home.adapter.ZBAdapter;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ZhiboItemFragment extends BaseLazyFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
     RecyclerView mRecyclerView;
     @BindView(R.id.pullLoadMoreRecyclerView)
     PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
     @BindView(R.id.empty_view)
     View empty_view;
     /**
      * Shared with ZBAdapter, so it is only cleared or appended to in place.
      */
     private List<RspLiveList.LiveListItem> dataList = new ArrayList<>();
     ZBAdapter adapter;
     private final int PAGESIZE = 10;
     /**
      * The next page to request: 1 after onRefresh, then incremented after each successful
      * response.
      */
     private int page = 1;
     public String type;
     public void setType(String type){
    this.type=type;
    }
     @Override
    protected int getLayoutID() {
        return R.layout.fragment_zb;
    }
    @Override
    protected void initView() {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);


        adapter = new ZBAdapter(getActivity(), dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

    }


    @Override
    protected void initData() {
        pullLoadMoreRecyclerView.setRefreshing(true);
        // The first load happens here, so the list is fetched once rather than on every start.
        onRefresh();
    }

    public void getNetData() {
             // Each response applies to whatever page holds when it arrives, not to the page it
             // was sent for.
             rxDestroy(DalmeLiaAPI.zbList(page,10,type))
                .subscribe(rspLiveList -> {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (rspLiveList.isSuccess()) {
                        // Page 1 replaces the old items and turns loading more back on.
                        if (page == 1) {
                            dataList.clear();
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        page++;
                        int rspSize = 0;
                        if (rspLiveList.data != null && rspLiveList.data.list != null && !rspLiveList.data.list.isEmpty()) {

                            rspSize = rspLiveList.data.list.size();
                        }

                        if (rspSize > 0) {
                            dataList.addAll(rspLiveList.data.list);
                        }

                        // Fewer than PAGESIZE items ends paging; for example, 4 items turn loading
                        // more off, while a full 10 leaves it on.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }
                    } else {
                        toast(rspLiveList.getMessage());
                    }
                    setEmptyView();
                }, throwable -> {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    setEmptyView();
                });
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
    private void setEmptyView() {
        // The adapter is notified first, then the empty view follows whether dataList holds
        // anything.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }




}
