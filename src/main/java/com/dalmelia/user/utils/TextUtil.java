/*
 * Builds random strings from a 36-character alphabet of lower-case letters and digits, with one
 * shared Random.
 */
package com.dalmelia.user.utils;

import java.util.Random;

public class TextUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    /** Random lower-case letters and digits, used for file names. */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(36) picks any of the 26 letters or 10 digits with equal chance, and length 0
            // gives an empty string.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
