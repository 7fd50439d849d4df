package com.dalmelia.user.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    /** Hides the soft keyboard of the screen. */
    public static void hideKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hide(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    /** Hides the soft keyboard of the window that holds the view. */
    public static void hideKeyBoard(View view) {
        hide(view.getContext(), view);
    }

    public static void hideKeyBoard(EditText editText, Context context) {
        hide(context, editText);
    }

    /**
     * On a touch down outside the focused EditText, hides the keyboard; with clearFocus the
     * EditText also loses focus.
     */
    public static void checkClickAndHideKeyBoard(Activity activity, MotionEvent ev, boolean clearFocus) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        Rect r = new Rect();
        focus.getGlobalVisibleRect(r);
        if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            hide(activity, focus);
            if (clearFocus) {
                focus.clearFocus();
            }
        }
    }

    private static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
