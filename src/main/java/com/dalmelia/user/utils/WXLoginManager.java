/*
 * Runs a WeChat login. weChatAuth sends an authorization request through the WeChat SDK, and a
 * broadcast with action "authlogin", received only between register() and unregister(), starts a
 * chain of three requests. getAccessToken exchanges the saved authorization code for tokens and an
 * openid, getWXPersonInfo fetches the user profile, and onWxLogin sends the openid to the app's
 * backend, whose answer decides between the register screen and finishing login. Tokens and the
 * openid are stored in SPEngine along the way, and each request passes through the host activity's
 * rxDestroy before subscribing.
 */
package com.dalmelia.user.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.root.login.activity.RegisterActivity;
import com.dalmelia.user.root.login.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 微信登录管理
 *
 */

public class WXLoginManager {
    private static final String TAG = "WXLoginManager";
    private  ReceiveBroadCast receiveBroadCast;
    /**
     * Host activity used for the SDK, receiver registration, progress UI, toasts and navigation.
     */
    private BaseActivity context;
    private IWXAPI api;
    private Gson gson;



    public WXLoginManager(BaseActivity context) {
        this.context = context;
        gson = new Gson();
    }

    /**
     * 微信授权
     */
    public void weChatAuth() {
        // Creates the SDK handle lazily on the first authorization and reuses it afterwards.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = context.getPackageName();
        api.sendReq(req);
    }

    /**
     * Called from the broadcast receiver; expects the authorization code to have been saved in
     * SPEngine already.
     */
    public void getAccessToken() {
        Log.d("WXLoginManager", "微信登录getAccessToken: ");
        Log.d("OkHttp", "getAccessToken:1 ");
        String s1 = SPEngine.getSPEngine().getWX_code();
        String accessToken = AppConfig.wxApiUrl() + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID" + "&secret=YOUR_WX_APP_SECRET&code=" + s1 + "&grant_type=authorization_code";

        context.rxDestroy(DalmeLiaAPI.getWXAccessToken(accessToken)).subscribe(response -> {
                    try {
                        L.d("response1");
                        // The typed response is serialized back to JSON so fields can be read by
                        // name; getString throws if any of the three keys is missing, which ends
                        // in the failure toast with nothing stored.
                        JSONObject jsonObject = new JSONObject(gson.toJson(response));
                        String access_token = jsonObject.getString("access_token");
                        String refresh_token = jsonObject.getString("refresh_token");
                        String openid = jsonObject.getString("openid");
                        if (!TextUtils.isEmpty(access_token)) {
                            SPEngine.getSPEngine().setWX_access_token(access_token);
                        }
                        if (!TextUtils.isEmpty(refresh_token)) {
                            SPEngine.getSPEngine().setWX_refresh_token(refresh_token);
                        }
                        // The profile request runs only with a non-empty openid; otherwise the
                        // chain stops after the tokens are stored.
                        if (!TextUtils.isEmpty(openid)) {
                            SPEngine.getSPEngine().setWX_wxopenid(openid);
                            getWXPersonInfo(access_token, openid);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToastAvoidRepeated(context, "获取微信信息失败");
                    }
                },
                throwable -> {
                    ToastUtil.showToastAvoidRepeated(context, "获取微信信息失败");
                });
    }

    /**
     * 获取微信用户信息
     */
    private void getWXPersonInfo(String access_token, String openid) {
        Log.d("WXLoginManager", "微信登录getWXPersonInfo: ");
        String wxPersonInfoUrl = AppConfig.wxApiUrl() + "sns/userinfo?access_token=" + access_token + "&openid=" + openid;

        context.rxDestroy(DalmeLiaAPI.getWXPersonInfo(wxPersonInfoUrl)).subscribe(response -> {
                    try {
                        L.d("response2:" + gson.toJson(response));
                        // A JSONException here is only printed, so the login stops without a
                        // toast.
                        JSONObject jsonObject = new JSONObject(gson.toJson(response));
                        onWxLogin(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                throwable -> {
                    ToastUtil.showToastAvoidRepeated(context, "获取微信信息失败");
                });
    }


    /**
     * Does nothing when given null; otherwise shows a progress indicator that both the result and
     * error paths dismiss.
     */
    private void onWxLogin(JSONObject jsonObject) {
        Log.d("WXLoginManager", "微信登录onWxLogin: ");
        if (jsonObject != null) {
            Log.d("OkHttp", "微信登录onWxLogin: 2");
            final String openid = jsonObject.optString("openid");
            jsonObject.optString("unionid");

            context.showProgress();
            Log.d("OkHttp", "微信登录onWxLogin: 3"+openid);

            context.rxDestroy(DalmeLiaAPI.wxLogin(openid)).subscribe(new Action1<UserModel>() {
                        @Override
                        public void call(UserModel userModel) {
                            Log.d("OkHttp", "微信登录onWxLogin: 4");
                            context.dismissProgress();

                            // A successful response with loginError "1" sends the user to
                            // registration with the openid; any other successful response with
                            // data completes login; a successful response without data only hides
                            // the progress indicator.
                            if (userModel.isSuccess()) {

                                    if(userModel.data != null){
                                        Log.d("OkHttp", "微信登录onWxLogin: 5");
                                        if("1".equals(userModel.data.loginError)){
                                            Log.d("OkHttp", "微信登录onWxLogin: 6");
                                            context.startActivity(new Intent(context, RegisterActivity.class).putExtra("openid",openid));
                                        }else{
                                            Log.d("OkHttp", "微信登录onWxLogin: 7");
                                            LoginActivity.onLoginSuccess(context,userModel);
                                        }


                                }
                            } else {
                                // An unsuccessful response also opens registration with the
                                // openid, and shows the server's message.
                                context.startActivity(new Intent(context, RegisterActivity.class).putExtra("openid",openid));
                                context.toast(userModel.getMessage());
                            }
                        }
                    },
                    throwable -> {
                        context.dismissProgress();
                        context.toast(HttpErrorToast.unifiedError(throwable, context).getMessage());

                    });
        }
    }

    /**
     * Must be called before unregister(), since the receiver field is only assigned here; a second
     * call creates and registers another receiver and replaces the field's reference.
     */
    public void register() {
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("authlogin");
        context.registerReceiver(receiveBroadCast, intentFilter);
    }

    public void unregister() {
        context.unregisterReceiver(receiveBroadCast);
    }

    /**
     * Ignores the intent's contents; any matching broadcast restarts the token exchange from the
     * saved code.
     */
    private class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            Log.d("WXLoginManager", "微信登录onReceive: ");
            getAccessToken();
        }
    }


}
