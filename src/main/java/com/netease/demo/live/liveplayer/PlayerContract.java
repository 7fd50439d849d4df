package com.netease.demo.live.liveplayer;

/**
 * Contract between LivePlayerController and the screen that shows its player.
 */
public interface PlayerContract {

    interface PlayerUi {
        /** Playback reached the end; returns true when the UI handled it. */
        boolean onCompletion();

        /** Playback failed; returns true when the UI handled it (no system error dialog then). */
        boolean onError(String errorInfo);

        void showLoading(boolean show);

        void setFileName(String name);

        /** True when the stream has sound only. */
        void showAudioAnimate(boolean show);

        void onBufferingUpdate();

        void onSeekComplete();
    }
}
