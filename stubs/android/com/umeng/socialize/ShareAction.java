// Stand-in for Umeng U-Share (com.umeng.socialize.ShareAction), which no registry serves. Sharing
// is a service that can't be had here: open() shares nothing and reports, as the SDK does when no
// client app is installed, an error to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] displayList = {};
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(platform, new Throwable("错误码：2008 错误信息：没有安装应用")));
        }
    }
}
