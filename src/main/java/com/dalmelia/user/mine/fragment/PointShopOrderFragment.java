/*
 * Shows a paged, pull-to-refresh list of point-shop orders of one type, and runs payment,
 * cancellation, receipt confirmation and shipping reminders for those orders. getNetData loads
 * pages into dataList, which the adapter holds by reference, and setEmptyView redraws the list and
 * shows or hides the empty placeholder. Payment runs through the handler, which is handed to both
 * the adapter and DialogView: code 2 carries an order id to orderPay, codes 11 to 14 pick a
 * method, and codes 1 or 22 carry a password to the balance or dalmelia payment. Both shared beans
 * keep whatever orderPay last stored, so each pay method acts on the most recently priced order.
 */
package com.dalmelia.user.mine.fragment;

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
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.base.WXPayInfo;
import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.buycar.model.ComitStateBean;
import com.dalmelia.user.buycar.model.DeleShopModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.adapter.PointShopOrderAdapter;
import com.dalmelia.user.mine.model.OrderPayBean;
import com.dalmelia.user.mine.model.PointShopOrderModel;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PointShopOrderFragment extends BaseFragment implements
        PullLoadMoreRecyclerView.PullLoadMoreListener,
        PointShopOrderAdapter.ShouCangClickInterface,PointShopOrderAdapter.Remindinterface{
    private static final String TAG = "PointShopOrderFragment";
    @BindView(R.id.empty_view_order)
    View empty_view_order;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Inner RecyclerView of the pull view, fetched in init only to set its scrolling behaviour.
     */
    RecyclerView mRecyclerView;
    /**
     * 订单类型
     */
    public String type;
    private PointShopOrderAdapter adapter;
    /**
     * The same list object is given to the adapter, so it is only changed in place: it is cleared
     * on a successful page-1 response and appended to on later pages.
     */
    private List<PointShopOrderModel.DataBean.ListBean> dataList = new ArrayList<>();
    private final int PAGESIZE = 10;
    /**
     * Next page to request. It advances only after a successful, non-stale response, so a failed
     * load asks for the same page again.
     */
    private int page = 1;
    private PaymentsClass paymentsClass;
    /**
     * Holds the order number, amount, pay method label and result that ComitStateActivity or
     * PaymentsClass receive.
     */
    private ComitStateBean comitStateBean;
    /**
     * Holds the figures from the last orderPay call, which the four pay methods read for order
     * number, amount and deal number.
     */
    private OrderPayBean orderPayBean;
    private DialogView dialogView;
    /**
     * Chooses which password payment codes 1 and 22 run: 1 is balance, 2 is dalmelia. Codes 13 and 14
     * set it, and it keeps its last value across orders.
     */
    int payType = 2;/**余额支付*/ /**微米卷支付*/
    /**
     * The type is sent with every list request and compared with "" when logging, so set it before
     * onStart triggers the first load.
     */
    public void setType(String type) {
        this.type = type;
    }
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_order;
    }
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        paymentsClass = new PaymentsClass(mContext,getActivity());
        comitStateBean = new ComitStateBean();
        orderPayBean = new OrderPayBean();
        dialogView = new DialogView(mContext);

        view_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the spinner and reloads from page 1, the same as a pull-down.
                pullLoadMoreRecyclerView.setRefreshing(true);
                onRefresh();
            }
        });
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(
                android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        // The adapter gets the handler so its rows can post payment messages to it.
        adapter = new PointShopOrderAdapter(getActivity(), dataList,handler);
        adapter.setRemindinterface(this);
        adapter.setShouCangClickInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Only shows the indicator here. The load itself also runs from onStart through onRefresh.
        pullLoadMoreRecyclerView.setRefreshing(true);
    }
    /**
     * 获取数据
     */
    public void getNetData() {
        // Captures the page at request time. If a refresh resets page to 1 while load-more for
        // page 3 is in flight, the page-3 reply sees 3 != 1 and is dropped.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.PointShopordersList(requestPage, PAGESIZE, type))
                .subscribe(rspOrderList -> {
                    // The indicator is stopped before the stale check, so even a dropped reply
                    // ends the spinner.
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (requestPage != page) {
                        return;
                    }
                    if (rspOrderList.meta.success){
                        // A successful first page replaces the old rows and turns load-more back
                        // on.
                        if (requestPage == 1) {
                            dataList.clear();
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        page++;
                        int rspSize = 0;
                        if (rspOrderList.data != null && rspOrderList.data.list != null && !rspOrderList.data.list.isEmpty()){
                            rspSize = rspOrderList.data.list.size();
                        }
                        if (rspSize > 0) {
                            dataList.addAll(rspOrderList.data.list);
                        }
                        if (type.equals(""))  {
                            Log.d(TAG, "getNetData:rspSize           " + rspSize);
                            Log.d(TAG, "getNetData:dataList.size()   " + dataList.size());
                        }
                        // A short page ends paging. With PAGESIZE 10, a reply of 7 rows or none
                        // disables load-more, while exactly 10 leaves it on, and the next request
                        // may then return 0 rows.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }
                    }else{
                        // On a server-side failure, page and dataList stay as they were and only
                        // the message is shown.
                        toast(rspOrderList.meta.message);
                    }
                    // Runs after success and after server failure, but not for a dropped stale
                    // reply.
                    setEmptyView();
                }, throwable -> {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    setEmptyView();
                });
    }
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next successful reply clear the list before adding rows.
        page = 1;
        getNetData();
    }
    @Override
    public void onLoadMore() {
        // Requests the current value of page without resetting it, so the rows are appended.
        getNetData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void setEmptyView() {
        Log.d("OkHttp", "刷新适配器setEmptyView: 数据数量    " + dataList.size());
        // A full redraw is needed because dataList was changed in place and no range was tracked.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()){
            empty_view_order.setVisibility(View.VISIBLE);
        }else{
            empty_view_order.setVisibility(View.GONE);
        }
        if (type.equals("")){
            Log.d(TAG, "全部setEmptyView:getItemCount    " + adapter.getItemCount());
            Log.d(TAG, "全部setEmptyView:size            " + dataList.size());
        }
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * messages are handled on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Codes 1 and 22 do the same thing. Both follow payType, so the dalmelia path runs if
                // neither 13 nor 14 came first.
                case 1:
                    if(payType == 1){
                        // ""+msg.obj turns a null obj into the text "null" rather than throwing.
                        balancePay(""+msg.obj);
                    }else{
                        weimibPay(""+msg.obj);
                    }
                    break;
                // Codes 11 and 12 pay with orderPayBean as the last orderPay call left it.
                case 11:/**支付宝支付*/
                    apilPay();
                    break;
                case 12:/**微信支付*/
                        weixiPay();
                    break;
                case 13:/**余额支付*/
                    // The choice is stored before the password dialog opens, so the later code 1
                    // or 22 routes to this method. When isSetCashPwd is "0", the set-password
                    // dialog is shown instead of the pay-password dialog.
                    payType = 1;
                    if("0".equals(getUserModel().data.isSetCashPwd)){
                        dialogView.showSetPwd(handler);
                    }else{
                        dialogView.showJiFenPayPwd(handler);
                    }
                    break;
                case 14:/**微米卷支付*/
                    payType = 2;
                    if("0".equals(getUserModel().data.isSetCashPwd)){
                        dialogView.showSetPwd(handler);
                    }else{
                        dialogView.showJiFenPayPwd(handler);
                    }
                    break;
                case 22:
                    if(payType == 1){
                        balancePay(""+msg.obj);
                    }else{
                        weimibPay(""+msg.obj);
                    }

                    break;
                case 2:/**获取订单支付信息*/
                    orderPay(""+msg.obj);
                    break;
            }
        }
    };
    /**
     * 获取订单支付信息并选择支付方式
     */
    private void orderPay(String orderID){
        // The pay request takes a batch list; here it holds a single entry with the one order id.
        DeleShopModel ds = new DeleShopModel();
        List<DeleShopModel.BatchListBean> list = new ArrayList<>();
        DeleShopModel.BatchListBean bb = new DeleShopModel.BatchListBean();
        bb.setId(orderID);
        list.add(bb);
        ds.setBatchList(list);
        rxDestroy(DalmeLiaAPI.orderPay(ds)).subscribe(orderPayModel -> {
            if(orderPayModel.getMeta().isSuccess()){
                // Both beans are overwritten for each order, replacing the previous order's
                // values.
                comitStateBean.setOrderMoney(orderPayModel.getData().getTotalMoney());
                comitStateBean.setOrderNo(orderPayModel.getData().getOrderNumber());

                orderPayBean.setSumPrice(Double.valueOf(orderPayModel.getData().getTotalMoney()));
                orderPayBean.setBalance(Double.valueOf(orderPayModel.getData().getBalance()));
                orderPayBean.setWmbalance(Double.valueOf(orderPayModel.getData().getDalmeliaBalance()));
                orderPayBean.setDealNumber(orderPayModel.getData().getDealNumber());
                orderPayBean.setOrderNumber(orderPayModel.getData().getOrderNumber());
                orderPayBean.setApilPay(orderPayModel.getData().isIsCanAliPay());
                orderPayBean.setWeixiPay(orderPayModel.getData().isIsCanWxPay());

                // Balance pay is allowed only when the balance covers the total. For a total of
                // 50, a balance of 30 gives 20 > 0, so it is false; a balance of 50 gives 0, so it
                // is true.
                if(orderPayBean.getSumPrice() -orderPayBean.getBalance()>0){
                    orderPayBean.setBalancePay(false);
                }else{
                    orderPayBean.setBalancePay(true);
                }
                // Same rule against the dalmelia balance, for example total 50 and dalmelia
                // balance 60 gives -10, so it is allowed.
                if(orderPayBean.getSumPrice() -orderPayBean.getWmbalance()>0){
                    orderPayBean.setWmBalancePay(false);
                }else{
                    orderPayBean.setWmBalancePay(true);
                }
                // The dialog reports the chosen method back through the handler as codes 11 to 14.
                dialogView.showSelectPayType(handler,orderPayBean);
            }
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
        });
    }
    /**
     * 支付宝支付
     */
    private void apilPay(){
        // The label is set before the request so that PaymentsClass gets it with the bean. The
        // amount is sent as the double's text, for example 50.0 becomes "50.0".
        comitStateBean.setPayType("支付宝");
        rxDestroy(DalmeLiaAPI.getAlipayInfo(orderPayBean.getOrderNumber(),
                ""+orderPayBean.getSumPrice(),orderPayBean.getDealNumber()))
                .subscribe(apilPayModel -> {
                    if(apilPayModel.getMeta().isSuccess()){
                        // The server's order string and the bean go to PaymentsClass, which starts
                        // the Alipay step.
                        paymentsClass.genAliPay(apilPayModel.getData().getOrderstring(),comitStateBean);
                    }else {
                        toast(apilPayModel.getMeta().getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
    /**
     * 微信支付
     */
    private void weixiPay(){
        comitStateBean.setPayType("微信");
        rxDestroy(DalmeLiaAPI.wx_pay(orderPayBean.getOrderNumber(),
                ""+orderPayBean.getSumPrice(),orderPayBean.getDealNumber()))
                .subscribe(orderMoenyBean -> {
                    if(orderMoenyBean.getMeta().isSuccess()){

                        // Copies the server's payParams field by field into the WXPayInfo that
                        // PaymentsClass uses to build the WeChat request.
                        WXPayInfo wxpayInfo = new WXPayInfo();
                        wxpayInfo.setAppID(orderMoenyBean.getData().getPayParams().getAppid());
                        wxpayInfo.setSign(orderMoenyBean.getData().getPayParams().getSign());
                        wxpayInfo.setPrepayid(orderMoenyBean.getData().getPayParams().getPrepayid());
                        wxpayInfo.setPartnerid(orderMoenyBean.getData().getPayParams().getPartnerid());
                        wxpayInfo.setNoncestr(orderMoenyBean.getData().getPayParams().getNoncestr());
                        wxpayInfo.setPackages(orderMoenyBean.getData().getPayParams().getPackageX());
                        wxpayInfo.setTimestamp(orderMoenyBean.getData().getPayParams().getTimestamp());

                        paymentsClass.genPayReq(wxpayInfo,comitStateBean);
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
    /**
     * 余额支付
     */
    private void balancePay(String pwd){
        // The password comes from the handler message. The amount and ids come from orderPayBean.
        comitStateBean.setPayType("余额");
        rxDestroy(DalmeLiaAPI.dealpay(orderPayBean.getOrderNumber(),
                ""+orderPayBean.getSumPrice(),orderPayBean.getDealNumber(),pwd))
                .subscribe(baseModel -> {
                    // Both outcomes open ComitStateActivity with the serialized bean; they differ
                    // only in the order state written first.
                    if(baseModel.isSuccess()){
                        comitStateBean.setOrderState("成功");
                        Intent intent = new Intent(mContext, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean",comitStateBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        comitStateBean.setOrderState("失败");
                        Intent intent = new Intent(mContext, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean",comitStateBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }, throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }
    /**
     * 微米卷支付
     */
    private void weimibPay(String pwd){
        // Same flow as balancePay but through the dalmelia endpoint; the result screen is chosen
        // the same way.
        comitStateBean.setPayType("微米券");
        rxDestroy(DalmeLiaAPI.wimibipay(orderPayBean.getOrderNumber(),
                ""+orderPayBean.getSumPrice(),orderPayBean.getDealNumber(),pwd))
                .subscribe(baseModel -> {
                    if(baseModel.isSuccess()){
                        comitStateBean.setOrderState("成功");
                        Intent intent = new Intent(mContext, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean",comitStateBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        comitStateBean.setOrderState("失败");
                        Intent intent = new Intent(mContext, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean",comitStateBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
    //积分取消接口
    public void activityDelOrder(String id) {
        // After a successful cancel, the list reloads from page 1 so the row shows its new status.
        rxDestroy(DalmeLiaAPI.pointCancel(id))
                .subscribe(baseModel -> {
                    if(baseModel.isSuccess()){
                        toast("取消成功");
                        onRefresh();
                    }
                }, throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }
    //确认收货接口
    public void Activityquerenshouhuo(String id) {
        // After a successful receipt confirmation, the list also reloads from page 1.
        rxDestroy(DalmeLiaAPI.pointSure(id))
                .subscribe(baseModel -> {
                    if(baseModel.isSuccess()){
                        toast("确认收货成功");
                        onRefresh();
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1 each time the fragment starts, including on return from the payment
        // result screen.
        onRefresh();
    }
    @Override
    public void shouCangClick(String id) {
        // The adapter's cancel callback is routed to the point-order cancel request.
        activityDelOrder(id);
    }
    @Override
    public void activitysure(String id) {
        Activityquerenshouhuo(id);
    }
    @Override
    public void remind(String id) {
        // Sends a shipping reminder for the order. The list is not reloaded, because the order's
        // status does not change.
        rxDestroy(DalmeLiaAPI.remindShipping(id))
                .subscribe(baseModel -> {
                    if(baseModel.isSuccess()){
                        toast("已提醒发货!");
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
}
