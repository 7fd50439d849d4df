// Stand-in for Umeng U-Share (com.umeng.socialize.utils.ContextUtil), which no registry serves.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    /** The running application's package name, or "" before there is an application. */
    public static String getPackageName() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? "" : app.getPackageName();
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
