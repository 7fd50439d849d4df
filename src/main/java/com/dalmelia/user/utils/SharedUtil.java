package com.dalmelia.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmelia.user.root.MyApplication;

/**
 * Plain string settings (such as the search history).
 */
public class SharedUtil {
    private static final String SP_NAME = "dalmelia_shared";

    private static SharedPreferences sp() {
        return MyApplication.AppCtx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** "" when nothing is stored under the key. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
