package com.netease.nim.uikit.session.actions;

/**
 * An entry of the chat input's "+" panel: an icon, a title and what a tap does.
 */
public abstract class BaseAction {

    protected final int iconResId;
    protected final int titleId;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();
}
