/*
 * Shows a paged list of the user's posts of one type, fetched from DalmeLiaAPI.fabuList, in a list
 * that supports pull-to-refresh and load-more. init sets up the list and adapter, which share
 * dataList, then starts the first load through onRefresh. onRefresh resets page to 1 before
 * fetching, while onLoadMore fetches whatever page is next. Each successful response advances
 * page, adds its items and turns load-more off when the page comes back short; setEmptyView then
 * redraws the list and the placeholder. The fragment registers with EventBus in init and
 * unregisters in onDestroy, and an event whose what is 6667 triggers a refresh.
 */
package com.dalmelia.user.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.home.model.WodeFabuModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.adapter.WodeFabuAdapter;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WodeFabuFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener{
    RecyclerView mRecyclerView;
    private WodeFabuAdapter adapter;
    private final int PAGESIZE = 10;
    /**
     * Next page to request, counted from 1; only a successful response moves it forward.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<WodeFabuModel.DataBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Sent with every request. init's first request already reads it, so setType must be called
     * before init for that load to use the new value.
     */
    String type="";

    public void setType(String type) {
        this.type = type;
    }

    public WodeFabuFragment() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wodefabu;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new WodeFabuAdapter(mContext, dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefreshing(true);//设置在加载中 自动下拉刷新
        onRefresh();
    }

    public void getNetData() {
        // Remembers which page this request asked for, so the response can be matched against page
        // when it arrives.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.fabuList( requestPage, PAGESIZE,type))
                .subscribe(fabuLeixingModel -> {
                    // A response is dropped if page changed while it was in flight. For example,
                    // if a refresh resets page to 1 while page 3 is loading, the late page-3
                    // result is ignored.
                    if (requestPage != page) {
                        return;
                    }
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (fabuLeixingModel.isSuccess()) {
                        // A first page replaces the whole list and turns load-more back on after
                        // an earlier short page.
                        if (page == 1) {
                            dataList.clear();
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        // page advances even when the response holds no items.
                        page++;
                        int rspSize = 0;
                        if (fabuLeixingModel.data != null && fabuLeixingModel.data.list != null && !fabuLeixingModel.data.list.isEmpty()) {
                            rspSize = fabuLeixingModel.data.list.size();
                        }
                        if (rspSize > 0) {
                            dataList.addAll(fabuLeixingModel.data.list);;
                        }
                        // A short page means there is nothing more to load. With PAGESIZE 10, 7
                        // items stop load-more at once; exactly 10 items keep it on, and only the
                        // next, empty reply stops it.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }
                    } else {
                        toast(fabuLeixingModel.getMessage());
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

    /**
     * Redraws the whole list, then shows the placeholder only while dataList has no items.
     */
    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }


    @Subscribe
    public void onEvent(EventModel base) {
        switch (base.what) {
            case 6667:
                onRefresh();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
