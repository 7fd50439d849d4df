/*
 * Shows one paged list of videos for the category stored in type, inside a
 * PullLoadMoreRecyclerView. Pull-down calls onRefresh and push-up calls onLoadMore, and both go
 * through getNetData. getNetData requests the current page, appends the items to dataList, which
 * VideoFragmentAdapter shares, and advances page. Every onStart refreshes from page 1. The
 * adapter's collect callback sends a favorite request and refreshes on success.
 */
package com.dalmelia.user.home.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.response.Rvideo;
import com.dalmelia.user.base.BaseLazyFragment;
import com.dalmelia.user.home.adapter.VideoFragmentAdapter;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoItemFragment    extends BaseLazyFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener,VideoFragmentAdapter.CollectInterface {
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @BindView(R.id.empty_view)
    View empty_view;

    RecyclerView mRecyclerView;
    /**
     * The same list instance is handed to the adapter, so it is only modified in place and then
     * announced with notifyDataSetChanged.
     */
    private List<Rvideo.Video.ListBean> dataList = new ArrayList<>();
    VideoFragmentAdapter adapter;
    private final int PAGESIZE = 10;
    /**
     * The next page number to request. It starts at 1, is reset by onRefresh and is incremented
     * after each successful response.
     */
    private int page = 1;
    public String type;
    /**
     * Called by VideoFragment before the fragment is shown; getNetData sends this value as the
     * category.
     */
    public void setType(String type){
        this.type=type;
    }
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_video_item;
    }

    @Override
    protected void initView() {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new VideoFragmentAdapter(getActivity(), dataList);
        adapter.setCollectInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, the list is reloaded from page 1, so returning to it
        // discards earlier pages.
        onRefresh();
    }

    @Override
    protected void initData() {
        // Only shows the refresh indicator; the actual load comes from onStart.
        pullLoadMoreRecyclerView.setRefreshing(true);

    }
    public void getNetData() {
        // Capturing the page lets the callback detect that page moved while the request was in
        // flight. For example, a page-3 load is pending, onRefresh resets page to 1, and the late
        // page-3 response is then dropped.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.videolist(requestPage,10,type))
                .subscribe(rvideo -> {
                    // A response for a page other than the current one is outdated and ignored.
                    if (requestPage != page) {
                        return;
                    }
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (rvideo.isSuccess()) {
                        // The first page replaces the old items and re-enables loading more.
                        if (page == 1) {
                            dataList.clear();
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        // page advances on every success, even when the response is empty.
                        page++;
                        int rspSize = 0;
                        if (rvideo.data != null && rvideo.data.list != null && !rvideo.data.list.isEmpty()) {

                            rspSize = rvideo.data.list.size();
                        }

                        if (rspSize > 0) {
                            dataList.addAll(rvideo.data.list);
                        }

                        // A short page ends paging: 7 items turn loading more off, while exactly
                        // 10 keeps it on until a later page comes back short. The request size is
                        // the literal 10, equal to PAGESIZE.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }
                    } else {
                        toast(rvideo.getMessage());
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
        // Called after every response, so the adapter is refreshed even when nothing changed.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);

        } else {
            empty_view.setVisibility(View.GONE);

        }
    }


    @Override
    public void shouCangClick(String articleId) {
        // 点击收藏
        addDelColl(articleId);
    }
    /**
     * Only a successful result reloads the list from page 1. An unsuccessful result does nothing,
     * and an error shows a toast.
     */
    public void addDelColl(String articleId) {
        rxDestroy(DalmeLiaAPI.favoriteadd(articleId))
                .subscribe(base -> {
                    if (base.isSuccess()) {
                        //新增收藏成功后刷新列表
                        onRefresh();
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    public void updatafragment() {

    }
}
