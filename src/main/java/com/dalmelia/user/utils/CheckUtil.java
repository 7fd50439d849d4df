package com.dalmelia.user.utils;

import android.text.TextUtils;

public class CheckUtil {

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean checktel(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }
}
