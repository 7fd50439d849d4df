package com.netease.demo.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.netease.demo.live.custom.ZBDataModel;
import com.netease.demo.live.liveStreaming.PublishParam;
import com.netease.demo.live.liveplayer.LivePlayerController;
import com.netease.demo.live.liveplayer.NEVideoView;
import com.netease.demo.live.liveplayer.PlayerContract;

/**
 * Live room. Stand-in for the room of the NetEase live-streaming SDK, whose publishing, player
 * service and chat room can't be had here. An audience member sees the anchor, the pull stream in
 * the framework player (when the platform can open it) and the anchor's goods, which open the goods
 * page to buy. An anchor is told that going live is not available.
 */
public class LiveRoomActivity extends BaseActivity implements PlayerContract.PlayerUi {

    private static final String EXTRA_ANCHOR = "extra_anchor";
    private static final String EXTRA_PULL_URL = "extra_pull_url";
    private static final String EXTRA_ZB_DATA = "extra_zb_data";
    private static final int GOODS_PAGE_SIZE = 20;

    NEVideoView videoView;
    View loadingView;
    TextView tv_state;
    LivePlayerController playerController;
    DialogView dialogView;

    /**
     * Going live needs the live-streaming SDK, so the room only says it is unavailable; roomId
     * and publishParam are not used.
     */
    public static void startLive(Context context, String roomId, PublishParam publishParam) {
        start(context, new Intent(context, LiveRoomActivity.class).putExtra(EXTRA_ANCHOR, true));
    }

    /**
     * roomId names the chat room, which can't be had here; the room shown is zbData.roomId.
     */
    public static void startAudience(Context context, String roomId, String pullUrl, boolean isLive, ZBDataModel zbData) {
        start(context, new Intent(context, LiveRoomActivity.class)
                .putExtra(EXTRA_PULL_URL, pullUrl)
                .putExtra(EXTRA_ZB_DATA, zbData));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.live_room;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        videoView = (NEVideoView) findViewById(R.id.live_video_view);
        loadingView = findViewById(R.id.live_loading);
        tv_state = (TextView) findViewById(R.id.live_state);
        findViewById(R.id.live_exit).setOnClickListener(v -> finish());
        View view_goods = findViewById(R.id.live_goods);

        if (getIntent().getBooleanExtra(EXTRA_ANCHOR, false)) {
            videoView.setVisibility(View.GONE);
            view_goods.setVisibility(View.GONE);
            showState("直播服务在此不可用，无法开播");
            return;
        }

        ZBDataModel zbData = (ZBDataModel) getIntent().getSerializableExtra(EXTRA_ZB_DATA);
        if (zbData != null) {
            ((TextView) findViewById(R.id.live_anchor_name)).setText(zbData.createrName);
            if (!TextUtils.isEmpty(zbData.roomId)) {
                ((TextView) findViewById(R.id.live_room_id)).setText("房间号：" + zbData.roomId);
            }
            if (!TextUtils.isEmpty(zbData.createrHeadImg)) {
                PicLoadController.loadCircle(this, zbData.createrHeadImg, (ImageView) findViewById(R.id.live_anchor_head));
            }
        }
        view_goods.setOnClickListener(v -> showAnchorGoods());

        String pullUrl = getIntent().getStringExtra(EXTRA_PULL_URL);
        if (TextUtils.isEmpty(pullUrl)) {
            showState("暂无直播画面");
        } else {
            playerController = new LivePlayerController(this, this, videoView, null, pullUrl, 0, true, true);
            playerController.initVideo();
        }
    }

    /** Loads the anchor's goods and lists them in the goods dialog; a row opens the goods page. */
    private void showAnchorGoods() {
        rxDestroy(DalmeLiaAPI.anchorGoods(1, GOODS_PAGE_SIZE, null))
                .subscribe(rspAnchorGoods -> {
                    if (rspAnchorGoods.isSuccess()) {
                        if (rspAnchorGoods.data != null && rspAnchorGoods.data.list != null) {
                            if (dialogView == null) {
                                dialogView = new DialogView(this);
                            }
                            dialogView.showShopCarInfo(rspAnchorGoods.data.list);
                        }
                    } else {
                        toast(rspAnchorGoods.getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    private void showState(String text) {
        tv_state.setText(text);
        tv_state.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (playerController != null) {
            playerController.onActivityDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCompletion() {
        showState("直播已结束");
        return true;
    }

    @Override
    public boolean onError(String errorInfo) {
        showState("直播无法播放");
        return true;
    }

    @Override
    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFileName(String name) {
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
