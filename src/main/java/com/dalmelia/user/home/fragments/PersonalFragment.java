/*
 * Lists a user's posts five at a time, with pull-to-refresh, load-more, a favourite action on each
 * item and an empty placeholder. A refresh resets page to 1 and bumps a generation counter. Each
 * request captures that counter and drops its result if a newer refresh has started since. A
 * successful page replaces the list when it is page 1 and is appended otherwise, then page
 * advances. A short page turns load-more off. An EventBus event with what equal to 6667, or a
 * successful favourite, triggers a fresh reload.
 */
package com.dalmelia.user.home.fragments;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.home.adapter.PersonalAdapter;
import com.dalmelia.user.home.model.PersonalModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener, PersonalAdapter.CollectInterface {


    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    RecyclerView mRecyclerView;
    private PersonalAdapter adapter;
    /**
     * Sent as the requested page size, and also compared with the returned count to decide whether
     * more pages exist.
     */
    private final int PAGESIZE = 5;
    /**
     * The number of the next page to request. onRefresh resets it to 1 and each successful
     * response advances it.
     */
    private int page = 1;
    /**
     * Counts refreshes so that responses to requests issued before the latest refresh can be
     * recognised and ignored.
     */
    private int refreshGen = 0;
    private List<PersonalModel.DataBean.ListBean> dataList = new ArrayList<>();

    @BindView(R.id.empty_view)
    View empty_view;

    String userId,type="";
    AppBarLayout appBarLayout;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_personal;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setApp_bar_layout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Registering here is paired with unregistering in onDestroy, so events reach this
        // fragment only between the two.
        EventBus.getDefault().register(this);
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        //设置RecyclerView 样式
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        //设置垂直滚动条是否有效
        mRecyclerView.setVerticalScrollBarEnabled(true);
        //设置布局管理器（如果想实现网格布局调用setGridLayout()或者实现瀑布流布局setStaggeredGridLayout()）
        pullLoadMoreRecyclerView.setLinearLayout();
        //设置刷新样式（主题颜色）
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        //推送刷新是否有效
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        //设置adapter
        adapter = new PersonalAdapter(mContext, dataList);
        adapter.setCollectInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        //设置刷新、加载的监听
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        //让刷新的圈圈显示出来
        pullLoadMoreRecyclerView.setRefreshing(true);
        // The first load goes through onRefresh so that page and the generation counter start from
        // a reset state.
        onRefresh();
    }

    public void getNetData() {
        // Captures the generation at request time. For example, a load-more for page 3 sent at
        // generation 1 is discarded if the user refreshes (generation 2) before it returns.
        final int gen = refreshGen;
        rxDestroy(DalmeLiaAPI.personalTiezi(userId,page, PAGESIZE))
                .subscribe(fabuLeixingModel -> {
                    // A superseded response returns here before touching page or dataList, so it
                    // cannot append old items to the refreshed list.
                    if (gen != refreshGen) {
                        return;
                    }
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (fabuLeixingModel.getMeta().isSuccess()) {
                        // Page 1 means this is the first page after a refresh, so old items are
                        // dropped and load-more is re-enabled before the new items go in.
                        if (page == 1) {
                            dataList.clear();
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        // Page advances on every successful response, even an empty one.
                        page++;
                        int rspSize = 0;
                        // A null data object is treated as zero items, leaving rspSize at 0.
                        if (fabuLeixingModel.getData() != null) {
                            if (!fabuLeixingModel.getData().getList().isEmpty()) {
                                rspSize = fabuLeixingModel.getData().getList().size();
                            }
                        }
                        if (rspSize > 0) {
                            dataList.addAll(fabuLeixingModel.getData().getList());
                        }
                        // For example, 5 items keeps load-more on, while 3 or 0 items mean the
                        // last page has been reached.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }
                    } else {
                        // On a failed status, page is left unchanged, so the next load-more asks
                        // for the same page again.
                        toast(fabuLeixingModel.getMeta().getMessage());
                    }
                    setEmptyView();
                }, throwable -> {
                    // Errors from a superseded request are dropped as well, so they neither stop
                    // the spinner nor show a toast.
                    if (gen != refreshGen) {
                        return;
                    }
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    setEmptyView();
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshGen++;
        getNetData();
    }


    @Override
    public void onLoadMore() {
        // Load-more does not bump the generation, so its result is accepted unless a refresh
        // starts first. It requests whatever page currently holds.
        getNetData();
    }

    private void setEmptyView() {
        // The adapter is notified on every completed request, and then the placeholder is shown
        // only when the list ended up empty.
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
            // Only events whose what equals 6667 cause a reload, and all others are ignored.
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

    @Override
    public void collect(String id) {
        rxDestroy(DalmeLiaAPI.favoriteadd(id))
                .subscribe(rspLiveList -> {
                    // After a successful favourite, the whole list reloads from page 1. A failed
                    // status produces no message.
                    if (rspLiveList.isSuccess() == true) {
                        onRefresh();
                    }
                }, throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }
}
