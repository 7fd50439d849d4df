package com.dalmelia.user.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.math.BigDecimal;

public class UtilsAll {

    /** Fills a string-resource template such as "¥%s" with the values. */
    public static String tpString(String format, Object... args) {
        return String.format(format, args);
    }

    /** The number rounded half-up to the given decimals, e.g. (12.345, 2) gives "12.35". */
    public static String formatNumber(double number, int decimals) {
        return new BigDecimal(Double.toString(number)).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Keeps the first and last four characters and stars the rest. */
    public static String bankCardReplaceWithStar(String card) {
        if (TextUtils.isEmpty(card)) {
            return "";
        }
        if (card.length() <= 8) {
            return card;
        }
        StringBuilder sb = new StringBuilder(card.substring(0, 4));
        for (int i = 4; i < card.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(card.substring(card.length() - 4)).toString();
    }

    /** The manifest meta-data value under key, or "" when there is none. */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get(key) != null) {
                return String.valueOf(meta.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            L.d("getAppMetaData: " + e);
        }
        return "";
    }
}
