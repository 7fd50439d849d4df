/*
 * Tests the post detail web screen, opened with a post id. It builds the page URL from the id and
 * the token and answers the page's script through a bridge named "js". open stores the screen in
 * the page field and reports the first load as started. web and js both read from that field, so
 * open must run first in each test. The tests then call bridge methods one by one: token, reply
 * input, checkout, share, chat, dialling and closing.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalmelia.user.home.activity.JieSuanOrder;
import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.views.InputDialog;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WebDetailActityTest extends AppTestCase {

    /**
     * Set by open; web() and js() fail until it is set.
     */
    private WebDetailActity page;

    private WebDetailActity open(String id) {
        page = Robolectric.buildActivity(WebDetailActity.class, new Intent().putExtra("id", id).putExtra("notitle", true)).setup().get();
        // Reporting the load as started is what lets getToken answer below.
        pageStarted(web(), shadowOf(web()).getLastLoadedUrl());
        return page;
    }

    private WebView web() {
        return page.findViewById(R.id.webview);
    }

    /** Calls the page's bridge ("js") as the page's script does. */
    private Object js(String method, Object arg) throws Exception {
        // The bridge is looked up under "js", the name the page's script uses.
        Object bridge = shadowOf(web()).getJavascriptInterface("js");
        Object out = null;
        // Every public method with the given name is invoked and the last result kept. A name with
        // no match, or a void method, yields null.
        for (Method m : bridge.getClass().getMethods())
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                out = m.invoke(bridge, arg);
            }
        // Idling puts dialogs, toasts and started screens from the call in place before the caller
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    @Test
    public void postPageLoadsThePostWithTheTokenAndAnswersItsScript() throws Exception {
        String token = login(PHONE, PASSWORD).data.token;
        open("4");
        // The URL starts with the base address, the post id and the token, followed by further
        // parameters.
        assertTrue(shadowOf(web()).getLastLoadedUrl().startsWith(AppConfig.h5_base_url + "activityDetails?id=4&token=" + token + "&"));
        // notitle set to true hides the title bar.
        assertEquals(View.GONE, page.findViewById(R.id.rl_title).getVisibility());
        assertEquals(token, js("getToken", "{\"msg\":\"token\"}"));
        pageStarted(web(), "http://other.example/page");
        // Once a page from another host has started, the token is withheld.
        assertNull(js("getToken", "{\"msg\":\"token\"}"));

        // Reply to a comment: the input sheet opens, and the text goes back to the page's script.
        js("keyBoards", "{\"data\":{\"data\":{\"createByName\":\"优选生活馆\"}}}");
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        EditText text = input.findViewById(R.id.et_input_dialog);
        // The hint is built from createByName in the page's data.
        assertEquals("回复: 优选生活馆", text.getHint().toString());
        text.setText("周三见");
        input.findViewById(R.id.tv_post_dialog).performClick();
        // Posting hands the text back by loading a javascript: URL that calls keyBoards with it,
        // and then closes the sheet.
        assertEquals("javascript:keyBoards(\"周三见\")", shadowOf(web()).getLastLoadedUrl());
        assertTrue(!input.isShowing());

        // Pay for the sign-up: the activity-order checkout opens with what the page sent.
        js("goAccountCenter", "{\"data\":{\"publishId\":\"4\",\"reciverName\":\"李明\",\"reciverPhone\":\"13800000001\",\"goodList\":\"[]\"}}");
        Intent pay = nextStarted(page);
        assertEquals(JieSuanOrder.class.getName(), pay.getComponent().getClassName());
        // The checkout is opened with type "2", and the publish id and receiver fields are passed
        // through.
        assertEquals("2", pay.getStringExtra("type"));
        assertEquals("4", pay.getStringExtra("publishId"));
        assertEquals("李明", pay.getStringExtra("reciverName"));

        // Share and chat are services that can't be had here: they say so.
        js("share", "{\"data\":{\"title\":\"城市夜跑\",\"titleImg\":\"\",\"content\":{\"content\":\"\"}}}");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        js("onMsg", "{\"createByUserID\":\"1\"}");
        assertEquals("聊天功能暂不可用", ShadowToast.getTextOfLatestToast());

        js("tel", "4008001234");
        // tel starts a dial screen with a tel: URI.
        assertEquals("tel:4008001234", nextStarted(page).getDataString());

        js("allowBack", true);
        assertTrue(page.isFinishing());
    }

    @Test
    public void signedOutThePageGetsNoTokenAndTheLoginOpens() throws Exception {
        open("4");
        // Signed out, getToken returns null and also starts the login screen.
        assertNull(js("getToken", "{\"msg\":\"token\"}"));
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // A msg of "product" is answered with a fixed value even when signed out.
        assertEquals("370218195857969152", js("getToken", "{\"msg\":\"product\"}"));
    }
}
