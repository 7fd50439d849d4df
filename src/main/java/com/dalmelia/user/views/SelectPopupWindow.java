/*
 * Popup window that runs an optional callback whenever dismiss() is called, so the opener can
 * react to any close.
 */
package com.dalmelia.user.views;

import android.content.Context;

import com.dalmelia.user.base.BasePopupWindow;

/**
 *
 * 关闭时回调通知的popupwindow
 */

public class SelectPopupWindow extends BasePopupWindow {

    SelectDismissInterface selectDismissInterface;

    public void setSelectDismissInterface(SelectDismissInterface selectDismissInterface) {
        this.selectDismissInterface = selectDismissInterface;
    }

    public SelectPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // The superclass runs first, so the window is already closed when the callback fires.
        super.dismiss();

        if (selectDismissInterface !=null){
            selectDismissInterface.dismiss();
        }
    }

    public interface SelectDismissInterface{
        void dismiss();
    }

}
