/*
 * Checks the publish menu reached from the main screen's centre tab. Posting opens WebJsActity on
 * the H5 page with the login token. Its "js" bridge hands out the token only while the page is on
 * that URL, and it closes the screen on allowBack(true). The live entry opens LiveRoomActivity,
 * which reports that the stream service is unavailable. The entries that need rights depend on a
 * reply that arrives after the menu shows, so tapUntilOpens keeps tapping until a screen starts.
 * When signed out, the tab opens the login instead.
 */
package com.dalmelia.user.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.mine.activity.WebJsActity;
import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.utils.AppConfig;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.netease.demo.live.activity.LiveRoomActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PublishActivityTest extends AppTestCase {

    /** The centre button of the main screen, then the publish menu once it knows the rights. */
    private PublishActivity openMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_publish).performClick();
        Intent menu = nextStarted(main);
        assertEquals(PublishActivity.class.getName(), menu.getComponent().getClassName());
        return Robolectric.buildActivity(PublishActivity.class, menu).setup().get();
    }

    /** Taps the entry until it opens a screen: the rights arrive from the server after the menu shows. */
    private static Intent tapUntilOpens(PublishActivity publish, int id) {
        // The one-slot array lets the lambda hand the started Intent out, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        idleUntil("rights", () -> {
            // The tap is repeated on every poll because a tap made before the rights arrive starts
            // nothing.
            publish.findViewById(id).performClick();
            return (next[0] = nextStarted(publish)) != null;
        });
        return next[0];
    }

    @Test
    public void postingOpensThePublishPageWhoseScriptGetsTheTokenAndCloses() throws Exception {
        // The URL and the bridge must both carry the token from the login reply.
        String token = login(PHONE, PASSWORD).data.token;
        PublishActivity publish = openMenu();
        publish.findViewById(R.id.ll_tiezi).performClick();
        Intent page = nextStarted(publish);
        assertEquals(WebJsActity.class.getName(), page.getComponent().getClassName());

        WebJsActity web = Robolectric.buildActivity(WebJsActity.class, page).setup().get();
        WebView view = web.findViewById(R.id.webview);
        // The URL is the H5 base joined with type=post, the token and a base colour.
        assertEquals(AppConfig.h5_base_url + "activityType?type=post&token=" + token + "&baseColor=005e8a", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.rl_title).getVisibility());
        // Reports the page start to the WebView client, so the bridge knows which URL is current.
        pageStarted(view, shadowOf(view).getLastLoadedUrl());
        Object bridge = shadowOf(view).getJavascriptInterface("js");
        // The bridge is held only as an Object, so its methods are looked up by name and opened
        // with setAccessible before invoking.
        Method getToken = bridge.getClass().getMethod("getToken", String.class), allowBack = bridge.getClass().getMethod("allowBack", boolean.class);
        getToken.setAccessible(true);
        allowBack.setAccessible(true);
        assertEquals(token, getToken.invoke(bridge, "{\"msg\":\"token\"}"));
        pageStarted(view, "http://other.example/page");
        // Once the page has moved to another host, the token is withheld.
        assertNull(getToken.invoke(bridge, "{\"msg\":\"token\"}"));
        allowBack.invoke(bridge, false);
        // allowBack(false) leaves the screen open; only true finishes it.
        assertFalse(web.isFinishing());
        allowBack.invoke(bridge, true);
        assertTrue(web.isFinishing());

        // An anchor's live: the streaming service can't be had, and the room says so.
        Intent live = tapUntilOpens(publish, R.id.ll_live);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, live).setup().get();
        assertEquals("直播服务在此不可用，无法开播", ((TextView) room.findViewById(R.id.live_state)).getText().toString());
    }

    @Test
    public void activitiesAndSignUpsNeedARealNameAndSignedOutTheLoginOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_publish).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // isRealName is set to "0" before logging in, so the session starts without a real name.
        store().user(PHONE).put("isRealName", "0");
        login(PHONE, PASSWORD);
        PublishActivity publish = openMenu();
        // Live still opens without a real name.
        assertEquals(LiveRoomActivity.class.getName(), tapUntilOpens(publish, R.id.ll_live).getComponent().getClassName());
        publish.findViewById(R.id.ll_huodong).performClick();
        // The activity entry shows a toast instead of opening a screen.
        assertEquals("暂无此权限!", ShadowToast.getTextOfLatestToast());
        publish.findViewById(R.id.ll_enroll).performClick();
        // The sign-up entry opens nothing.
        assertNull(nextStarted(publish));
    }
}
