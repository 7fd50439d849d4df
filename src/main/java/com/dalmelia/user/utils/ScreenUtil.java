/*
 * Converts dp to px and reads the screen width, both from a Context's display metrics.
 */
package com.dalmelia.user.utils;

import android.content.Context;

public class ScreenUtil {

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
