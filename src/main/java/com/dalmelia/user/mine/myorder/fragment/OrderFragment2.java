/*
 * Shows a paged, pull-to-refresh list of the user's orders for one order type, and runs the pay,
 * cancel and confirm-receipt actions raised from that list. Pages from DalmeLiaAPI.ordersList are
 * appended to dataList, which OrderAdapter2 renders. A refresh resets page to 1, while load-more
 * requests the page that the last successful response advanced to. Paying is a chain of messages
 * on handler: message 2 fetches the payment totals into the shared orderPayBean and comitStateBean
 * and opens the pay-type dialog with this handler. The channel messages then read those beans, so
 * they depend on an earlier successful message 2.
 */
package com.dalmelia.user.mine.myorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.dalmelia.user.mine.myorder.adapter.OrderAdapter2;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 订单  页面
 */
public class OrderFragment2 extends BaseLazyFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener, OrderAdapter2.ShouCangClickInterface {

    @BindView(R.id.view_refresh)
    View view_refresh;

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;


    OrderAdapter2 adapter;
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view_order)
    View empty_view_order;

    /**
     * This list is passed to OrderAdapter2 at construction and is only ever cleared and appended,
     * never reassigned, so notifyDataSetChanged refers to the rows the adapter was given.
     */
    private List<RspOrderList.DataBean.ListBean> dataList = new ArrayList<>();

    /**
     * This is the page size sent to the server, but the has-more check in getNetData compares
     * against a literal 10, so the two must change together.
     */
    private final int PAGESIZE = 10;
    /**
     * Next page to request, starting at 1; it advances only after a successful response that is
     * still current.
     */
    private int page = 1;
    private String TAG = "OrderFragment";
    /**
     * This is the order filter sent to ordersList; set it with setType before initData runs,
     * because initData makes the first request.
     */
    public int type;//订单类型

    // 1: 余额支付, 2: 微米币支付
    int payType = 2;

    /**
     * Dispatches the payment steps by message code, running on the Looper of the thread that
     * constructs the fragment. Codes 1 and 22 carry the password in obj and pay by balance when
     * payType is 1, or by the other wallet otherwise. Code 2 carries the order id, codes 11 and 12
     * start the two third-party channels, and codes 13 and 14 switch payType.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The break inside this branch stops a balance payment from also running
                    // weimibPay below.
                    if (payType == 1) {
                        balancePay("" + msg.obj);
                        break;
                    }
                    weimibPay("" + msg.obj);
                    break;
                case 2:
                    orderPay("" + msg.obj);
                    break;
                case 11:
                    apilPay();
                    break;
                case 12:
                    weixiPay();
                    break;
                case 13:
                    payType = 1;
                    break;
                case 14:
                    payType = 2;
                    break;
                case 22:
                    if (payType == 1) {
                        balancePay("" + msg.obj);
                        break;
                    }
                    weimibPay("" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };


    public OrderFragment2() {
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_order;
    }

    private PaymentsClass paymentsClass;
    private ComitStateBean comitStateBean;
    private OrderPayBean orderPayBean;
    private DialogView dialogView;

    @Override
    protected void initView() {
        // These helpers and beans are created once and reused for every order paid from this
        // fragment, so each orderPay overwrites the previous order's values.
        paymentsClass = new PaymentsClass(mContext, getActivity());
        comitStateBean =new ComitStateBean();
        orderPayBean=new OrderPayBean();
        dialogView=new DialogView(mContext);
        // Registration is undone only in onDestroy, so initView must run once per instance.
        EventBus.getDefault().register(this);
        // The spinner is started here because onRefresh only reloads the data.
        view_refresh.setOnClickListener(view -> {
            pullLoadMoreRecyclerView.setRefreshing(true);
            onRefresh();
        });
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);


        adapter =
                new OrderAdapter2(dataList);
        // The adapter's cancel and confirm clicks arrive back here through shouCangClick and
        // activitysure.
        adapter.setShouCangClickInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);



    }

    @Override
    protected void initData() {
        // The first load shows the spinner and then requests page 1.
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
    }

    public void getNetData() {
        Log.e(TAG, "获取数据page = " + page);
        // The page is captured so a late response can be recognised. For example, if page 3 is in
        // flight and a refresh sets page back to 1, the page-3 response finds 3 != 1 and is
        // dropped.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.ordersList(requestPage, PAGESIZE,type))
                .subscribe(rspOrderList -> {
                    if (requestPage != page) {
                        return;
                    }
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (rspOrderList.isSuccess()) {
                        // A first page replaces the list and re-enables has-more, which clears an
                        // end-of-list state left by the previous pass.
                        if (page==1){
                            dataList.clear();
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        // A short or missing page ends paging; for example, a response with 7 rows
                        // turns load-more off.
                        if (rspOrderList.data == null || rspOrderList.data.list == null || rspOrderList.data.list.size() < 10)
                            pullLoadMoreRecyclerView.setHasMore(false);

                        // The page advances even when the response is empty.
                        page++;
                        if (rspOrderList.data == null || rspOrderList.data.list == null || rspOrderList.data.list.isEmpty())
                            ;
                        else//如果数据不为空就添加到listView中
                            for (RspOrderList.DataBean.ListBean item : rspOrderList.data.list) {
                                // Only statuses 0 to 5 are kept, and rows with any other number
                                // are dropped; parseInt throws on a status that is not an integer.
                                if (Integer.parseInt(item.status) == 0) {
                                    dataList.add(item);
                                } else if (Integer.parseInt(item.status) == 1) {
                                    dataList.add(item);
                                } else if (Integer.parseInt(item.status) == 2) {
                                    dataList.add(item);
                                } else if (Integer.parseInt(item.status) == 3) {
                                    dataList.add(item);
                                } else if (Integer.parseInt(item.status) == 4) {
                                    dataList.add(item);
                                } else if (Integer.parseInt(item.status) == 5) {
                                    dataList.add(item);
                                }
                            }

                    } else {
                        // A failed response leaves both page and the list unchanged and shows the
                        // server's message.
                        toast(rspOrderList.getMessage());
                    }
                    setEmptyView();
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // On a network error page is not advanced, so the next load-more asks for the
                    // same page again.
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    setEmptyView();
                });
    }


    @Override
    public void onRefresh() {
        // Because page is 1, the response clears the list, and any older page still in flight is
        // discarded by the requestPage check.
        page = 1;
        getNetData();
    }

    @Override
    public void onLoadMore() {
        // This requests the page that the last successful response advanced to.
        getNetData();
    }


    @Subscribe
    public void onEvent(EventModel base) {
        switch (base.what) {
            // Event code 560 forces a full reload from page 1 with the spinner shown.
            case 560:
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
     * This also notifies the adapter, then shows the empty view only when no rows remain.
     */
    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            Log.e("TAG", "dataList===================isisEmpty");
            empty_view_order.setVisibility(View.VISIBLE);
        } else {
            empty_view_order.setVisibility(View.GONE);
        }
    }

    private void orderPay(String orderID) {
        DeleShopModel ds = new DeleShopModel();
        List<DeleShopModel.BatchListBean> list = new ArrayList<>();
        // The order is sent as a one-element batch containing only its id.
        DeleShopModel.BatchListBean bb = new DeleShopModel.BatchListBean();
        bb.setId(orderID);
        list.add(bb);
        ds.setBatchList(list);
        rxDestroy(DalmeLiaAPI.orderPay(ds)).subscribe(orderPayModel -> {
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
                // 余额不足时不可用余额支付
                if (orderPayBean.getSumPrice() - orderPayBean.getBalance() > 0.0) {
                    orderPayBean.setBalancePay(false);
                } else {
                    orderPayBean.setBalancePay(true);
                }
                // The same rule decides whether the second wallet can cover the total.
                if (orderPayBean.getSumPrice() - orderPayBean.getWmbalance() > 0.0) {
                    orderPayBean.setWmBalancePay(false);
                } else {
                    orderPayBean.setWmBalancePay(true);
                }
                // The dialog receives this fragment's handler together with the filled bean.
                dialogView.showSelectPayType(handler, orderPayBean);
            } else {
                toast(orderPayModel.getMeta().getMessage());
            }
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
        });
    }

    private void apilPay() {
        comitStateBean.setPayType("支付宝");
        // The total is sent as the double's string form, for example 25.5 becomes "25.5" and 100
        // becomes "100.0", along with the order and deal numbers from the last orderPay.
        rxDestroy(DalmeLiaAPI.getAlipayInfo(orderPayBean.getOrderNumber(), "" + orderPayBean.getSumPrice(),
                orderPayBean.getDealNumber())).subscribe(apilPayModel -> {
            if (apilPayModel.getMeta().isSuccess()) {
                // comitStateBean goes along with its pay type already set just above.
                paymentsClass.genAliPay(apilPayModel.getData().getOrderstring(), comitStateBean);
            } else {
                toast(apilPayModel.getMeta().getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    private void weixiPay() {
        comitStateBean.setPayType("微信");
        // This uses the same order number, total string and deal number as apilPay, then copies
        // the returned pay parameters field by field into a WXPayInfo.
        rxDestroy(DalmeLiaAPI.wx_pay(orderPayBean.getOrderNumber(), "" + orderPayBean.getSumPrice(),
                orderPayBean.getDealNumber())).subscribe(orderMoenyBean -> {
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

    private void balancePay(String pwd) {
        comitStateBean.setPayType("余额");
        // pwd is the obj string of message 1 or 22, and the amounts come from the last orderPay.
        rxDestroy(DalmeLiaAPI.dealpay(orderPayBean.getOrderNumber(), "" + orderPayBean.getSumPrice(),
                orderPayBean.getDealNumber(), pwd)).subscribe(baseModel -> {
            // Both outcomes open the result screen with the serialized bean and differ only in the
            // order state.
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
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
        });
    }

    private void weimibPay(String pwd) {
        comitStateBean.setPayType("微米币");
        // This mirrors balancePay but calls the wallet endpoint selected when payType is 2.
        rxDestroy(DalmeLiaAPI.wimibipay(orderPayBean.getOrderNumber(), "" + orderPayBean.getSumPrice(),
                orderPayBean.getDealNumber(), pwd)).subscribe(baseModel -> {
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
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
        });
    }

    /**
     * 点击删除按钮，取消该订单
     * @param id
     */
    public void activityDelOrder(String id) {
        // On success the list reloads from page 1; a response that is not successful shows
        // nothing.
        rxDestroy(DalmeLiaAPI.ordersCancel(id)).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                toast("取消成功");
                onRefresh();
            }
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
        });
    }
    /**
     * 点击确认按钮，确认收货
     * @param id
     */
    public void activityQueRenShouHuo(String id) {
        // The list is reloaded, as after a cancel, so the order shows its new state.
        rxDestroy(DalmeLiaAPI.Activitysrue(id)).subscribe(baseModel -> {
            // A successful confirmation reloads from page 1; an unsuccessful response is silent.
            if (baseModel.isSuccess()) {
                toast("确认收货成功");
                onRefresh();
            }
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
        });

    }

    /**
     * The adapter's delete click cancels the order.
     */
    @Override
    public void shouCangClick(String id) {
        //点击删除，取消该订单
        activityDelOrder(id);
    }

    /**
     * The adapter's confirm click marks the order as received.
     */
    @Override
    public void activitysure(String id) {
        //点击确认按钮，已经收货
        activityQueRenShouHuo(id);
    }

}
