/*
 * Hosts two tab fragments, one for live streaming and one for video, in one container and swaps
 * between them on tab taps, on creation and on a flagged new intent. Every swap goes through
 * switchFragment, which records the tag in currentFragment, toggles which tab can be pressed and
 * reuses or creates the fragment by that tag. onActivityResult then forwards results to the
 * fragment named by currentFragment.
 */
package com.netease.demo.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.netease.demo.live.base.BaseActivity;
import com.netease.demo.live.fragment.LiveEnterFragment;
import com.netease.demo.live.fragment.VideoMainFragment;
import com.jaltaro.android.R;

/**
 * 直播主页面
 */
public class LiveMainActivity extends BaseActivity{

    View tab_left;
    View tab_right;

    public static final String EXTRA_FROM_UPLOAD_NOTIFY = "extra_from_upload_notify";


    public static final String TAG_LIVE_FRAGMENT = LiveEnterFragment.class.getSimpleName();
    public static final String TAG_VIDEO_FRAGMENT = VideoMainFragment.class.getSimpleName();

    /**
     * Holds the tag of the fragment last switched to; it doubles as the fragment-manager tag, so
     * changing the tag constants changes lookups too.
     */
    public String currentFragment = TAG_LIVE_FRAGMENT;//默认在直播模块

    boolean isFromUploadNotify;
    boolean saveBackStack;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        switchFragment(TAG_LIVE_FRAGMENT);

    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //这里isFromUploadNotify为true，则表示从那个上传成功的通知栏进来的
        this.isFromUploadNotify = intent.getBooleanExtra(EXTRA_FROM_UPLOAD_NOTIFY, false);
        // Only a true extra triggers the jump to the video tab; other new intents leave the screen
        // unchanged.
        if(isFromUploadNotify) {
            saveBackStack = true;
            switchFragment(TAG_VIDEO_FRAGMENT);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_live_main;
    }

    @Override
    protected void initView() {
        tab_left = findView(R.id.btn_tab_left);
        tab_right = findView(R.id.btn_tab_right);


        clickView();

    }

    private void clickView() {
        tab_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(TAG_LIVE_FRAGMENT);
            }
        });
        tab_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switchFragment(TAG_VIDEO_FRAGMENT);
            }
        });
    }


    private void switchFragment(String currentFragment) {

        this.currentFragment = currentFragment;

        // The tab for the shown fragment is disabled and the other enabled, e.g. on the live tab
        // the left tab is off and the right on.
        tab_left.setEnabled(this.currentFragment.equals(TAG_VIDEO_FRAGMENT));
        tab_right.setEnabled(this.currentFragment.equals(TAG_LIVE_FRAGMENT));

        String targetTag = this.currentFragment;

        FragmentManager fm = getSupportFragmentManager();
        // Reusing a fragment already registered under the tag avoids building a second instance of
        // the same tab.
        Fragment targetFragment = fm.findFragmentByTag(targetTag);
        if(targetFragment == null) {
            if(targetTag.equals(TAG_LIVE_FRAGMENT)) {
                targetFragment = new LiveEnterFragment();
            }else {
                targetFragment = new VideoMainFragment();
            }
        }

        // The flag is set only in onNewIntent just before switching to the video tag, so the
        // target here is a VideoMainFragment; clearing it keeps later switches from repeating
        // this.
        if(isFromUploadNotify) {
            ((VideoMainFragment)targetFragment).setNextResumeFragmentToVideoManage();
            isFromUploadNotify = false;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.main_container, targetFragment, targetTag);
        // Every switch after the first adds a back-stack entry, so Back steps through previously
        // shown tabs.
        if(fm.findFragmentById(R.id.main_container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fm = getSupportFragmentManager();
        // Results reach only the fragment currently recorded, not both tabs.
        Fragment fragment = fm.findFragmentByTag(this.currentFragment);
        if(fragment!=null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}
