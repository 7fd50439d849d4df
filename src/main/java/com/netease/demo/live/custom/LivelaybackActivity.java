/*
 * Lists the user's recorded live videos page by page in a pull-to-refresh list. init configures
 * the PullLoadMoreRecyclerView, attaches a LiveBackAdapter over dataList and starts the first
 * refresh. onRefresh resets page to 1 while onLoadMore keeps the current page, and both call
 * getNetData. getNetData's reply appends to dataList, advances page and decides whether more pages
 * exist, and then setEmptyView refreshes the adapter.
 */
package com.netease.demo.live.custom;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspLiveBack;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.L;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 直播 --播放记录
 *
 */

public class LivelaybackActivity extends ToolbarActivity implements View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    RecyclerView mRecyclerView;
    List<RspLiveBack.DataBean.VideoListBean> dataList = new ArrayList<RspLiveBack.DataBean.VideoListBean>();
    LiveBackAdapter adapter;
    /**
     * Page size sent to the server, and also the threshold for detecting the last page.
     */
    int pageSize = 10;
    /**
     * Next page to request; it starts at 1 and advances only after a successful reply.
     */
    int page = 1;


    String channelId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_play_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        channelId = getIntent().getStringExtra("channelId");

        mRecyclerView = recyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setLinearLayout();
        recyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        recyclerView.setPushRefreshEnable(true);
        adapter = new LiveBackAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnPullLoadMoreListener(this);
        // The spinner is turned on explicitly because onRefresh is called directly here rather
        // than triggered by a pull.
        recyclerView.setRefreshing(true);
        onRefresh();

    }

    public void getNetData() {

        rxDestroy(DalmeLiaAPI.recordVideos(page,pageSize))
                .subscribe(new Action1<RspLiveBack>() {
                    @Override
                    public void call(RspLiveBack rspLiveBack) {
                        // The indicator is stopped first so the refresh or load-more state ends on
                        // every outcome, including a failure reported by the server.
                        recyclerView.setPullLoadMoreCompleted();
                        if (rspLiveBack.isSuccess()) {
                            // A first-page reply replaces the list and turns loading more back on,
                            // since an earlier short page may have turned it off.
                            if (page == 1) {
                                dataList.clear();
                                recyclerView.setHasMore(true);
                            }
                            // Page advances even when the reply is empty; a failed reply leaves it
                            // unchanged, so the next load retries the same page.
                            page++;
                            int rspSize = 0;
                            if (rspLiveBack.data!=null&&rspLiveBack.data.list!=null&&!rspLiveBack.data.list.isEmpty()){
                                rspSize=rspLiveBack.data.list.size();
                            }
                            if (rspSize>0){
                                dataList.addAll(rspLiveBack.data.list);
                            }
                            // With pageSize 10, a reply of 10 items keeps load-more enabled, while
                            // a reply of 7 or 0 items marks the end.
                            if (rspSize < pageSize) {
                                L.d("xxx", "数据加载完毕");
                                recyclerView.setHasMore(false);
                            }
                        } else {
                            toast(rspLiveBack.getMessage());
                        }
                        setEmptyView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        recyclerView.setPullLoadMoreCompleted();
                        // On a network error, page and dataList are left as they were.
                        toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                        setEmptyView();
                    }
                });
    }





    @Override
    protected void initToolBar() {
        setTitles("已直播");

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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


    private void setEmptyView() {
        // Runs after every reply, success or failure, so the adapter redraws from dataList.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
        }
    }
}
