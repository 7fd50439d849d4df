package com.dalmelia.user.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtil {

    /**
     * Epoch time as "yyyy-MM-dd HH:mm:ss". Values below 10^11 are taken as seconds, larger ones as
     * milliseconds. A value that is not a number is returned as it is.
     */
    public static String stampToDate(String stamp) {
        try {
            long t = Long.parseLong(stamp.trim());
            if (t < 100000000000L) {
                t *= 1000L;
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
        } catch (Exception e) {
            return stamp;
        }
    }
}
