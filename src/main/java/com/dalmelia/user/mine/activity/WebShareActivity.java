/*
 * Loads the user's promotion H5 page in a WebView and serves that page through a JavaScript bridge
 * named "js". init builds the address from AppConfig.h5_tuiguang plus the stored promote path,
 * adds a baseColor query parameter and loads it after the dialog and WebView are configured.
 * Bridge methods run off the UI thread, so those that touch views or the WebView post their work
 * with runOnUiThread; currentPageUrl, written by the WebViewClient, is read there to gate the
 * token. Share requests end in the share SDK's panel, and the reply dialog returns typed text to
 * the page through its keyBoards function.
 */
package com.dalmelia.user.mine.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.views.InputDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebShareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    /**
     * Reply box opened by the page's keyBoards call; its post and cancel callbacks are set in
     * initDialog.
     */
    private InputDialog inputDialog;
    @BindView(R.id.view_close)
    View view_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    View iv_back;
    private int recordHeight;
    private int oldHeight;
    private String restUrl = "";
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_share_web;
    }
    private MyWebChromeClient webC;
    String url = "";//地址
    /**
     * Volatile because onPageStarted writes it on the UI thread while getToken reads it on the
     * bridge thread.
     */
    private volatile String currentPageUrl;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The dialog and WebView are set up before loadUrl, so the clients, progress handling and
        // bridge are in place for the first page and any early keyBoards call.
        initDialog();
        initUrl();
        initWebView();
        Log.d(TAG, "init:url   " + url);
        // Adds baseColor as a further parameter or starts the query: "h5?id=1" becomes
        // "h5?id=1&baseColor=005e8a", while "h5" becomes "h5?baseColor=005e8a".
        if(url.indexOf("?")!=-1){
            url = url+"&baseColor=005e8a";
        }else {
            url = url+"?baseColor=005e8a";
        }
        webview.loadUrl(url);

        iv_back.setOnClickListener(this);
        view_close.setOnClickListener(this);
    }
    private void initDialog() {
        inputDialog = new InputDialog(this);
        //点击外部是否可以关闭
        setFinishOnTouchOutside(true);
        // The call above applies to this activity's window; this line lets a touch outside the
        // dialog dismiss the dialog itself.
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.getWindow().setGravity(Gravity.BOTTOM);
        inputDialog.setInputCancelInterface(new InputDialog.InputCancelInterface() {
            @Override
            public void inputCancel() {
                // Clearing the text means the next reply starts empty; hiding the soft input
                // afterwards keeps the keyboard from staying up over the page.
                inputDialog.setInput("");
                inputDialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        inputDialog.setInputPostInterface(new InputDialog.InputPostInterface() {
            @Override
            public void inputPost(String input) {
                // JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes
                // and control characters, so the typed text reaches the page as one JavaScript
                // string literal; e.g. he said "hi" becomes "he said \"hi\"".
                webview.loadUrl("javascript:keyBoards(" + JSONObject.quote(inputDialog.getInput()) + ")");
                inputDialog.setInput("");
                inputDialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
    }
    private void initUrl() {
        getIntent();
        /**
         * 获取二维码
         */
        String contentUrl = restUrl + getUserModel().data.promoteurl;
        Log.d("OkHttp", "share:url   http://192.168.1.112:8088/xinxue/inviteFriends?qrCode=" + contentUrl);
        // The page address is the H5 promotion base joined to contentUrl, with no separator added
        // here.
        url = AppConfig.h5_tuiguang + contentUrl;
        Log.d("OkHttp", "initUrl: realUrl   " + url);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.view_close:
                finish();
                break;
        }
    }

    /**
     * Back steps through the page history first and closes the screen only when no earlier page
     * exists; the close view skips this and finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) webview.goBack();
        else finish();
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
        // JavaScript must be on for the page to call the bridge registered below; LOAD_NO_CACHE
        // makes every load go to the network.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webC = new MyWebChromeClient();
        webview.setWebChromeClient(webC);
        webview.setWebViewClient(new MyWebViewClient());
        // Page scripts reach MyJSCallback's @JavascriptInterface methods through the global object
        // window.js.
        webview.addJavascriptInterface(new MyJSCallback(), "js");
    }
    //关闭按钮的出现
    private void checkGoBack() {
        // The close view appears only when there is WebView history, since without history back
        // already closes the screen.
        if (webview.canGoBack()) {
            view_close.setVisibility(View.VISIBLE);
        } else {
            view_close.setVisibility(View.GONE);
        }
    }
    private void share(String url, String title, String img, String content) {
        Log.d("OkHttp", "share:title   " + title);
        Log.d("OkHttp", "share:img   " + img);
        Log.d("OkHttp", "share:content   " + content);
        // The thumbnail is built from the launcher icon as a PNG.
        UMImage image = new UMImage(mContext, R.drawable.ic_launcher);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        String contentUrl = restUrl + getUserModel().data.promoteurl;
        String realUrl = AppConfig.h5_base_url + "inviteFriends?qrCode=" + contentUrl;
        // With no url the invite link on h5_base_url is shared; otherwise the user's phone and a
        // fixed id are appended as query parameters, using "&" when url already has "?" (e.g.
        // "p?x=1" gives "p?x=1&phone=...").
        if (url != null) {
            realUrl = url + (url.indexOf("?") != -1 ? "&" : "?") + "phone=" + SPEngine.getSPEngine().getUserModel().data.phone + "&meId=370218195857969152";
        }
        Log.d("OkHttp", "share:realUrl    " + realUrl);
        UMWeb web = new UMWeb(realUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("专注于提供“互联网+”的整体解决方案。");//描述
        new ShareAction((Activity) mContext).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener).open();
    }
    //分享
    private UMShareListener umShareListener = new UMShareListener() {
        // Result, error and cancel each call dismissProgress, and the first two toast the outcome;
        // onStart only logs.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("OkHttp ", "onStart:t   ");
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("OkHttp ", "onResult:t   ");
            toast("分享成功");
            dismissProgress();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toast("分享失败");
            Log.d("OkHttp ", "onError:platform   " + platform);
            Log.d("OkHttp ", "onError:t   " + t);
            Log.d("OkHttp ", "onError:t.getMessage().toString()   " + t.getMessage());
            dismissProgress();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("OkHttp ", "onCancel:t   ");
            dismissProgress();
        }
    };
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };
    /**
     * 供H5自定义，获取html中的进度条
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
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
            String h5Title = view.getTitle();
            // Only titles under 11 characters replace the header; a 12-character title leaves the
            // previous text in place.
            if (h5Title != null && h5Title.length() < 11) {
                tv_title.setText(h5Title);
            }
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before the page loads, so a getToken call from the new page is checked
            // against its own address.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
            checkGoBack();
        }
    }
    /**
     * js与native交互的回调
     */
    private class MyJSCallback {
        /**
         * Written by keyBoards on the bridge thread and read when the posted runnable sets the
         * dialog hint.
         */
        private String createByName;
        //3 判断是否有token
        @JavascriptInterface
        public String getToken(String message) {
            L.d("msg:" + message);
            String toke = null;
            String token = "";
            try {
                JSONObject jsonObject = new JSONObject(message);
                token = jsonObject.optString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (token) {
                case "logout":
                    APPUtils.checkIsLogin(mContext);
                    final String logoutValue = toke;
                    // loadUrl has to run on the UI thread, hence the post from the bridge thread.
                    runOnUiThread(() -> webview.loadUrl("javascript:myWaywithParam('" + logoutValue + "')"));
                    break;
                case "token":
                    // The login token is handed only to the app's own H5 pages (the entry url is
                    // one), and only when logged in; otherwise null.
                    if (APPUtils.isAppPage(currentPageUrl) && APPUtils.checkIsLogin(mContext)) {
                        toke = SPEngine.getSPEngine().getUserModel().data.token;
                    }
                    break;
                case "product":
                    toke = "370218195857969152";
                    break;
            }
            return toke;
        }
        //4 左上角的点击返回按钮
        @JavascriptInterface
        public void allowBack(boolean allow) {
            // Closes the screen for either value of allow.
            finish();
        }
        //5 点击分享按钮,触发分享操作
        @JavascriptInterface
        public void share(String content) {
            String title = "";
            String img = "";
            String contents = "";
            try {
                // Reads data.title, data.titleImg and data.content.content; getJSONObject throws
                // when data or content is missing, which leaves the later values at their empty
                // defaults.
                JSONObject jsonObject = new JSONObject(content);
                JSONObject data = jsonObject.getJSONObject("data");
                title = data.optString("title");
                img = data.optString("titleImg");
                //content
                JSONObject dataContent = data.getJSONObject("content");
                contents = dataContent.optString("content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The shared title comes from the app_name string resource rather than the page; url
            // is null, so share builds the invite link.
            final String shareTit = getString(com.chad.library.R.string.app_name);
            final String shareImg = img;
            runOnUiThread(() -> WebShareActivity.this.share(null, shareTit, shareImg, "专注于提供“互联网+”的整体解决方案。"));
        }
        //6 分享时跳转到指定的url
        @JavascriptInterface
        public void shareInfoWithUrl(String url) {
            Log.d("OkHttp", "shareInfoWithUrl: " + url);
            String realUrl = "";
            try {
                // optString returns "" when "url" is absent, and that non-null value is passed on
                // as the share address.
                JSONObject jsonObject = new JSONObject(url);
                realUrl = jsonObject.optString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String shareTit = getString(com.chad.library.R.string.app_name);
            final String shareUrl = realUrl;
            runOnUiThread(() -> WebShareActivity.this.share(shareUrl, shareTit, null, "专注于提供“互联网+”的整体解决方案。"));
        }
        //8.提问时弹出键盘
        @JavascriptInterface
        public void keyBoards(String message) {
            createByName = "";
            try {
                JSONObject jsonObject = new JSONObject(message);
                // The reply target's name sits two levels deep, at data.data.createByName; any
                // missing level leaves it empty, giving the hint "回复: ".
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject data1 = data.getJSONObject("data");
                createByName = data1.optString("createByName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Showing the dialog and focusing its input must happen on the UI thread.
                    inputDialog.show();
                    inputDialog.setHint("回复: " + createByName);
                    inputDialog.getFoucus(WebShareActivity.this);
                }
            });
        }
    }
}
