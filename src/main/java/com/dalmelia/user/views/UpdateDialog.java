/*
 * Shows an app-update dialog with the description and version, and hides the close icon when the
 * update is mandatory. Tapping upgrade checks write-storage access on Android M and later. Once
 * access is in place, showUpdataDialog opens a progress dialog, seeds it from any earlier download
 * of the same URL and starts the download. The download callbacks drive the progress dialog and a
 * progress notification, then start the APK install when the download completes. The dialog shows
 * itself on construction, and the context is cast to Activity throughout.
 */
package com.dalmelia.user.views;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v13.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.goncalves.pugnotification.notification.PugNotification;

import com.afollestad.materialdialogs.MaterialDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.jaltaro.android.R;
import com.umeng.socialize.utils.ContextUtil;
import com.dalmelia.model.response.RspUpdata;

/**
 * 更新对话框
 */

public class UpdateDialog extends Dialog {
    /**
     * Created in showUpdataDialog before update() starts the download, so the callbacks always
     * find it set.
     */
    private MaterialDialog mProgressDL;
    private RspUpdata.UpdataInfo updateInfo;
    private Context act;

    public UpdateDialog(Context context, RspUpdata.UpdataInfo updateInfo) {
        super(context, R.style.myDialogTheme);
        this.act = context;
        this.updateInfo = updateInfo;
        showUpdataApp();
    }

    private void update(String url, String filePath) {
        DownloadUtils.downloadApk(url, filePath, new DownloadUtils.DownloadListener() {
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                mProgressDL.setMaxProgress(totalBytes);
                mProgressDL.setProgress(soFarBytes);
                showNotification(task.getId(), soFarBytes, totalBytes,
                        R.string.update_dl_uping, null);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable ex) {
                ex.printStackTrace();
                Toast.makeText(act, R.string.update_dl_error, Toast.LENGTH_SHORT).show();
                cancelNotification(task.getId());
                mProgressDL.dismiss();
                //页面未关闭时重新弹出更新对话框
                if (!((Activity) act).isFinishing()) {
                    show();
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                mProgressDL.dismiss();
                //如果不是强制更新，则弹出更新对话框
                if (!updateInfo.isMust()) {
                    show();
                }
                String path = task.getPath();
                // The finished notification opens the installer when tapped. installAPK also
                // starts the installer right away, so the notification is a second route to the
                // same install.
                PendingIntent installAPKIntent = PendingIntent.getActivity(act, 0,
                        DownloadUtils.getInstallAPKIntent(path), Intent.FLAG_ACTIVITY_NEW_TASK);
                showNotification(task.getId(), 100, 100,
                        R.string.update_dl_complete, installAPKIntent);
                DownloadUtils.installAPK(path);
            }

        });
    }

    /**
     * @param pending 通知点击时的动作，可为null
     */
    @SuppressWarnings("ResourceType")
    private void showNotification(int id, int progress, int max, int resId, PendingIntent pending) {
        PugNotification.with(act).load()
                .identifier(getNotificationId(id))
                .smallIcon(R.mipmap.ic_launcher)
                .ticker(resId)
                .click(pending)
                .title(com.chad.library.R.string.app_name)
                .message(resId)
                .progress()
                .value(progress, max, max == 0)
                .build();
    }

    private void cancelNotification(int id) {
        PugNotification.with(act).cancel(getNotificationId(id));
    }

    /**
     * Normalises download ids into notification ids. For example, -5 becomes 5 and 0 becomes
     * 10000, so a zero id still gets a non-zero identifier.
     */
    private int getNotificationId(int id) {
        id = Math.abs(id);
        if (id == 0) {
            return 10000;
        }
        return id;
    }

    public void showUpdataApp() {
        // The dialog is shown before its content is set. It is then sized to the display divided
        // by 1.2, so 1080×1920 gives 900×1600.
        show();
        getWindow().setContentView(((Activity) act).getLayoutInflater().inflate(R.layout.view_dialog_updata, null));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (((Activity) act).getWindowManager().getDefaultDisplay().getWidth() / 1.2), (int) (((Activity) act).getWindowManager().getDefaultDisplay().getHeight() / 1.2));
        RelativeLayout loy = (RelativeLayout) findViewById(R.id.rlay_dialog);
        getWindow().setGravity(Gravity.CENTER);
        loy.setLayoutParams(params);
        // Back and outside taps never close this dialog. Only the close icon does, and it is
        // hidden for mandatory updates.
        setCancelable(false);

        ImageView mIvClose = (ImageView) findViewById(R.id.iv_updata_close);
        TextView mTvText = (TextView) findViewById(R.id.tv_updata_text);
        TextView mTvEdition = (TextView) findViewById(R.id.tv_updata_edition);
        TextView mTvUpgrade = (TextView) findViewById(R.id.tv_updata_upgrade);
        mTvText.setText(updateInfo.describes);
        //版本号
        mTvEdition.setText("v" + updateInfo.version);
        if (updateInfo.isMust()) {
            mIvClose.setVisibility(View.GONE);
        } else {
            mIvClose.setVisibility(View.VISIBLE);
        }

        mIvClose.setOnClickListener(v -> UpdateDialog.this.dismiss());

        mTvUpgrade.setOnClickListener(v -> {
            // Both the runtime grant and the app-op must allow writing. If either is missing,
            // permission is requested with code 100 and this tap starts no download, so the user
            // must tap again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                //判断读写文件权限
                int checkLocalPhonePermission = ActivityCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkLocalPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    //申请写WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions((Activity) act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                } else {
                    //判断系统是不是禁用
                    AppOpsManager appOps = (AppOpsManager) act.getSystemService(Context.APP_OPS_SERVICE);
                    int writeExtStorage = appOps.checkOp(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE, android.os.Process.myUid(), ContextUtil.getPackageName());
                    if (writeExtStorage == AppOpsManager.MODE_IGNORED) {
                        //申请写WRITE_EXTERNAL_STORAGE权限
                        ActivityCompat.requestPermissions((Activity) act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        //更新弹框
                        showUpdataDialog();
                    }
                }
            } else {
                //更新弹框
                showUpdataDialog();
            }
        });
    }

    @SuppressWarnings("ResourceType")
    public void showUpdataDialog() {
        try {
            boolean must = updateInfo.isMust();
            mProgressDL = new MaterialDialog.Builder(act)
                    .title(R.string.update_dl_title)
                    .content(R.string.update_dl_uping)
                    .progress(false, 100)
                    .cancelable(!must)
                    .canceledOnTouchOutside(false)
                    .negativeText(!must ? act.getString(R.string.update_dl_close) : null)
                    .show();
            String url = updateInfo.url;
            // The app-name string serves as the download path and, with the URL, as the key for
            // finding an earlier task.
            String filePath = act.getString(com.chad.library.R.string.app_name);
            int downId = DownloadUtils.getID(url, filePath);

            int maxProgress = DownloadUtils.getMaxProgress(downId);
            int progress = DownloadUtils.getProgress(downId);
            // With no usable total from an earlier task the bar falls back to 100, while the
            // notification still receives the raw max.
            mProgressDL.setMaxProgress(maxProgress > 0 ? maxProgress : 100);
            mProgressDL.setProgress(progress);
            showNotification(downId, progress, maxProgress, R.string.update_dl_uping, null);
            //更新
            update(url, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
