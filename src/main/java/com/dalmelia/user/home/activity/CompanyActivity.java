/*
 * Shows the list of branch companies in a pull-to-refresh list, with a placeholder view when there
 * are none. init configures the list, attaches an adapter that shares dataList, and starts a first
 * refresh. onRefresh resets page to 1 and calls getNetData, which sends the response to
 * handleNetDataResponse and any error to handleNetDataError. Both handlers stop the refresh
 * indicator and end in setEmptyView, which redraws the list and switches the placeholder. dataList
 * is shared state: on page 1 it is cleared, and each successful reply is appended to it.
 */
package com.dalmelia.user.home.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.adapter.CompanyAdapter;
import com.dalmelia.user.home.model.CompanyModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends ToolbarActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    RecyclerView mRecyclerView;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;

    private CompanyAdapter adapter;
    /**
     * A reply with fewer items than this turns off has-more; e.g. 4 items gives 4 < 10, so
     * setHasMore(false).
     */
    private final int PAGESIZE = 10;
    /**
     * Checked against 1 to tell a refresh from a load-more and incremented after each successful
     * reply; the request itself does not carry it.
     */
    private int page = 1;
    private List<CompanyModel.DataBean> dataList = new ArrayList<>();

    int type = 0;

    @Override
    protected void initToolBar() {
        setTitles("分公司列表");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_company;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        // companyList names no page, so one reply holds every branch and there is nothing to load more.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        adapter = new CompanyAdapter(CompanyActivity.this, dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Shows the spinner by hand, because the first onRefresh below is called directly and not
        // by a pull gesture.
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();

    }

    /**
     * 网络请求数据
     */
    public void getNetData() {
        rxDestroy(DalmeLiaAPI.companyList())
                .subscribe(rsp -> handleNetDataResponse(rsp), throwable -> handleNetDataError(throwable));
    }

    void handleNetDataResponse(CompanyModel rsp) {
        // Called before the success check, so the indicator stops whether or not the server
        // reports success.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (rsp.getMeta().isSuccess()) {
            // Page 1 means a refresh, so old rows are dropped before the new ones are appended;
            // without this each refresh would duplicate the list.
            if (page == 1) {
                dataList.clear();
                pullLoadMoreRecyclerView.setHasMore(true);
            }
            page++;
            // Stays 0 when data is null or empty, so nothing is appended and the size check below
            // sets has-more to false.
            int rspSize = 0;
            if (rsp.getData() != null) {
                if (rsp.getData() != null) {
                    if (!rsp.getData().isEmpty()) {
                        rspSize = rsp.getData().size();
                    }
                }
            }
            if (rspSize > 0) {
                dataList.addAll(rsp.getData());
            }
            if (rspSize < PAGESIZE) {
                pullLoadMoreRecyclerView.setHasMore(false);
            }
        } else {
            // On a reported failure dataList is left as it was, so earlier rows stay on screen.
            toast(rsp.getMeta().getMessage());
        }
        setEmptyView();
    }

    void handleNetDataError(Throwable throwable) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // Errors also leave dataList untouched; the placeholder shows only if nothing was loaded
        // before.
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
        // page is not reset here, so the reply is appended to the current rows instead of
        // replacing them.
        getNetData();
    }

    private void setEmptyView() {
        // Notified before the emptiness check so the list and the placeholder reflect the same
        // dataList contents.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);

        }
    }
}
