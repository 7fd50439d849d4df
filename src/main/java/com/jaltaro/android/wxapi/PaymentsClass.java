/*
 * Starts payments through the WeChat or Alipay SDK and turns each outcome into a result screen.
 * The constructor registers this object as the one static WeChat listener in WXPayEntryActivity.
 * genPayReq or genAliPay must run before a result arrives, since they store the ComitStateBean
 * that every result path marks and forwards. Alipay runs on a worker thread and posts to mHandler;
 * WeChat results arrive through WxPayResult. Each payment path starts ComitStateActivity with the
 * bean under "comitBean" and finishes the calling activity.
 */
package com.jaltaro.android.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalmelia.alipay.AuthResult;
import com.dalmelia.alipay.PayResult;
import com.dalmelia.user.base.WXPayInfo;
import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.buycar.model.ComitStateBean;

import java.util.Map;

public class PaymentsClass implements IWxPayResultAction {
    private Context m_con;
    private Activity activity;
    private IWXAPI msgApi;

    private ComitStateBean comitStateBean;

    /**
     * Registration replaces any earlier listener, so only the newest PaymentsClass gets WeChat
     * results.
     */
    public PaymentsClass(Context con, Activity act) {
        m_con = con;
        activity = act;
        WXPayEntryActivity.registWxPayResult(this);
    }

    /**
     * Builds a WeChat pay request from info and sends it; the WeChat app reports back through
     * WXPayEntryActivity, which calls WxPayResult.
     */
    public void genPayReq(WXPayInfo info, ComitStateBean commbean) {
        comitStateBean = commbean;

        msgApi = WXAPIFactory.createWXAPI(m_con, info.getAppID());
        // 将该app注册到微信
        msgApi.registerApp(info.getAppID());
        PayReq request = new PayReq();
        request.appId = info.getAppID();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        // packageValue is always this fixed literal, not taken from info.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp() + "";
        request.sign = info.getSign();
        msgApi.sendReq(request);
    }


    /**
     * Message tags that route results through mHandler's switch.
     */
    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;

    /**
     * Order string for the next Alipay call; genAliPay sets it before the worker thread reads it.
     */
    private String orderInfo = "";

    /**
     * Pays on a new thread because PayTask.payV2 blocks until the user finishes.
     */
    public void genAliPay(String info, ComitStateBean commbean) {
        orderInfo = info;
        comitStateBean = commbean;
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * payV2 returns a result map, handed to mHandler because views can only be touched on the main
     * thread.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };


    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * construct PaymentsClass on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map and its status is compared as text; any other
                    // status, or a missing one, takes the failure path.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        comitStateBean.setOrderState("成功");
                        // Both branches build the same Intent and differ only in the state string
                        // set on the bean; finishing the activity removes the paying screen.
                        Intent intent = new Intent(m_con, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean", comitStateBean);
                        intent.putExtras(bundle);
                        m_con.startActivity(intent);
                        activity.finish();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        comitStateBean.setOrderState("失败");
                        Intent intent = new Intent(m_con, ComitStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comitBean", comitStateBean);
                        intent.putExtras(bundle);
                        m_con.startActivity(intent);
                        activity.finish();

                    }
                    break;
                }
                // Authorization results only show a toast and touch neither comitStateBean nor any
                // screen.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(m_con, "授权成功", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(m_con, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void WxPayResult(int typeId) {
        // Any non-zero typeId, -1 or -2 from WXPayEntryActivity alike, counts as failure; only 0
        // succeeds.
        if (typeId != 0) {
            Log.d("OkHttp", "WxPayResult:失败 ");
            comitStateBean.setOrderState("失败");
            Intent intent = new Intent(m_con, ComitStateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("comitBean", comitStateBean);
            intent.putExtras(bundle);
            m_con.startActivity(intent);
            activity.finish();
        } else {
            Log.d("OkHttp", "WxPayResult:成功 ");
            comitStateBean.setOrderState("成功");
            Intent intent = new Intent(m_con, ComitStateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("comitBean", comitStateBean);
            intent.putExtras(bundle);
            m_con.startActivity(intent);
            activity.finish();
        }
    }
}
