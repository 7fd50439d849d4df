package com.dalmelia.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.root.login.model.UserModel;

public class APPUtils {

    /**
     * Signs the user out on this device: the stored user is dropped (only the phone is kept, as
     * LoginActivity's default) and the login state cleared. If someone was signed in, every screen
     * closes and LoginActivity opens. May be called off the main thread (the response converter
     * does so on a token error).
     */
    public static void logOut() {
        SPEngine sp = SPEngine.getSPEngine();
        UserModel old = sp.getUserModel();
        boolean wasSignedIn = !TextUtils.isEmpty(old.data.token);
        UserModel empty = new UserModel();
        empty.data = new UserModel.DataBean();
        empty.data.phone = old.data.phone;
        sp.setUserModel(empty);
        sp.setLoginState(false);
        if (wasSignedIn) {
            new Handler(Looper.getMainLooper()).post(() -> {
                BaseActivity.exit();
                MyApplication.AppCtx.startActivity(new Intent(MyApplication.AppCtx, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            });
        }
    }

    /**
     * True when a user is signed in (a token is stored); otherwise opens LoginActivity and returns
     * false.
     */
    public static boolean checkIsLogin(Context context) {
        if (!TextUtils.isEmpty(SPEngine.getSPEngine().getUserModel().data.token)) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * True when the url is one of the app's own H5 pages: same scheme, host and port as
     * AppConfig.h5_base_url. The web pages hand the login token to no other page.
     */
    public static boolean isAppPage(String url) {
        if (url == null) return false;
        Uri page = Uri.parse(url), own = Uri.parse(AppConfig.h5_base_url);
        return own.getScheme().equalsIgnoreCase(page.getScheme()) && own.getHost().equalsIgnoreCase(page.getHost())
                && own.getPort() == page.getPort();
    }

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAppVersionName() {
        try {
            Context ctx = MyApplication.AppCtx;
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getscreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return MyApplication.AppCtx.getResources().getDisplayMetrics();
    }
}
