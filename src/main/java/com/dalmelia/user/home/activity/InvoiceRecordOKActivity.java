/*
 * A confirmation screen with a toolbar titled "状态提示". Its right-hand text opens
 * InvoiceRecordActivity, and a button opens a share panel. The button builds a web share pointing
 * to AppConfig.getH5_register followed by the user's phone number, with the launcher icon as a PNG
 * thumbnail. It offers WeChat, WeChat Moments, QZone and QQ. umShareListener reports the result
 * with a toast and dismisses any progress dialog.
 */
package com.dalmelia.user.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.utils.AppConfig;

public class InvoiceRecordOKActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.tv_view_button)
    TextView tv_view_button;
    /**
     * Called by ToolbarActivity to set the title, the right-hand text and what that text does.
     */
    @Override
    protected void initToolBar() {
        setTitles("状态提示");
        setRightText("记录");
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvoiceRecordOKActivity.this, InvoiceRecordActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_invoice_recordok;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tv_view_button.setOnClickListener(this);

    }



    /**
     * Only tv_view_button uses this listener, so any click means share.
     */
    @Override
    public void onClick(View v) {
        UMImage image = new UMImage(mContext, R.drawable.ic_launcher);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        String url = "";
        url = url + getUserModel().data.promoteurl;
        // The shared link is the register page address with the phone number from the current user
        // model appended.
        UMWeb web = new UMWeb(AppConfig.getH5_register + getUserModel().data.phone);
        web.setTitle(getString(com.chad.library.R.string.app_name));//标题
        web.setThumb(image);  //缩略图
        web.setDescription("专注于提供“互联网+”的整体解决方案。");//描述

        // The cast requires mContext to be an Activity, since the share panel is opened from it.
        new ShareAction((Activity) mContext).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener).open();

    }

    /**
     * The result, error and cancel callbacks all dismiss the progress dialog. onStart does
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            toast("分享成功");
            dismissProgress();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toast("分享失败");
            Log.d("OkHttp ", "onError:platform   " + platform);
            Log.d("OkHttp ", "onError:t   " + t);
            // String.valueOf turns a null message into "null" instead of throwing.
            Log.d("OkHttp ", "onError:t.getMessage().toString()   " + String.valueOf(t.getMessage()));
            dismissProgress();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgress();
        }
    };
}
