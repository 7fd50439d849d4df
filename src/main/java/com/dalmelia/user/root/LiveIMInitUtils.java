package com.dalmelia.user.root;

import com.dalmelia.user.utils.L;

/**
 * Stand-in for signing in to the live-streaming and NetEase IM services after a login. Those
 * services cannot be had here (their SDKs need native libraries this host cannot load), so both
 * calls only note that no sign-in took place; they report no success.
 */
public class LiveIMInitUtils {

    public static void loginZB() {
        L.d("LiveIMInitUtils", "live-streaming sign-in not available; not signed in");
    }

    public static void loginIM() {
        L.d("LiveIMInitUtils", "IM sign-in not available; not signed in");
    }
}
