/*
 * Shows a web page from the intent's URL in a WebView and exposes a JavaScript bridge named "js"
 * to that page. onCreate finds the views, then init normalizes the URL, configures the WebView
 * with its chrome and page clients, adds a baseColor query parameter and loads the page. The page
 * client drives the title and records each starting page in pageUrl, which getToken reads on the
 * bridge thread so that only app pages receive the login token. The share and logout bridge calls
 * post their work to the UI thread, and back walks WebView history before closing.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

//webview
public class WebActity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra keys under which callers pass the page address and toolbar title.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    TextView tv_title;
    /**
     * Holds the address as normalized by initUrl, with the baseColor parameter added by init
     * before loading.
     */
    String url = "";
    /** The page now shown: set on the UI thread when it starts, read by getToken on the bridge thread. */
    private volatile String pageUrl;
    WebView webview;
    ProgressBar progressbar;
    View iv_back;

    private MyWebChromeClient webC;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_web);
        webview = (WebView) findViewById(R.id.webview);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        iv_back = findViewById(R.id.iv_main_title_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        init(savedInstanceState);
    }

    protected void init(Bundle savedInstanceState) {
        initUrl();
        initWebView();
        // The separator depends on whether a query is already present: "a.com/p?id=1" gets
        // "&baseColor=005e8a", "a.com/p" gets "?baseColor=005e8a".
        if (url.indexOf("?") != -1) {
            url = url + "&baseColor=005e8a";
        } else {
            url = url + "?baseColor=005e8a";
        }
        Log.d("OkHttp", "init:url   " + url);
        webview.loadUrl(url);
        iv_back.setOnClickListener(this);
    }

    private void initUrl() {
        Log.d("OkHttp", "initUrl:传进来的URL " + url);
        Intent intent = getIntent();
        url = intent.getStringExtra(URL);
        String title = intent.getStringExtra(TITLE);
        if (title != null && !TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        L.d("url:" + url);
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // This turns a missing URL extra into "", so the indexOf call in init does not throw a
        // NullPointerException.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_title_back:
                WebActity.this.onBackPressed();
                break;
            case R.id.view_close:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView's page history first and only closes the screen once
        // there is nowhere left to go back to.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached pages.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webC = new MyWebChromeClient();
        webview.setWebChromeClient(webC);
        webview.setWebViewClient(new MyWebViewClient());
        // Each @JavascriptInterface method of MyJSCallback becomes callable from page script as
        // js.method(...). Those calls arrive on a WebView background thread, not the UI thread.
        webview.addJavascriptInterface(new MyJSCallback(), "js");
    }

    private void checkGoBack() {
    }

    /**
     * The shared link defaults to the user's promotion address, which is AppConfig.h5_tuiguang
     * followed by promoteurl. A non-null url argument replaces that default.
     */
    private void share(String url, String title, String img, String content) {
        UMImage image = new UMImage(WebActity.this, R.drawable.ic_launcher);//资源文件
        image.compressFormat = Bitmap.CompressFormat.PNG;//压缩格式设置
        String qrUrl = SPEngine.getSPEngine().getUserModel().data.promoteurl + "";
        String realurl = AppConfig.h5_tuiguang + qrUrl;
        if (url != null) {
            realurl = url;
        }
        UMWeb web = new UMWeb(realurl);
        web.setTitle(title);
        web.setThumb(image);  //缩略图
        web.setDescription("专注于提供“互联网+”的整体解决方案。");
        // Opens the share panel limited to these four targets, and the outcome is reported to
        // umShareListener.
        new ShareAction(WebActity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.QQ)
                .setCallback(umShareListener).open();
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden only at full progress and is shown again for any value below 100.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            checkGoBack();
            String title = view.getTitle();
            // Only titles shorter than 11 characters replace the toolbar text. Longer ones keep
            // the previous text, which may be the intent's title.
            if (title != null && title.length() < 11) {
                WebActity.this.tv_title.setText(title);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // pageUrl is recorded before the superclass call, so a token request made while this
            // page loads is checked against this page.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
            checkGoBack();
        }
    }


    /**
     * Every page loaded in this WebView can call these methods, and each one runs on a background
     * thread.
     */
    private class MyJSCallback {
        private int statusBarHeight;
        private int realKeyboardHeight;
        private String createByName;

        @JavascriptInterface
        public String getToken(String msg) {
            // Null is returned to the page unless a case below sets a value.
            String result = null;
            L.d("msg:" + msg);
            String msg2 = "";
            try {
                // The expected input has the form {"msg":"token"}. Invalid JSON leaves msg2 as "",
                // which matches no case, so null is returned.
                msg2 = new JSONObject(msg).optString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (msg2) {
                case "token":
                    // Only the app's own pages get the token; a linked outside page gets null.
                    boolean checkIsLogin = APPUtils.isAppPage(pageUrl) && APPUtils.checkIsLogin(WebActity.this);
                    if (checkIsLogin) {
                        result = SPEngine.getSPEngine().getUserModel().data.token;
                    }
                    break;
                case "product":
                    result = "370218195857969152";
                    break;
                // result is null on both paths, so the page's myWaywithParam receives the text
                // 'null'. loadUrl is posted to the UI thread because WebView calls must run there.
                case "logout":
                    boolean checkIsLogin2 = APPUtils.checkIsLogin(WebActity.this);
                    if (checkIsLogin2) {
                        result = null;
                    }
                    final String logoutResult = result;
                    runOnUiThread(() -> webview.loadUrl("javascript:" + "myWaywithParam('" + logoutResult + "')"));
                    break;
            }
            return result;
        }

        @JavascriptInterface
        public void allowBack(boolean isCanBack) {
            WebActity.this.finish();
        }

        @JavascriptInterface
        public void share(String jsonData) {
            String caption = "";
            String ImageURL = "";
            String content = "";
            try {
                JSONObject bodyParams = new JSONObject(jsonData).getJSONObject("data");
                caption = bodyParams.optString("title");
                ImageURL = bodyParams.optString("titleImg");
                content = bodyParams.getJSONObject("content").optString("content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // These final copies let the lambda capture the values. The null url passed on makes
            // share use the promotion link.
            final String shareCaption = caption, shareImage = ImageURL, shareContent = content;
            runOnUiThread(() -> WebActity.this.share(null, shareCaption, shareImage, shareContent));
        }

        @JavascriptInterface
        public void tel(String tellNum) {
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tellNum));
            startActivity(dialIntent);
        }

        @JavascriptInterface
        public void shareInfoWithUrl(String jsonData) {
            L.d("webshare", ">>>>>url>>>>" + jsonData);

            String url = null;
            try {
                JSONObject bodyParams = new JSONObject(jsonData);

                bodyParams.optString("member");
                // The link is the payload's "url", as WebShareActivity reads it; without one the
                // user's promotion link is shared.
                url = bodyParams.optString("url", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The share title is the app_name string resource.
            String shareTit = getString(com.chad.library.R.string.app_name);
            final String shareUrl = url;
            runOnUiThread(() -> WebActity.this.share(shareUrl, shareTit, "", ""));
        }

    }

    /**
     * Only success and failure are reported to the user, each as a toast. Start and cancel do
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.shortToast(WebActity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.shortToast(WebActity.this, "分享失败");
            Log.d("OkHttp ", "onError:platform   " + platform);
            Log.d("OkHttp ", "onError:t   " + t);
            // String.valueOf turns a null message into "null" instead of throwing.
            Log.d("OkHttp ", "onError:t.getMessage().toString()   " + String.valueOf(t.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
