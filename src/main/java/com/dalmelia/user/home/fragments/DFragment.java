/*
 * Shows a paged list of company detail items in a pull-to-load-more list, with load-more on and
 * pull-to-refresh off until the list is scrolled back to its top. Before the view is built, the
 * host sets the type (which picks the publishType filter), the company id and the app bar. onStart
 * resets to page 1 and fetches. getNetData appends each page into dataList, which the adapter
 * shares, and advances page. The adapter's collect callback adds a favorite and then reloads
 * everything shown so far through reFresh.
 */
package com.dalmelia.user.home.fragments;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.home.adapter.CompanyDetailsDownAdapter;
import com.dalmelia.user.home.model.CompanyDetailsDownModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.L;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener, CompanyDetailsDownAdapter.CollectInterface {

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. onRefresh resets it, and it is incremented only after a
     * successful response.
     */
    private int page = 1;
    private final int PAGESIZE = 10;
    private CompanyDetailsDownAdapter adapter;
    /**
     * The adapter holds this same instance, so it is only cleared and refilled in place, and
     * changes show after notifyDataSetChanged in setEmptyView.
     */
    private List<CompanyDetailsDownModel.DataBean.ListBean> dataList = new ArrayList<>();
    private int type;
    private String publishType;
    private String companyId;
    AppBarLayout app_bar_layout;
    /**
     * Maps type to the filter sent to the server: 0 gives "", 1 gives "enroll", 2 gives "post".
     * Type 3 or any other value leaves publishType as it was, which is null if never set. Call
     * this before onStart triggers the first fetch.
     */
    public void setType(int type){
        this.type = type;

        switch (type){
            case 0:
                publishType = "";
                break;
            case 1:
                publishType = "enroll";
                break;
            case 2:
                publishType = "post";
                break;
            case 3:

                break;
        }
    }

    public void setcompanyId(String companyId){
        this.companyId = companyId;

    }

    /**
     * The scroll listener in init calls setExpanded on this, so it must be set before the list can
     * be scrolled back to its top.
     */
    public void setApp_bar_layout(AppBarLayout app_bar_layout){
        this.app_bar_layout = app_bar_layout;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_tie;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        List<String> list = new ArrayList<>();
        if (type == 0){

        }else if (1 == type){
        }
        else if (2 == type){
        }else {
        }
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        // Pull-to-refresh starts off, and the scroll listener turns it on once the list settles at
        // its first item.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        recyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CompanyDetailsDownAdapter(getActivity(), dataList);
        adapter.setCollectInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        // The indicator stays on until setPullLoadMoreCompleted runs when the onStart request
        // finishes.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                L.d("xxx", "dy:" + dy);
                // A negative dy means the list moved toward its start. The last nonzero direction
                // is kept so the idle callback can tell how the user reached the top.
                if (dy < 0) {//向下滑动
                    isDownMove = true;
                } else if (dy > 0) {//向上滑动
                    isDownMove = false;
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            boolean isDownMove = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE. Only a stop with item 0 fully visible after
                // moving toward the start expands the app bar.
                if (newState == 0) {
                    LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int mFirstVisibleItem = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (mFirstVisibleItem == 0 && isDownMove) {
                        app_bar_layout.setExpanded(true, true);
                        pullLoadMoreRecyclerView.setPullRefreshEnable(true);
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }
    private void getNetData() {

        // The page is captured so a stale reply is dropped. For example, if page 3 is in flight
        // and onRefresh resets page to 1, the page 3 reply arrives with requestPage 3 != 1 and is
        // ignored instead of being appended.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.companyDetailsDown(publishType, requestPage, PAGESIZE, companyId))
                .subscribe(rspLiveList -> {
                    if (requestPage != page) {
                        return;
                    }
                    Log.d("OkHttp"," 论坛首页下载成功getNetData: ");
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (rspLiveList.getMeta().isSuccess()) {
                        // The first page replaces the list rather than appending, and load-more is
                        // re-armed.
                        if (page == 1) {
                            dataList.clear();
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        page++;
                        int rspSize = 0;
                        if (rspLiveList.getData() != null && rspLiveList.getData().getList() != null && !rspLiveList.getData().getList().isEmpty()) {
                            rspSize = rspLiveList.getData().getList().size();
                        }
                        if (rspSize > 0) {
                            dataList.addAll(rspLiveList.getData().getList());
                        }
                        // A short page ends paging. With PAGESIZE 10, a reply of 7 or 0 items
                        // turns load-more off. Exactly 10 leaves it on, so the next request may
                        // come back empty.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }

                    } else {
                        // page is not advanced here, so the next load-more asks for the same page
                        // again.
                        toast(rspLiveList.getMeta().getMessage());
                    }
                    setEmptyView();
                }, throwable -> {
                    Log.d("OkHttp"," 论坛首页下载异常getNetData: ");
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    setEmptyView();
                });
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 makes getNetData clear and refill the list.
        page = 1;
        getNetData();
    }

    @Override
    public void onLoadMore() {
        getNetData();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from the first page each time the fragment starts.
        onRefresh();
    }

    private void setEmptyView() {
        // Runs after each reply, success or error, so cleared or appended items appear.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
        }
    }

    @Override
    public void collect(String id) {

        // On success the shown items are reloaded so they reflect the new favorite. Failures only
        // show a toast.
        rxDestroy(DalmeLiaAPI.favoriteadd(id))
                .subscribe(rspLiveList -> {
                    if (rspLiveList.isSuccess()) {

                        reFresh();
                    }
                }, throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }

    // Reloads all items loaded so far in a single request
    private void reFresh(){
        // Asks for page 1 with the page size equal to the item count. For example, 30 items loaded
        // over three pages come back in one request of size 30. The page counter is untouched, so
        // the next load-more continues at page 4.
        rxDestroy(DalmeLiaAPI.companyDetailsDown(publishType, 1, dataList.size(), companyId))
                .subscribe(rspLiveList -> {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (rspLiveList.getMeta().isSuccess()) {

                        dataList.clear();
                        // Load-more is re-armed here whatever the size of the reply.
                        pullLoadMoreRecyclerView.setHasMore(true);

                        dataList.addAll(rspLiveList.getData().getList());

                    } else {
                        toast(rspLiveList.getMeta().getMessage());
                    }
                    setEmptyView();
                }, throwable -> {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    setEmptyView();
                });

    }
}
