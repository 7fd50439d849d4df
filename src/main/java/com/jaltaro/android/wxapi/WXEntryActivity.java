package com.jaltaro.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.jaltaro.android.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.utils.SPEngine;

/**
 * Receives WeChat's answer to WXLoginManager.weChatAuth(). A granted SendAuth code is stored for
 * WXLoginManager.getAccessToken() and announced with the "authlogin" broadcast; then this closes.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected int getLayoutID() {
        return R.layout.pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // An intent that did not come from WeChat gets no callback, so close at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode: 0 授权成功, -2 用户取消, -4 用户拒绝
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SPEngine.getSPEngine().setWX_code(((SendAuth.Resp) resp).code);
            sendBroadcast(new Intent("authlogin").setPackage(getPackageName()));
        }
        finish();
    }
}
