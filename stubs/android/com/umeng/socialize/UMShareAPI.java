// Stand-in for Umeng U-Share (com.umeng.socialize.UMShareAPI), which no registry serves. Sign-in
// is a service that can't be had here: doOauthVerify reports, as the SDK does when no client app
// is installed, an error to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(platform, ACTION_AUTHORIZE, new Throwable("错误码：2008 错误信息：没有安装应用")));
        }
    }

    /** No client app was opened, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
