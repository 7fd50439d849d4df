/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null" before it
 * reaches Log.
 */
package com.dalmelia.user.utils;

import android.util.Log;

/**
 * Debug log.
 */
public class L {
    private static final String TAG = "dalmelia";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
