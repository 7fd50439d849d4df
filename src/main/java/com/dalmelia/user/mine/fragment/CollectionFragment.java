/*
 * Shows a paged list of collected items of one type and lets the user remove or re-add entries.
 * init sets up the pull-to-refresh list, creates the adapter with dataList and the handler, and
 * starts the first load. onRefresh resets page to 1 and onLoadMore keeps it; both go through
 * getNetData, which appends rows, updates the has-more flag and refreshes the empty view. The
 * handler turns messages into delete or add requests whose outcome is reported only by a toast,
 * without reloading the list.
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
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.mine.adapter.CollectionAdapter;
import com.dalmelia.user.mine.model.CollectionListModel;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 收藏
 */

public class CollectionFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Both views are filled in by CollectionFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    RecyclerView mRecyclerView;
    private CollectionAdapter adapter;
    /**
     * Passed to the adapter at construction; this fragment changes it and then calls
     * notifyDataSetChanged in setEmptyView.
     */
    private List<CollectionListModel.DataBean.ListBean> dataList = new ArrayList<>();
    private final int PAGESIZE = 20;
    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Sent as the first argument of collectionList; setType has to be called before init starts
     * the first load, otherwise the empty string is sent.
     */
    String type = "";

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
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new CollectionAdapter(dataList, handler);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Opening a detail replaces this screen: the tapped row's id goes out as goodId, and the
        // host activity is finished right after the new activity starts.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                intent.putExtra("goodId", dataList.get(position).getId());
                mContext.startActivity(intent);
                getActivity().finish();
            }
        });
        // The spinner is turned on here because the first load is started by calling onRefresh
        // directly rather than by a pull gesture.
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
    }

    public void getNetData() {
        rxDestroy(DalmeLiaAPI.collectionList(type, page, PAGESIZE)).subscribe(new Action1<CollectionListModel>() {
            @Override
            public void call(CollectionListModel listModel) {
                // The refresh or load-more indicator is ended on both the success and the failure
                // path.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                if (listModel.getMeta().isSuccess()) {
                    // A first-page response replaces the list instead of extending it, and turns
                    // load-more back on, since an earlier short page may have switched it off.
                    if (page == 1) {
                        dataList.clear();
                        pullLoadMoreRecyclerView.setHasMore(true);
                    }
                    page++;
                    int rspSize = 0;
                    if (listModel.getData() != null && !listModel.getData().getList().isEmpty()) {
                        rspSize = listModel.getData().getList().size();
                    }
                    if (rspSize > 0) {
                        dataList.addAll(listModel.getData().getList());
                    }
                    // Fewer items than PAGESIZE marks the last page: with PAGESIZE 20, a page of
                    // 20 keeps load-more on, while a page of 7, or an empty one, turns it off.
                    if (rspSize < PAGESIZE) {
                        pullLoadMoreRecyclerView.setHasMore(false);
                    }
                } else {
                    // On a failed meta, the list and page stay unchanged and only the server
                    // message is shown.
                    toast(listModel.getMeta().getMessage());
                }
                setEmptyView();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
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
     * Runs after every response, success or error, so the adapter redraws and the placeholder is
     * visible exactly when dataList has no rows.
     */
    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    // ----------------------------------------- 数据 ----------------------------------------------
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 deletes and code 2 adds the collection whose id is carried in obj. obj is
            // turned into text by string concatenation, so a null obj becomes "null". Any other
            // code is ignored.
            switch (msg.what) {
                case 1://del
                    delColle(msg.obj + "");
                    break;
                case 2://add
                    addColle(msg.obj + "");
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Neither this nor addColle touches dataList, so the visible rows change only on the next
     * refresh.
     */
    private void delColle(String id) {
        rxDestroy(DalmeLiaAPI.collectiondel(id)).subscribe(new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                // Only a successful response shows a message; errors show the unified error text.
                if (baseModel.isSuccess()) {
                    toast("已取消收藏");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    /**
     * Same pattern as delColle, but for the add request, with its own success toast and the same
     * error toast.
     */
    private void addColle(String id) {
        rxDestroy(DalmeLiaAPI.collectionadd(id)).subscribe(new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.isSuccess()) {
                    toast("收藏成功");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }
}
