package com.netease.demo.live.liveplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The player view of the live module. It is the framework VideoView, so it plays what the
 * platform's MediaPlayer can open (files, http, HLS); LivePlayerController drives it.
 */
public class NEVideoView extends VideoView {

    public NEVideoView(Context context) {
        super(context);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
