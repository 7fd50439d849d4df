package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting of the NIM UIKit.
 */
public class TimeUtil {

    /** The time of day for a moment of today, otherwise its date. */
    public static String getFavoriteCollectTime2(long millis) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
        if (day.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        return day;
    }
}
