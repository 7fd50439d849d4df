package com.dalmelia.user.utils;

public class Constants {
    /** Timestamp t of the request signature, taken when the class loads. */
    public static long MILLIS = System.currentTimeMillis();
}
