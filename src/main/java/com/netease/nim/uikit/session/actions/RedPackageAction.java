/*
 * A panel action whose click posts the empty message code 110 to the supplied Handler; setHandler
 * can swap it later, and a null handler makes clicks do nothing.
 */
package com.netease.nim.uikit.session.actions;

import android.os.Handler;

public class RedPackageAction extends BaseAction {
    private Handler handler;

    public RedPackageAction(int iconResId, int titleId, Handler handler) {
        super(iconResId, titleId);
        this.handler = handler;
    }

    @Override
    public void onClick() {
        if (handler != null)
            handler.sendEmptyMessage(110);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
