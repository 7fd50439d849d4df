// Stand-in for Umeng U-Share's WeChat module (com.umeng.weixin.callback.WXCallbackActivity), which
// no registry serves. WeChat would start this activity with its reply; the share service can't be
// had here, so there is no reply to hand on and the activity closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
