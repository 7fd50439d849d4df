package com.dalmelia.user.root;

import android.app.Application;
import android.content.Context;

import com.dalmelia.model.response.RspUpdata;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.liulishuo.filedownloader.FileDownloader;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class MyApplication extends Application {

    public static Context AppCtx;
    /** The newest version as the server reported it at start-up; null until that reply arrives. */
    public static RspUpdata.UpdataInfo mUpdateInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCtx = this;
        // Cleared first: the adapter list is static and outlives an application (as in tests).
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Downloads of new app versions (UpdateDialog).
        FileDownloader.setup(this);
        // Needs AppCtx for its cache directory.
        DalmeLiaAPI.init();
        // NetEase IM, signed out (no LoginInfo); with no app key configured the SDK stays idle.
        // This SDK version takes no server addresses, so PrivatizationConfig only gives the key.
        SDKOptions options = new SDKOptions();
        options.appKey = PrivatizationConfig.getAppKey();
        NIMClient.init(this, null, options);
    }
}
