package com.dalmelia.user.base;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base of the app's pop-up windows; callers set content, size and background themselves.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }
}
