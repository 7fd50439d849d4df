/*
 * Shows a paged, pull-to-refresh list of posts of the type set through setType, fetched PAGESIZE
 * items at a time from DalmeLiaAPI.tieZiList. onStart and pull-down call onRefresh, which resets
 * page to 1 and bumps loadGeneration, so getNetData replies from earlier requests are dropped.
 * Pull-up calls onLoadMore, which fetches the current page and appends it. When the adapter
 * reports a collect, favoriteadd is sent, and on success reFresh reloads every shown row in one
 * request. Every reply path ends in setEmptyView, which notifies the adapter and toggles
 * empty_view.
 */
package com.dalmelia.user.home.fragments;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.BaseLazyFragment;
import com.dalmelia.user.home.adapter.TieZiFragmentAdapter;
import com.dalmelia.user.home.model.TieZiFenLeiModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TiezifenleiFragment extends BaseLazyFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener,TieZiFragmentAdapter.CollectInterface {
    @BindView(R.id.empty_view)
    View empty_view;
    TieZiFragmentAdapter adapter;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    RecyclerView mRecyclerView;
    public String type;
    /**
     * The adapter receives this same list in initView, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<TieZiFenLeiModel.DataBean.ListBean> dataList = new ArrayList<>();
    private final int PAGESIZE = 5;
    /**
     * Next page to request; set to 1 by onRefresh and advanced only by a successful getNetData
     * reply.
     */
    private int page = 1;
    /**
     * Bumped on each reload from page 1; replies to requests made before it are dropped.
     */
    private int loadGeneration = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_tiezifenlei_item;
    }

    public void setType(String type){
        this.type = type;
    }

    @Override
    protected void initView() {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);//滚动条是否显示
        pullLoadMoreRecyclerView.setLinearLayout();//布局设置(纵向，新建一个)
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);//下拉刷新
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);//上拉加载更多
        adapter = new TieZiFragmentAdapter(getActivity(),dataList);
        adapter.setCollectInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);//设置adapter
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);//监听器
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onRefresh() {
        page = 1;
        // Incremented before the request, so the request started just below carries the new
        // generation.
        loadGeneration++;
        getNetData();//将page设为1重新加载
    }

    private void getNetData() {
        // Example: a load-more started at generation 3 is still in flight when the user pulls down
        // (generation 4). Its late reply sees 3 != 4 and returns, so it cannot append old rows
        // after the list is cleared.
        final int generation = loadGeneration;
        rxDestroy(DalmeLiaAPI.tieZiList(page, PAGESIZE, type))
                .subscribe(
                        (Action1<TieZiFenLeiModel>) rspLiveList -> {
                            if (generation != loadGeneration) {
                                return;
                            }
                            // Ends the refresh or load-more indicator on both success and failure.
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            if (rspLiveList.getMeta().isSuccess()) {
                                Log.d("OkHttp", " 帖子分类getNetData: isSuccess");
                                // Only a first-page reply clears the list and turns load-more back
                                // on.
                                if (page == 1) {
                                    dataList.clear();
                                    pullLoadMoreRecyclerView.setHasMore(true);
                                }
                                // Advanced on every successful reply, even an empty one.
                                page++;

                                // Stays 0 when data or its list is null or empty, so those replies
                                // add nothing.
                                int rspSize = 0;
                                if (rspLiveList.getData() != null
                                        && rspLiveList.getData().getList() != null
                                        && !rspLiveList.getData().getList().isEmpty()) {
                                    rspSize = rspLiveList.getData().getList().size();
                                }

                                if (rspSize > 0) {
                                    dataList.addAll(rspLiveList.getData().getList());
                                }

                                // With PAGESIZE 5, a reply of 5 items keeps load-more on and a
                                // reply of 3 turns it off.
                                if (rspSize < PAGESIZE) {
                                    pullLoadMoreRecyclerView.setHasMore(false);//这句话可以改变加载更多的 内容显示
                                }

                            } else {
                                // On a failed reply page is not advanced, so the next load-more
                                // asks for the same page again.
                                toast(rspLiveList.getMeta().getMessage());
                            }

                            setEmptyView();
                        },
                        throwable -> {
                            // A failure from a stale request is ignored in the same way as a stale
                            // success.
                            if (generation != loadGeneration) {
                                return;
                            }
                            Log.d("OkHttp", " 帖子分类getNetData: throwable");
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                            setEmptyView();
                        }
                );
    }

    @Override
    public void onLoadMore() {
        // No generation bump here, so an in-flight refresh reply is still accepted.
        getNetData();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start of the fragment reloads from page 1, dropping pages loaded earlier.
        onRefresh();
    }

    private void setEmptyView() {
        Log.d("TIEZIFENLEI", "setEmptyView: dataList.size() "+dataList.size());
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void collect(String id) {
    // Called by the adapter through CollectInterface with the id of a post.
    rxDestroy(DalmeLiaAPI.favoriteadd(id))
            .subscribe((Action1<BaseModel>) rspLiveList -> {
                if (rspLiveList.isSuccess()) {
                    // Only a successful add triggers the reload; a reply that is not a success is
                    // not reported.
                    reFresh();
                }
            }, throwable -> {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            });
    }

    private void reFresh() {
        // Example: after three pages (15 rows, page == 4) this asks for page 1 with size 15,
        // getting every shown row in one reply. page is left at 4, so the next load-more continues
        // with rows 16 to 20.
        rxDestroy(DalmeLiaAPI.tieZiList(1, dataList.size(), type))
                .subscribe(
                        (Action1<TieZiFenLeiModel>) rspLiveList -> {
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            if (rspLiveList.getMeta().isSuccess()) {
                                // Load-more is switched back on, even if an earlier short page had
                                // turned it off.
                                pullLoadMoreRecyclerView.setHasMore(true);
                                    dataList.clear();
                                    dataList.addAll(rspLiveList.getData().getList());
                            } else {
                                toast(rspLiveList.getMeta().getMessage());
                            }

                            setEmptyView();
                        },
                        throwable -> {
                            Log.d("OkHttp", " 帖子分类getNetData: throwable");
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                            setEmptyView();
                        }
                );
    }
}
