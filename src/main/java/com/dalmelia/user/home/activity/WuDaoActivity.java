/*
 * Shows a paged, pull-to-refresh list fetched from DalmeLiaAPI.wudaolist, picking type id "2000"
 * when the int "type" intent extra is 0 and "3000" otherwise. init connects the
 * PullLoadMoreRecyclerView to a WuDaoAdapter that shares dataList. onStart and a pull-down call
 * onRefresh, which resets page to 1, and reaching the end calls onLoadMore; both go through
 * getNetData. When the adapter reports a collect, the favorite is posted and reFresh reloads every
 * row shown in one request. Handled replies end in setEmptyView, which redraws the adapter and
 * toggles the empty placeholder.
 */
package com.dalmelia.user.home.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.adapter.WuDaoAdapter;
import com.dalmelia.user.home.model.ZhutiListModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WuDaoActivity extends ToolbarActivity implements
        PullLoadMoreRecyclerView.PullLoadMoreListener , WuDaoAdapter.CollectInterface {

    /**
     * Page size for getNetData; a reply with fewer rows than this marks the list as having no
     * further pages.
     */
    private final int PAGESIZE = 10;
    /**
     * Next page to request, starting at 1; onRefresh resets it and only a successful,
     * still-current reply advances it.
     */
    private int page = 1;
    /**
     * Shared by reference with the adapter, so in-place changes show only after
     * notifyDataSetChanged in setEmptyView.
     */
    private List<ZhutiListModel.DataBean.ListBean> dataList = new ArrayList<>();
    private WuDaoAdapter adapter;
    RecyclerView mRecyclerView;
    int type = 0;//0代表体道悟道    1代表昌国见证
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;

    @Override
    protected void initToolBar() {
        if (type == 0){
            setTitles("体道悟道");
        }else {
            setTitles("昌国见证");
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wudao;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra gives 0, so onRefresh and onLoadMore then request type id "2000".
        type = getIntent().getIntExtra("type", 0);
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark,
                android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new WuDaoAdapter(this, dataList);
        adapter.setCollectInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Shows the spinner before any data arrives; setPullLoadMoreCompleted hides it when the
        // first reply from onStart's refresh comes back.
        pullLoadMoreRecyclerView.setRefreshing(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        onRefresh();//每次进行刷新
    }

    public void getNetData(String TypeId) {
        // Captures the page this request is for. If onRefresh resets page before the reply
        // arrives, the reply is dropped without touching the list or the spinner. For example,
        // with page 3 in flight a pull-down sets page to 1, and the page 3 reply is then ignored.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.wudaolist(requestPage, PAGESIZE,TypeId))
                .subscribe(zhutilist -> {
                    if (requestPage != page) {
                        return;
                    }
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (zhutilist.isSuccess()) {
                        // Only a first-page reply replaces the list, so the old rows stay visible
                        // until fresh ones arrive, and loading more is enabled again.
                        if (page == 1) {
                            dataList.clear();
                            //首次刷新或者断网刷新后如果后续没有更多数据
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        // Advances even when the page came back empty, so the next onLoadMore asks
                        // for the following page.
                        page++;
                        int rspSize = 0;
                        if (zhutilist.data != null
                                && zhutilist.data.list != null
                                && !zhutilist.data.list.isEmpty()) {
                            rspSize = zhutilist.data.list.size();
                        }
                        if (rspSize > 0) {
                            dataList.addAll(zhutilist.data.list);
                        }
                        // For example, 7 rows against PAGESIZE 10 means this was the last page; a
                        // full 10 leaves load-more on.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }
                    } else {
                        toast(zhutilist.getMessage());
                    }
                    // Also runs after a failed reply, so the placeholder reflects whatever rows
                    // remain.
                    setEmptyView();
                }, throwable -> {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                    setEmptyView();
                });
    }

    @Override
    public void onRefresh() {
        // Resetting page makes any request still in flight stale in getNetData, and it makes the
        // next reply clear dataList.
        page = 1;
        if (type == 0){
            getNetData("2000");
        }else {
            setTitles("昌国见证");
            getNetData("3000");
        }
    }
    @Override
    public void onLoadMore() {
        if (type == 0){
            getNetData("2000");
        }else {
            setTitles("昌国见证");
            getNetData("3000");
        }
    }
    private void setEmptyView(){
        // Redraws first because dataList was changed in place, then shows the placeholder only
        // when no rows remain.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()){
            empty_view.setVisibility(View.VISIBLE);
        }else{
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void collect(String id) {
        //收藏操作
        rxDestroy(DalmeLiaAPI.favoriteadd(id)).subscribe(rspLiveList -> {
                    if (rspLiveList.isSuccess()){
                       Log.d("OkHttp", "  体道悟道关注成功collect: ");
                       reFresh();
                    } else {
                        toast(rspLiveList.getMessage());
                    }
                },
                throwable -> {
                    Log.d("OkHttp", "  体道悟道关注失败collect: ");
                    toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                });
    }
    private void reFresh(){
        String TypeId;
        if (type == 0){
            TypeId = "2000";
        }else {
            TypeId = "3000";
        }
        // Reloads every visible row in one request: page 1 with a size equal to dataList.size().
        // For example, 30 rows shown means one request for 30. page is left unchanged, so a later
        // onLoadMore continues after them.
        rxDestroy(DalmeLiaAPI.wudaolist( 1, dataList.size(),TypeId))
                .subscribe(zhutilist -> {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (zhutilist.isSuccess()) {
                       dataList.clear();
                        int rspSize = 0;
                        if (zhutilist.data != null
                                && zhutilist.data.list != null
                                && !zhutilist.data.list.isEmpty()) {
                            rspSize = zhutilist.data.list.size();
                        }
                        if (rspSize > 0) {
                            dataList.addAll(zhutilist.data.list);
                        }
                        // Compared against PAGESIZE, not the requested size, so reloading 30 rows
                        // keeps load-more enabled.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }
                    } else {
                        toast(zhutilist.getMessage());
                    }
                    setEmptyView();
                }, throwable -> {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                    setEmptyView();
                });
    }
}
