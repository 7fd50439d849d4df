/*
 * Offers four publishing entries (a post, an activity, an enrollment and a live broadcast) plus an
 * exit button. On init it asks authPermission which entries the user may use and keeps the answer
 * in three flags. Taps on the activity, enrollment and live entries check their flag and show a
 * no-permission toast when it is false; posts have no check. The web entries open WebJsActity on
 * an H5 page whose URL carries the entry type and the stored user token.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.netease.demo.live.activity.LiveRoomActivity;
import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.model.AuthPermissionModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.activity.WebJsActity;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.SPEngine;

public class PublishActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_exit)
    ImageView exit;
    @BindView(R.id.ll_tiezi)
    LinearLayout tiezi;
    @BindView(R.id.ll_enroll)
    LinearLayout enroll;
    @BindView(R.id.ll_live)
    LinearLayout live;
    @BindView(R.id.ll_huodong)
    LinearLayout huodong;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        exit.setOnClickListener(this);
        tiezi.setOnClickListener(this);
        enroll.setOnClickListener(this);
        live.setOnClickListener(this);
        huodong.setOnClickListener(this);
        authPermission();
    }
    /**
     * All three stay false until a successful authPermission reply arrives, so taps before the
     * reply, or after a failed request, are refused.
     */
    private boolean isActivity, isEnroll, isLive;

    private void authPermission() {
        rxDestroy(
                DalmeLiaAPI.authPermission()
        ).subscribe(
                rspLiveList -> onAuthPermissionResult(rspLiveList),
                throwable -> onAuthPermissionError(throwable)
        );
    }

    /**
     * A flag is true only when its field equals exactly 1; any other value, such as 0 or 2, clears
     * it. A reply whose meta reports failure leaves the flags as they were.
     */
    void onAuthPermissionResult(AuthPermissionModel rspLiveList) {
        if (rspLiveList.getMeta().isSuccess()) {
            if (rspLiveList.getData().getAuthActivity()==1){
                isActivity=true;
            }else {
                isActivity=false;
            }
            if (rspLiveList.getData().getAuthEnroll()==1){
                isEnroll=true;
            }else {
                isEnroll=false;
            }
            if (rspLiveList.getData().getAuthLiveAnchor()==1){
                isLive=true;
            }else {
                isLive=false;
            }

        }
    }

    /**
     * Shows the error's message as a toast; the flags keep their values.
     */
    void onAuthPermissionError(Throwable throwable) {
        HttpErrorToast error = HttpErrorToast.unifiedError(throwable, mContext);
        toast(error.getMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tiezi:
                // Builds the URL as h5_base_url followed by activityType?type=post&token= and the
                // token, reading the token from the stored user model on every click.
                startActivity(new Intent(this, WebJsActity.class).putExtra("URL", AppConfig.h5_base_url + "activityType?type=post&token=" + SPEngine.getSPEngine().getUserModel().data.token).putExtra("NOTITLE", true));
                break;
            case R.id.ll_huodong:
                if (isActivity){
                    startActivity(new Intent(this, WebJsActity.class).putExtra("URL", AppConfig.h5_base_url + "activityType?type=activity&token=" + SPEngine.getSPEngine().getUserModel().data.token).putExtra("NOTITLE", true));
                }else {
                    toast("暂无此权限!");
                }
                break;
            case R.id.ll_enroll:
                if (isEnroll){
                    startActivity(new Intent(this, WebJsActity.class).putExtra("URL", AppConfig.h5_base_url + "activityType?type=enroll&token=" + SPEngine.getSPEngine().getUserModel().data.token).putExtra("NOTITLE", true));
                }else {
                    toast("暂无此权限!");
                }
                break;
            case R.id.ll_live:
                if (isLive){
                    // Starts the live room with null for both extra arguments.
                    LiveRoomActivity.startLive(mContext, null, null);
                }else {
                    toast("暂无此权限!");
                }
                break;
            case R.id.iv_exit:
                finish();
                break;
        }
    }
}
