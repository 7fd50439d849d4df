/*
 * Lists users linked to the current account page by page, filtered by activation status, with
 * totals shown above the list. init sets up the pull-to-refresh list and starts a refresh.
 * onRefresh resets to page 1 and raises requestSeq, onLoadMore asks for the next page, and both go
 * through getNetData. A reply is dropped if a refresh happened after its request; otherwise it
 * updates the counts, appends or replaces rows and calls setEmptyView. The two filter tabs set
 * statustype and refresh.
 */
package com.dalmelia.user.mine.account.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.adapter.LianjieYonhuAdapter;
import com.dalmelia.user.mine.model.LianjieYonhuModel;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐的人
 */

public class RecommendPeopleActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, View.OnClickListener {
    @BindView(R.id.tvrecommendzs)
    TextView tvrecommendzs;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.jihuoUser)
    TextView jihuoUser;
    @BindView(R.id.weiJihuo)
    TextView weiJihuo;

    @BindView(R.id.fuwushu)
    TextView fuwushu;
    @BindView(R.id.fuwuzhongshu)
    TextView fuwuzhongshu;
    @BindView(R.id.iv_main_title_back)
    ImageView iv_main_title_back;

    /**
     * Totals from the latest successful reply; setEmptyView writes them to the header.
     */
    private int tuiguangNum;
    private int jihuoNum;
    private int weijihuoNum;
    /**
     * Sum of inactive and active users, shown as the denominator after the active count.
     */
    private int num;
    RecyclerView mRecyclerView;
    private LianjieYonhuAdapter adapter;
    /**
     * Shared with the adapter, which renders it directly, so every change is followed by
     * notifyDataSetChanged.
     */
    private List<LianjieYonhuModel.DataBean.UserListBean.ListBean> dataList = new ArrayList<>();
    private final int PAGESIZE = 10;
    /**
     * Next page to request; reset to 1 by onRefresh and set to one past the page of each
     * successful reply.
     */
    private int page = 1;
    /**
     * Raised by every refresh, so replies to requests made before it are ignored.
     */
    private int requestSeq;

    /**
     * 1 requests active users and 0 newly registered ones; it is sent with every page request.
     */
    private int statustype = 1;//激活状态


    @Override
    protected int getLayoutID() {
        return R.layout.activity_recommend_people;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        //设置下拉刷新主题颜色
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        //设置是否可以上拉刷新
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new LianjieYonhuAdapter(this, dataList);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Shows the spinner for the first load, which onRefresh starts right away;
        // setPullLoadMoreCompleted in the reply hides it.
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
        initlistener();
    }

    public void initlistener() {
        jihuoUser.setOnClickListener(this);
        weiJihuo.setOnClickListener(this);
        iv_main_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void setEmptyView() {
        tvrecommendzs.setText(tuiguangNum + "");
        fuwushu.setText(jihuoNum + "");
        fuwuzhongshu.setText("/" + num);
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    public void getNetData(int statustype) {
        // page and requestSeq are captured now because both may change before the reply arrives.
        // Example: a load-more for page 3 is in flight when a tab is clicked, so requestSeq rises
        // and page becomes 1. The page-3 reply is then ignored instead of being appended to the
        // new list.
        final int reqPage = page;
        final int reqSeq = requestSeq;
        rxDestroy(DalmeLiaAPI.connUsers(reqPage, PAGESIZE, statustype))
                .subscribe(connUsers -> {
                            if (reqSeq != requestSeq) return;
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            if (connUsers.isSuccess()) {
                                Log.e("OkHttp", "成功");
                                tuiguangNum = Integer.parseInt(connUsers.data.totalChildrens);
                                //新注册用户
                                weijihuoNum = Integer.parseInt(connUsers.data.noActiveCustomers);
                                // 激活用户
                                jihuoNum = Integer.parseInt(connUsers.data.activeCustomers);
                                num = weijihuoNum + jihuoNum;

                                // A first page replaces the rows and re-enables load-more, which
                                // an earlier short page may have turned off.
                                if (reqPage == 1) {
                                    dataList.clear();
                                    pullLoadMoreRecyclerView.setHasMore(true);
                                }
                                page = reqPage + 1;
                                int rspSize = 0;
                                // A missing user list or list body counts as zero rows rather than
                                // failing.
                                if (connUsers.data.userList != null
                                        && connUsers.data.userList.list != null && !connUsers.data.userList.list.isEmpty()) {
                                    rspSize = connUsers.data.userList.list.size();
                                }
                                if (rspSize > 0) {
                                    dataList.addAll(connUsers.data.userList.list);
                                }
                                // A short page marks the end. With PAGESIZE 10, a reply of 7 rows
                                // or none stops further load-more, while exactly 10 leaves it on,
                                // so one more request may return nothing.
                                if (rspSize < PAGESIZE) {
                                    pullLoadMoreRecyclerView.setHasMore(false);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyDataSetChanged();
                                toast(connUsers.getMessage());
                            }

                            // Runs on both success and failure replies, so the counters and empty
                            // view match the current list.
                            setEmptyView();
                        },
                        throwable -> {
                            if (reqSeq != requestSeq) return;
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            Log.d("OkHttp", "getNetData: " + HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                            Log.d("OkHttp", "getNetData: throwable" + ".getMessage() " + " " + throwable.getMessage());
                            Log.d("OkHttp", "getNetData: throwable " + " " + throwable);
                            toast("暂无数据");
                            // A failed request for any page empties the whole list, so the empty
                            // view shows.
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            setEmptyView();
                        }
                );
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestSeq++;
        getNetData(statustype);
    }

    /**
     * Does not raise requestSeq, so a load-more reply is still accepted unless a refresh happened
     * while it was pending.
     */
    @Override
    public void onLoadMore() {
        getNetData(statustype);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jihuoUser://激活用户
                jihuoUser.setBackgroundResource(R.drawable.btn_bg_taochanorder);
                jihuoUser.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                weiJihuo.setBackgroundResource(R.drawable.btn_bg_activityorder2);
                weiJihuo.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                // statustype must be set before onRefresh, which reads it when building the
                // request.
                statustype = 1;
                onRefresh();
                break;

            case R.id.weiJihuo://新注册用户
                weiJihuo.setBackgroundResource(R.drawable.btn_bg_activityorder);
                weiJihuo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                jihuoUser.setBackgroundResource(R.drawable.btn_bg_taochanorder2);
                jihuoUser.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                statustype = 0;
                onRefresh();

                break;
        }
    }

}
