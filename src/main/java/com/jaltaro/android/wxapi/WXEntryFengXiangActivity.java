/*
 * Empty subclass that inherits all WeChat callback handling from the Umeng WXCallbackActivity.
 */
package com.jaltaro.android.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryFengXiangActivity extends WXCallbackActivity {
}
