/*
 * Shows the detail screen for one order, loading one of three kinds picked by the "type" extra:
 * "1" from taocanxiangqing, "2" from dingdanxiangqing and "3" from pointShopDetail. Each loader
 * subscribes through rxDestroy and, on success, fills the bound views, stores the order's status,
 * express and seller fields, and calls setButton. setButton turns the numeric status into labels
 * and visibility for the two action buttons. onClick then chooses an action by reading those
 * labels back, so the label text works as the screen's state. The order id and type from the
 * intent are shared by the loaders, the cancel and confirm calls, and the payment and refund
 * screens this class starts.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.demo.session.SessionHelper;
import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspOrderDetailInfo;
import com.dalmelia.model.response.RsptaocanDetail;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.activity.JieSuanOrder;
import com.dalmelia.user.home.activity.SettlementActivity;
import com.dalmelia.user.home.activity.TaoCanJieSuan;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.PointShopDetailsModel;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.TimeUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单详情
 */
public class MyOrderDetailActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Its current text picks the branch in onClick. setButton makes it visible for point orders in
     * statuses 1, 2, 3 and 6, and the loaders hide it when the order is unpaid.
     */
    @BindView(R.id.mydingdanxq_tuikuan)
    TextView mydingdanxq_tuikuan;
    /**
     * Gets the first comma-separated entry of the goods image string. For example, "a.jpg,b.jpg"
     * loads "a.jpg". With several goods, the last item's image stays shown because each loop pass
     * overwrites it.
     */
    @BindView(R.id.mydingdanxq_goosPic)
    ImageView mydingdanxqGoosPic;
    @BindView(R.id.mydingdanxq_goosName)
    TextView mydingdanxqGoosName;
    @BindView(R.id.mydingdanxq_goosMoney)
    TextView mydingdanxqGoosMoney;
    @BindView(R.id.mydingdanxq_goosNum)
    TextView mydingdanxqGoosNum;
    /**
     * Total amount, shown next to the paid amount below. Type "1" parses both through Double; the
     * other types show the raw values.
     */
    @BindView(R.id.mydingdanxq_orderAllmoney)
    TextView mydingdanxqOrderAllmoney;

    @BindView(R.id.mydingdanxq_shifujine)
    TextView mydingdanxqShifujine;
    //物流信息
    @BindView(R.id.mydingdanxq_yundanbianhao)
    TextView mydingdanxqYundanbianhao;
    /**
     * Send-time row. Types "1" and "3" fill it when a send time is present; activity orders always
     * hide it.
     */
    @BindView(R.id.mydingdanxq_fahuotime)
    TextView mydingdanxqFahuotime;
    @BindView(R.id.mydingdanxq_kuaiditype)
    TextView mydingdanxqKuaiditype;

    @BindView(R.id.mydingdanxq_orderbianhao)
    TextView mydingdanxqOrderbianhao;
    @BindView(R.id.mydingdanxq_zhifufangshi)
    TextView mydingdanxqZhifufangshi;
    @BindView(R.id.mydingdanxq_xiadantime)
    TextView mydingdanxqXiadantime;
    @BindView(R.id.mydingdanxq_time)
    TextView mydingdanxqTime;
    /**
     * Left action button. setButton writes its label, and onClick compares that label with 查看物流,
     * 取消订单 or 删除定单 to decide what to do.
     */
    @BindView(R.id.myorderxiangqing_chakanwuliu)
    TextView myorderxiangqingChakanwuliu;
    /**
     * Right action button. onClick compares its label with 立即支付, 提醒发货, 确认收货 or 评价.
     */
    @BindView(R.id.myorderxiangqing_querenshouhuo)
    TextView myorderxiangqingQuerenshouhuo;
    /**
     * Read from the "dingdanid" extra. It is passed to every API call here and forwarded as
     * "orderId" to the payment and refund screens.
     */
    private String orderid;
    /**
     * Display text produced by each loader's pay-way switch. An unmatched code leaves the previous
     * value, which is null before the first match.
     */
    private String payway;

    /**
     * "1", "2" or "3" from the intent. It selects the loader in init and the cancel, pay and
     * confirm calls in onClick.
     */
    private String type;
    /**
     * Created on the first point-order cancel and reused on later taps.
     */
    private DialogView dialogView;
    /**
     * Address row. For activity orders it is hidden when receiver data is missing; for point
     * orders it is made non-clickable in init.
     */
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Each loader writes it; for point orders it holds deliveryCompanyName instead of a code
     * field.
     */
    private String expressCode;
    /**
     * Sent as the "deliveryCode" extra when the 查看物流 label opens LogisticsActivity.
     */
    private String expressNo;


    @BindView(R.id.view_item)
    RelativeLayout viewItem;
    @BindView(R.id.view_produce_list)
    LinearLayout viewProduceList;
    /**
     * Entry shown only when the user model's isopenIm equals "1".
     */
    @BindView(R.id.ll_open_im)
    LinearLayout ll_open_im;

    /**
     * Numeric status string "0" to "6". It starts empty, so setButton matches no case until a
     * loader has set it, and point-order codes are first mapped into this range.
     */
    private String status = "";
    /**
     * Raw comma-separated image string of the last goods item processed by a loader.
     */
    private String pic;
    /**
     * Opens a P2P chat session in onClick, with the seller if one is known, otherwise with the
     * platform user.
     */
    @BindView(R.id.tv_customerUser)
    TextView tv_customerUser;
    @BindView(R.id.view_location)
    ImageView viewLocation;
    /**
     * Set only by the type "1" loader, from the first goods item. For other types it stays null,
     * so the chat falls back to platformUserId.
     */
    private String sellerId;
    /**
     * Raw point-shop order status, before it is mapped into status.
     */
    private String pointStatus;

    @Override
    protected void initToolBar() {
        setTitles("订单详情");
        setLeftClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.mydingdan_xiangqing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderid = intent.getStringExtra("dingdanid");
        type = intent.getStringExtra("type");
        Log.d(TAG, "init: orderid   " + orderid);
        Log.d(TAG, "init: type   " + type);
        // Any type other than "1", "2" or "3" loads nothing.
        switch (type) {
            case "1":
                getTaocanOrder(orderid);

                break;
            case "2":
                getActivityOder(orderid);
                break;
            case "3":
                getPointOder(orderid);

                rl_address.setClickable(false);
                break;
        }

        // A null or non-"1" isopenIm hides the IM entry.
        if (getUserModel().data.isopenIm != null && getUserModel().data.isopenIm.equals("1")) {
            ll_open_im.setVisibility(View.VISIBLE);
        } else {
            ll_open_im.setVisibility(View.GONE);
        }

        // Routes the refund view, both action buttons and the customer-service view to onClick.
        initlistener();
    }


    public void initlistener() {
        mydingdanxq_tuikuan.setOnClickListener(this);
        myorderxiangqingChakanwuliu.setOnClickListener(this);
        myorderxiangqingQuerenshouhuo.setOnClickListener(this);
        tv_customerUser.setOnClickListener(this);
    }


    /**
     * 根据订单状态更改按钮
     */
    public void setButton() {
        // Concatenating with "" turns a null status into "null", which matches no case, so the
        // switch does not throw.
        switch ("" + status) {
            case "0":
                myorderxiangqingChakanwuliu.setVisibility(View.VISIBLE);
                myorderxiangqingChakanwuliu.setText("取消订单");
                myorderxiangqingQuerenshouhuo.setText("立即支付");
                break;
            case "1":
                // Only point orders (type "3") show the refund view in this state.
                if (type.equals("3")) {
                    mydingdanxq_tuikuan.setVisibility(View.VISIBLE);
                }
                myorderxiangqingChakanwuliu.setVisibility(View.GONE);
                myorderxiangqingQuerenshouhuo.setVisibility(View.GONE);
                myorderxiangqingQuerenshouhuo.setText("提醒发货");
                break;
            case "2":
                if (type.equals("3")) {
                    mydingdanxq_tuikuan.setVisibility(View.VISIBLE);
                }
                myorderxiangqingChakanwuliu.setVisibility(View.VISIBLE);
                myorderxiangqingChakanwuliu.setText("查看物流");
                myorderxiangqingQuerenshouhuo.setText("确认收货");
                break;
            case "3":
                if (type.equals("3")) {
                    mydingdanxq_tuikuan.setVisibility(View.VISIBLE);
                }
                myorderxiangqingChakanwuliu.setVisibility(View.GONE);
                myorderxiangqingChakanwuliu.setText("删除定单");
                myorderxiangqingQuerenshouhuo.setVisibility(View.GONE);
                myorderxiangqingQuerenshouhuo.setText("评价");
                break;
            case "4":
                mydingdanxq_tuikuan.setVisibility(View.GONE);
                myorderxiangqingChakanwuliu.setVisibility(View.GONE);
                myorderxiangqingQuerenshouhuo.setVisibility(View.GONE);
                break;
            case "5":
                // The text 退款中 does not equal 退款 or 待评价, so a tap on this view falls into
                // onClick's else branch and still opens TuiKuanActivity.
                mydingdanxq_tuikuan.setText("退款中");
                myorderxiangqingChakanwuliu.setVisibility(View.GONE);
                myorderxiangqingQuerenshouhuo.setVisibility(View.GONE);
                break;
            case "6":
                if (type.equals("3")) {
                    mydingdanxq_tuikuan.setVisibility(View.VISIBLE);
                }
                myorderxiangqingChakanwuliu.setVisibility(View.GONE);
                myorderxiangqingQuerenshouhuo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取套餐订单详情
     *
     * @param goodsid
     */
    public void getTaocanOrder(String goodsid) {
        rxDestroy(DalmeLiaAPI.taocanxiangqing(goodsid)).subscribe(
                rsptaocanDetail -> {
                    if (rsptaocanDetail.isSuccess()) {
                        tvName.setText(rsptaocanDetail.data.reciverName);
                        tvPhone.setText(rsptaocanDetail.data.reciverPhone);
                        tvAddress.setText(rsptaocanDetail.data.reciverAddress);
                        expressCode = rsptaocanDetail.data.expressCode;
                        expressNo = rsptaocanDetail.data.expressNo;

                        status = rsptaocanDetail.data.status;
                        setButton();
                        // Used later by the customer-service chat in onClick.
                        sellerId = rsptaocanDetail.data.orderGoods.get(0).sellerId;
                        // The value is parsed through Double, so a totalpay of 12 is shown as
                        // "¥12.0".
                        mydingdanxqOrderAllmoney.setText("¥" + Double.parseDouble("" + rsptaocanDetail.data.totalpay));
                        mydingdanxqShifujine.setText("¥" + Double.parseDouble("" + rsptaocanDetail.data.realpay));
                        // Every pass writes the same views, so with two goods the second item's
                        // name, price, count and image are what remain.
                        for (RsptaocanDetail.TaoCanDetail.OrderGoodsBean orderGoods : rsptaocanDetail.data.orderGoods) {
                            String img = "";
                            if (!TextUtils.isEmpty(orderGoods.goodsImage)) {
                                String[] ss = orderGoods.goodsImage.split(",");
                                if (ss.length > 0) {
                                    img = ss[0];
                                }
                            }
                            pic = orderGoods.goodsImage;
                            PicLoadController.loadPicWithRadius(mContext, img, mydingdanxqGoosPic, R.dimen.dp_5);
                            mydingdanxqGoosName.setText(orderGoods.goodsName);
                            mydingdanxqGoosMoney.setText("¥ " + Double.parseDouble("" + orderGoods.goodsPrice));
                            mydingdanxqGoosNum.setText("X" + orderGoods.goodsNum + "件");
                        }
                        // An unpaid order hides the refund view and all logistics rows. Otherwise
                        // each row gets text when its field is non-empty and is hidden when it is
                        // empty. This method never sets them VISIBLE, so it relies on their layout
                        // default.
                        if ("0".equals(rsptaocanDetail.data.status)) {
                            mydingdanxq_tuikuan.setVisibility(View.GONE);
                            mydingdanxqYundanbianhao.setVisibility(View.GONE);
                            mydingdanxqFahuotime.setVisibility(View.GONE);
                            mydingdanxqKuaiditype.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(rsptaocanDetail.data.expressNo) && rsptaocanDetail.data.expressNo.length() != 0) {
                                mydingdanxqYundanbianhao.setText("运单编号: " + rsptaocanDetail.data.expressNo);
                            } else {
                                mydingdanxqYundanbianhao.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(rsptaocanDetail.data.sendDate) && rsptaocanDetail.data.sendDate.length() != 0) {
                                Log.d("OkHttp", "getTaocanOrder:rsptaocanDetail.data.sendDate      " + rsptaocanDetail.data.sendDate);
                                mydingdanxqFahuotime.setText("发货时间: " + TimeUtils.getStrTime(rsptaocanDetail.data.sendDate));
                            } else {
                                mydingdanxqFahuotime.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(rsptaocanDetail.data.expressName) && rsptaocanDetail.data.expressName.length() != 0) {
                                mydingdanxqKuaiditype.setText("快递方式: " + rsptaocanDetail.data.expressName);
                            } else {
                                mydingdanxqKuaiditype.setVisibility(View.GONE);
                            }
                        }
                        //订单编号
                        if (TextUtils.isEmpty(rsptaocanDetail.data.orderNo)) {
                            mydingdanxqOrderbianhao.setVisibility(View.GONE);
                        } else {
                            mydingdanxqOrderbianhao.setText("订单编号: " + rsptaocanDetail.data.orderNo);
                        }
                        //支付方式
                        switch (Integer.parseInt(rsptaocanDetail.data.payWay)) {
                            case 1:
                                payway = "支付宝";
                                break;
                            case 2:
                                payway = "微信";
                        }
                        Log.d("OkHttp", "getTaocanOrder:rsptaocanDetail.data.expressNo    " + rsptaocanDetail.data.expressNo);
                        Log.d("OkHttp", "getTaocanOrder:rsptaocanDetail.data.sendDate    " + rsptaocanDetail.data.sendDate);
                        Log.d("OkHttp", "getTaocanOrder:rsptaocanDetail.data.expressName    " + rsptaocanDetail.data.expressName);
                        Log.d("OkHttp", "getTaocanOrder:rsptaocanDetail.data.orderNo    " + rsptaocanDetail.data.orderNo);
                        Log.d("OkHttp", "getTaocanOrder:payway    " + payway);
                        Log.d("OkHttp", "getTaocanOrder:rsptaocanDetail.data.createDate    " + rsptaocanDetail.data.createDate);
                        Log.d("OkHttp", "getTaocanOrder:rsptaocanDetail.data.createDate    " + rsptaocanDetail.data.createDate);

                        // The pay-way row is hidden while payway is null or empty.
                        if (TextUtils.isEmpty(payway)) {
                            mydingdanxqZhifufangshi.setVisibility(View.GONE);
                        } else {
                            mydingdanxqZhifufangshi.setText("支付方式: " + payway);
                        }
                        //下单时间
                        if (TextUtils.isEmpty(rsptaocanDetail.data.createDate)) {
                            mydingdanxqXiadantime.setVisibility(View.GONE);
                        } else {
                            mydingdanxqXiadantime.setText("下单时间: " + TimeUtils.getStrTime("" + rsptaocanDetail.data.createDate));
                        }
                    } else {
                        // A non-success response is only logged, and the views keep their layout
                        // state.
                        Log.d(TAG, "getTaocanOrder:11`    " + rsptaocanDetail.getMessage());
                    }
                },
                throwable -> {
                    // Errors are only logged here, while the other loaders show them as a toast.
                    Log.d(TAG, "getTaocanOrder:22     " + HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                }
        );
    }

    /**
     * 获取活动订单详情
     *
     * @param goodsid
     */
    public void getActivityOder(String goodsid) {
        rxDestroy(DalmeLiaAPI.dingdanxiangqing(goodsid)).subscribe(
                rspOrderDetailInfo -> {
                    if (rspOrderDetailInfo.isSuccess()) {
                        //收货信息
                        if (rspOrderDetailInfo.data.reciverName != null && !rspOrderDetailInfo.data.reciverName.equals("未知")) {
                            tvName.setText(rspOrderDetailInfo.data.reciverName);
                        }
                        if (rspOrderDetailInfo.data.reciverPhone != null && !rspOrderDetailInfo.data.reciverPhone.equals("未知")) {
                            tvPhone.setText(rspOrderDetailInfo.data.reciverPhone);
                        }
                        if (rspOrderDetailInfo.data.reciverAddress != null && !rspOrderDetailInfo.data.reciverAddress.equals("未知")) {
                            tvAddress.setText(rspOrderDetailInfo.data.reciverAddress);
                        }
                        // Hides the whole address row if any receiver field is null, the name or
                        // phone is empty, or any field equals 未知.
                        if (rspOrderDetailInfo.data.reciverName == null || rspOrderDetailInfo.data.reciverPhone == null ||
                                rspOrderDetailInfo.data.reciverAddress == null || rspOrderDetailInfo.data.reciverName.length() <= 0 ||
                                rspOrderDetailInfo.data.reciverPhone.length() <= 0 || rspOrderDetailInfo.data.reciverAddress.length() < 0 ||
                                rspOrderDetailInfo.data.reciverName.equals("未知") || rspOrderDetailInfo.data.reciverPhone.equals("未知") ||
                                rspOrderDetailInfo.data.reciverAddress.equals("未知")) {
                            rl_address.setVisibility(View.GONE);
                        } else {
                            rl_address.setVisibility(View.VISIBLE);
                        }


                        expressCode = rspOrderDetailInfo.data.expressCode;
                        expressNo = rspOrderDetailInfo.data.expressNo;
                        status = rspOrderDetailInfo.data.status;
                        setButton();
                        mydingdanxqOrderAllmoney.setText("¥" + rspOrderDetailInfo.data.totalpay);
                        mydingdanxqShifujine.setText("¥" + rspOrderDetailInfo.data.realpay);
                        String img;
                        for (RspOrderDetailInfo.OrderDetailInfoBen.OrderGoodsBean orderGoods : rspOrderDetailInfo.data.orderGoods) {
                            img = "";
                            if (!TextUtils.isEmpty(orderGoods.goodsImage)) {
                                String[] ss = orderGoods.goodsImage.split(",");
                                if (ss.length > 0) {
                                    img = ss[0];
                                }
                            }
                            pic = orderGoods.goodsImage;
                            PicLoadController.loadPicWithRadius(mContext, img, mydingdanxqGoosPic, R.dimen.dp_5);
                            mydingdanxqGoosName.setText(orderGoods.goodsName);
                            mydingdanxqGoosMoney.setText("¥ " + orderGoods.goodsPrice);
                            mydingdanxqGoosNum.setText("X" + orderGoods.goodsNum + "件");
                        }

                        if ("0".equals(rspOrderDetailInfo.data.status)) {
                            mydingdanxq_tuikuan.setVisibility(View.GONE);
                            mydingdanxqYundanbianhao.setVisibility(View.GONE);
                            mydingdanxqFahuotime.setVisibility(View.GONE);
                            mydingdanxqKuaiditype.setVisibility(View.GONE);
                        } else {
                            mydingdanxqYundanbianhao.setVisibility(View.VISIBLE);
                            // Activity orders never show the send-time row.
                            mydingdanxqFahuotime.setVisibility(View.GONE);
                            mydingdanxqKuaiditype.setVisibility(View.VISIBLE);

                            mydingdanxqYundanbianhao.setText("运单编号: " + rspOrderDetailInfo.data.expressNo);
                            mydingdanxqKuaiditype.setText("快递方式: " + rspOrderDetailInfo.data.expressName);
                        }
                        mydingdanxqOrderbianhao.setText("订单编号: " + rspOrderDetailInfo.data.orderNo);
                        // The pay way arrives as a string here, so it is matched as "1" or "2".
                        switch (rspOrderDetailInfo.data.payWay) {
                            case "1":
                                payway = "支付宝";
                                break;
                            case "2":
                                payway = "微信";
                                break;
                        }
                        mydingdanxqZhifufangshi.setText("支付方式: " + payway);
                        mydingdanxqXiadantime.setText("下单时间: " + TimeUtils.getStrTime("" + rspOrderDetailInfo.data.createDate));
                    }
                },
                throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                }
        );
    }


    /**
     * 积分商城订单详情
     *
     * @param orderId
     */
    public void getPointOder(String orderId) {
        rxDestroy(DalmeLiaAPI.pointShopDetail(orderId)).subscribe(
                rspOrderDetailInfo -> {
                    if (rspOrderDetailInfo.meta.success) {
                        //收货信息
                        tvName.setText(rspOrderDetailInfo.data.acceptName);
                        tvPhone.setText(rspOrderDetailInfo.data.telphone);
                        tvAddress.setText(rspOrderDetailInfo.data.receivingAddress);

                        expressCode = rspOrderDetailInfo.data.deliveryCompanyName;
                        expressNo = rspOrderDetailInfo.data.deliveryCode;

                        pointStatus = rspOrderDetailInfo.data.orderStatus;
                        //积分状态转换为现金状态
                        switch (pointStatus) {
                            case "DFK":
                                status = "0";
                                break;
                            case "DFH":
                                status = "1";
                                break;
                            case "DSH":
                                status = "2";
                                break;
                            case "YWC":
                                status = "3";
                                break;
                            case "YGB":
                                status = "4";
                                break;
                            case "TKZ":
                                status = "5";
                                break;
                            case "DPJ":
                                status = "6";
                                break;
                        }
                        setButton();
                        mydingdanxqOrderAllmoney.setText("¥" + rspOrderDetailInfo.data.payableAmount);
                        mydingdanxqShifujine.setText("¥" + rspOrderDetailInfo.data.realAmount);
                        String img;
                        for (PointShopDetailsModel.DataBean.OrderGoodsListBean orderGoods : rspOrderDetailInfo.data.orderGoodsList) {
                            img = "";
                            if (!TextUtils.isEmpty(orderGoods.goodsPhotos)) {
                                String[] ss = orderGoods.goodsPhotos.split(",");
                                if (ss.length > 0) {
                                    img = ss[0];
                                }
                            }
                            pic = orderGoods.goodsPhotos;
                            PicLoadController.loadPicWithRadius(mContext, img, mydingdanxqGoosPic, R.dimen.dp_5);
                            mydingdanxqGoosName.setText(orderGoods.goodsName);
                            mydingdanxqGoosMoney.setText("¥ " + orderGoods.goodsPrice);
                            mydingdanxqGoosNum.setText("X" + orderGoods.goodsNums + "件");
                        }

                        // Compares the raw orderStatus, not the mapped status, to decide whether
                        // the logistics rows are hidden.
                        if ("DFK".equals(rspOrderDetailInfo.data.orderStatus)) {
                            mydingdanxq_tuikuan.setVisibility(View.GONE);
                            mydingdanxqYundanbianhao.setVisibility(View.GONE);
                            mydingdanxqFahuotime.setVisibility(View.GONE);
                            mydingdanxqKuaiditype.setVisibility(View.GONE);
                        } else {
                            mydingdanxqYundanbianhao.setVisibility(View.VISIBLE);
                            // The send-time row is shown only when sendTime is non-empty.
                            if (!TextUtils.isEmpty(rspOrderDetailInfo.data.sendTime)) {
                                mydingdanxqFahuotime.setVisibility(View.VISIBLE);
                                mydingdanxqFahuotime.setText("发货时间: " + TimeUtils.getStrTime(rspOrderDetailInfo.data.sendTime));
                            } else {
                                mydingdanxqFahuotime.setVisibility(View.GONE);
                            }
                            mydingdanxqKuaiditype.setVisibility(View.VISIBLE);

                            mydingdanxqYundanbianhao.setText("运单编号: " + rspOrderDetailInfo.data.deliveryCode);
                            mydingdanxqKuaiditype.setText("快递方式: " + rspOrderDetailInfo.data.deliveryCompanyName);
                        }
                        mydingdanxqOrderbianhao.setText("订单编号: " + rspOrderDetailInfo.data.orderNo);
                        // Accepts both numeric codes and named codes; two codes can give the same
                        // text, for example "1" and "alipay". An unmatched value keeps the
                        // previous payway.
                        switch (rspOrderDetailInfo.data.payType) {
                            case "1":
                                payway = "支付宝";
                                break;
                            case "2":
                                payway = "微信";
                                break;

                            case "alipay":
                                payway = "支付宝";
                                break;
                            case "wechant_pay":
                                payway = "微信";
                                break;
                            case "balance_pay":
                                payway = "余额";
                                break;
                            case "wimibi_pay":
                                payway = "积分";
                                break;
                        }
                        mydingdanxqZhifufangshi.setText("支付方式: " + payway);
                        mydingdanxqXiadantime.setText("下单时间: " + TimeUtils.getStrTime("" + rspOrderDetailInfo.data.createTime));
                    }
                },
                throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                }
        );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myorderxiangqing_chakanwuliu:
                if ("查看物流".equals(myorderxiangqingChakanwuliu.getText().toString().trim())) {
                    Intent intent = new Intent(mContext, LogisticsActivity.class);
                    intent.putExtra("deliveryCode", expressNo);
                    mContext.startActivity(intent);
                } else if ("取消订单".equals(myorderxiangqingChakanwuliu.getText().toString().trim())) {
                    // Any type that is not "1" or "2" goes to the point-shop cancel.
                    if ("1".equals(type)) {//套餐订单取消
                        Log.d("orderdebug", "onClick:套餐订单取消订单 ");
                        taocanDelOrder(orderid);
                    } else if ("2".equals(type)) {//活动订单取消
                        Log.d("orderdebug", "onClick:活动订单取消订单 ");
                        activityDelOrder(orderid);
                    } else {//积分商城取消订单
                        Log.d("orderdebug", "onClick:商城订单取消订单 ");
                        pointDelOrder(orderid);
                    }
                } else if ("删除定单".equals(myorderxiangqingChakanwuliu.getText().toString().trim())) {

                    myorderxiangqingChakanwuliu.setVisibility(View.GONE);
                    toast("删除订单");
                }
                break;
            case R.id.myorderxiangqing_querenshouhuo:
                // Routes payment by type: "1" goes to TaoCanJieSuan, "2" to JieSuanOrder, and
                // anything else to SettlementActivity.
                if ("立即支付".equals(myorderxiangqingQuerenshouhuo.getText().toString().trim())) {

                    if ("1".equals(type)) {//套餐订单去支付
                        Intent intent = new Intent(this, TaoCanJieSuan.class);
                        intent.putExtra("orderId", orderid);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else if ("2".equals(type)) {
                        Intent intent = new Intent(mContext, JieSuanOrder.class);
                        intent.putExtra("orderId", orderid);
                        intent.putExtra("type", "1");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SettlementActivity.class);
                        ArrayList<String> idList = new ArrayList<>();
                        // SettlementActivity receives a list, so the single order id is wrapped in
                        // a one-element ArrayList under "batchList".
                        idList.add(orderid);
                        intent.putExtra("batchList", idList);
                        mContext.startActivity(intent);
                    }
                } else if ("提醒发货".equals(myorderxiangqingQuerenshouhuo.getText().toString().trim())) {
                    toast("提醒发货");
                } else if ("确认收货".equals(myorderxiangqingQuerenshouhuo.getText().toString().trim())) {
                    // Picks the confirm-receipt request by type. Only the point-shop one reloads
                    // the order afterwards.
                    if ("1".equals(type)) {
                        Taocanquerenshouhuo(orderid);
                    } else if ("2".equals(type)) {
                        Activityquerenshouhuo(orderid);
                    } else {
                        pointshopQuerenshouhuo(orderid);
                    }
                } else if ("评价".equals(myorderxiangqingQuerenshouhuo.getText().toString().trim())) {

                    myorderxiangqingQuerenshouhuo.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_main_title_back:
                onBackPressed();
                break;
            // The 退款 label and any label other than 待评价 open TuiKuanActivity with the order id;
            // 待评价 does nothing.
            case R.id.mydingdanxq_tuikuan:
                if ("退款".equals(mydingdanxq_tuikuan.getText().toString().trim())) {
                    Intent intent = new Intent(this, TuiKuanActivity.class);
                    Log.d(TAG, "退款ID  if  我的订单onClick:   " + orderid);
                    intent.putExtra("orderId", orderid);
                    startActivity(intent);
                } else if ("待评价".equals(mydingdanxq_tuikuan.getText().toString().trim())) {
                    //可以评价
                } else {
                    Intent intent = new Intent(this, TuiKuanActivity.class);
                    Log.d(TAG, "退款ID  else  我的订单onClick:   " + orderid);
                    intent.putExtra("orderId", orderid);
                    startActivity(intent);

                }

                break;
            case R.id.tv_customerUser:
                // A non-empty sellerId chats with the seller. Otherwise the platformUserId from
                // the stored user model is used.
                if (sellerId != null && !TextUtils.isEmpty(sellerId)) {
                    SessionHelper.startP2PSession(mContext, sellerId);

                } else {
                    SessionHelper.startP2PSession(mContext, SPEngine.getSPEngine().getUserModel().data.platformUserId);
                }
                break;
        }
    }

    //积分商品的确认收货
    private void pointshopQuerenshouhuo(String orderid) {
        rxDestroy(DalmeLiaAPI.pointSure(orderid)).subscribe(
                baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("确认收货成功");
                        getPointOder(orderid);
                    }
                },
                throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });

    }

    //积分商品的取消订单
    private void pointDelOrder(String orderid) {
        if (dialogView == null) {
            dialogView = new DialogView(mContext);
        }
        dialogView.showSure("确认取消订单？", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    rxDestroy(DalmeLiaAPI.pointCancel(orderid)).subscribe(
                            baseModel -> {
                                if (baseModel.isSuccess()) {
                                    toast("取消成功");
                                    // Closes the screen after a successful cancel instead of
                                    // updating the buttons.
                                    finish();
                                }
                            },
                            throwable -> {
                                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                            });
                }
            }
        }, 1);
    }

    /**
     * 活动订单取消
     */
    public void activityDelOrder(String id) {

        rxDestroy(DalmeLiaAPI.ordersCancel(id)).subscribe(
                baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("取消成功");
                        myorderxiangqingChakanwuliu.setText("已取消");
                        EventBus.getDefault().post(new EventModel(560, null));
                    }
                },
                throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });

    }

    /**
     * 套餐订单取消
     */
    public void taocanDelOrder(String id) {
        rxDestroy(DalmeLiaAPI.TaoCanordersCancel(id)).subscribe(
                baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("取消成功");
                        myorderxiangqingChakanwuliu.setText("已取消");
                        EventBus.getDefault().post(new EventModel(559, null));
                    }
                },
                throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }

    /**
     * 套餐订单确认收货
     */
    public void Taocanquerenshouhuo(String id) {
        rxDestroy(DalmeLiaAPI.TaoCansure(id)).subscribe(
                baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("确认收货成功");
                    }
                },
                throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }

    /**
     * 活动订单确认收货
     */
    public void Activityquerenshouhuo(String id) {
        rxDestroy(DalmeLiaAPI.Activitysrue(id)).subscribe(
                baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("确认收货成功");
                    }
                },
                throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }
}
