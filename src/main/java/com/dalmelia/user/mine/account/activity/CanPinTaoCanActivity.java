/*
 * init reads the id extra, shows progress and requests the details. Success fills the screen
 * through showTaoCan, while a failed reply or an error is toasted. The stored id is reused as
 * orderId when the buy button is tapped.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.activity.TaoCanJieSuan;
import com.dalmelia.user.home.model.RspTaoCanXQ;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;

/**
 * 套餐详情 for the set meal in extra "id": image, HTML content and a buy button that opens the
 * set-meal checkout (TaoCanJieSuan type "2" with the set-meal id).
 */
public class CanPinTaoCanActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.taocanXQ_img)
    ImageView taocanXQImg;
    @BindView(R.id.taocanXQ_content)
    WebView taocanXQContent;
    @BindView(R.id.taocanXQ_gaomai)
    TextView taocanXQGaomai;

    /**
     * Null if the extra is missing; it is sent as-is to the details request and the checkout.
     */
    private String id;

    @Override
    protected void initToolBar() {
        setTitles("套餐详情");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_canpin_taocan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        taocanXQGaomai.setOnClickListener(this);
        showProgress();
        rxDestroy(DalmeLiaAPI.TaoCanxiangqing(id))
                .subscribe(rsp -> {
                    // Dismissed on both the reply and the error path, so the progress never stays
                    // up.
                    dismissProgress();
                    // A successful reply without data is treated as a failure and only toasts the
                    // message.
                    if (rsp.isSuccess() && rsp.data != null) {
                        showTaoCan(rsp.data);
                    } else {
                        toast(rsp.getMessage());
                    }
                }, throwable -> {
                    dismissProgress();
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }

    private void showTaoCan(RspTaoCanXQ.TaoCanXQ data) {
        setTitles(data.name);
        PicLoadController.loadPic(mContext, data.titleImgs, taocanXQImg);
        // Null content becomes an empty page rather than being passed to the WebView.
        taocanXQContent.loadDataWithBaseURL(null, data.content == null ? "" : data.content, "text/html", "utf-8", null);
        // For price 99 the button reads ¥99 立即购买.
        taocanXQGaomai.setText("¥" + data.price + " 立即购买");
    }

    @Override
    public void onClick(View v) {
        // Opens checkout only when the id matches and checkIsLogin returns true.
        if (v.getId() == R.id.taocanXQ_gaomai && APPUtils.checkIsLogin(mContext)) {
            startActivity(new Intent(mContext, TaoCanJieSuan.class)
                    .putExtra("type", "2")
                    .putExtra("orderId", id));
        }
    }
}
