/*
 * Tests the plain web screen, which loads the URL from its extra and exposes a script bridge.
 * Bridge calls go through the js helper from ShopDetailsActivityTest. pageStarted tells the screen
 * that a page began loading, and the address of that page decides whether getToken answers. The
 * token is given only after one of the app's own pages has started, and a signed-out user gets
 * none and is sent to login.
 */
package com.dalmelia.user.mine.activity;

import static com.dalmelia.user.main.activity.ShopDetailsActivityTest.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.SPEngine;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class WebActityTest extends AppTestCase {

    private static WebActity open(String url) {
        return Robolectric.buildActivity(WebActity.class, new Intent().putExtra(WebActity.URL, url)).setup().get();
    }

    private static ShadowWebView page(WebActity web) {
        return shadowOf((WebView) web.findViewById(R.id.webview));
    }

    @Test
    public void theLinkLoadsAndThePagesBridgeGivesTheTokenSharesDialsAndCloses() {
        login(PHONE, PASSWORD);
        WebActity web = open("shop.example/promo");
        assertEquals("http://shop.example/promo?baseColor=005e8a", page(web).getLastLoadedUrl());
        WebView view = web.findViewById(R.id.webview);
        pageStarted(view, page(web).getLastLoadedUrl());
        // The promo page is not one of the app's own, so getToken returns null even when logged
        // in.
        assertNull(js(page(web), "getToken", "{\"msg\":\"token\"}"));

        // a link on to one of the app's own pages
        pageStarted(view, AppConfig.h5_about);
        // Once AppConfig.h5_about has started, the same call returns the saved token.
        assertEquals(SPEngine.getSPEngine().getUserModel().data.token, js(page(web), "getToken", "{\"msg\":\"token\"}"));
        js(page(web), "share", "{\"data\":{\"title\":\"夏日鲜果节\",\"content\":{\"content\":\"好物\"}}}");
        // Sharing is not available here and reports failure in a toast, which arrives later and so
        // is awaited.
        idleUntil("share result", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        js(page(web), "tel", "4008001234");
        // tel starts a dial intent rather than placing a call.
        Intent dial = nextStarted(web);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // allowBack with true closes the screen.
        js(page(web), "allowBack", true);
        assertTrue(web.isFinishing());
    }

    @Test
    public void theTokenOfALoggedOutUserIsNoneAndLeadsToLogin() {
        WebActity web = open(AppConfig.h5_about);
        pageStarted(web.findViewById(R.id.webview), page(web).getLastLoadedUrl());
        // No user is logged in, so even the app's own page gets null and the login screen is
        // started.
        assertNull(js(page(web), "getToken", "{\"msg\":\"token\"}"));
        assertEquals(LoginActivity.class.getName(), nextStarted(web).getComponent().getClassName());
    }
}
