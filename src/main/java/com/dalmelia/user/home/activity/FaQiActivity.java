/*
 * Shows the set meals returned by DalmeLiaAPI.TaoCanlist() in a PullLoadMoreRecyclerView, with
 * empty_view shown whenever dataList has no items. onStart() calls onRefresh() each time the
 * screen becomes visible, and that resets page and calls getNetData(). The reply is handled only
 * if page still matches the value captured when the request was sent. It then clears or extends
 * dataList in place and calls setEmptyView(), which notifies the adapter and switches the empty
 * view.
 */
package com.dalmelia.user.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.adapter.FaQiAdapter;
import com.dalmelia.user.home.model.RspTaoCanList;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list from DalmeLiaAPI.TaoCanlist() with pull-to-refresh and load-more. Both paths go
 * through getNetData() and share page and dataList.
 */
public class FaQiActivity extends ToolbarActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Inner RecyclerView taken from the wrapper in init; it is used only for scroll settings.
     */
    RecyclerView mRecyclerView;
    private FaQiAdapter adapter;
    /**
     * A reply with fewer items than this turns load-more off.
     */
    private final int PAGESIZE = 10;//每页显示的数据条数
    /**
     * Reset to 1 by onRefresh and increased after each successful reply; getNetData compares it
     * with the page captured at request time.
     */
    private int page = 1;//当前页码 从第一页开始
    /**
     * The adapter is built on this same list, so replies clear and fill it in place and then
     * notify, without creating a new adapter.
     */
    private List<RspTaoCanList.DataBean> dataList = new ArrayList<>();

    @Override
    protected void initToolBar() {
        setTitles("套餐列表");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_faqi;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void init(Bundle savedInstanceState) {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//关闭滚动到边缘的效果
        mRecyclerView.setVerticalScrollBarEnabled(true);//显示滚动条
        pullLoadMoreRecyclerView.setLinearLayout();//设置线性布局
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);//设置进度圆圈颜色
        // TaoCanlist names no page, so one reply holds every set meal and there is nothing to load more.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);//设置是否可以上拉加载
        adapter = new FaQiAdapter(FaQiActivity.this, dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Shows the progress circle until the first reply calls setPullLoadMoreCompleted; the
        // fetch itself starts from onStart.
        pullLoadMoreRecyclerView.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // With page at 1, the next accepted reply clears dataList instead of appending to it.
        page = 1;
        getNetData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes every time the activity becomes visible, both on first start after init and on
        // return from another screen.
        onRefresh();
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        // Lets late replies be recognised. Example: two refreshes are pending and both capture 1;
        // the first reply moves page to 2, so the second sees 1 != 2 and is dropped, and its items
        // are not appended a second time.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.TaoCanlist())
                .subscribe(rspTaoCanList -> {
                            if (requestPage != page) {
                                return;
                            }
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            if (rspTaoCanList.isSuccess()) {
                                Log.d("OkHttp", " 帖子分类" + "getNetData: isSuccess");
                                // A reply for page 1 starts a new list: old items are removed and
                                // hasMore is switched back on before the size check below may
                                // switch it off again.
                                if (page == 1) {
                                    dataList.clear();
                                    pullLoadMoreRecyclerView.setHasMore(true);
                                }
                                page++;
                                int rspSize = 0;
                                if (rspTaoCanList.data != null && rspTaoCanList.data != null && !rspTaoCanList.data.isEmpty()) {
                                    rspSize = rspTaoCanList.data.size();
                                }
                                if (rspSize > 0) {
                                    dataList.addAll(rspTaoCanList.data);
                                }
                                // Example: 7 items is less than 10, so there is no more to load;
                                // exactly 10 leaves load-more possible, and null or empty data
                                // counts as 0.
                                if (rspSize < PAGESIZE) {
                                    pullLoadMoreRecyclerView.setHasMore(false);
                                }

                            } else {
                                toast(rspTaoCanList.getMessage());
                            }
                            // Runs on success and on an error message, so the adapter and empty
                            // view match dataList; on a failed reply dataList keeps its previous
                            // items.
                            setEmptyView();
                        }
                        , throwable -> {
                            Log.d("OkHttp", " 帖子分类" + "getNetData: throwable");
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                            setEmptyView();
                        });
    }

    /**
     * 设置emptyView的显示与隐藏
     */
    private void setEmptyView() {
        // Notifies first so the list redraws whether or not the empty view then covers it.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // page is not reset, so an accepted reply is appended after the items already in dataList.
        getNetData();
    }
}
