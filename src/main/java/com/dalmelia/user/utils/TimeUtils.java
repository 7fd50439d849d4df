/*
 * Converts between Unix timestamps and formatted date strings. The formatting methods take seconds
 * as a decimal string, multiply by 1000 for Date, and format with a pattern in the device's
 * default time zone; getTimeStamp parses in the other direction, and getTimeChuo supplies the
 * current time in the seconds form the formatters expect.
 */
package com.dalmelia.user.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String getStrTime(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null or non-numeric string throws NumberFormatException, and nothing here catches it;
        // a value already in milliseconds would be multiplied again and land far in the future.
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    public static String getTime(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    public static String getdianTime(String cc_time) {
        // Logs the raw input at error level before parsing.
        Log.e("time", cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        long lcc_time = Long.parseLong(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    public static String getStrTimeDay(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    public static String getStrHouMin(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    public static String getStrMonDay(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    /**
     * 将字符串转为时间戳
     *
     * @param timeStr 2018-08-07 13:12:00
     */
    public static long getTimeStamp(String timeStr, String tipe) {
        // Stays 0 when parsing fails, so callers get 0 instead of an exception.
        long time = 0;
        SimpleDateFormat format1 = new SimpleDateFormat(tipe);
        Date date2;
        try {
            date2 = format1.parse(timeStr);
            // Date.getTime is in milliseconds, so unlike the formatters' input this result is not
            // in seconds.
            time = (date2.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time / 1L;
    }

    public static String getTimeChuo() {
        // Seconds, not milliseconds: this matches the input that the formatters above multiply by
        // 1000.
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        String str = String.valueOf(time);
        return str;
    }
}
