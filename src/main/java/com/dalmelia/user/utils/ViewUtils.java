/*
 * Converts dp to px through the system Resources, so no Context is needed.
 */
package com.dalmelia.user.utils;

import android.content.res.Resources;

public class ViewUtils {
    /** Width of the screen in px. */
    public static int SCREEN_WIDTH_PIXELS = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds: 1.5 dp at density 2 gives 3 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
