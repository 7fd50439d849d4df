/*
 * Runs a checkout screen for one order. init reads a type and an order id from the launching
 * intent. getDaizhifuOrderdata fetches settlement data and fills the goods, price, address and
 * balance views. The user can then change the quantity, pick Alipay or WeChat, toggle the
 * IsZhangHu and IsHongbao flags, or choose another address through AddManageActivity. The pay
 * button calls QuZhiFu, which sends the collected state to the server and either hands the
 * returned payment data to PaymentsClass or opens ComitStateActivity. The fields num, danjia,
 * shifumoney, order_allmoney, adderssid and orderGoodLists carry that state from the network
 * callbacks to the click handler.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.jaltaro.android.wxapi.PaymentsClass;
import com.dalmelia.model.response.GoodList;
import com.dalmelia.model.response.OrderGoodList;
import com.dalmelia.model.response.RspAddressList;
import com.dalmelia.model.response.RspTaoCanJieSuan;
import com.dalmelia.model.response.RspZhiFu;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.base.WXPayInfo;
import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.buycar.model.ComitStateBean;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.activity.AddManageActivity;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener, so one onClick method handles every registered view and
 * tells them apart by view id.
 */
public class TaoCanJieSuan extends ToolbarActivity implements View.OnClickListener {

    /**
     * ButterKnife binds each BindView field to the view with the matching id in the layout named
     * by getLayoutID.
     */
    @BindView(R.id.orderjiesaun_goosPic)
    ImageView orderjiesaunGoosPic;
    @BindView(R.id.mydingdan_goosDanhao)
    TextView mydingdanGoosDanhao;
    @BindView(R.id.orderjiesaun_goosName)
    TextView orderjiesaunGoosName;
    @BindView(R.id.orderjiesaun_money)
    TextView orderjiesaunMoney;
    @BindView(R.id.orderjiesaun_goosNum)
    TextView orderjiesaunGoosNum;
    @BindView(R.id.mydingdan_time)
    TextView mydingdanTime;
    @BindView(R.id.mydingdan_btn1)
    TextView mydingdanBtn1;
    @BindView(R.id.taocanjieshaun_orderAllmoney)
    TextView taocanjieshaunOrderAllmoney;

    private String goodsId;
    /**
     * Built in init and used only by QuZhiFu, which passes it the Alipay order string or the
     * WeChat request data.
     */
    private PaymentsClass paymentsClass;
    private String reciverPhone, reciverName;
    @BindView(R.id.view_produce_list)
    LinearLayout viewProduceList;
    /**
     * num is the quantity sent with the payment request. It starts from the goodsNum of the last
     * goods entry loaded, and the plus and minus taps change it.
     */
    private int num, paytime;
    /**
     * shifumoney is always recomputed as num times danjia, and order_allmoney is set to the same
     * value each time. For example, num 2 at danjia 25.5 gives 51.0 for both fields.
     */
    private double danjia, shifumoney, order_allmoney;
    @BindView(R.id.jian)
    TextView jian;
    @BindView(R.id.goumainum)
    LinearLayout goumainum;
    @BindView(R.id.jia)
    TextView jia;
    @BindView((R.id.go_dizhi))
    TextView go_dizhi;
    @BindView(R.id.view_location)
    ImageView viewLocation;
    @BindView(R.id.view_zhifu)
    Button viewZhifu;
    @BindView(R.id.number)
    TextView number;
    /**
     * Both come from the launching intent. type ("1", "2" or "3") chooses which request and pay
     * paths run, and both values are sent with the settlement and payment requests.
     */
    String id, type;
    /**
     * Stays empty unless type is "2". In that case init adds the order id before the settlement
     * request uses the list.
     */
    private List<String> orderlist = new ArrayList<>();
    /**
     * Gets one entry per goods item each time settlement data loads successfully. Each entry keeps
     * the count from load time; later plus and minus taps change only num.
     */
    private List<OrderGoodList> orderGoodLists = new ArrayList<>();
    private List<GoodList> goodList = new ArrayList<>();
    private int paytype;

    @BindView(R.id.settleLinaZhifub)
    LinearLayout settleLinaZhifub;
    @BindView(R.id.settleLinaWeixin)
    LinearLayout settleLinaWeixin;
    @BindView(R.id.settleLinaHongbao)
    LinearLayout settleLinaHongbao;
    @BindView(R.id.settleLinaZhuanghuYuE)
    LinearLayout settleLinaZhuanghuYuE;
    @BindView(R.id.ImgWeiXi)//微信
            ImageView ImgWeiXi;
    @BindView(R.id.ImgZhifub)//支付宝
            ImageView ImgZhifub;

    @BindView(R.id.ImgZhuangHuMoney)
    ImageView ImgZhuangHuMoney;
    @BindView(R.id.ImgHongBao)
    ImageView ImgHongBao;
    @BindView(R.id.textView_Hongbao)
    TextView textViewHongbao;
    @BindView(R.id.textView_YuE)
    TextView textViewYuE;
    @BindView(R.id.textView_Hongbao_end)
    TextView textView_Hongbao_end;
    @BindView(R.id.tianjia_address)
    ImageView tianjia_address;

    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.address)
    View morenaddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.jieshuan_address)
    LinearLayout jieshuanAddress;
    @BindView(com.lzy.imagepicker.R.id.scrollView)
    ScrollView scrollView;
    private String payPosition = "actEnroll";
    private boolean IsZhiFuBao = false, IsWeiXin = false;
    private String dingdanid;
    private String addressid;
    /**
     * Holds the goodsId of the last goods entry in the settlement response and becomes the id of
     * each OrderGoodList entry.
     */
    private String orderid;
    /**
     * 1 selects Alipay and 2 selects WeChat. initdata selects 1 at start-up by clicking the Alipay
     * row.
     */
    private int payWay;
    /**
     * String flags, "0" or "1", flipped by tapping their checkbox images and sent unchanged to the
     * payment request. Both start at "0".
     */
    private String IsZhangHu = "0";
    private String IsHongbao = "0";
    /**
     * Must be non-empty before the pay button calls QuZhiFu. It is set from the server's default
     * address and replaced by any address picked in AddManageActivity.
     */
    private String adderssid;
    /**
     * Assigned only in the third-party branches of QuZhiFu. Case 3 of that method reuses it if it
     * already exists.
     */
    private ComitStateBean comitStateBean;
    

    @Override
    protected void initToolBar() {
        setTitles(R.string.title_text14);
    }

    @Override
    protected int getLayoutID() {

        return R.layout.taocan_jiesuan;
    }


    /**
     * The settlement request is asynchronous, so initlistener and initdata run before its response
     * arrives and fills the views.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("orderId");
        Log.d(TAG, "接收的init: type   "+type+" id  "+id);
        // Every listed type starts the same request. Only "2" first adds the id to orderlist and
        // shows the add-address icon. Any other value starts no request at all.
        switch (type) {
            case "1":
                getDaizhifuOrderdata(id);
                tianjia_address.setVisibility(View.GONE);
                break;
            case "2":
                orderlist.add(id);
                getDaizhifuOrderdata(id);
                tianjia_address.setVisibility(View.VISIBLE);
                break;
            case "3":
                getDaizhifuOrderdata(id);
                tianjia_address.setVisibility(View.GONE);
                break;
        }
        // Safe to create after the request starts, because PaymentsClass is needed only once the
        // user taps pay.
        paymentsClass = new PaymentsClass(mContext, this);
        // Must run before initdata, because performClick on a view with no listener does nothing
        // and payWay would stay 0.
        initlistener();
        initdata();
    }

   //选择支付方式
    private void initdata() {
        // performClick goes through onClick, which sets payWay to 1 and swaps the checkbox icons
        // the same way a real tap would.
        settleLinaZhifub.performClick();
    }


    /**
     * Requests settlement data for the current type, order id and orderlist, then fills the
     * screen. The id parameter shadows the id field, although init passes the same value. Errors
     * only show a toast and leave the views unfilled.
     */
    public void getDaizhifuOrderdata(String id) {

        rxDestroy(DalmeLiaAPI.taocanordersfukuan(type,id,orderlist))
                .subscribe((RspTaoCanJieSuan rspJieShuanOrder) -> {
                    if (rspJieShuanOrder.isSuccess()) {
                        
                        // The id is stored even when the address text fields below are empty, so
                        // the pay-button check looks only at this id.
                        adderssid = rspJieShuanOrder.data.defaultAddress.id;

                        // The address block replaces the go_dizhi prompt only when name, phone and
                        // street address are all non-empty; otherwise the prompt is shown so the
                        // user can add one.
                        if ((!rspJieShuanOrder.data.defaultAddress.name.isEmpty()) &&
                                (!rspJieShuanOrder.data.defaultAddress.phone.isEmpty()) &&
                                (!rspJieShuanOrder.data.defaultAddress.address.isEmpty())) {

                            go_dizhi.setVisibility(View.GONE);
                            morenaddress.setVisibility(View.VISIBLE);
                            tvName.setText(rspJieShuanOrder.data.defaultAddress.name);
                            tvPhone.setText(rspJieShuanOrder.data.defaultAddress.phone);
                            tvAddress.setText(rspJieShuanOrder.data.defaultAddress.province + " " + rspJieShuanOrder.data.defaultAddress.city + " " + rspJieShuanOrder.data.defaultAddress.area
                                    + " " + rspJieShuanOrder.data.defaultAddress.address);

                        } else {
                            go_dizhi.setVisibility(View.VISIBLE);
                            morenaddress.setVisibility(View.GONE);
                        }



                        textViewYuE.setText("" + rspJieShuanOrder.data.accountInfo.balance);
                        // Type "3" hides the quantity controls, so num keeps the server's value
                        // for that type.
                        if(type.equals("3")){
                            goumainum.setVisibility(View.GONE);
                        }
                        textViewHongbao.setText("" + rspJieShuanOrder.data.accountInfo.nonConsumeBalance);
                        textView_Hongbao_end.setText("(可抵扣" + rspJieShuanOrder.data.accountInfo.nonConsumeBalance + "元)");
                        // Each goods entry overwrites the same views, num, danjia and totals, so
                        // with several entries the last one decides what is shown and charged.
                        // Every entry is still appended to orderGoodLists. Example: goodsNum "2"
                        // and goodsPrice "25.5" show "¥ 51.0 确认支付" on the button.
                        for (RspTaoCanJieSuan.TaoCanJieSuan.GoodListBean goods : rspJieShuanOrder.data.goodList) {

                            PicLoadController.loadPic(mContext, goods.goodsImage, orderjiesaunGoosPic);
                            Log.e("TAG","PIC======================"+goods.goodsImage);
                            orderjiesaunGoosName.setText(goods.goodsName);
                            orderid = goods.goodsId;
                            orderjiesaunMoney.setText("" + (Double.parseDouble(goods.goodsPrice)));
                            orderjiesaunGoosNum.setText(goods.goodsNum);
                            num = Integer.parseInt(goods.goodsNum);
                            danjia = Double.parseDouble(goods.goodsPrice);
                            number.setText("" + num);

                            shifumoney = num * danjia;
                            order_allmoney = shifumoney;
                            taocanjieshaunOrderAllmoney.setText("" + shifumoney);
                            viewZhifu.setText("¥ " + shifumoney + " 确认支付");
                            OrderGoodList goodList = new OrderGoodList(orderid, "" + num);
                            orderGoodLists.add(goodList);
                        }
                    }
                }, throwable -> {
                    // Any failure of the request is turned into a message by HttpErrorToast and
                    // only shown as a toast.
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());

                });

    }


    /**
     * Sends the chosen pay way, address, quantity, totals, goods list and both flags. It then
     * branches on the payWay the server returns, not on the local payWay field. Any returned value
     * other than 1, 2 or 3 leads to no action.
     */
    private void QuZhiFu(double totalpay, double realpay) {

        rxDestroy(DalmeLiaAPI.zhifu(type,id,payWay,adderssid,num,totalpay,realpay,orderGoodLists,IsZhangHu,IsHongbao))
                .subscribe( (RspZhiFu rspZhiFu) -> {
                    if (rspZhiFu.isSuccess()) {

                        switch (rspZhiFu.data.orderResult.payWay) {
                            case 1://支付宝支付
                                // An empty order string means no Alipay step is needed. The result
                                // screen opens marked 成功 with pay type 余额, and finish closes this
                                // activity so going back does not return to it.
                                if ((rspZhiFu.data.orderstring == null) || (TextUtils.isEmpty(rspZhiFu.data.orderstring))) {
                                    // This local variable shadows the field, so the field keeps
                                    // whatever value it had.
                                    ComitStateBean comitStateBean = new ComitStateBean();
                                    comitStateBean.setOrderState("成功");
                                    comitStateBean.setPayType("余额");
                                    comitStateBean.setOrderTime(rspZhiFu.data.orderResult.createDate);
                                    comitStateBean.setOrderNo(rspZhiFu.data.orderResult.orderNo);
                                    comitStateBean.setOrderMoney(shifumoney + " 元");
                                    Intent intent = new Intent(mContext, ComitStateActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("comitBean", comitStateBean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Assigns the field rather than a local. No order state is set
                                    // here; the bean goes to PaymentsClass with the order string.
                                    comitStateBean = new ComitStateBean();
                                    comitStateBean.setPayType("支付宝");
                                    comitStateBean.setOrderMoney(shifumoney + " 元");
                                    comitStateBean.setOrderNo(rspZhiFu.data.orderResult.orderNo);
                                    comitStateBean.setOrderTime("" + rspZhiFu.data.orderResult.createDate);
                                    // Passes the server's Alipay order string and the prepared
                                    // bean to PaymentsClass. This activity stays open.
                                    paymentsClass.genAliPay(rspZhiFu.data.orderstring,comitStateBean);
                                }
                                break;
                            case 2://微信支付
                                Log.d("OkHttp", "QuZhiFu:1 ");
                                // An empty sign is treated the same way as an empty Alipay order
                                // string: the order is reported as settled without a WeChat step.
                                if ((rspZhiFu.data.sign == null) || (TextUtils.isEmpty(rspZhiFu.data.sign))) {
                                    ComitStateBean comitStateBean = new ComitStateBean();
                                    comitStateBean.setOrderState("成功");
                                    comitStateBean.setPayType("余额");
                                    comitStateBean.setOrderTime(rspZhiFu.data.orderResult.createDate);
                                    comitStateBean.setOrderNo(rspZhiFu.data.orderResult.orderNo);
                                    comitStateBean.setOrderMoney(shifumoney + " 元");
                                    Intent intent = new Intent(mContext, ComitStateActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("comitBean", comitStateBean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    comitStateBean = new ComitStateBean();
                                    comitStateBean.setPayType("微信");
                                    comitStateBean.setOrderMoney(shifumoney + " 元");
                                    comitStateBean.setOrderNo(rspZhiFu.data.orderResult.orderNo);
                                    comitStateBean.setOrderTime(rspZhiFu.data.orderResult.createDate);
                                    // Copies the server's signing fields into WXPayInfo together
                                    // with a fixed app id literal. PaymentsClass then uses them to
                                    // start the WeChat payment request.
                                    WXPayInfo wxpayinfo = new WXPayInfo();
                                    wxpayinfo.setAppID("YOUR_WX_APP_ID");
                                    wxpayinfo.setSign(rspZhiFu.data.sign);
                                    wxpayinfo.setPrepayid(rspZhiFu.data.prepayid);
                                    wxpayinfo.setPartnerid(rspZhiFu.data.partnerid);
                                    wxpayinfo.setNoncestr(rspZhiFu.data.noncestr);
                                    wxpayinfo.setPackages(rspZhiFu.data.packages);
                                    wxpayinfo.setTimestamp(rspZhiFu.data.timestamp);
                                    paymentsClass.genPayReq(wxpayinfo,comitStateBean);
                                    Log.d("OkHttp", "QuZhiFu:2Constants.APP_ID  YOUR_WX_APP_ID");
                                    Log.d("OkHttp", "QuZhiFu:2spZhiFu.data.sign  "+rspZhiFu.data.sign);
                                    Log.d("OkHttp", "QuZhiFu:2spZhiFu.data.packageX  "+rspZhiFu.data.packageX);
                                    Log.d("OkHttp", "QuZhiFu:2spZhiFu.data.prepayid  "+rspZhiFu.data.prepayid);
                                    Log.d("OkHttp", "QuZhiFu:2spZhiFu.data.partnerid  "+rspZhiFu.data.partnerid);
                                    Log.d("OkHttp", "QuZhiFu:2spZhiFu.data.noncestr  "+rspZhiFu.data.noncestr);
                                    Log.d("OkHttp", "QuZhiFu:2spZhiFu.data.packages  "+rspZhiFu.data.packages);
                                    Log.d("OkHttp", "QuZhiFu:2spZhiFu.data.timestamp  "+rspZhiFu.data.timestamp);
                                    Log.d("OkHttp", "QuZhiFu:2 ");

                                }
                                break;
                            case 3:
                                // The comitStateBean field is only assigned by the third-party
                                // branches of cases 1 and 2, so a balance-only payment builds one
                                // here.
                                if (comitStateBean == null) {
                                    comitStateBean = new ComitStateBean();
                                    comitStateBean.setPayType("余额");
                                    comitStateBean.setOrderTime(rspZhiFu.data.orderResult.createDate);
                                    comitStateBean.setOrderNo(rspZhiFu.data.orderResult.orderNo);
                                    comitStateBean.setOrderMoney(shifumoney + " 元");
                                }
                                comitStateBean.setOrderState("成功");
                                Intent intent = new Intent(mContext, ComitStateActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("comitBean", comitStateBean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                                break;
                        }
                    }
                }, throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());

                });


    }


    /**
     * The balance and IsHongbao toggles listen on their checkbox images rather than on their
     * surrounding rows, so taps on the rows do nothing.
     */
    public void initlistener() {


        jia.setOnClickListener(this);
        jian.setOnClickListener(this);
        viewZhifu.setOnClickListener(this);
        settleLinaZhifub.setOnClickListener(this);
        settleLinaWeixin.setOnClickListener(this);

        ImgZhuangHuMoney.setOnClickListener(this);
        ImgHongBao.setOnClickListener(this);
        tianjia_address.setOnClickListener(this);
        go_dizhi.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two pay-way branches each turn the other checkbox off, so exactly one option
            // looks selected after any tap.
            case R.id.settleLinaWeixin:
                payWay = 2;
                IsZhiFuBao = false;
                IsWeiXin = true;
                ImgZhifub.setImageResource(R.drawable.checkbox_off);
                ImgWeiXi.setImageResource(R.drawable.checkbox_on);
                break;
            case R.id.settleLinaZhifub:
                payWay = 1;
                IsZhiFuBao = true;
                IsWeiXin = false;
                ImgZhifub.setImageResource(R.drawable.checkbox_on);
                ImgWeiXi.setImageResource(R.drawable.checkbox_off);
                break;
            case R.id.jian:
                // The count never goes below 1 by tapping. Worked example: num 1 with unit price 50
                // stays 1 after one tap, and the total shows 50.0.
                if (num <= 1) {
                    number.setText("" + num);
                    shifumoney = num * danjia;
                    order_allmoney = shifumoney;
                    taocanjieshaunOrderAllmoney.setText("" + shifumoney);
                    viewZhifu.setText("¥ " + shifumoney + " 确认支付");
                } else {
                    num = num - 1;
                    number.setText("" + num);
                    shifumoney = num * danjia;
                    order_allmoney = shifumoney;
                    taocanjieshaunOrderAllmoney.setText("" + shifumoney);
                    viewZhifu.setText("¥ " + shifumoney + " 确认支付");
                }
                break;
            // There is no upper limit on the count. Example: num 2 at 25.5 becomes 3, and both
            // totals become 76.5.
            case R.id.jia:
                num = num + 1;
                number.setText("" + num);
                shifumoney = num * danjia;
                order_allmoney = shifumoney;
                taocanjieshaunOrderAllmoney.setText("" + shifumoney);
                viewZhifu.setText("¥ " + shifumoney + " 确认支付");
                break;
            // A missing or empty adderssid stops the payment with a toast. Types "1" and "2" call
            // QuZhiFu with order_allmoney and shifumoney, which hold the same value. Any other
            // type, including "3", shows a toast instead.
            case R.id.view_zhifu:
                  Log.d(TAG, "onClick: type  "+type);
                  Log.d(TAG, "onClick: adderssid  "+adderssid);
                if(adderssid==null||adderssid.length()==0){
                    toast("请选择地址!");
                }else{
                if (type.equals("1")) {
                    QuZhiFu(order_allmoney, shifumoney);
                } else if (type.equals("2")) {
                    QuZhiFu(order_allmoney, shifumoney);
                }else {
                    toast("请选择支付方式");
                }
                }
                break;
            // Both address entry points use request code 100, which is the only code
            // onActivityResult handles.
            case R.id.go_dizhi://没地址
                startActivityForResult(new Intent(this, AddManageActivity.class), 100);

                break;
            case R.id.tianjia_address:
                startActivityForResult(new Intent(this, AddManageActivity.class), 100);
                break;
            // Toggling only changes the flag and its icon; the displayed totals stay the same and
            // the server receives the flag.
            case R.id.ImgZhuangHuMoney:
                if (IsZhangHu.equals("1")) {
                    IsZhangHu = "0";
                    ImgZhuangHuMoney.setImageResource(R.drawable.checkbox_off);
                } else {
                    IsZhangHu = "1";
                    ImgZhuangHuMoney.setImageResource(R.drawable.checkbox_on);
                }
                break;
            case R.id.ImgHongBao:
                if (IsHongbao.equals("1")) {
                    IsHongbao = "0";
                    ImgHongBao.setImageResource(R.drawable.checkbox_off);
                } else {
                    IsHongbao = "1";
                    ImgHongBao.setImageResource(R.drawable.checkbox_on);
                }

                break;
        }
    }

    /**
     * Handles only request 100 when it returns RESULT_OK with data, and reads the picked address
     * from the "address" extra. onActivityResult already runs on the main thread, so runOnUiThread
     * runs showAddress at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            RspAddressList.AddressListItemInfo defaultAdd = (RspAddressList.AddressListItemInfo) data.getExtras().getSerializable("address");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAddress(defaultAdd);
                }
            });
        }
    }

    /**
     * Shows the picked address and replaces adderssid, so the next payment request uses this
     * address instead of the server default.
     */
    private void showAddress(RspAddressList.AddressListItemInfo defaultAdd) {
        go_dizhi.setVisibility(View.GONE);
        morenaddress.setVisibility(View.VISIBLE);
        tvName.setText(defaultAdd.name);
        tvPhone.setText(defaultAdd.phone);
        tvAddress.setText(defaultAdd.province + " " + defaultAdd.city + " " + defaultAdd.area + " " + defaultAdd.address);
        adderssid = defaultAdd.id;
    }


    /**
     * Opens Zhuangtaitishi with the amount, order number, a pay-way label and a formatted time.
     * paytype 1 or 2 picks the label; any other value sends a null label. The time comes from
     * TimeUtils.getTime applied to paytime as a string.
     */
    public void toZhuangtaiActivity() {
        String payname = null;
        switch (paytype) {
            case 1:
                payname = "支付宝";
                break;
            case 2:
                payname = "微信";
                break;
        }
        Intent intent = new Intent(this, Zhuangtaitishi.class);
        intent.putExtra("money", shifumoney);
        intent.putExtra("orderNo", dingdanid);
        intent.putExtra("payWay", payname);
        intent.putExtra("updateDate", TimeUtils.getTime("" + paytime));
        startActivity(intent);
    }
}
