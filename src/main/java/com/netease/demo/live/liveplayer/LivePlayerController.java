package com.netease.demo.live.liveplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays url in an NEVideoView and reports its state to a PlayerContract.PlayerUi. The framework
 * player chooses its decoder itself and plays live and recorded streams alike, so audienceType,
 * isLive and isHardDecode change nothing here.
 */
public class LivePlayerController {

    private final PlayerContract.PlayerUi ui;
    private final NEVideoView videoView;
    private final NEVideoControlLayout controlLayout;
    private final Uri uri;

    /**
     * @param controlLayout play controls attached to the view, or null for none
     */
    public LivePlayerController(Context context, PlayerContract.PlayerUi ui, NEVideoView videoView,
                                NEVideoControlLayout controlLayout, String url, int audienceType,
                                boolean isLive, boolean isHardDecode) {
        this.ui = ui;
        this.videoView = videoView;
        this.controlLayout = controlLayout;
        this.uri = url == null ? null : Uri.parse(url);
    }

    public void initVideo() {
        if (controlLayout != null) {
            videoView.setMediaController(controlLayout);
        }
        videoView.setOnPreparedListener(mp -> {
            ui.showLoading(false);
            // A stream without a picture has no video size.
            ui.showAudioAnimate(mp.getVideoWidth() == 0);
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                ui.showLoading(true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                ui.showLoading(false);
            }
            return false;
        });
        videoView.setOnCompletionListener(mp -> ui.onCompletion());
        videoView.setOnErrorListener((mp, what, extra) -> {
            ui.showLoading(false);
            return ui.onError("what=" + what + ", extra=" + extra);
        });
        ui.setFileName(uri == null ? null : uri.getLastPathSegment());
        ui.showLoading(true);
        videoView.setVideoURI(uri);
        videoView.start();
    }

    /** Opens url again from the start. */
    public void restart() {
        videoView.stopPlayback();
        videoView.setVideoURI(uri);
        videoView.start();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
    }

    public void onActivityDestroy() {
        if (controlLayout != null) {
            controlLayout.hide();
        }
        videoView.stopPlayback();
    }
}
