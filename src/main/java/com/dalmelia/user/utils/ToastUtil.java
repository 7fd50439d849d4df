package com.dalmelia.user.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    /** A repeat of the same text within this time is not shown again. */
    private static final long REPEAT_MS = 2000;
    private static Toast toast;
    private static String lastText;
    private static long lastTime;
    private static Context lastApp;

    public static void shortToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text in one shared toast, so a new text replaces the one on screen and the same
     * text is not queued again while it is still showing.
     */
    public static void showToastAvoidRepeated(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        Context app = context.getApplicationContext();
        if (app == lastApp && text.equals(lastText) && now - lastTime < REPEAT_MS) {
            return;
        }
        lastApp = app;
        lastText = text;
        lastTime = now;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastAvoidRepeated(Context context, int res) {
        if (context != null) {
            showToastAvoidRepeated(context, context.getString(res));
        }
    }
}
