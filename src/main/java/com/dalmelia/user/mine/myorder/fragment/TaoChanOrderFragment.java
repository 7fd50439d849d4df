/*
 * Shows the orders returned by DalmeLiaAPI.taocanordersList in a paged pull-to-refresh list, and
 * lets a row cancel an order, confirm receipt or buy again. Refresh, load-more, the refresh view
 * and EventBus events all end in getNetData, which reads and advances the shared page counter. A
 * page-1 response replaces dataList and later pages append to it. Cancel and confirm-receipt call
 * the server and reload from page 1 on success. initView must run before any load because it
 * creates the adapter, and it registers with EventBus, which onDestroy undoes.
 */
package com.dalmelia.user.mine.myorder.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.jaltaro.android.wxapi.PaymentsClass;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspTaoCanOrder;
import com.dalmelia.user.base.BaseLazyFragment;
import com.dalmelia.user.buycar.model.ComitStateBean;
import com.dalmelia.user.home.activity.TaoCanJieSuan;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.OrderPayBean;
import com.dalmelia.user.mine.myorder.adapter.TaoCanOrderAdapter;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaoChanOrderFragment extends BaseLazyFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener, TaoCanOrderAdapter.ShouCangClickInterface {
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_order;
    }

    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view_order)
    View empty_view_order;//空页面
    TaoCanOrderAdapter adapter;
    RecyclerView mRecyclerView;
    private DialogView dialogView;
    private PaymentsClass paymentsClass;//支付
    private ComitStateBean comitStateBean;
    private OrderPayBean orderPayBean;

    @Override
    protected void initView() {
        paymentsClass = new PaymentsClass(mContext, getActivity());
        comitStateBean = new ComitStateBean();
        orderPayBean = new OrderPayBean();
        dialogView = new DialogView(mContext);
        // Registered here and unregistered in onDestroy, so onEvent only receives posts while the
        // fragment is alive.
        EventBus.getDefault().register(this);
        // Tapping the refresh view shows the spinner and reloads from page 1, the same path as a
        // pull-down.
        view_refresh.setOnClickListener(v -> {
            pullLoadMoreRecyclerView.setRefreshing(true);
            onRefresh();
        });
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        // The adapter holds dataList itself, so the clear and add calls in getNetData are what it
        // shows after notifyDataSetChanged.
        adapter = new TaoCanOrderAdapter(getActivity(), dataList, handler);
        adapter.setShouCangClickInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void initData() {
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
    }

    /**
     * Rows currently shown; cleared only when a page-1 request succeeds, otherwise appended to.
     */
    private List<RspTaoCanOrder.TaoCanOrder.ListBean> dataList = new ArrayList<>();
    private final int PAGESIZE = 10;
    /**
     * Next page to request: onRefresh resets it to 1 and each successful response advances it.
     */
    private int page = 1;
    int payType = 2;

    public void getNetData() {
        Log.e("TAG", "getNetData===============");
        // The handler decides clear-versus-append and the next page from the page actually sent,
        // not from page, which onRefresh may reset while a request is in flight.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.taocanordersList(requestPage, PAGESIZE)).subscribe(rspTaoCanOrder -> {
            // Stops the refresh or load-more spinner whether or not the server reports success.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (rspTaoCanOrder.isSuccess()) {
                Log.e("TAG", "rspTaoCanOrder===============");
                if (requestPage == 1) {
                    dataList.clear();
                    pullLoadMoreRecyclerView.setHasMore(true);
                }
                // For example, a successful page 2 sets page to 3 for the next load-more.
                page = requestPage + 1;
                if (rspTaoCanOrder.data != null && rspTaoCanOrder.data.list != null && !rspTaoCanOrder.data.list.isEmpty()) {
                    for (RspTaoCanOrder.TaoCanOrder.ListBean item : rspTaoCanOrder.data.list) {
                        // Only statuses "0" to "3" are listed, and other rows are dropped, so a
                        // full page can add fewer than PAGESIZE rows.
                        if (item.status.equals("0") || item.status.equals("1") || item.status.equals("2") || item.status.equals("3")) {
                            dataList.add(item);
                        }
                    }
                }
                Log.d("devlog", "套餐列表getNetData:dataList.size()     " + dataList.size());
                // Uses the raw page size before filtering: 7 items from the server is less than
                // 10, so load-more is turned off.
                if (rspTaoCanOrder.data == null || rspTaoCanOrder.data.list == null || rspTaoCanOrder.data.list.size() < PAGESIZE) {
                    pullLoadMoreRecyclerView.setHasMore(false);
                }
            } else {
                Log.d("OkHttp", "getNetData:HttpErrorToast.unifiedError(throwable, mContext).getMessage()     " + rspTaoCanOrder.getMessage());
                toast(rspTaoCanOrder.getMessage());
            }
            // setEmptyView also notifies the adapter, so the empty placeholder and the list stay
            // in step.
            setEmptyView();
            adapter.notifyDataSetChanged();
        }, (Throwable throwable) -> {
            // On a network or parse error the page is not advanced and the current rows stay, so
            // the next load-more retries the same page.
            Log.d("OkHttp", "getNetData:HttpErrorToast.unifiedError(throwable, mContext).getMessage()     " + HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            setEmptyView();
        });
    }

    @Override
    public void onRefresh() {
        Log.e("TAG", "onRefresh===============");
        // Restarting at page 1 makes the response clear dataList and re-enable load-more.
        page = 1;
        getNetData();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        Log.e("TAG", "onLoadMore===============");
        // Requests whatever page the last successful response left in page.
        getNetData();
    }

    @Subscribe
    public void onEvent(EventModel base) {
        switch (base.what) {
            // 559 reloads the list from page 1, and every other value is ignored.
            case 559:
                pullLoadMoreRecyclerView.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        // The placeholder shows whenever no rows remain, including after a failed first load.
        if (dataList.isEmpty()) {
            Log.e("TAG", "TAOcan===============");
            empty_view_order.setVisibility(View.VISIBLE);
        } else {
            empty_view_order.setVisibility(View.GONE);
        }
    }

    /**
     * Passed to the adapter; its handleMessage only delegates to Handler's default.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void shouCangClickTaocan(String id) {
        delOrder(id);
    }

    //取消订单
    public void delOrder(String id) {
         // On success it toasts and reloads from page 1; a response with isSuccess false shows
         // nothing.
         rxDestroy(DalmeLiaAPI.TaoCanordersCancel(id)).
                subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("取消成功");
                        onRefresh();
                    }
                }, (Throwable throwable) -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    @Override
    public void Taocansure(String id) {
        Taocanquerenshouhuo(id);
    }

    @Override
    public void buyAgan(String id) {
        buyAgian(id);
    }

    //再次购买
    private void buyAgian(String id) {
        // Opens TaoCanJieSuan with the order id and a "type" extra of "2".
        Intent intent = new Intent(getContext(), TaoCanJieSuan.class);
        intent.putExtra("orderId", id);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    //确认收货
    public void Taocanquerenshouhuo(String id) {
        // Same pattern as delOrder: on success it toasts and reloads from page 1, and only errors
        // thrown by the request are toasted.
        rxDestroy(DalmeLiaAPI.TaoCansure(id)).
                subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("确认收货成功");
                        onRefresh();
                    }
                }, (Throwable throwable) -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

}
