/*
 * Settings screen that shows the cache size and routes taps to password reset, address management,
 * cache clearing, an update check and logout. Cache clearing and logout go through a confirmation:
 * showSure gets mHandler plus a message code, and those codes match the cases in handleMessage.
 * The update check reads the shared MyApplication.mUpdateInfo. Logout calls the logout API and
 * then clears the local session whatever the reply.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.activity.AddManageActivity;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.DataCleanManager;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.views.SwitchButton;
import com.dalmelia.user.views.UpdateDialog;

public class AppSetActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.line_cle_cache)
    LinearLayout line_cle_cache;
    @BindView(R.id.tv_myset_cache)
    TextView tv_myset_cache;
    @BindView(R.id.tv_myset_relog)
    TextView tv_myset_relog;
    @BindView(R.id.bt)
    View bt;
    @BindView(R.id.lay_address)
    View lay_address;
    @BindView(R.id.lay_re_set_password)
    View lay_re_set_password;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    /**
     * Built once in init and reused for both confirmation prompts.
     */
    private DialogView dialogView;
    private UpdateDialog mUpdateDialog;

    @Override
    protected void initToolBar() {
        setTitles("设置");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must exist before any click, since onClick calls showSure on it without a null check.
        dialogView = new DialogView(this);
        setCacheMsg();
        line_cle_cache.setOnClickListener(this);
        tv_myset_relog.setOnClickListener(this);
        lay_re_set_password.setOnClickListener(this);
        lay_address.setOnClickListener(this);
        bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_re_set_password:
                Intent i = new Intent(mContext, ResetPwdActivity.class);
                // Sends type as the string "2" to ResetPwdActivity; its meaning is decided there.
                i.putExtra("type", "2");
                startActivity(i);
                break;
            case R.id.lay_address:
                startActivity(new Intent(mContext, AddManageActivity.class));
                break;
            case R.id.line_cle_cache:
                // 0X191 is 401 in decimal, the code of the cache-clearing case in mHandler.
                dialogView.showSure("确定要清除缓存文件吗？", mHandler, 0X191);
                break;
            case R.id.tv_myset_relog:
                // This label's tap runs the update check.
                initUpdata();
                break;
            case R.id.bt:
                // 0X88 is 136 in decimal, matching the logout case in mHandler.
                dialogView.showSure("确定要退出登录吗？", mHandler, 0X88);
                break;
        }
    }

    private void initUpdata() {
        // The update dialog shows only when info exists, url is non-empty and upstatus is exactly
        // "0" or "1"; null info, an empty url or any other status such as "2" falls to the
        // up-to-date message.
        if (MyApplication.mUpdateInfo != null && !TextUtils.isEmpty(MyApplication.mUpdateInfo.url) && ("0".equals(MyApplication.mUpdateInfo.upstatus) || "1".equals(MyApplication.mUpdateInfo.upstatus))) {
            mUpdateDialog = new UpdateDialog(mContext, MyApplication.mUpdateInfo);
            mUpdateDialog.showUpdataApp();
        } else {
            new DialogView(AppSetActivity.this).showBanben("已是最新版本！");
        }
    }

    /**
     * Writes the formatted total from DataCleanManager; any exception is caught and the label
     * keeps its old text.
     */
    private void setCacheMsg() {
        try {
            tv_myset_cache.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the activity, so
     * confirmation codes are handled there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 401:
                    DataCleanManager.clearAllCache(mContext);
                    // Re-reads the size straight after clearing so the label shows the new total.
                    setCacheMsg();
                    break;
                case 136:
                    logOut();
                    break;
            }
        }
    };

    private void logOut() {
        // Both the success handler and the error handler end in APPUtils.logOut, so the local
        // session is cleared even when the request fails or returns a failure.
        rxDestroy(DalmeLiaAPI.logout())
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                    }
                    APPUtils.logOut();
                }, throwable -> APPUtils.logOut());
    }
}
