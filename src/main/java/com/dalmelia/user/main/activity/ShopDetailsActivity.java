/*
 * Shows one product's detail page in an embedded web view and surrounds it with native buttons for
 * home, chat with the seller, collecting, add-to-cart, buy now, cart and back. On creation the
 * goods id from the intent builds the page URL, the goods detail is fetched into shopDeailsModel,
 * and the web view is configured and loaded. Chat, collect and share read that fetched model and
 * do nothing until it has arrived. The page calls back through a JavaScript bridge registered as
 * "js", which can ask for the user token, start a share, open the dialer or close the activity.
 */
package com.dalmelia.user.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.demo.session.SessionHelper;
import com.jaltaro.android.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.activity.BuyCarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.model.ShopDeailsModel;
import com.dalmelia.user.mine.activity.MessageActivity;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.SpecificationDialog;
import com.dalmelia.user.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.datail_tvshoucan)
    TextView datail_tvshoucan;
    @BindView(R.id.datail_tvAddCar)
    TextView datail_tvAddCar;
    @BindView(R.id.datail_tvToBuy)
    TextView datail_tvToBuy;
    @BindView(R.id.shopDetailBack)
    ImageView shopDetailBack;
    @BindView(R.id.shopDetailCar)
    ImageView shopDetailCar;
    @BindView(R.id.shopDetailMsg)
    ImageView shopDetailMsg;

    @BindView(R.id.dalmelia_notice)
    WebView mWv;
    @BindView(R.id.view_index)
    View view_index;
    @BindView(R.id.view_kefu)
    View view_kefu;

    /**
     * Created lazily on the first add-to-cart or buy-now tap and reused afterwards, so both
     * buttons share one dialog instance.
     */
    SpecificationDialog dialog;

    /**
     * Read from the intent's "goodId" extra; when the extra is missing or empty no URL is built
     * and no detail is fetched.
     */
    private String goodID = "";
    /**
     * Stays empty unless a goods id was given, in which case initView loads an empty URL.
     */
    private String shopDetailsUrl = "";
    private String selectUrl = "";
    /**
     * Null until getGoodData succeeds; chat and collect check it and its nested fields before use,
     * share checks only the model itself.
     */
    private ShopDeailsModel shopDeailsModel;
    /**
     * Local collect state only: it starts false on every open and each collect tap flips it,
     * without reading the real state from the server.
     */
    private boolean isDatailSc = false;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        goodID = getIntent().getStringExtra("goodId");
        selectUrl = AppConfig.url_produce_detail;


        if (!TextUtils.isEmpty(goodID)) {
            // The goods id is appended directly to the configured base, so that base has to end
            // with the id's query key; with id 42 the URL ends in
            // "42&meId=370218195857969152&mainColor=005e8a".
            shopDetailsUrl = selectUrl + goodID + "&meId=" + "370218195857969152" + "&mainColor=" + "005e8a";
            // Started before the web view is set up and answered asynchronously, so the page can
            // load and be tapped before the model is stored.
            getGoodData();
        }
        initView();
    }

    private void initView() {
        WebSettings webSettings = mWv.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // JavaScript must be on for the page to reach the "js" bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // Pages are fetched from the network rather than the cache on every open.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach MyJSCallback as the global "js"; only its @JavascriptInterface
        // methods are callable.
        mWv.addJavascriptInterface(new MyJSCallback(), "js");
        mWv.loadUrl(shopDetailsUrl);//加载商品详情h5页面
        // A hidden view receives no taps, so the message case in onClick is not reached from the
        // screen.
        shopDetailMsg.setVisibility(View.GONE);

        getListener();
    }

    private void getListener() {
        datail_tvshoucan.setOnClickListener(this);
        view_index.setOnClickListener(this);
        view_kefu.setOnClickListener(this);
        datail_tvAddCar.setOnClickListener(this);
        datail_tvToBuy.setOnClickListener(this);
        shopDetailBack.setOnClickListener(this);
        shopDetailCar.setOnClickListener(this);
        shopDetailMsg.setOnClickListener(this);
    }

    //商品详情
    private void getGoodData() {
        // On success the model is stored for later taps; a failed response toasts the server's
        // message and a thrown error toasts the text HttpErrorToast derives.
        rxDestroy(DalmeLiaAPI.goodsDetail(goodID))
                .subscribe(shopDeailsModel -> {
                            if (shopDeailsModel.isSuccess()) {
                                // The lambda parameter shadows the field, so "this." is required
                                // to store the result.
                                this.shopDeailsModel = shopDeailsModel;
                            } else {
                                Log.d("OkHttp", "商品详情 else getGoodData: ");
                                toast(shopDeailsModel.getMessage());
                            }
                        },
                        throwable -> {
                            Log.d("OkHttp", "商品详情 异常 getGoodData: ");
                            toast(HttpErrorToast.unifiedError(throwable, this).getMessage());
                        }
                );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //首页
            case R.id.view_index:
                // Opens the main screen and finishes this one, so going back from there does not
                // return here.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            //客服
            case R.id.view_kefu:
                // Chat needs a signed-in user and a loaded model with a sellerId; when any of
                // these is missing the tap does nothing.
                if (APPUtils.checkIsLogin(this)) {
                    // 启动一个point to point session
                    if (shopDeailsModel != null) {
                        if (shopDeailsModel.data != null && shopDeailsModel.data.goods != null && shopDeailsModel.data.goods.sellerId != null)
                            SessionHelper.startP2PSession(mContext, shopDeailsModel.data.goods.sellerId);
                    }
                }
                break;


            case R.id.datail_tvshoucan:
                // Collecting needs a signed-in user, as the chat button does; otherwise the login opens.
                if (shopDeailsModel != null && APPUtils.checkIsLogin(this)) {
                    if (shopDeailsModel.data != null && shopDeailsModel.data.goods != null && shopDeailsModel.data.goods.id != null) {
                        // The flag and icon flip immediately, before the add or delete request
                        // answers; the request sends goodID from the intent, not the fetched goods
                        // id checked above.
                        if (!isDatailSc) {
                            isDatailSc = true;
                            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_detail_sc);
                            // setCompoundDrawables draws nothing without explicit bounds, so the
                            // drawable is sized to its minimum width and height first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            datail_tvshoucan.setCompoundDrawables(null, drawable, null, null);
                            addColle(goodID);
                        } else {
                            isDatailSc = false;
                            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_detail_sc_c);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            datail_tvshoucan.setCompoundDrawables(null, drawable, null, null);
                            clearColle(goodID);
                        }
                    }
                }


                break;

            case R.id.datail_tvAddCar:
                if (dialog == null)
                    dialog = new SpecificationDialog(ShopDetailsActivity.this);
                // Add-to-cart and buy-now open the same dialog for the same goods and differ only
                // in this second argument, 1 here and 2 below.
                dialog.showSpecifications(goodID, 1);
                break;
            case R.id.datail_tvToBuy:
                if (dialog == null)
                    dialog = new SpecificationDialog(ShopDetailsActivity.this);
                dialog.showSpecifications(goodID, 2);
                break;
            //购物车
            case R.id.shopDetailCar:
                Intent intent2 = new Intent(mContext, BuyCarActivity.class);
                startActivity(intent2);
                break;


            //留言
            case R.id.shopDetailMsg:
                Intent intent3 = new Intent(mContext, MessageActivity.class);
                startActivity(intent3);
                break;

            case R.id.shopDetailBack:
                // Goes through the normal back handling, which by default finishes this activity.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    //收藏商品
    private void addColle(String id) {
        // Only a success response gives feedback; a non-success model is dropped silently, while a
        // thrown error is toasted through HttpErrorToast.
        rxDestroy(DalmeLiaAPI.collectionadd(id))
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("已收藏");
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    //取消收藏
    private void clearColle(String id) {
        // Same handling as addColle, but against the delete endpoint.
        rxDestroy(DalmeLiaAPI.collectiondel(id))
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                        toast("已取消");
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }


    //分享 (调用商品详情 进行分享)
    private void shareGoods(String goodsId, String shareTit, String shareImg, String shareTxt) {
        // The share card is built from the goods detail, so nothing is shared until it has loaded.
        if (shopDeailsModel == null) return;
        Log.d(TAG, "shareGoods:shopDeailsModel.data.goods.showImg    " + shopDeailsModel.data.goods.showImg);
        // The thumbnail is the goods' showImg, encoded as PNG.
        UMImage image = new UMImage(ShopDetailsActivity.this, shopDeailsModel.data.goods.showImg);
        image.compressFormat = Bitmap.CompressFormat.PNG;//设置质量压缩方式


        String mine_qr = "";
        mine_qr += SPEngine.getSPEngine().getUserModel().data.promoteurl;
        // The link is whatever the web view currently shows, so navigating inside the page changes
        // what gets shared.
        String realurl = mWv.getUrl();
        Log.d(TAG, "shareGoods: realurl   " + realurl);
        UMWeb web = new UMWeb(realurl);
        web.setTitle(shareTit);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shopDeailsModel.data.goods.goodsName);//描述

        // Opens a share panel for the four listed platforms; the outcome is reported to
        // umShareListener.
        new ShareAction(ShopDetailsActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open();


    }


    //分享 (调用分享页面 进行分享)
    private void share(String shareUrl, String shareTit, String shareImg, String shareTxt) {
        // Uses the launcher icon as thumbnail and a fixed description, independent of the loaded
        // goods.
        UMImage image = new UMImage(ShopDetailsActivity.this, R.drawable.ic_launcher);
        image.compressFormat = Bitmap.CompressFormat.PNG;//设置质量压缩方式


        String mine_qr = "";
        mine_qr += SPEngine.getSPEngine().getUserModel().data.promoteurl;
        // Default link is the promotion base plus the user's promoteurl, e.g. base + "abc"; a
        // non-null shareUrl replaces it entirely.
        String realUrl = AppConfig.h5_tuiguang + mine_qr;
        if (shareUrl != null) {
            realUrl = shareUrl;
        }
        UMWeb web = new UMWeb(realUrl);
        web.setTitle(shareTit);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("专注于提供“互联网+”的整体解决方案。");//描述

        new ShareAction(ShopDetailsActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open();


    }

    /**
     * Used by both share paths: success and failure each show a toast, start and cancel do
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.shortToast(ShopDetailsActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.shortToast(ShopDetailsActivity.this, "分享失败");
            Log.d("OkHttp ", "onError:platform   " + platform);
            Log.d("OkHttp ", "onError:t   " + t);
            Log.d("OkHttp ", "onError:t.getMessage().toString()   " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Page scripts invoke these methods on a background thread rather than the UI thread, which is
     * why the methods that touch views or share panels hop to runOnUiThread.
     */
    private class MyJSCallback {
        private int realKeyboardHeight, statusBarHeight;
        private String createByName;

        private MyJSCallback() {

        }

        @JavascriptInterface
        public String getToken(String callBackMethodName) {
            L.d("msg:" + callBackMethodName);
            String rs = null;
            String msg = "";
            try {
                JSONObject json = new JSONObject(callBackMethodName);
                msg = json.optString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If parsing failed msg is still "", no case matches and null is returned.
            switch (msg) {
                case "token":

                    if (APPUtils.checkIsLogin(ShopDetailsActivity.this)) {
                        rs = SPEngine.getSPEngine().getUserModel().data.token;
                    }
                    break;
                case "product":
                    rs = "370218195857969152";
                    break;
                case "logout":
                    APPUtils.checkIsLogin(ShopDetailsActivity.this);
                    final String logoutResult = rs;
                    // loadUrl must run on the UI thread, so the call into the page's
                    // myWaywithParam is posted there.
                    runOnUiThread(() -> mWv.loadUrl("javascript:myWaywithParam('" + logoutResult + "')"));
                    break;
            }
            return rs;


        }


        @JavascriptInterface
        public void allowBack(boolean flag) {
            // Finishes this activity, returning to the previous screen.
            finish();   //关闭该页面
        }

        @JavascriptInterface
        public void shareInfoWithUrl(String url) {   //分享页面中的功能
            // The title is the app name; shareGoods then builds the card from the loaded goods and
            // the web view's current URL.
            String shareTit = ShopDetailsActivity.this.getString(com.chad.library.R.string.app_name);
            String shareImg = "";
            String shareTxt = "";
            runOnUiThread(() -> shareGoods(goodID, shareTit, shareImg, shareTxt));
        }

        @JavascriptInterface
        public void share(String url) {   //分享页面中的功能
            // Stays null, so share() falls back to the promotion link.
            String shareUrl = null;
            String shareTit = ShopDetailsActivity.this.getString(com.chad.library.R.string.app_name);
            String shareImg = "";
            String shareTxt = "";
            // Expects JSON holding data.title, data.titleImg and data.content.content; if
            // "content" is missing, getJSONObject throws after title and image are set, so those
            // keep the page's values and the text stays "".
            try {
                JSONObject json = new JSONObject(url);
                JSONObject data = json.getJSONObject("data");
                shareTit = data.optString("title");
                shareImg = data.optString("titleImg");
                JSONObject content = data.getJSONObject("content");
                shareTxt = content.optString("content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Copied into final locals because the lambda can only capture effectively final
            // values.
            final String title = shareTit, image = shareImg, text = shareTxt;
            runOnUiThread(() -> ShopDetailsActivity.this.share(shareUrl, title, image, text));
        }


        @JavascriptInterface
        public void tel(String tellNum) {   //电话中的功能
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tellNum));
            startActivity(dialIntent);
        }


    }

}
