/*
 * Splash and first-run entry screen. On each start it asks the server for update info and requests
 * a batch of runtime permissions. It then either shows a three-page guide pager or a splash image
 * for two seconds. Both paths end in myHandler: message 1 comes from the splash delay and message
 * 2 from the guide's last-page button. Each message opens MainActivity and finishes this screen,
 * and only message 2 clears the first-run flag.
 */
package com.dalmelia.user.root;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.base.MPermission;
import com.dalmelia.user.base.OnMPermissionDenied;
import com.dalmelia.user.base.OnMPermissionGranted;
import com.dalmelia.user.base.OnMPermissionNeverAskAgain;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.root.adapter.GuidePageAdapter;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.UtilsAll;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity {
    @BindView(R.id.start_img)
    ImageView start_img;
    @BindView(R.id.vp_show_guide)
    ViewPager vp;

    /**
     * Ties the permission request to the annotated callbacks below, which MPermission selects by
     * this same code.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 0x0010;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        L.d("xxx", getClass().getName() + "__init");

        // Both calls run before the first-run check, so the update query and the permission dialog
        // start on every launch, whichever branch follows.
        checkUpdate(); /*检查更新*/
        requestBasicPermission();/*动态权限*/

        /*是否是第一次进入app*/
        if (SPEngine.getSPEngine().isFirst()) {
            // First run: the pager replaces the splash image, and the adapter gets myHandler so
            // its last page can send message 2.
            start_img.setVisibility(View.GONE);
            vp.setVisibility(View.VISIBLE);
            List<Integer> ltImage = new ArrayList<>();
            ltImage.add(R.drawable.bg_guide1);
            ltImage.add(R.drawable.bg_guide2);
            ltImage.add(R.drawable.bg_guide3);
            vp.setAdapter(new GuidePageAdapter(this, myHandler, ltImage));
        } else {
            /*发送延时消息 表示两秒后跳转*/
            start_img.setVisibility(View.VISIBLE);
            vp.setVisibility(View.GONE);
            // Later runs: message 1 fires after 2000 ms and moves on without touching the
            // first-run flag.
            myHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    /**
     * A no-argument Handler uses the looper of the thread that creates it, here the activity's
     * main thread, so both cases can start activities. A message with any other code is ignored.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                    break;
                case 2:
                    //引导页只有第一次进入有 下次进入不在显示
                    SPEngine.getSPEngine().setFirst(false);
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops a pending delayed message 1, so MainActivity is not opened after this screen is
        // gone, such as when the user backs out within the two seconds.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * All eight permissions are requested together in one dialog sequence under one request code.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE
    };

    /*获取权限相关*/
    private void requestBasicPermission() {
        // The first argument is true before the request and false in both result callbacks, so the
        // log shows the state before and after.
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to MPermission, which calls the method annotated for this
        // request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    /**
     * Denial and "never ask again" share one handler, which shows a toast and still lets the app
     * continue.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    //检查最新版本
    private void checkUpdate() {
        // Maps the channel meta-data to an upgrade type, for example "huawei" gives 3. Any value
        // not listed keeps 0, the same as "uniaip". The meta-data is read again for each
        // comparison.
        int type = 0;
        if (UtilsAll.getAppMetaData(this, "UMENG_CHANNEL").equals("uniaip")) {
            type = 0;
        } else if (UtilsAll.getAppMetaData(this, "UMENG_CHANNEL").equals("yingyongbao")) {
            type = 1;
        } else if (UtilsAll.getAppMetaData(this, "UMENG_CHANNEL").equals("baidu")) {
            type = 2;
        } else if (UtilsAll.getAppMetaData(this, "UMENG_CHANNEL").equals("huawei")) {
            type = 3;
        } else if (UtilsAll.getAppMetaData(this, "UMENG_CHANNEL").equals("qh360")) {
            type = 4;
        } else if (UtilsAll.getAppMetaData(this, "UMENG_CHANNEL").equals("xiaomi")) {
            type = 5;
        }
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed versionName is sent with the channel type. A reply is stored in
        // MyApplication.mUpdateInfo only when it reports success and carries data, and errors are
        // dropped without any message.
        rxDestroy(DalmeLiaAPI.upgrade(type, info.versionName))
                .subscribe(model -> {
                    if (model.isSuccess() && model.data != null) {
                        MyApplication.mUpdateInfo = model.data;
                    }
                }, error -> {

                });
    }
}
