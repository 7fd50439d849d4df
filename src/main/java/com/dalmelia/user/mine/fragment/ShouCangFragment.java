/*
 * Shows a paged list of collected items for the current type, with pull-to-refresh and load-more.
 * onRefresh resets to page 1 and onLoadMore asks for the next page, both through getNetData, whose
 * reply reaches onNetDataLoaded or onNetDataFailed. Each of those ends in setEmptyView, which
 * redraws the adapter and shows or hides the placeholder. A successful add or remove request
 * reloads the list from page 1.
 */
package com.dalmelia.user.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.adapter.ShouCangAdapter;
import com.dalmelia.user.mine.model.CollectionListModel;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */

public class ShouCangFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener, ShouCangAdapter.ShouCangClickInterface {

    @BindView(R.id.pullLoadMoreRecyclerView)
    com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @BindView(R.id.empty_view)
    View empty_view;
    private ShouCangAdapter adapter;
    RecyclerView mRecyclerView;
    private List<CollectionListModel.DataBean.ListBean> dataList = new ArrayList<>();
    private final int PAGESIZE = 20;
    /**
     * Next page to request, starting at 1; it rises only after a successful reply and onRefresh
     * resets it.
     */
    private int page = 1;

    /**
     * Read once when init builds the adapter and again by every list request, so a change after
     * init reaches the requests but not the adapter.
     */
    String type="";

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();

        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);

        // dataList is handed to the adapter, and setEmptyView notifies it after each change to the
        // list.
        adapter = new ShouCangAdapter(mContext, dataList,type);
        adapter.setShouCangClickInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);

        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
    }

    public void getNetData() {
        // Keeps the page this request was for: if onRefresh resets page to 1 while a page-3 load
        // is pending, that reply sees 3 != 1 and is dropped rather than appending old rows.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.collectionList(type, requestPage, PAGESIZE)).
                subscribe(model -> {
                            if (requestPage != page) {
                                return;
                            }
                            onNetDataLoaded(model);
                        },
                        this::onNetDataFailed);
    }

    void onNetDataLoaded(CollectionListModel model) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if(model.getMeta().isSuccess()) {
            // A page-1 reply replaces the list and turns load-more back on, since an earlier short
            // page may have turned it off.
            if (page == 1) {
                dataList.clear();
                pullLoadMoreRecyclerView.setHasMore(true);
            }
            page++;
            int rspSize = 0;
            if (model.getData() != null && !model.getData().getList().isEmpty()) {
                rspSize = model.getData().getList().size();
            }
            if (rspSize > 0) {
                dataList.addAll(model.getData().getList());
            }
            // With PAGESIZE 20, a reply of 20 rows leaves load-more on and moves page to 2; 7 rows
            // or none turn it off.
            if (rspSize < PAGESIZE) {
                pullLoadMoreRecyclerView.setHasMore(false);
            }
        }else{
            // When meta reports failure, the list and page stay as they were and only the server
            // message is shown.
            toast(model.getMeta().getMessage());
        }
        setEmptyView();
    }

    void onNetDataFailed(Throwable throwable) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
        setEmptyView();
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

    /**
     * Runs after every list result, failures included, so the placeholder follows dataList.
     */
    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    private void  delColle(String id) {
        rxDestroy(DalmeLiaAPI.collectiondel(id)).
                subscribe(this::onDelCollResult);
    }
    /**
     * Success reloads from page 1 so the list shows the change; a failed result shows nothing.
     */
    void onDelCollResult(BaseModel baseModel){
        if(baseModel.isSuccess()){
            toast("已取消收藏");
            onRefresh();
        }
    }

    private void  addColle(String id) {
        rxDestroy(DalmeLiaAPI.collectionadd(id)).
                subscribe(this::onAddCollResult);
    }
    void onAddCollResult(BaseModel baseModel){
        if(baseModel.isSuccess()){
            toast("收藏成功");
            onRefresh();
        }
    }

    /**
     * 收藏取消收藏
     */
    public void  addDelColl(String id) {
        // Errors are shown as a toast; success goes to onAddDelCollResult, which reloads the list.
        rxDestroy(DalmeLiaAPI.favoriteadd(id)).
                subscribe(this::onAddDelCollResult,
                        throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
    void onAddDelCollResult(BaseModel baseModel){
        if(baseModel.isSuccess()){
            toast("已取消收藏");
            onRefresh();
        }
    }

    @Override
    public void shouCangClick(String id) {
        addDelColl(id);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Code 1 removes and code 2 adds the collection whose id is msg.obj turned into a
            // string; other codes do nothing.
            switch (msg.what) {
                case 1:
                    delColle(msg.obj+"");
                    break;
                case 2:
                    addColle(msg.obj+"");
                    break;
            }
        }
    };
}
