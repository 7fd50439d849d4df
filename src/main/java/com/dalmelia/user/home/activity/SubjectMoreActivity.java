/*
 * Lists the home-page themes in pages of five, with pull-to-refresh and load-more. The page field
 * holds the next page to ask for: onRefresh resets it to 1, a successful response advances it, and
 * onLoadMore requests whatever page it holds. Results are added to dataList, which the adapter
 * shows. After every response, setEmptyView redraws the list and toggles the empty view. Because
 * onStart calls onRefresh, the list reloads from page one each time the screen becomes visible.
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
import com.dalmelia.user.home.adapter.SubjectMoreAdapter;
import com.dalmelia.user.home.model.SubjectMoreModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 专题列表
 */

public class SubjectMoreActivity extends ToolbarActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {


    /**
     * 主题是首页专题
     */
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private SubjectMoreAdapter adapter;

    //  设置每页的默认数为5条
    private final int PAGESIZE = 5;

    /**
     * Next page to request, starting at 1; a failed request does not advance it, so the next load
     * asks for the same page again.
     */
    private int page = 1;
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_view)
    View empty_view;

    private List<SubjectMoreModel.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected void initToolBar() {
        setTitles("专题");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_subject_more;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void init(Bundle savedInstanceState) {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();

        /**设置Recyclerview的样式**/
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();

        /** 进行下拉刷新  **/
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new SubjectMoreAdapter(this, dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);

        //设置下拉刷新和加载更多的监听
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Shows the refresh indicator up front; the request itself is made by onRefresh, which
        // onStart calls.
        pullLoadMoreRecyclerView.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNetData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onRefresh();
    }

    private void getNetData() {
        // Example: a load-more for page 3 is in flight when the user refreshes; page becomes 1, so
        // the page-3 response finds 3 != 1 and is dropped.
        final int requestPage = page;
        Observable<SubjectMoreModel> modelObservable = DalmeLiaAPI.subjectMore("home_theme", requestPage, PAGESIZE);
        rxDestroy(modelObservable).subscribe(faQiModel -> {
            // A response for a page other than the one now expected belongs to an older request.
            if (requestPage != page) {
                return;
            }
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (faQiModel.getMeta().isSuccess()) {
                Log.d("OkHttp", " 帖子分类getNetData: isSuccess");
                // A first-page response replaces the list and turns load-more back on.
                if (requestPage == 1) {
                    dataList.clear();
                    pullLoadMoreRecyclerView.setHasMore(true);
                }
                page++;
                int size = 0;
                if (faQiModel.getData() != null && faQiModel.getData().getList() != null && !faQiModel.getData().getList().isEmpty()) {
                    size = faQiModel.getData().getList().size();
                }
                if (size > 0) {
                    dataList.addAll(faQiModel.getData().getList());
                }
                // A short page ends the list: 5 items keep load-more on, while 3 or 0 items switch
                // it off.
                if (size < PAGESIZE) {
                    pullLoadMoreRecyclerView.setHasMore(false);
                }
            } else {
                toast(faQiModel.getMeta().getMessage());
            }
            setEmptyView();
        }, throwable -> {
            Log.d("OkHttp", " 帖子分类getNetData: throwable");
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            setEmptyView();
        });
    }

    /**
     * Called after every response, success or error, so the adapter is redrawn and the empty view
     * matches dataList.
     */
    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        getNetData();
    }
}
