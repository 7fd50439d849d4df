/*
 * Shows the list H5 page in a WebView bound through ButterKnife @BindView, with the same flow as
 * the other BaseActivity web screens. init builds an activityType URL from the stored token and
 * AppConfig values, configures the WebView, adds baseColor and loads it. The page uses the "js"
 * bridge to request the token or to close the screen. The page client keeps pageUrl current for
 * getToken and switches the close button on only while back history exists.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.SPEngine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清单页面
 */

public class WebSelllistActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_close)
    View view_close;
    private MyWebChromeClient webC;
    /**
     * Intent extra key; initUrl reads it into a local variable, but the URL it builds has no id
     * parameter.
     */
    public static final String ID = "id";
    String url = "";
    /** The page now shown: set on the UI thread when it starts, read by getToken on the bridge thread. */
    private volatile String pageUrl;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_system_msg_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initUrl();
        initWebView();
        // The URL from initUrl already holds "?", so baseColor is appended with "&".
        if (url.indexOf("?") != -1) {
            url += "&baseColor=005e8a";
        } else {
            url += "?baseColor=005e8a";
        }
        webview.loadUrl(url);
        iv_back.setOnClickListener(this);
        view_close.setOnClickListener(this);
    }

    private void initUrl() {
        Intent intent = getIntent();
        String id = intent.getStringExtra(ID);
        // The token is read from the stored user model when this runs, so it reflects the login at
        // screen start.
        url = AppConfig.h5_base_url + "activityType?token=" + SPEngine.getSPEngine().getUserModel().data.token
                + "&appid=" + AppConfig.net_appid + "&apptoken=" + AppConfig.net_token + "&merchant370218195857969152";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The arrow goes back one web page if possible, and view_close finishes directly.
            case R.id.iv_back:
                onBackPressed();

                break;
            case R.id.view_close:
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The screen finishes only once web history is exhausted.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        android.webkit.WebSettings webSettings = webview.getSettings();
        // 设置WebView是否支持多点触屏缩放
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // 设置WebView是否使用其内置的变焦机制
        webSettings.setBuiltInZoomControls(true);
        // 设置布局方式
        webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置此属性，可任意比例缩放(大视图)。
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // 设置 缓存模式 cache
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webC = new MyWebChromeClient();
        webview.setWebChromeClient(webC);
        webview.setWebViewClient(new MyWebViewClient());
        // Exposes MyJSCallback to page scripts as the global js object.
        webview.addJavascriptInterface(new MyJSCallback(), "js");
    }

    private void checkGoBack() {
        // Runs on page start and finish to keep the close button in step with canGoBack.
        if (webview.canGoBack()) {
            view_close.setVisibility(View.VISIBLE);
        } else {
            view_close.setVisibility(View.GONE);
        }
    }

    /**
     * Bridge methods are called on a background thread; the only WebView call they make is posted
     * with runOnUiThread.
     */
    private class MyJSCallback {
        @JavascriptInterface
        public String getToken(String msg) {
            L.d("msg:" + msg);
            String token = null;
            String msgum = "";
            try {
                JSONObject jsObj = new JSONObject(msg);
                msgum = jsObj.optString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (msgum) {
                case "token":
                    // Only the app's own pages get the token; a page linked from them gets null.
                    if (APPUtils.isAppPage(pageUrl) && APPUtils.checkIsLogin(mContext)) {
                        token = SPEngine.getSPEngine().getUserModel().data.token;
                    }
                    break;
                case "product":
                    token = "370218195857969152";
                    break;
                case "logout":
                    APPUtils.checkIsLogin(mContext);
                    // A final copy for the lambda; since token is still null in this branch,
                    // myWaywithParam gets the text null.
                    final String logoutToken = token;
                    runOnUiThread(() -> webview.loadUrl("javascript:myWaywithParam('" + logoutToken + "')"));
                    break;
            }

            return token;
        }

        @JavascriptInterface
        public void allowBack(boolean isallow) {
            //处理H5页面返回的布尔值，true表示关闭当前activity
            if (isallow) {
                finish();
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            checkGoBack();
            String title = view.getTitle();
            // Titles of 11 characters or more are ignored and the previous header text stays.
            if (title != null && title.length() < 11) {
                tv_title.setText(title);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Updated before super, so getToken checks requests against the page now loading.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
            checkGoBack();
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The progress bar is hidden at 100 and shown with the current value below that.
            if (progress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(progress);
            }
        }
    }

}
