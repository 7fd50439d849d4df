/*
 * Shows a paged, pull-to-refresh list of the user's orders of one type, and handles paying,
 * cancelling and confirming receipt of those orders. Loading goes through onRefresh or onLoadMore
 * into getNetData, which puts each page into dataList, the list the adapter displays, and then
 * shows or hides the empty view. Payment is driven by messages: the adapter and the pay-type
 * dialog post to the shared handler. orderPay fetches the amount and balances into orderPayBean
 * and opens the dialog, and the chosen payment method then reads that bean. comitStateBean
 * collects the pay type, order number and result, and the result screen receives it.
 */
package com.dalmelia.user.mine.myorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.jaltaro.android.wxapi.PaymentsClass;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspOrderList;
import com.dalmelia.user.base.BaseLazyFragment;
import com.dalmelia.user.base.WXPayInfo;
import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.buycar.model.ComitStateBean;
import com.dalmelia.user.buycar.model.DeleShopModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.OrderPayBean;
import com.dalmelia.user.mine.myorder.adapter.OrderAdapter;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts both as the list's pull/load-more listener and as the adapter's click callback, so row
 * actions come back here as cancel or confirm calls.
 */
public class OrderFragment extends BaseLazyFragment implements
        PullLoadMoreRecyclerView.PullLoadMoreListener,
        OrderAdapter.ShouCangClickInterface {
    /**
     * Sets the order type that is sent as the third argument of every list request. It only
     * affects requests made after the call, so it has to be set before initData starts the first
     * load.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int type;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_order;
    }

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    RecyclerView mRecyclerView;
    OrderAdapter adapter;
    private List<RspOrderList.DataBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.empty_view_order)
    View empty_view_order;
    /**
     * Number of orders asked for per request. A response with fewer items than this marks the last
     * page.
     */
    private final int PAGESIZE = 10;
    /**
     * Next page to request, starting at 1. onRefresh resets it to 1, and it goes up by one after
     * each successful response.
     */
    private int page = 1;
    @BindView(R.id.view_refresh)
    View view_refresh;
    private DialogView dialogView;

    @Override
    protected void initView() {
        // The helper objects are built before any request can run, because the payment callbacks
        // write into them unconditionally.
        paymentsClass = new PaymentsClass(mContext, getActivity());
        comitStateBean = new ComitStateBean();
        orderPayBean = new OrderPayBean();
        dialogView = new DialogView(mContext);
        // Registered here and unregistered in onDestroy, so refresh events reach this fragment
        // only while it exists.
        EventBus.getDefault().register(this);
        view_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling onRefresh directly does not show the spinner, so the refresh state is
                // turned on first to match a pull gesture.
                pullLoadMoreRecyclerView.setRefreshing(true);
                onRefresh();
            }
        });
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        // The adapter wraps dataList itself, so getNetData changes that same list and then calls
        // notifyDataSetChanged instead of handing over a new one. Messages the adapter posts to
        // the handler arrive in handleMessage below.
        adapter = new OrderAdapter(getActivity(), dataList, handler);
        adapter.setShouCangClickInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
    }

    public void getNetData() {
        // The page number is captured at request time so the response can be checked against the
        // current page when it arrives.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.ordersList(requestPage, PAGESIZE, type))
                .subscribe(rspOrderList -> {
                    // A response is dropped if page has changed since the request was sent. For
                    // example, a load-more for page 3 is still in flight when the user refreshes
                    // and page becomes 1. The page-3 reply then does not match and is ignored.
                    if (requestPage != page) {
                        return;
                    }
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (rspOrderList.isSuccess()) {
                        if (page == 1) {
                            dataList.clear();
                            // On the first page, load-more is turned back on, because an earlier
                            // short page may have turned it off.
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        // The page advances even when the reply is empty, so the next load-more
                        // asks for the following page.
                        page++;
                        int rspSize = 0;
                        if (rspOrderList.data != null && rspOrderList.data.list != null && !rspOrderList.data.list.isEmpty()) {
                            rspSize = rspOrderList.data.list.size();
                        }
                        if (rspSize > 0) {
                            dataList.addAll(rspOrderList.data.list);
                        }
                        // With 25 orders, pages 1 and 2 return 10 each and page 3 returns 5, which
                        // turns load-more off. With exactly 20 orders, page 3 comes back empty and
                        // turns it off.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }
                    } else {
                        toast(rspOrderList.getMessage());
                    }
                    // Runs on both success and failure, so the adapter is redrawn and the empty
                    // view reflects dataList in every case.
                    setEmptyView();
                }, throwable -> {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                    setEmptyView();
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


    @Subscribe
    public void onEvent(EventModel base) {
        switch (base.what) {
            // Event 559 reloads the list from page 1 with the spinner shown.
            case 559://刷新订单列表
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

    /**
     * Refreshes the adapter, then shows the empty placeholder only when no orders are loaded.
     */
    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view_order.setVisibility(View.VISIBLE);
        } else {
            empty_view_order.setVisibility(View.GONE);
        }
    }

    private ComitStateBean comitStateBean;
    private OrderPayBean orderPayBean;
    private PaymentsClass paymentsClass;


    /**
     * Chooses between the two password-based payments. 1 selects balance and 2 selects the other
     * balance. It starts at 2, and messages 13 and 14 switch it.
     */
    int payType = 2;

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://付款
                    if (payType == 1) {
                        // msg.obj is turned into a string by concatenation and passed as the
                        // password; a null obj becomes the text "null".
                        balancePay(msg.obj + "");
                    } else {
                        weimibPay(msg.obj + "");
                    }
                    break;
                case 2://订单付款
                    // The order id is carried in msg.obj. This starts the flow that fills
                    // orderPayBean, which every later payment message depends on.
                    orderPay(msg.obj + "");
                    break;

                case 11://阿里支付
                    apilPay();
                    break;

                case 12://微信支付
                    weixiPay();
                    break;
                case 13://余额支付
                    payType = 1;
                    break;
                case 14://微米币支付
                    payType = 2;
                    break;
                case 22://付款
                    if (payType == 1) {
                        balancePay(msg.obj + "");
                    } else {
                        weimibPay(msg.obj + "");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Sends a one-item batch containing only this order id. On success it copies the totals,
     * balances and numbers into the shared beans and opens the pay-type dialog with the same
     * handler.
     */
    private void orderPay(String orderID) {
        final DeleShopModel ds = new DeleShopModel();
        List<DeleShopModel.BatchListBean> list = new ArrayList<>();
        final DeleShopModel.BatchListBean bb = new DeleShopModel.BatchListBean();
        bb.setId(orderID);
        list.add(bb);
        ds.setBatchList(list);

        rxDestroy(DalmeLiaAPI.orderPay(ds))
                .subscribe(orderPayModel -> {
                    if (orderPayModel.getMeta().isSuccess()) {
                        comitStateBean.setOrderMoney(orderPayModel.getData().getTotalMoney());
                        comitStateBean.setOrderNo(orderPayModel.getData().getOrderNumber());
                        orderPayBean.setSumPrice(Double.valueOf(orderPayModel.getData().getTotalMoney()));
                        orderPayBean.setBalance(Double.valueOf(orderPayModel.getData().getBalance()));
                        orderPayBean.setWmbalance(Double.valueOf(orderPayModel.getData().getDalmeliaBalance()));
                        orderPayBean.setDealNumber(orderPayModel.getData().getDealNumber());
                        orderPayBean.setOrderNumber(orderPayModel.getData().getOrderNumber());
                        orderPayBean.setApilPay(orderPayModel.getData().isIsCanAliPay());
                        orderPayBean.setWeixiPay(orderPayModel.getData().isIsCanWxPay());
                        //余额是否支持付款
                        if ((orderPayBean.getSumPrice() - orderPayBean.getBalance()) > 0) {
                            orderPayBean.setBalancePay(false);
                        } else {
                            orderPayBean.setBalancePay(true);
                        }
                        // The same check, applied to the second balance.
                        if ((orderPayBean.getSumPrice() - orderPayBean.getWmbalance()) > 0) {
                            orderPayBean.setWmBalancePay(false);
                        } else {
                            orderPayBean.setWmBalancePay(true);
                        }
                        dialogView.showSelectPayType(handler, orderPayBean);
                    } else {
                        toast(orderPayModel.getMeta().getMessage());
                    }


                }, throwable -> toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage()));
    }

    /**
     * Uses the order number, total and deal number that orderPay stored, so it has to follow a
     * successful orderPay. The returned order string and comitStateBean are handed to
     * PaymentsClass.
     */
    private void apilPay() {
        comitStateBean.setPayType("支付宝");
        rxDestroy(DalmeLiaAPI.getAlipayInfo(
                orderPayBean.getOrderNumber(),
                orderPayBean.getSumPrice() + "",
                orderPayBean.getDealNumber()))
                .subscribe(apilPayModel -> {
                    if (apilPayModel.getMeta().isSuccess()) {
                        paymentsClass.genAliPay(apilPayModel.getData().getOrderstring(), comitStateBean);
                    } else {
                        toast(apilPayModel.getMeta().getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    /**
     * Records the pay type and requests payment parameters for the stored order. When the reply
     * succeeds, those parameters are copied into a WXPayInfo.
     */
    private void weixiPay() {
        comitStateBean.setPayType("微信");
        rxDestroy(DalmeLiaAPI.wx_pay
                (orderPayBean.getOrderNumber(),
                        orderPayBean.getSumPrice() + "",
                        orderPayBean.getDealNumber()))
                .subscribe(orderMoenyBean -> {
                    if (orderMoenyBean.getMeta().isSuccess()) {
                        WXPayInfo wxpayInfo = new WXPayInfo();
                        wxpayInfo.setAppID(orderMoenyBean.getData().getPayParams().getAppid());
                        wxpayInfo.setSign(orderMoenyBean.getData().getPayParams().getSign());
                        wxpayInfo.setPrepayid(orderMoenyBean.getData().getPayParams().getPrepayid());
                        wxpayInfo.setPartnerid(orderMoenyBean.getData().getPayParams().getPartnerid());
                        wxpayInfo.setNoncestr(orderMoenyBean.getData().getPayParams().getNoncestr());
                        wxpayInfo.setPackages(orderMoenyBean.getData().getPayParams().getPackageX());
                        wxpayInfo.setTimestamp(orderMoenyBean.getData().getPayParams().getTimestamp());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    /**
     * pwd comes from the handler message. The result screen opens on both success and failure,
     * with the outcome stored in comitStateBean under the key "comitBean". A network error shows
     * only a toast.
     */
    private void balancePay(String pwd) {
        comitStateBean.setPayType("余额");
        rxDestroy(DalmeLiaAPI.dealpay
                (orderPayBean.getOrderNumber(),
                        orderPayBean.getSumPrice() + "",
                        orderPayBean.getDealNumber(),
                        pwd))
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                        comitStateBean.setOrderState("成功");
                        Intent intent = new Intent(mContext, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean", comitStateBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        comitStateBean.setOrderState("失败");
                        Intent intent = new Intent(mContext, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean", comitStateBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage()));
    }

    /**
     * Works like balancePay but calls the other balance endpoint, with its own pay-type label in
     * comitStateBean.
     */
    private void weimibPay(String pwd) {
        comitStateBean.setPayType("微米币");
        rxDestroy(DalmeLiaAPI.wimibipay
                (orderPayBean.getOrderNumber(),
                        orderPayBean.getSumPrice() + "",
                        orderPayBean.getDealNumber(),
                        pwd))
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                        comitStateBean.setOrderState("成功");
                        Intent intent = new Intent(mContext, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean", comitStateBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        comitStateBean.setOrderState("失败");
                        Intent intent = new Intent(mContext, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean", comitStateBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage()));
    }

    /**
     * After a successful cancel, the list is reloaded from page 1 so the cancelled order's new
     * state is shown. A failed reply does nothing.
     */
    public void activityDelOrder(String id) {
        rxDestroy(DalmeLiaAPI.ordersCancel(id))
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("取消成功");
                        onRefresh();
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    /**
     * Shows a toast on success only; the list is not reloaded here.
     */
    public void Activityquerenshouhuo(String id) {
        rxDestroy(DalmeLiaAPI.Activitysrue(id)).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                toast("确认收货成功");
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    /**
     * The adapter callback with this name cancels the given order.
     */
    @Override
    public void shouCangClick(String id) {
        activityDelOrder(id);
    }

    /**
     * The adapter callback that confirms receipt of the given order.
     */
    @Override
    public void activitysure(String id) {
        Activityquerenshouhuo(id);
    }
}
