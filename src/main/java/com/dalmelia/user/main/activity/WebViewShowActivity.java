/*
 * Shows a web page in a WebView whose address and title come from the intent extras "type",
 * "joinType", "vipType", "webUrl" and "teziID". initData picks the url, and it must run before
 * initView, because initView loads whatever url that switch left. Page scripts can call back into
 * the app through the object exposed as "js". One callback opens WiMiPrivilegeActivity with a
 * member level parsed from JSON, and the other opens the share panel. The title bar's left icon
 * goes back, and its right text opens RecommendPeopleActivity only in the invite-friends mode
 * (type 1).
 */
package com.dalmelia.user.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.mine.account.activity.RecommendPeopleActivity;
import com.dalmelia.user.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewShowActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;


    /**
     * Mode chosen by the caller; values 1 to 9 select a page in initData, and any other value
     * leaves url at its initial value and the title text unchanged.
     */
    private int type = 0;
    private String url = "";
    private String restUrl = "";
    /**
     * Sub-mode read only for type 4, where values 1 to 4 select one of four
     * application-introduction pages.
     */
    private int joinType = 0;
    /**
     * Sub-mode read only for type 6: 0 is the collection-agreement page, 1 the gold privilege page
     * and 2 the platinum one. WiMiPrivilegeActivity's help icon passes 1 or 2, and its terms link
     * passes nothing, so the default 0 applies.
     */
    private int vipType = 0;

    /**
     * goodsID comes from the "teziID" extra and is appended as the id query parameter for type 9;
     * getWebUrl is the caller-supplied address used by types 7 and 8.
     */
    private String goodsID,getWebUrl = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_show_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData sets url and the title texts, so it has to come before initView, which loads
        // url immediately.
        initData();
        initView();
        tv_title_right.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        iv_title_right.setVisibility(View.GONE);
    }

    private void initData() {
        goodsID = getIntent().getStringExtra("teziID");
        type = getIntent().getIntExtra("type", 0);
        vipType = getIntent().getIntExtra("vipType", 0);
        joinType = getIntent().getIntExtra("joinType", 0);
        getWebUrl  = getIntent().getStringExtra("webUrl");

        switch (type) {
            case 1:
                tv_title_right.setVisibility(View.VISIBLE);
                tv_title_right.setText("推荐人");
                tv_title_name.setText("邀请好友");
                // The invite page address is built from the logged-in user model's promoteurl,
                // prefixed with restUrl.
                url = restUrl + getUserModel().data.promoteurl;
                break;
            case 2:
                tv_title_name.setText("VIP特权");
                break;
            case 3:
                tv_title_name.setText("关于微米");
                url = "http://portal.example:9099/#/aboutDalmelia";

                break;
            case 4:
                tv_title_name.setText("申请说明");
                // A joinType outside 1 to 4 leaves url unchanged.
                switch (joinType) {
                    case 1:  //供应商
                        url = "http://portal.example:9099/#/supplierIntroduce";
                        break;
                    case 2:
                        url = "http://portal.example:9099/#/purchaserIntroduce";
                        break;
                    case 3:
                        url = "http://portal.example:9099/#/shopIntroduce";
                        break;
                    case 4:
                        url = "http://portal.example:9099/#/sellerIntroduce";
                        break;
                }
                break;

            case 5:
                url = "http://portal.example:9099/#/registeriProtocol";
                break;
            case 6:  //wimi 特权
                switch (vipType) {
                    case 0:         // 代收款委托函
                        tv_title_name.setText("代收款委托协议");
                        url = "http://portal.example:9099/#/deliveryProtocol";
                        break;
                    case 1:   // 黄金微米特权页
                        tv_title_name.setText("黄金微米特权");
                        url = "http://portal.example:9099/#/goldRights";
                        break;
                    case 2:   // 白金微米特权页
                        tv_title_name.setText("白金微米特权");
                        url = "http://portal.example:9099/#/platinumRights";
                        break;
                }
                break;
            case 7://公告详情
                tv_title_name.setText("公告详情");
                // A missing or empty webUrl extra keeps url at its previous value instead of
                // loading an empty address.
                if (!TextUtils.isEmpty(getWebUrl))
                    url = getWebUrl;
                break;
            case 8://产品详情
                tv_title_name.setText("产品详情");
                if (!TextUtils.isEmpty(getWebUrl))
                    url = getWebUrl;
                break;
            case 9://营销活动详情
                // A missing teziID extra puts the text "null" into the query, since string
                // concatenation renders a null reference that way.
                url = "http://portal.example:9199/dist/#/activityDetail?id="+goodsID;
                break;
        }
    }

    private void initView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        // Single-column layout, together with the wide viewport and overview mode below, fits
        // pages to the screen width and starts them zoomed out.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        // 启用 JavaScript 语言解析
        webSettings.setDomStorageEnabled(true);
        // JavaScript must be on for the pages' scripts to run and for the "js" interface
        // registered below to be callable.
        webSettings.setJavaScriptEnabled(true);

        // Every load goes to the network, so page changes appear without a stale cached copy.
        webSettings.setCacheMode(webSettings.LOAD_NO_CACHE);//不使用缓存
        MyWebChromeClient webC = new MyWebChromeClient();
        webview.setWebChromeClient(webC);
        // This is registered before loadUrl, so page scripts can reach MyJSCallback as window.js
        // from the first load; only methods marked @JavascriptInterface are exposed.
        webview.addJavascriptInterface(new MyJSCallback(), "js");
        webview.loadUrl(url);
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                onBackPressed();
                break;
            case R.id.tv_title_right:
                // The right-hand text is shown only in type 1, and this check keeps taps in other
                // modes from opening the referrer screen.
                if (type == 1) {
                    startActivity(new Intent(mContext, RecommendPeopleActivity.class));
                }
                break;
        }
    }

    /**
     * Titles are passed to the default handling only, so the title bar keeps the text set in
     * initData.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


    /**
     * Object exposed to page scripts as "js"; WebView calls its annotated methods on a background
     * thread, not the UI thread.
     */
    private class MyJSCallback {

        @JavascriptInterface
        public void applyMemberWithParameters(String member) {

            L.d("xxx", "member:" + member);

            // If the argument is not valid JSON, vipType stays empty and WiMiPrivilegeActivity is
            // still opened. There, an empty value is not "0", so its help icon leads to the
            // platinum page.
            String vipType = "";
            try {
                JSONObject object = new JSONObject(member);
                // optString returns an empty string instead of throwing when the key "member" is
                // absent.
                vipType = object.optString("member");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(mContext, WiMiPrivilegeActivity.class);
            // This is sent as a String, matching WiMiPrivilegeActivity's getStringExtra.
            intent.putExtra("vipType", vipType);
            startActivity(intent);
        }

        @JavascriptInterface
        public void shareInfoWithUrl(String url) {
            Log.d(">>>>>>>>>", ">>>>>url>>>>" + url);
            try {
                JSONObject object = new JSONObject(url);
                String shautype = object.optString("member");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Opening the share panel is UI work, so it is posted to the main thread rather than
            // run on the WebView's callback thread.
            runOnUiThread(() -> share());
        }

    }


    /**
     * Builds a link to the registration page that carries the current user's phone as the phone
     * query parameter. The link has a fixed title and description and the launcher icon as a PNG
     * thumbnail, and the panel offers the four targets in setDisplayList.
     */
    private void share() {
        UMImage image = new UMImage(mContext, R.drawable.ic_launcher);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb("http://portal.example:9099/#/linkRegister" + "?phone=" + getUserModel().data.phone);
        web.setTitle("微米商号");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("专注于提供“互联网+”的整体解决方案。");//描述
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener).open();
        Log.d("OkHttp", "share: ");
    }



    /**
     * Share SDK callbacks: success and failure each show a toast, and every outcome except start
     * calls dismissProgress so any shown progress indicator is closed.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
            Log.d("OkHttp", "分享onStart: ");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            toast("分享成功");
            Log.d("OkHttp", "分享onResult: ");
            dismissProgress();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toast("分享失败");
            Log.d("OkHttp", "分享onError: ");
            dismissProgress();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgress();
            Log.d("OkHttp", "分享onCancel: ");
        }
    };



}
