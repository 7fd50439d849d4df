/*
 * Plays a recorded video from its url with LivePlayerController and shows the anchor's name and
 * head image when ZBDataModel data came with the intent. The base activity's onCreate runs
 * handleIntent before initView, so url and zbData are already read when the player is built.
 * Player callbacks come back through the PlayerUi methods: loading toggles the loading view, an
 * error shows the error text and completion brings up the controls.
 */
package com.netease.demo.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.utils.PicLoadController;
import com.netease.demo.live.base.BaseActivity;
import com.netease.demo.live.custom.ZBDataModel;
import com.netease.demo.live.liveplayer.LivePlayerController;
import com.netease.demo.live.liveplayer.NEVideoControlLayout;
import com.netease.demo.live.liveplayer.NEVideoView;
import com.netease.demo.live.liveplayer.PlayerContract;

/**
 * 点播 -- plays a recorded video (url) with play/pause and seek controls, under the anchor's head
 * image and name from the ZBDataModel.
 */
public class VideoPlayerActivity extends BaseActivity implements PlayerContract.PlayerUi {

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_ZB_DATA = "extra_zb_data";

    String url;
    ZBDataModel zbData;

    NEVideoView videoView;
    View loadingView;
    TextView tv_error;
    NEVideoControlLayout controlLayout;
    LivePlayerController playerController;

    /**
     * zbData travels as a Serializable extra and may be null, in which case the name and head
     * views keep what the layout gives them.
     */
    public static void startActivity(Activity activity, String url, ZBDataModel zbData) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ZB_DATA, zbData);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.live_video_player;
    }

    @Override
    protected void handleIntent(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL);
        zbData = (ZBDataModel) intent.getSerializableExtra(EXTRA_ZB_DATA);
    }

    @Override
    protected void initView() {
        videoView = findView(R.id.live_video_view);
        loadingView = findView(R.id.live_loading);
        tv_error = findView(R.id.live_error);
        findView(R.id.live_back).setOnClickListener(v -> finish());

        if (zbData != null) {
            TextView tv_name = findView(R.id.live_anchor_name);
            tv_name.setText(zbData.createrName);
            ImageView iv_head = findView(R.id.live_anchor_head);
            // A null or empty image url leaves the head image as the layout sets it.
            if (!TextUtils.isEmpty(zbData.createrHeadImg)) {
                PicLoadController.loadCircle(this, zbData.createrHeadImg, iv_head);
            }
        }

        // Kept in a field so onCompletion can show these controls again.
        controlLayout = new NEVideoControlLayout(this);
        playerController = new LivePlayerController(this, this, videoView, controlLayout, url, 0, false, true);
        playerController.initVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the screen is in the background.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // initView builds playerController unconditionally, so it is released here without a null
        // check.
        playerController.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCompletion() {
        // Leaves the controls up so the video can be played again.
        controlLayout.show(0);
        return true;
    }

    @Override
    public boolean onError(String errorInfo) {
        tv_error.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFileName(String name) {
        // The anchor's name is the title here.
    }

    @Override
    public void showAudioAnimate(boolean show) {
    }

    @Override
    public void onBufferingUpdate() {
    }

    @Override
    public void onSeekComplete() {
    }
}
