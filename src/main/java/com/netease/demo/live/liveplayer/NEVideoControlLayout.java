package com.netease.demo.live.liveplayer;

import android.content.Context;
import android.widget.MediaController;

/**
 * Play/pause and seek controls over an NEVideoView (the framework MediaController), which tells a
 * listener when it shows and hides.
 */
public class NEVideoControlLayout extends MediaController {

    public interface ChangeVisibleListener {
        void onShown();

        void onHidden();
    }

    private ChangeVisibleListener changeVisibleListener;

    public NEVideoControlLayout(Context context) {
        super(context);
    }

    public void setChangeVisibleListener(ChangeVisibleListener listener) {
        changeVisibleListener = listener;
    }

    @Override
    public void show(int timeout) {
        super.show(timeout);
        if (changeVisibleListener != null) {
            changeVisibleListener.onShown();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (changeVisibleListener != null) {
            changeVisibleListener.onHidden();
        }
    }
}
