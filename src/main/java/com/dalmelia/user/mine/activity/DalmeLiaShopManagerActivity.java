/*
 * Shows the current user's shop: it requests the shop record for the logged-in user id, fills the
 * name, address, time and description views, keeps the QR code text, and turns the comma-separated
 * image list into a banner. The request callback ends in initBanner, which substitutes fixed
 * remote images when the list is empty, so a failure response still shows a banner. A request
 * error only shows a toast and leaves the banner unset. The three menu rows open the hours,
 * introduction and QR code screens, the last one only when a QR code was received.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.QueryShopInfoModel;
import com.dalmelia.user.mine.myorder.GlideImageLoader;
import com.dalmelia.user.mine.shanghao.activity.CodeActivity;
import com.dalmelia.user.mine.shanghao.activity.JieShaoActivity;
import com.dalmelia.user.mine.shanghao.activity.TimeEidActivity;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.HttpErrorToast;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class DalmeLiaShopManagerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.shopImg_banner)
    Banner shop_banner;
    @BindView(R.id.shopm_time)
    LinearLayout view_time;//营业时间
    @BindView(R.id.shopm_code)
    LinearLayout view_code; //二维码
    @BindView(R.id.shop_bianji)
    LinearLayout view_jieshao;//商户介绍

    @BindView(R.id.shopm_NotshowImg)
    RelativeLayout shopm_NotshowImg;
    @BindView(R.id.shopm_TvTime)
    TextView shopm_TvTime;
    @BindView(R.id.shopm_tvBjiInfo)
    TextView shopm_tvBjiInfo;//商户简介

    /**
     * Filled by getData from the server list, or by initBanner's fallback; the banner reads it
     * only after that, so it must be complete before initBanner runs.
     */
    List<String> imgsTest = new ArrayList<>();//轮播图图片
    /**
     * Stays null until a successful response arrives, so tapping the QR row earlier shows the "no
     * QR code" toast.
     */
    private String qrCode;//二维码信息

    @Override
    protected int getLayoutID() {
        return R.layout.activity_dalmelia_shop_manager;
    }

    /**
     * Listeners are attached before the request is sent, so rows can be tapped while data is still
     * loading; onClick then relies on qrCode being null or empty to refuse the QR screen.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        getListener();
        getData();
    }

    private void initView() {
        tv_title_name.setText("我的商号");
    }

    private void getListener() {
        iv_title_left.setOnClickListener(this);
        view_time.setOnClickListener(this);
        view_code.setOnClickListener(this);
        view_jieshao.setOnClickListener(this);

    }

    private void getData() {

        // The user id comes from the stored user model; the first lambda handles every parsed
        // response, and the second receives the request's Throwable and toasts the message
        // HttpErrorToast builds from it.
        rxDestroy(DalmeLiaAPI.queryshopinfo(SPEngine.getSPEngine().getUserModel().data.userId)).subscribe((QueryShopInfoModel queryShopInfoModel) -> {
            if (queryShopInfoModel.getMeta().isSuccess()) {
                String shoptempImg = queryShopInfoModel.getData().getShopImg();
                // shopImg is comma-separated: "a.jpg,b.jpg" gives two images. A null or empty
                // string gives no entries, so the fallback images are used.
                String[] ImgSplit = TextUtils.isEmpty(shoptempImg) ? new String[0] : shoptempImg.split(",");
                qrCode = queryShopInfoModel.getData().getQrCode();
                shopm_tvBjiInfo.setText(queryShopInfoModel.getData().getDescription());
                shopm_TvTime.setText(queryShopInfoModel.getData().getCreateTime());
                tv_name.setText(queryShopInfoModel.getData().getServerNum());
                tv_address.setText(queryShopInfoModel.getData().getAddress());

                // String.split drops trailing empty strings, so "a.jpg," adds one entry, while
                // ",a.jpg" adds an empty first entry.
                for (String item : ImgSplit) {
                    imgsTest.add(item);
                }
            } else {
                // When the server reports failure its message is toasted and placeholder name and
                // address are shown; no QR code is stored.
                toast(queryShopInfoModel.getMeta().getMessage());
                tv_name.setText("示例区示例社区商号");
                tv_address.setText("示例省示例市示例区示例社区 1 号");
            }
            // Runs for both success and failure metas, so the banner is built once any response
            // arrives.
            initBanner();
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.shopm_time:
                intent = new Intent(DalmeLiaShopManagerActivity.this, TimeEidActivity.class);
                startActivity(intent);
                break;
            case R.id.shop_bianji:
                intent = new Intent(DalmeLiaShopManagerActivity.this, JieShaoActivity.class);
                startActivity(intent);
                break;
            // An empty or null qrCode (no response yet, a failure meta or a blank server value)
            // shows a toast; otherwise the text goes to CodeActivity under the "qrcodeInfo" extra.
            case R.id.shopm_code:
                if (TextUtils.isEmpty(qrCode)) {
                    toast("没有商铺二维码信息");
                    break;
                } else {
                    intent = new Intent(DalmeLiaShopManagerActivity.this, CodeActivity.class);
                    intent.putExtra("qrcodeInfo", qrCode);
                    startActivity(intent);
                }

                break;
            case R.id.iv_title_left:
                onBackPressed();
            default:
                break;
        }

    }

    //初始化banner
    private void initBanner() {
        //通过模仿数据
        if (imgsTest.size() < 1) {
            // Fallback list of five fixed remote images, used only when no server image was added,
            // so setImages never receives an empty list.
            imgsTest.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495776712458&di=ecb616ddb343eb7e12556b6641cd4c61&imgtype=0&src=http%3A%2F%2Fnews.shangqiuw.com%2Fupload%2FNews%2F2016-11-16%2F20161116205822707bk1b0.jpg");
            imgsTest.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495776712862&di=f732e47294e155576f21815a136e62bb&imgtype=0&src=http%3A%2F%2Fnews.shangqiuw.com%2Fupload%2FNews%2F2016-11-16%2F201611162059539263484k.jpg");
            imgsTest.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495776712861&di=fb91ece1898a8f55ca10e0e95bdc5348&imgtype=0&src=http%3A%2F%2Fnews.shangqiuw.com%2Fupload%2FNews%2F2016-11-16%2F20161116205934363ac6g7.jpg");
            imgsTest.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495776712861&di=fb91ece1898a8f55ca10e0e95bdc5348&imgtype=0&src=http%3A%2F%2Fnews.shangqiuw.com%2Fupload%2FNews%2F2016-11-16%2F20161116205934363ac6g7.jpg");
            imgsTest.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495776712861&di=fb91ece1898a8f55ca10e0e95bdc5348&imgtype=0&src=http%3A%2F%2Fnews.shangqiuw.com%2Fupload%2FNews%2F2016-11-16%2F20161116205934363ac6g7.jpg");

        }

        // Every setting is applied before start() at the end, which builds the pages from the
        // images and loader set here.
        shop_banner.setImageLoader(new GlideImageLoader());
        shop_banner.setImages(imgsTest);
        shop_banner.setBannerAnimation(Transformer.DepthPage);
        shop_banner.isAutoPlay(false);//不自动播放
        shop_banner.setIndicatorGravity(6);
        // Page taps reach an empty callback, so they do nothing.
        shop_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        //开始轮播
        shop_banner.start();
    }


}
