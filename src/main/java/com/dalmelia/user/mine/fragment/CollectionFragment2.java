/*
 * Shows the user's favorited posts as a paged list, built from favoritelist responses whose
 * entries are converted into CollectionShopModel rows. initView prepares the list widget, creates
 * the adapter with the row list and the handler, starts the first page, and then sets the row
 * click that opens the post in WebViewShowActivity. getNetData is shared by onRefresh, which
 * resets page to 1, and by onLoadMore. After each response, setEmptyView redraws the list and
 * toggles the placeholder. Handler codes 1 and 2 both send the same update request for a post id.
 */
package com.dalmelia.user.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.WebViewShowActivity;
import com.dalmelia.user.mine.adapter.CollectionAdapter2;
import com.dalmelia.user.mine.model.CollectionShopModel;
import com.dalmelia.user.mine.model.FavoriteListModel;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 收藏的帖子列表
 */

public class CollectionFragment2 extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    RecyclerView mRecyclerView;
    private CollectionAdapter2 adapter;
    /**
     * Holds converted rows rather than the server's ListBean objects, so the adapter works only
     * with CollectionShopModel.
     */
    private List<CollectionShopModel> dataList = new ArrayList<>();
    private final int PAGESIZE = 20;
    /**
     * Advances only after a successful response, so a failed page is requested again on the next
     * load-more.
     */
    private int page = 1;
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        adapter = new CollectionAdapter2(dataList, handler);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        //首次加载
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes type 9 and the row's goods id as teziID. Unlike CollectionFragment, the
                // host activity is not finished, so going back returns here.
                Intent intent = new Intent(mContext, WebViewShowActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("teziID", dataList.get(position).getGoodsID());
                startActivity(intent);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 1 and 2 both call updatColle with the id in obj, so one request serves either
            // direction; any other code is ignored.
            switch (msg.what) {
                case 1:
                    updatColle(msg.obj + "");
                    break;
                case 2:
                    updatColle(msg.obj + "");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Success is confirmed only by a toast; dataList is left as is until the next refresh.
     */
    private void updatColle(String id) {
        rxDestroy(DalmeLiaAPI.collectionaTiezi(id)).subscribe(new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.isSuccess()) {
                    toast("修改成功");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    private void getNetData() {
        rxDestroy(DalmeLiaAPI.favoritelist(page, PAGESIZE)).subscribe(new Action1<FavoriteListModel>() {
            @Override
            public void call(FavoriteListModel collectionListModel) {
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                // When isSuccess is false, rows and page are left untouched and only the server
                // message is shown.
                if (collectionListModel.isSuccess()) {
                    // The first page replaces the existing rows and turns load-more back on.
                    if (page == 1) {
                        dataList.clear();
                        pullLoadMoreRecyclerView.setHasMore(true);
                    }
                    page++;
                    int rspSize = 0;
                    // Each level is null-checked, so a missing data or list counts as zero items,
                    // which ends paging below.
                    if (collectionListModel.data != null && collectionListModel.data.list != null && !collectionListModel.data.list.isEmpty()) {
                        rspSize = collectionListModel.data.list.size();
                    }
                    if (rspSize > 0) {
                        CollectionShopModel csm = null;
                        for (FavoriteListModel.DataBean.ListBean cb : collectionListModel.data.list) {
                            // Only publishId, title, titleImg and summary are copied; the
                            // remaining fields are null, and the boolean argument is true for
                            // every row.
                            csm = new CollectionShopModel(cb.publishId, cb.title, cb.titleImg, null, null,
                                    true, cb.summary, null);
                            dataList.add(csm);
                        }
                    }
                    // Same end test as in CollectionFragment: fewer than 20 items, zero included,
                    // switches load-more off.
                    if (rspSize < PAGESIZE) {
                        pullLoadMoreRecyclerView.setHasMore(false);
                    }
                } else {
                    toast(collectionListModel.getMessage());
                }
                setEmptyView();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors also end the loading indicator and redraw the list, so the placeholder
                // appears if no page has loaded yet.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());

                setEmptyView();
            }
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
     * Called at the end of both callbacks; empty_view is shown only when dataList has no rows.
     */
    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

}
