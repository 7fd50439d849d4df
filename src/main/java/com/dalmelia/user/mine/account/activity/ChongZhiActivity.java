/*
 * Account top-up screen: it loads the server's default recharge method and which of Alipay and
 * WeChat are allowed, lets the user pick a method in CongzhiListActivity, and on submit asks the
 * server for a payment order that it hands to PaymentsClass. morenChongzhi runs from init and
 * fills payWay, ZFBpay and WXpay, and onActivityResult can later replace payWay when the chooser
 * returns result code 11111 or 22222 for request 110. The submit handler reads those three fields,
 * so before the defaults call succeeds they are still 0 and submit ends in the
 * WeChat-not-supported toast.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.jaltaro.android.wxapi.PaymentsClass;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.base.WXPayInfo;
import com.dalmelia.user.buycar.model.ComitStateBean;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.RspMoRen;
import com.dalmelia.user.mine.model.RspWeiXincz;
import com.dalmelia.user.mine.model.RspZhiFuBaocz;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.utils.HttpErrorToast;

public class ChongZhiActivity extends ToolbarActivity implements View.OnClickListener {


    @BindView(R.id.view_submit)
    View view_submit;
    @BindView(R.id.view_select)
    View view_select;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title_bnakname)
    TextView withd_Tvtitle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_txShouxf)
    TextView tv_txShouxf;
    @BindView(R.id.iv_head)
    ImageView iv_head;	//支付方式图标

    int payType = -1;

    private DialogView dialogView;

    private boolean isEdInput = true;

    private int cashMin = 0; //提现最小金额
    private int cashMax = 1000; //提现最大金额
    private int balance = 0;
    private String cashFree;	//提现手续费比列

    private String isCashPwd;
    private String inputMoney;

    private String bankname;
    private String bankCardId;

    @BindView(R.id.tvNoCar)
    TextView tvNoCar;
    @BindView(R.id.lineahaveCar)
    LinearLayout lineahaveCar;

    private String id;

    /**
     * Set by the defaults response and by the chooser result; on submit any value other than 1,
     * including 0 before loading, is routed to the WeChat branch.
     */
    private int payWay;//支付方式 1 ：支付宝， 2 微信
    /**
     * Only the value 1 lets submit call ZFBcz; any other value shows the not-supported toast
     * instead.
     */
    private int ZFBpay;//支付宝 是否开启
    /**
     * Only the value 1 lets submit call WXcz; any other value shows the not-supported toast
     * instead.
     */
    private int WXpay;//微信 是否开启

    /**
     * A new instance is made in each successful order callback, so the amount set on submit only
     * lasts until the server answers.
     */
    private ComitStateBean comitStateBean;

    private PaymentsClass paymentsClass;//支付类

    @Override
    protected int getLayoutID() {
        return R.layout.chongzhi;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Asynchronous: until its success callback runs, payWay and both permission flags keep
        // their zero defaults and the layout keeps its initial visibility.
        morenChongzhi();// 默认参数
        comitStateBean = new ComitStateBean();
        dialogView = new DialogView(mContext);
        view_submit.setOnClickListener(this);
        view_select.setOnClickListener(this);
        tvNoCar.setOnClickListener(this);
        // PaymentsClass gets both the context and this activity, and later receives the order data
        // from ZFBcz or WXcz.
        paymentsClass = new PaymentsClass(mContext, ChongZhiActivity.this);
        // Every callback is empty, so typing triggers no checks; all validation of the amount
        // happens on submit.
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.view_submit:
                // Trimmed before checking, e.g. "  12.5 " becomes "12.5", which passes both the
                // empty check and the parse check.
                inputMoney = et_input.getText().toString().trim();

                // Only emptiness and whether the text parses as a number are checked here before
                // it goes into Double.parseDouble below.
                if (TextUtils.isEmpty(inputMoney)) {
                    toast("请输入充值金额");
                    return;
                }
                try {
                    Double.parseDouble(inputMoney);
                } catch (NumberFormatException e) {
                    toast("请输入充值金额");
                    return;
                }

                if (!isEdInput) {
                    toast("请先添加充值方式");
                    return;
                }
                // Holds the trimmed text only until the order callback replaces the bean with one
                // built from the field's untrimmed text.
                comitStateBean.setOrderMoney(inputMoney);
                // Alipay never falls back to WeChat: with payWay 1 and ZFBpay 0 the user gets a
                // toast and the method returns.
                if (payWay == 1) {
                    if (ZFBpay == 1) {
                        ZFBcz(Double.parseDouble(inputMoney));
                    } else {
                        toast("不支持支付宝充值");
                    }
                    return;
                }
                // 非支付宝时走微信充值
                if (WXpay == 1) {
                    WXcz(Double.parseDouble(inputMoney));
                } else {
                    toast("不支持支微信充值");
                }
                return;
            case R.id.tv_to_month_bill:
                intent = new Intent(this, MonthBillActivity.class);
                startActivity(intent);
                break;
            case R.id.view_select:
                intent = new Intent(this, CongzhiListActivity.class);
                // Sent as a string because the chooser reads it with getStringExtra; payWay 2
                // becomes "2" and pre-checks the WeChat box.
                intent.putExtra("payWay", "" + payWay);
                startActivityForResult(intent, 110);
                break;
            case R.id.tvNoCar:
                intent = new Intent(this, CongzhiListActivity.class);
                // No payWay extra is sent here, so the chooser reads null and shows both boxes
                // unchecked.
                intent.putExtra("bankCardId", bankCardId);
                startActivityForResult(intent, 110);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code; leaving the chooser without a choice
        // matches no case, so data, which may then be null, is never read.
        switch (resultCode) {
            case 11111: //支付宝
                // getIntExtra falls back to 0 if the extra is missing, which submit would then
                // treat as WeChat.
                payWay = data.getIntExtra("payWay", 0);
                lineahaveCar.setVisibility(View.VISIBLE);
                tvNoCar.setVisibility(View.GONE);
                iv_head.setImageResource(R.drawable.ic_zfb);
                withd_Tvtitle.setText("支付宝");
                tv_content.setText("更方便 更快捷");

                break;
            case 22222: // 微信
                payWay = data.getIntExtra("payWay", 0);
                lineahaveCar.setVisibility(View.VISIBLE);
                tvNoCar.setVisibility(View.GONE);
                iv_head.setImageResource(R.drawable.wx);
                withd_Tvtitle.setText("微信");
                tv_content.setText("更方便 更快捷");
                break;
            default:
                break;
        }
    }


    @Override
    protected void initToolBar() {
        setTitles("账户充值");
    }


    /**
     * 充值支付宝
     */
    private void ZFBcz(double payAmount) {
        // Asks the server for an Alipay order string for the amount; a response with isSuccess
        // false shows nothing, and a thrown error is turned into a toast message.
        rxDestroy(DalmeLiaAPI.CZzhifubao(payAmount))
                .subscribe(rspZhiFuBaocz -> {
                    if (rspZhiFuBaocz.isSuccess()) {
                        comitStateBean = new ComitStateBean();
                        comitStateBean.setPayType("支付宝");
                        // Read from the field when the response arrives, untrimmed, with " 元"
                        // appended, e.g. "50" becomes "50 元".
                        comitStateBean.setOrderMoney(et_input.getText().toString() + " 元");
                        // Only the Alipay path stamps an order time; the WeChat bean is built
                        // without one.
                        comitStateBean.setOrderTime(TimeUtils.getTimeChuo());
                        // The server's order string and the display bean go to PaymentsClass,
                        // which starts the Alipay payment.
                        paymentsClass.genAliPay(rspZhiFuBaocz.data.orderstring, comitStateBean);
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    /**
     * 微信充值
     */
    private void WXcz(double payAmount) {
        // Asks the server for WeChat prepay data; as with Alipay, a non-success response is
        // dropped silently and errors become a toast.
        rxDestroy(DalmeLiaAPI.CZweixin(payAmount))
                .subscribe(rspWeiXincz -> {
                    if (rspWeiXincz.isSuccess()) {
                        comitStateBean = new ComitStateBean();
                        comitStateBean.setPayType("微信");
                        comitStateBean.setOrderMoney(et_input.getText().toString() + " 元");
                        WXPayInfo wxpayInfo = new WXPayInfo();
                        wxpayInfo.setAppID("YOUR_WECHAT_APP_ID");
                        // Sign, prepay id, partner id, nonce, package and timestamp are copied
                        // unchanged from the server response into the request.
                        wxpayInfo.setSign(rspWeiXincz.data.sign);
                        wxpayInfo.setPrepayid(rspWeiXincz.data.prepayid);
                        wxpayInfo.setPartnerid(rspWeiXincz.data.partnerid);
                        wxpayInfo.setNoncestr(rspWeiXincz.data.noncestr);
                        wxpayInfo.setPackages(rspWeiXincz.data.packages);
                        wxpayInfo.setTimestamp(rspWeiXincz.data.timestamp);
                        paymentsClass.genPayReq(wxpayInfo, comitStateBean);
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    /**
     * 充值支付默认参数
     */
    public void morenChongzhi() {
        rxDestroy(DalmeLiaAPI.morenCZ())
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                        // 1 selects the Alipay row, 2 the WeChat row, and any other value shows
                        // the no-method prompt.
                        payWay = baseModel.data.defaultRechargeWay;
                        ZFBpay = baseModel.data.isAllowAliRecharge;
                        WXpay = baseModel.data.isAllowWxRecharge;
                        if (payWay == 1) {
                            //支付宝
                            lineahaveCar.setVisibility(View.VISIBLE);
                            tvNoCar.setVisibility(View.GONE);
                            iv_head.setImageResource(R.drawable.ic_zfb);
                            withd_Tvtitle.setText("支付宝");
                            tv_content.setText("更方便 更快捷");
                        } else if (payWay == 2) {
                            //微信
                            lineahaveCar.setVisibility(View.VISIBLE);
                            tvNoCar.setVisibility(View.GONE);
                            iv_head.setImageResource(R.drawable.wx);
                            withd_Tvtitle.setText("微信");
                            tv_content.setText("更方便 更快捷");

                        } else {//无支付方式
                            // With no default method the row is hidden and tvNoCar is shown;
                            // tapping it opens the chooser with nothing preselected.
                            lineahaveCar.setVisibility(View.GONE);
                            tvNoCar.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));


    }

}
