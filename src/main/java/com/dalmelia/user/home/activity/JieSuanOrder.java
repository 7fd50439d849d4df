/*
 * Runs a checkout screen for one goods line and sends the chosen payment to the server. The "type"
 * extra picks how the order is loaded. With "1" it fetches an existing unpaid order by id; with
 * "2" it parses a goods list and asks the server to draft an order. Either response fills the
 * shared price, quantity, address and order-number fields and adds one entry to goodList. The plus
 * and minus taps then rescale shifumoney and toalmoney from that line, and the pay button sends
 * them with goodList as an Alipay, WeChat or free-order request. An Alipay or WeChat reply with no
 * payment data opens the result screen as paid from the balance.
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
import com.dalmelia.model.response.RspJieShuanOrder;
import com.dalmelia.model.response.RspWeiXinXianDan;
import com.dalmelia.model.response.RspZhiFuBaoXianDan;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.base.WXPayInfo;
import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.buycar.model.ComitStateBean;
import com.dalmelia.user.home.model.RspQuXiaDan;
import com.dalmelia.user.home.model.Rspmianfeidingdan;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.activity.AddManageActivity;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class JieSuanOrder extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.orderjiesaun_goosPic)
    ImageView orderjiesaunGoosPic;
    @BindView(R.id.orderjiesaun_goosName)
    TextView orderjiesaunGoosName;
    @BindView(R.id.orderjiesaun_money)
    TextView orderjiesaunMoney;
    @BindView(R.id.orderjiesaun_goosNum)
    TextView orderjiesaunGoosNum;
    @BindView(R.id.jian)
    TextView jian;
    @BindView(R.id.jia)
    TextView jia;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.goumainum)
    LinearLayout goumainum;
    @BindView(R.id.orderjiesaun_shifumoney)
    TextView orderjiesaunShifumoney;
    @BindView(R.id.ImgZhifub)
    ImageView ImgZhifub;
    @BindView(R.id.ImgWeiXi)
    ImageView ImgWeiXi;
    @BindView(R.id.ImgYuE)
    ImageView ImgYuE;
    @BindView(R.id.view_zhifu)
    Button viewZhifu;
    @BindView(R.id.view_produce_list)
    LinearLayout viewProduceList;
    @BindView(R.id.mydingdan_time)
    TextView mydingdanTime;
    @BindView(R.id.mydingdan_goosDanhao)
    TextView mydingdanGoosDanhao;
    @BindView(R.id.settleLinaWeixin)
    LinearLayout settleLinaWeixin;
    @BindView(R.id.settleLinaZhifub)
    LinearLayout settleLinaZhifub;
    @BindView(R.id.settleLinaYuE)
    LinearLayout settleLinaYuE;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.dizhiYemian)
    ImageView dizhiYemian;
    @BindView(R.id.jieshuan_address)
    LinearLayout jieshuanAddress;
    @BindView(R.id.textView3)
    TextView textView3;


    @BindView(com.lzy.imagepicker.R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.view_location)
    ImageView viewLocation;

    /**
     * Unit price of the last goods line in the load response; the pay button treats exactly 0.0 as
     * a free order.
     */
    private double danjia;
    /**
     * Quantity, taken from the response and changed by one per plus or minus tap; the minus tap
     * never lowers it below one.
     */
    private int num;
    /**
     * Amount to pay. Every assignment also copies it into toalmoney, so the two are equal whenever
     * the pay button passes them as totalpay and realpay.
     */
    private double shifumoney;
    private double toalmoney;
    /**
     * Alipay and WeChat selections; a tap on either row sets one and clears the other, so at most
     * one is true.
     */
    private boolean IsZhiFuBao = false;
    private boolean IsWeiXin = false;
    private boolean IsYinlain = false;
    private ComitStateBean comitStateBean;
    /**
     * Balance flag sent with both payment requests: 1 while the balance row is ticked, 0
     * otherwise. It toggles independently of the method choice.
     */
    private int isYue = 0;
    private int paytype;//支付类型，1支付宝，2微信
    private long paytime;

    /**
     * Holds the single goods line built after a load. The plus and minus taps edit element 0, so
     * they assume a load has already succeeded.
     */
    private List<GoodList> goodList = new ArrayList<>();
    /**
     * Goods ids sent with the draft-order request; in type "2" it holds one id.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Both dingdanid and orderid get the order number from the load; dingdanid is the one passed
     * on to the result screen.
     */
    private String dingdanid;
    /**
     * Replaced by the load response; only the WeChat request sends it.
     */
    private String payPosition = "actEnroll";
    private String addressid;
    /**
     * The server's isNeedAddress value, which is "1" when the address row is shown; it is sent
     * with both payment requests.
     */
    private String addresstype;
    String type;
    /**
     * goodsId starts as the "orderId" extra. Type "2" replaces it from the parsed list and the
     * draft response, but the type "1" load leaves it alone, so that path's goods line carries the
     * order id.
     */
    private String goodsId, reciverName, reciverPhone, publishId, mianfeiorderid;

    @Override
    protected void initToolBar() {
        setTitles(R.string.title_text14);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.order_jiesuan;
    }

    private PaymentsClass paymentsClass;
    String id;
    private String orderid;

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        goodsId = intent.getStringExtra("orderId");
        // Built with this screen as host; receives the Alipay order string or the WeChat fields
        // together with the result bean.
        paymentsClass = new PaymentsClass(mContext, this);
        // A String switch throws NullPointerException when the "type" extra is absent. Any value
        // other than "1" or "2" loads nothing but still wires the listeners.
        switch (type) {
            case "1":
                // Type "1" hides the address-picker icon and shows the receiver stored on the
                // order.
                dizhiYemian.setVisibility(View.GONE);

                getDaizhifuOrderdata(goodsId);
                break;
            case "2":
                dizhiYemian.setVisibility(View.VISIBLE);
                publishId = intent.getStringExtra("publishId");
                reciverName = intent.getStringExtra("reciverName");
                reciverPhone = intent.getStringExtra("reciverPhone");
                mianfeiorderid = intent.getStringExtra("goodList");
                try {
                    // The goodList extra is a JSON array string. Each pass overwrites goodsId, so
                    // only the last element counts: [{"goodsId":"a"},{"goodsId":"b"}] leaves "b".
                    // An empty array keeps the orderId extra, which then goes into idList.
                    JSONArray arry = new JSONArray(mianfeiorderid);
                    for (int i = 0; i < arry.length(); i++) {
                        JSONObject jsonObj = (JSONObject) arry.get(i);
                        goodsId = jsonObj.getString("goodsId");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                idList.add(goodsId);
                jieshuanAddress.setVisibility(View.VISIBLE);
                // The draft request uses publishId and the receiver extras read above.
                getXiadan();
                break;
        }
        // Listeners are wired before the load's reply arrives, so taps can come in before goodList
        // has its line.
        initlistener();
    }

    // 免费订单的支付
    public void getMianfeiOrderdata() {
        Log.d("OkHttp", "    接口获取免费活动支付  getMianfeiOrderdata: ");
        // Posts the free-order request with the address id and receiver taken from the last load,
        // plus goodList.
        rxDestroy(DalmeLiaAPI.mianfeiorders(publishId, addressid, reciverName, reciverPhone, goodList)).subscribe(new Action1<Rspmianfeidingdan>() {
            @Override
            public void call(Rspmianfeidingdan rspMianfei) {
                if (rspMianfei.isSuccess()) {
                    toast("支付成功");
                    // The sign-up is taken; staying here would let another tap take a second one.
                    finish();
                } else {
                    // On failure the server's message is shown and the screen stays open, so the
                    // pay button can be pressed again.
                    toast(rspMianfei.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    // 去下单界面数据
    public void getXiadan() {
        Log.d("OkHttp", "    接口去下单数据 getMianfeiOrderdata: ");
        // Asks the server to draft the order from publishId, the receiver extras and idList.
        rxDestroy(DalmeLiaAPI.xiadanorders(publishId, reciverName, reciverPhone, idList)).subscribe(new Action1<RspQuXiaDan>() {
            @Override
            public void call(RspQuXiaDan rspQuXiaDan) {
                if (rspQuXiaDan.isSuccess()) {
                    scrollView.setVisibility(View.VISIBLE);
                    // Both order-number fields take the same value; payPosition, addressid and
                    // addresstype are kept for the payment requests.
                    orderid = rspQuXiaDan.data.orderInfo.orderNo;
                    dingdanid = rspQuXiaDan.data.orderInfo.orderNo;
                    payPosition = rspQuXiaDan.data.payPosition;
                    addressid = rspQuXiaDan.data.defaultAddress.id;
                    addresstype = rspQuXiaDan.data.isNeedAddress;
                    if (rspQuXiaDan.data.isNeedAddress.equals("1")) {
                        jieshuanAddress.setVisibility(View.VISIBLE);
                    } else {
                        jieshuanAddress.setVisibility(View.GONE);
                    }

                    tvName.setText(rspQuXiaDan.data.orderInfo.reciverName);
                    tvPhone.setText(rspQuXiaDan.data.orderInfo.reciverPhone);
                    tvAddress.setText(rspQuXiaDan.data.defaultAddress.province + " " + rspQuXiaDan.data.defaultAddress.city + " " + rspQuXiaDan.data.defaultAddress.area + " " + rspQuXiaDan.data.defaultAddress.address);
                    // Read back from the views, so the payment requests send the trimmed text
                    // shown on screen rather than the extras.
                    reciverName = tvName.getText().toString().trim();
                    reciverPhone = tvPhone.getText().toString().trim();
                    // Each pass overwrites danjia, num, goodsId and the views, so with several
                    // lines only the last one is shown and priced.
                    for (RspQuXiaDan.QuXiaDan.GoodListBean goodslist : rspQuXiaDan.data.goodList) {
                        danjia = Double.parseDouble(goodslist.goodsPrice);
                        num = Integer.parseInt(goodslist.goodsNum);
                        number.setText("" + num);
                        goodsId = goodslist.goodsId;
                        Log.e("TAG", "MMMMMMMMMMMMMMMMMMMMMMMMMMMMMM" + addressid);

                        orderjiesaunGoosName.setText(goodslist.goodsName);

                        if (!TextUtils.isEmpty("" + goodslist.goodsPrice)) {
                            orderjiesaunMoney.setText("¥" + goodslist.goodsPrice);
                        }
                        if (!TextUtils.isEmpty("" + goodslist.goodsPayPrice)) {
                            orderjiesaunShifumoney.setText("¥" + goodslist.goodsPayPrice);
                        }
                        PicLoadController.loadPicWithRadius(mContext, goodslist.goodsImage, orderjiesaunGoosPic, R.dimen.dp_5);
                    }
                    // The total is computed locally (2 × 9.5 = 19.0) rather than taken from
                    // goodsPayPrice, which only fills the paid-amount view.
                    shifumoney = num * danjia;
                    toalmoney = shifumoney;
                    // The unit price goes into the request body as it is, so 9.99 matches the
                    // total above, e.g. 2 × 9.99 = 19.98.
                    GoodList gl = new GoodList("" + goodsId, num, danjia);
                    // Added once per successful load; this is element 0, which the plus and minus
                    // taps edit.
                    goodList.add(gl);
                    viewZhifu.setText("¥ " + shifumoney + " 确认支付");
                } else {
                    toast(rspQuXiaDan.meta.message);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the whole content is hidden, leaving only the toast.
                scrollView.setVisibility(View.GONE);
                Log.d("OkHttp", " getMianfeiOrderdata:  throwable ");
                Log.d("OkHttp", " getMianfeiOrderdata:  throwable HttpErrorToast.unifiedError(throwable, mContext).getMessage()  " + HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                Log.d("OkHttp", " getMianfeiOrderdata:  throwable throwable.getMessage()  " + throwable.getMessage());
                Log.d("OkHttp", " getMianfeiOrderdata:  throwable throwable.toString()  " + throwable.toString());

                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    public void getDaizhifuOrderdata(String id) {
        Log.d("OkHttp", "    接口获取待支付订单数据 getMianfeiOrderdata: ");
        // Loads an existing unpaid order by the given id. Unlike the draft path, it hides
        // goumainum and takes its total from the server.
        rxDestroy(DalmeLiaAPI.daifukaunorders(id)).subscribe(new Action1<RspJieShuanOrder>() {
            @Override
            public void call(RspJieShuanOrder rspJieShuanOrder) {
                if (rspJieShuanOrder.isSuccess()) {
                    scrollView.setVisibility(View.VISIBLE);
                    goumainum.setVisibility(View.GONE);
                    orderid = rspJieShuanOrder.data.orderInfo.orderNo;
                    dingdanid = rspJieShuanOrder.data.orderInfo.orderNo;
                    payPosition = rspJieShuanOrder.data.payPosition;
                    addressid = rspJieShuanOrder.data.defaultAddress.id;
                    addresstype = rspJieShuanOrder.data.isNeedAddress;
                    if (rspJieShuanOrder.data.isNeedAddress.equals("1")) {
                        jieshuanAddress.setVisibility(View.VISIBLE);
                    } else {
                        jieshuanAddress.setVisibility(View.GONE);
                    }

                    tvName.setText(rspJieShuanOrder.data.orderInfo.reciverName);
                    tvPhone.setText(rspJieShuanOrder.data.orderInfo.reciverPhone);
                    // The address line joins the order's province, city and area id fields with
                    // its street address, not the default address the draft path uses.
                    tvAddress.setText(rspJieShuanOrder.data.orderInfo.reciverProvinceId + " " + rspJieShuanOrder.data.orderInfo.reciverCityId + " " + rspJieShuanOrder.data.orderInfo.reciverAreaId + " " + rspJieShuanOrder.data.orderInfo.reciverAddress);
                    reciverName = tvName.getText().toString().trim();
                    reciverPhone = tvPhone.getText().toString().trim();
                    // goodsId is not touched here, so the goods line below carries the id passed
                    // to this method.
                    for (RspJieShuanOrder.JieShuanOrder.GoodListBean goodslist : rspJieShuanOrder.data.goodList) {
                        danjia = Double.parseDouble(goodslist.goodsPrice);
                        num = goodslist.goodsNum;
                        number.setText("" + num);
                        orderjiesaunGoosName.setText(goodslist.goodsName);
                        orderjiesaunMoney.setText("¥" + goodslist.goodsPrice);

                        PicLoadController.loadPicWithRadius(mContext, goodslist.goodsImage, orderjiesaunGoosPic, R.dimen.dp_5);
                    }
                    // Unlike the draft path, the total is the server's realpay parsed as a double,
                    // not num × danjia.
                    shifumoney = Double.parseDouble(rspJieShuanOrder.data.orderInfo.realpay);
                    toalmoney = shifumoney;
                    GoodList gl = new GoodList("" + goodsId, num, danjia);
                    goodList.add(gl);
                    // The shown price, the button label and the amount on the result screen all
                    // come from the server's realpay, so a discount it gave shows as paid.
                    orderjiesaunShifumoney.setText("¥" + rspJieShuanOrder.data.orderInfo.realpay);
                    viewZhifu.setText("¥ " + rspJieShuanOrder.data.orderInfo.realpay + " 确认支付");
                } else {
                    // Every unsuccessful reply shows the same fixed message instead of the
                    // server's.
                    toast("活动不存在");

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                scrollView.setVisibility(View.GONE);
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    public void initlistener() {
        // All seven views send their taps to onClick below.
        jia.setOnClickListener(this);
        jian.setOnClickListener(this);
        settleLinaZhifub.setOnClickListener(this);
        settleLinaWeixin.setOnClickListener(this);
        settleLinaYuE.setOnClickListener(this);
        viewZhifu.setOnClickListener(this);
        dizhiYemian.setOnClickListener(this);
    }

    /**
     * 支付宝订单生成
     */
    public void Zhifubao(double totalpay, double realpay, String goodsId) {
        Log.d("OkHttp", "    接口待付款-支付宝支付 getMianfeiOrderdata: ");
        // Creates the Alipay order with the load's address, receiver and publishId, goodList, both
        // amounts and the balance flag; unlike Weixing it does not send payPosition.
        rxDestroy(DalmeLiaAPI.daifukaunordersZhiFuBao2(addresstype, type, publishId, addressid, reciverName, reciverPhone, totalpay, goodList, realpay, goodsId, isYue)).subscribe(new Action1<RspZhiFuBaoXianDan>() {
            @Override
            public void call(RspZhiFuBaoXianDan rspZhifubao) {
                if (rspZhifubao.isSuccess()) {
                    // The bean carries what the result screen shows. Its amount is shifumoney as
                    // text, so 19.0 becomes "19.0 元".
                    comitStateBean = new ComitStateBean();
                    comitStateBean.setPayType("支付宝");
                    comitStateBean.setOrderMoney(shifumoney + " 元");
                    comitStateBean.setOrderNo(rspZhifubao.data.orderResult.orderNo);
                    comitStateBean.setOrderTime(rspZhifubao.data.orderResult.createDate);
                    // No order string means the balance has settled the order, as TaoCanJieSuan
                    // reads it, so there is nothing to hand to Alipay.
                    if (TextUtils.isEmpty(rspZhifubao.data.orderstring)) {
                        paidFromBalance();
                    } else {
                        paymentsClass.genAliPay(rspZhifubao.data.orderstring, comitStateBean);
                    }
                } else {
                    toast(rspZhifubao.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    /**
     * 微信支付订单生成
     */
    public void Weixing(double totalpay, double realpay, String goodsId) {
        Log.d("OkHttp", "    接口待付款-微信支付 getMianfeiOrderdata: ");
        // Sends the same request as Zhifubao plus payPosition; the reply carries WeChat pay fields
        // instead of an order string.
        rxDestroy(DalmeLiaAPI.daifukaunordersWeiXin2(addresstype, type, publishId, payPosition, addressid, reciverName, reciverPhone, totalpay, goodList, realpay, goodsId, isYue)).subscribe(new Action1<RspWeiXinXianDan>() {
            @Override
            public void call(RspWeiXinXianDan rspWeixin) {
                if (rspWeixin.isSuccess()) {
                    comitStateBean = new ComitStateBean();
                    comitStateBean.setPayType("微信");
                    comitStateBean.setOrderMoney(shifumoney + " 元");
                    // No sign means the balance has settled the order: there is no WeChat request to build.
                    if (TextUtils.isEmpty(rspWeixin.data.sign)) {
                        // Order number and time are set only on this balance path; the WeChat path
                        // below hands the bean on without them.
                        comitStateBean.setOrderNo(rspWeixin.data.orderResult.orderNo);
                        comitStateBean.setOrderTime(rspWeixin.data.orderResult.createDate);
                        paidFromBalance();
                        return;
                    }
                    // Copies the server-signed fields one for one into the request that
                    // PaymentsClass sends to WeChat.
                    WXPayInfo wxpayInfo = new WXPayInfo();
                    wxpayInfo.setAppID("YOUR_WECHAT_APP_ID");
                    wxpayInfo.setSign(rspWeixin.data.sign);
                    wxpayInfo.setPrepayid(rspWeixin.data.prepayid);
                    wxpayInfo.setPartnerid(rspWeixin.data.partnerid);
                    wxpayInfo.setNoncestr(rspWeixin.data.noncestr);
                    wxpayInfo.setPackages(rspWeixin.data.packages);
                    wxpayInfo.setTimestamp(rspWeixin.data.timestamp);
                    paymentsClass.genPayReq(wxpayInfo, comitStateBean);
                } else {
                    toast(rspWeixin.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }
    /** Opens the result screen as paid from the balance and closes this one. */
    private void paidFromBalance() {
        // Overwrites the method the caller set, so the result screen shows balance whether Alipay
        // or WeChat was chosen.
        comitStateBean.setPayType("余额");
        comitStateBean.setOrderState("成功");
        startActivity(new Intent(mContext, ComitStateActivity.class).putExtra("comitBean", comitStateBean));
        // Finishing after the start means Back from the result screen does not return to the pay
        // form of an order already settled.
        finish();
    }

    /**
     * Always two decimals with at least one integer digit, so 28.5 becomes "28.50"; used by the
     * plus tap and by minus at one.
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Picking WeChat or Alipay clears the other and swaps the two checkbox images; the
            // balance box is separate.
            case R.id.settleLinaWeixin:
                IsZhiFuBao = false;
                IsWeiXin = true;
                IsYinlain = false;
                ImgZhifub.setImageResource(R.drawable.checkbox_off);
                ImgWeiXi.setImageResource(R.drawable.checkbox_on);
                break;
            case R.id.settleLinaZhifub:
                IsZhiFuBao = true;
                IsWeiXin = false;
                IsYinlain = false;
                ImgZhifub.setImageResource(R.drawable.checkbox_on);
                ImgWeiXi.setImageResource(R.drawable.checkbox_off);
                break;

            case R.id.settleLinaYuE:
                // Each tap toggles isYue between 0 and 1; it can be on together with either
                // method.
                if (isYue == 1) {
                    isYue = 0;
                    ImgYuE.setImageResource(R.drawable.checkbox_off);
                } else {
                    isYue = 1;
                    ImgYuE.setImageResource(R.drawable.checkbox_on);
                }
                break;
            case R.id.dizhiYemian:

                startActivity(new Intent(this, AddManageActivity.class));
                break;
            case R.id.jian:
                // num never goes below one by tapping; pressing minus at one re-shows that total.
                if (num <= 1) {
                    number.setText("" + num);
                    shifumoney = num * danjia;
                    toalmoney = shifumoney;
                    String format1 = df.format(shifumoney);
                    orderjiesaunShifumoney.setText("¥" + format1);
                    viewZhifu.setText("¥ " + format1 + " 确认支付");

                } else {
                    // For example, 3 at 9.99 becomes 2 and shifumoney becomes 19.98; this branch
                    // writes the double to the labels without df.
                    num--;
                    number.setText("" + num);
                    // Keeps goodList's count in step with the screen, since that list is what the
                    // payment requests send.
                    goodList.get(0).setGoodsNum(num);
                    shifumoney = num * danjia;
                    toalmoney = shifumoney;
                    orderjiesaunShifumoney.setText("¥" + shifumoney);
                    viewZhifu.setText("¥ " + shifumoney + " 确认支付");
                }
                break;
            case R.id.jia:
                // There is no upper limit: 2 at 9.5 becomes 3, and 28.5 is shown as "28.50".
                num++;
                number.setText("" + num);
                // The goods line sent for payment carries the count chosen here.
                goodList.get(0).setGoodsNum(num);
                shifumoney = num * danjia;
                String format = df.format(shifumoney);

                toalmoney = shifumoney;
                orderjiesaunShifumoney.setText("¥" + format);
                viewZhifu.setText("¥ " + format + " 确认支付");
                break;

            case R.id.view_zhifu:
                // Both types follow the same route and differ only in the toast text. Alipay is
                // checked first, then WeChat. With neither selected, only a unit price whose text
                // is "0.0" takes the free-order request; a price such as 0.01 still needs a
                // method.
                if (type.equals("1")) {
                    if (IsZhiFuBao) {
                        Zhifubao(toalmoney, shifumoney, goodsId);
                    } else if (IsWeiXin) {
                        Weixing(toalmoney, shifumoney, goodsId);
                    } else {
                        if ("0.0".equals("" + danjia)) {
                            getMianfeiOrderdata();
                        } else {
                            toast("请选择微信或支付宝支付!");
                        }
                    }
                } else if (type.equals("2")) {
                    if (IsZhiFuBao) {
                        Zhifubao(toalmoney, shifumoney, goodsId);
                    } else if (IsWeiXin) {
                        Weixing(toalmoney, shifumoney, goodsId);
                    } else {
                        if ("0.0".equals("" + danjia)) {
                            getMianfeiOrderdata();
                        } else {
                            toast("请选择支付方式");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    // 跳去支付成功界面
    public void toZhuangtaiActivity(String payname) {
        // A paytype of 1 or 2 replaces the payname argument with Alipay or WeChat; any other value
        // keeps the argument.
        switch (paytype) {
            case 1:
                payname = "支付宝";
                break;
            case 2:
                payname = "微信";
                break;
        }

        // Zhuangtaitishi gets shifumoney as text, the order number from dingdanid, the method
        // name, and paytime run through TimeUtils.getTime.
        Intent intent = new Intent(this, Zhuangtaitishi.class);
        intent.putExtra("money", "" + shifumoney);
        intent.putExtra("orderNo", "" + dingdanid);
        intent.putExtra("payWay", payname);
        intent.putExtra("updateDate", TimeUtils.getTime("" + paytime));
        startActivity(intent);
    }

}
