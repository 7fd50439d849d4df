/*
 * Activity that receives WeChat SDK callbacks: init builds an IWXAPI and passes the launching
 * intent to handleIntent, onNewIntent does the same for later intents, and onResp forwards pay
 * results to the statically registered IWxPayResultAction before finishing.
 */
package com.jaltaro.android.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jaltaro.android.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalmelia.user.base.BaseActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    /**
     * Static, so one listener is shared by all instances and kept until replaced; PaymentsClass
     * sets it in its constructor.
     */
    private static IWxPayResultAction wxPayResultAction;

    public static void registWxPayResult(IWxPayResultAction payResultAction) {
        wxPayResultAction = payResultAction;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for a reused instance before the new intent is
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e(">>>", "1支付状态:" + req.hashCode());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(">>>", "2支付状态" + resp.errCode);
        // errCode: -2 用户取消，-1 支付失败，0 支付成功
        if (resp.getType() == 5) {
            // Only responses whose type equals 5 reach this switch; each of the three codes
            // notifies the listener, if one is set, and finishes, while other codes leave the
            // activity open.
            switch (resp.errCode) {
                case -2: {
                    if (wxPayResultAction != null) wxPayResultAction.WxPayResult(-2);
                    finish();
                }
                break;
                case 0: {
                    if (wxPayResultAction != null) wxPayResultAction.WxPayResult(0);
                    finish();
                }
                break;
                case -1: {
                    if (wxPayResultAction != null) wxPayResultAction.WxPayResult(-1);
                    finish();
                }
                break;
            }
        }
    }

}
