/*
 * Shows an H5 activity-detail page in a WebView and lets its scripts call into the app through an
 * object exposed as "js". onCreate looks up the views and runs init. init prepares the reply
 * dialog, builds the URL from the intent's id, the stored login token and AppConfig values,
 * configures the WebView and loads the page. From then on the page drives the work: getToken
 * returns the token or a fixed value, keyBoards opens the bottom InputDialog whose text goes back
 * through javascript:keyBoards, and share opens a share panel. Other bridge methods start
 * checkout, a chat session or the dialer. MyWebViewClient stores pageUrl when each page starts,
 * and getToken reads it on the bridge thread.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.demo.session.SessionHelper;
import com.jaltaro.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalmelia.user.home.activity.JieSuanOrder;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.ToastUtil;
import com.dalmelia.user.views.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5页面
 */

public class WebDetailActity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WebDetailActity";
    WebView webview;
    ProgressBar progressbar;
    View iv_back;
    TextView tv_title;
    private MyWebChromeClient webC;
    /**
     * Intent extra key whose string value becomes the id= query parameter in initUrl.
     */
    public static final String ID = "id";
    /**
     * Boolean intent extra; when true, initUrl hides the title bar, and it defaults to false when
     * absent.
     */
    public static final String NOTITLE = "notitle";
    /**
     * Set once by initUrl and loaded by init; the share method declares its own local url, which
     * hides this field there.
     */
    String url = "";
    /** The page now shown: set on the UI thread when it starts, read by getToken on the bridge thread. */
    private volatile String pageUrl;
    private RelativeLayout rl_title;
    private int oldHeight;
    private int recordHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The view lookups come before init because init and its helpers use rl_title, webview and
        // iv_back.
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: 执行了第一个onCreate");
        setContentView(R.layout.activity_system_msg_web);
        webview = (WebView) findViewById(R.id.webview);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        iv_back = findViewById(R.id.iv_main_title_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // This overload only logs and defers to super; it runs none of the view setup that the
        // one-argument onCreate does.
        super.onCreate(savedInstanceState, persistentState);
        Log.d(TAG, "onCreate: 执行了第二个onCreate");
    }

    private void init() {
        // Order matters: the URL must be built and the WebView configured, with its clients and
        // the "js" bridge attached, before loadUrl starts the first page.
        initDialog();
        initUrl();
        initWebView();
        Log.d(TAG, "init: loading url");
        webview.loadUrl(url);
        iv_back.setOnClickListener(this);
    }

    private void initDialog() {
        inputDialog = new InputDialog(this);
        // Both dialog callbacks below clear the text and dismiss the dialog, then force the soft
        // keyboard hidden so it does not stay up over the page.
        setFinishOnTouchOutside(true);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.getWindow().setGravity(Gravity.BOTTOM);
        inputDialog.setInputCancelInterface(new InputDialog.InputCancelInterface() {
            @Override
            public void inputCancel() {
                inputDialog.setInput("");
                inputDialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        inputDialog.setInputPostInterface(new InputDialog.InputPostInterface() {
            @Override
            public void inputPost(String s) {
                // 以JS字符串字面量传入，避免输入内容被当作脚本执行
                webview.loadUrl("javascript:keyBoards(" + JSONObject.quote(inputDialog.getInput()) + ")");
                // Cleared before dismissing so the next reply opened by keyBoards starts empty.
                inputDialog.setInput("");
                inputDialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
    }

    private void initUrl() {
        Intent intent = getIntent();
        String id = intent.getStringExtra(ID);
        boolean noTitle = intent.getBooleanExtra(NOTITLE, false);
        if (noTitle) {
            rl_title.setVisibility(View.GONE);
        }
        // A missing id extra concatenates as the text null, giving id=null; the token comes from
        // the stored user model at the moment this runs.
        url = AppConfig.h5_base_url + "activityDetails?id=" + id + "&token=" + SPEngine.getSPEngine().getUserModel()
                .data.token + "&appid=" + AppConfig.net_appid + "&apptoken=" + AppConfig.net_token + "&merchant370218195857969152"
                + "&baseColor=005e8a&accessKeyId=YOUR_ACCESS_KEY_ID&accessKeySecret=YOUR_ACCESS_KEY_SECRET&bucket=example-imgs&endpoint=http://oss-cn-shanghai.aliyuncs.com" +
                "&baseurl=http://imgs.example/";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title arrow goes through onBackPressed, so it steps back through web history
            // before closing the screen.
            case R.id.iv_main_title_back:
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
        // Both the system back key and the arrow land here; the activity finishes only when the
        // WebView has no earlier page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // 设置WebView是否支持多点触屏缩放
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // 设置WebView是否使用其内置的变焦机制
        webSettings.setBuiltInZoomControls(true);
        // 设置布局方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置此属性，可任意比例缩放(大视图)。
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript must be on for the page to reach the "js" bridge object added below.
        webSettings.setJavaScriptEnabled(true);
        // 设置 缓存模式 cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webC = new MyWebChromeClient();
        webview.setWebChromeClient(webC);
        webview.setWebViewClient(new MyWebViewClient());
        // Page scripts call these methods as js.name(...), for example
        // js.getToken('{"msg":"token"}'); only methods marked @JavascriptInterface are reachable.
        webview.addJavascriptInterface(new MyJSCallback(), "js");
    }

    private void checkGoBack() {
    }

    private InputDialog inputDialog;

    /**
     * WebView calls these methods on its own background bridge thread, not the UI thread, so each
     * one that touches views or the WebView posts that work with runOnUiThread.
     */
    private class MyJSCallback {
        private int realKeyboardHeight;
        private int statusBarHeight;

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
                    if (APPUtils.isAppPage(pageUrl) && APPUtils.checkIsLogin(WebDetailActity.this)) {
                        token = SPEngine.getSPEngine().getUserModel().data.token;
                    }
                    break;
                case "product":
                    token = "370218195857969152";
                    break;
                case "logout":
                    APPUtils.checkIsLogin(WebDetailActity.this);
                    // The lambda needs an effectively final copy; token has not been assigned in
                    // this branch, so myWaywithParam receives the text null.
                    final String logoutToken = token;
                    runOnUiThread(() -> webview.loadUrl("javascript:myWaywithParam('" + logoutToken + "')"));
                    break;
            }

            return token;
        }

        @JavascriptInterface
        public void allowBack(boolean isallow) {
            //关闭当前activity
            finish();
        }

        @JavascriptInterface
        public void share(String data) {
            String shareTitle = "";
            String shareImage = "";
            String shareContent = "";
            try {
                JSONObject jsObj = new JSONObject(data);
                JSONObject jsData = null;
                jsData = jsObj.getJSONObject("data");
                shareTitle = jsData.optString("title");
                shareImage = jsData.optString("titleImg");
                JSONObject jsContent = jsData.getJSONObject("content");
                shareContent = jsContent.optString("content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String title = shareTitle, image = shareImage, content = shareContent;
            // The values are copied to finals for the lambda, and the share panel is opened on the
            // UI thread because this method runs on the bridge thread.
            runOnUiThread(() -> WebDetailActity.this.share(title, image, content));
        }

        /**
         * Written on the bridge thread by keyBoards and read by the Runnable it posts to the UI
         * thread.
         */
        private String createByName;

        @JavascriptInterface
        public void keyBoards(String data) {
            Log.d("OkHttp", "keyBoards: msg  " + data);
            createByName = "";
            try {
                JSONObject jsObj = new JSONObject(data);
                JSONObject jsData = jsObj.getJSONObject("data");
                JSONObject jsData_Data = jsData.getJSONObject("data");
                createByName = jsData_Data.optString("createByName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inputDialog.show();
                    inputDialog.setHint("回复: " + createByName);
                    inputDialog.getFoucus(WebDetailActity.this);
                }
            });
        }

        @JavascriptInterface
        public void goAccountCenter(String data) {
            Log.d(TAG, "H5跳结算goAccountCenter:    " + data);
            String publishId = "";
            String reciverName = "";
            String reciverPhone = "";
            String goodList = "";
            try {
                JSONObject jsObj = new JSONObject(data);
                JSONObject jsData = jsObj.getJSONObject("data");
                publishId = jsData.optString("publishId");
                reciverName = jsData.optString("reciverName");
                reciverPhone = jsData.optString("reciverPhone");
                goodList = jsData.optString("goodList");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(WebDetailActity.this, JieSuanOrder.class);
            intent.putExtra("publishId", publishId);
            intent.putExtra("reciverName", reciverName);
            intent.putExtra("reciverPhone", reciverPhone);
            intent.putExtra("goodList", goodList);
            intent.putExtra("type", "2");
            WebDetailActity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void onMsg(String data) {
            Log.d(TAG, "onMsg: datas   " + data);
            String imId = "";
            try {
                JSONObject jsObj = new JSONObject(data);
                imId = jsObj.optString("createByUserID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SessionHelper.startP2PSession(WebDetailActity.this, imId);
        }

        @JavascriptInterface
        public void tel(String tell) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tell));
            startActivity(intent);
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            checkGoBack();
            String title = view.getTitle();
            // Only titles under 11 characters replace the header text. A 4-character title such as
            // 活动详情 is shown, while a longer one leaves the previous title in place.
            if (title != null && title.length() < 11) {
                tv_title.setText(title);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Set before super so that a getToken call arriving during this load already sees the
            // new page's URL.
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
            // Values 0 to 99 show the bar at that value, and 100 hides it until the next load
            // reports progress again.
            if (progress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(progress);
            }
        }
    }

    private String restUrl = "";
    /**
     * Shows a toast for success or failure and logs the error details; start and cancel do
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.shortToast(WebDetailActity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.shortToast(WebDetailActity.this, "分享失败");
            Log.d("OkHttp ", "onError:platform   " + platform);
            Log.d("OkHttp ", "onError:t   " + t);
            Log.d("OkHttp ", "onError:t.getMessage().toString()   " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Builds a web link from AppConfig.h5_base tuiguang prefix plus restUrl and the user's
     * promoteurl, with the page's title, the launcher icon as a PNG thumbnail and a fixed
     * description. It then opens the share panel restricted to the four targets in setDisplayList.
     */
    private void share(String shareTitle, String shareImage, String shareContent) {
        UMImage image = new UMImage(this, R.drawable.ic_launcher);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        String url = restUrl + SPEngine.getSPEngine().getUserModel().data.promoteurl;
        UMWeb weixin = new UMWeb(AppConfig.h5_tuiguang + url);
        weixin.setTitle(shareTitle);
        weixin.setThumb(image);
        weixin.setDescription("专注于提供“互联网+”的整体解决方案。");
        new ShareAction(this).withMedia(weixin)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open();
    }
}
