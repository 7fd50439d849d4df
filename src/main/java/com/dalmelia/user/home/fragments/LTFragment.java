/*
 * Loads one page of list data from DalmeLiaAPI.lunTanList() into dataList and shows it through an
 * LTAdapter in a pull-to-refresh RecyclerView. The fragment and the adapter share the dataList
 * instance, so each response changes the list in place and then calls notifyDataSetChanged through
 * setEmptyView. A reload happens in onStart, on a pull-down refresh, after a successful collect
 * callback from the adapter, and on EventBus event 562. The EventBus registration made in init is
 * released in onDestroy.
 */
package com.dalmelia.user.home.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.home.adapter.LTAdapter;
import com.dalmelia.user.home.model.CompanyModel;
import com.dalmelia.user.home.model.LunTanModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LTFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener, LTAdapter.CollectInterface {
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_main_title_back)
    ImageView iv_main_title_back;

    LTAdapter adapter;
    private CompanyModel companyModel = new CompanyModel();
    private LunTanModel datas = new LunTanModel();
    /**
     * The adapter is built with this same list instance, so items added or cleared here reach the
     * screen only after adapter.notifyDataSetChanged().
     */
    private List<LunTanModel.DataBean.TodayRecommentsBean.ListBean> dataList = new ArrayList<>();
    /**
     * Only ever set to 1, because onLoadMore requests nothing, so every response replaces the
     * earlier list.
     */
    private int page = 1;
    /**
     * Maps keys 0 and 1 to the two item layouts handed to LTAdapter.
     */
    private Map<Integer, Integer> layoutIds;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_luntan;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        tv_title.setText("活动吧");
        iv_main_title_back.setVisibility(View.GONE);
        // Needed so onEvent receives posts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);

        layoutIds = new HashMap<>();
        layoutIds.put(0, R.layout.luntan_1);
        layoutIds.put(1, R.layout.luntan_2);

        adapter = new LTAdapter(mContext, layoutIds, dataList);
        adapter.setCollectInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Turns off load-more, so only the pull-down refresh fetches data.
        pullLoadMoreRecyclerView.setHasMore(false);
        // Shows the refresh spinner until the first response calls setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
    }

    //获取活动吧首页数据
    public void getNetData1() {
        rxDestroy(DalmeLiaAPI.lunTanList()).subscribe(rspLiveList -> {
            // Runs before the success check, so the spinner stops whether the server reports
            // success or failure.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (rspLiveList.getMeta().isSuccess()) {
                int rspSize = 0;
                // Always true here, so the list is cleared before each response is added.
                if (page == 1) {
                    dataList.clear();
                }
                Log.d("OkHttp", "活动吧 getNetData1:rspLiveList.getData()    " + rspLiveList.getData());
                Log.d("OkHttp", "活动吧 getNetData1:rspLiveList.getData().getTodayRecomments    " + rspLiveList.getData().getTodayRecomments());
                Log.d("OkHttp", "活动吧 getNetData1:rspLiveList.getData().getTodayRecomments.getList()    " + rspLiveList.getData().getTodayRecomments().getList());

                if (rspLiveList.getData() != null && rspLiveList.getData().getTodayRecomments().getList() != null && !rspLiveList.getData().getTodayRecomments().getList().isEmpty()) {
                    rspSize = rspLiveList.getData().getTodayRecomments().getList().size();
                    Log.d("OkHttp", "活动吧 getNetData1:rspSize   " + rspSize);
                }
                // The adapter also gets the whole response, not just the list items.
                adapter.setDatas(rspLiveList);
                if (rspSize > 0) {
                    // Adds every item, then adds the last item again, so a response with 3 items
                    // leaves dataList with 4 entries.
                    dataList.addAll(rspLiveList.getData().getTodayRecomments().getList());
                    List<LunTanModel.DataBean.TodayRecommentsBean.ListBean> list = rspLiveList.getData().getTodayRecomments().getList();
                    LunTanModel.DataBean.TodayRecommentsBean.ListBean listBean = list.get(list.size() - 1);
                    dataList.add(listBean);
                    Log.d("OkHttp", "活动吧 dataList.size()   " + dataList.size());
                } else {
                    // With no recommendations but a non-empty focus list, a single empty ListBean
                    // is added so the list still has one row.
                    if (rspLiveList.getData().getFocusList() != null && rspLiveList.getData().getFocusList().size() > 0) {
                        List<String> list = new ArrayList<>();
                        LunTanModel.DataBean.TodayRecommentsBean.ListBean listBean = new LunTanModel.DataBean.TodayRecommentsBean.ListBean();
                        dataList.add(listBean);
                        pullLoadMoreRecyclerView.setHasMore(false);
                        pullLoadMoreRecyclerView.setRefreshing(false);
                    }
                }
            } else {
                toast(rspLiveList.getMeta().getMessage());
            }
            // Runs for both success and server error, so the adapter is refreshed either way.
            setEmptyView();
        }, throwable -> {
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            setEmptyView();
        });
    }

    //获取公司列表
    public void getNetData() {
        rxDestroy(DalmeLiaAPI.companyList()).subscribe(rsp -> {
            // The response is kept in companyModel; it is not added to dataList or passed to the
            // adapter.
            companyModel = rsp;
            setEmptyView();
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            setEmptyView();
        });
    }

    @Override
    public void onRefresh() {
        // Resets paging and reloads from the first page.
        page = 1;
        getNetData1();
    }

    @Override
    public void onLoadMore() {
        // Only ends the loading indicator; no request is made.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, in addition to the refresh shown in init.
        onRefresh();
    }

    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
        }
    }

    @Override
    public void collect(String id) {
        // On success the whole list is reloaded to show the new state; on failure only a toast is
        // shown.
        rxDestroy(DalmeLiaAPI.favoriteadd(id)).subscribe(rspLiveList -> {
                    if (rspLiveList.isSuccess())
                        onRefresh();
                }
                , throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });

    }

    @Subscribe
    public void onEvent(EventModel base) {
        switch (base.what) {
            // Other event codes are ignored; this one reloads the list and scrolls back to the
            // top.
            case 562:
                onRefresh();
                pullLoadMoreRecyclerView.scrollToTop();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
