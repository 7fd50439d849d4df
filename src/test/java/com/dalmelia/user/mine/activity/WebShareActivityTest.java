/*
 * Drives the invite page and the referrals screen against the in-process store. The first test
 * opens WebShareActivity while logged in and checks the URL it loads. It then plays the page's
 * script by calling the "js" bridge through reflection. It checks the toast after a share, the
 * reply dialog that keyBoards raises, and the javascript: URL that the posted reply is sent back
 * as. The second test seeds two referred users, one real-name and one not, and checks the counters
 * and both list filters of RecommendPeopleActivity.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalmelia.user.mine.account.activity.RecommendPeopleActivity;
import com.dalmelia.user.utils.AppConfig;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** Invite friends (the promotion page and its share) and the users I referred. */
public class WebShareActivityTest extends AppTestCase {

    /** Calls a method of the page's "js" bridge as the page's script would. */
    private static void js(WebView web, String method, String arg) throws Exception {
        // Robolectric's shadow keeps the objects registered through addJavascriptInterface by
        // name, so "js" must match the name the activity registers or no bridge is found.
        Object bridge = shadowOf(web).getJavascriptInterface("js");
        // The method is looked up by name with one String parameter, because the page always
        // passes a single JSON string.
        Method m = bridge.getClass().getMethod(method, String.class);
        // setAccessible lets the reflective call through even when the bridge class itself is not
        // public.
        m.setAccessible(true);
        m.invoke(bridge, arg);
        // Bridge methods may post their work to the main thread, so idling the main looper runs
        // that work before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invitePageShowsMyInviteAndSharesAndReplies() throws Exception {
        login(PHONE, PASSWORD);
        WebShareActivity screen = Robolectric.buildActivity(WebShareActivity.class, new Intent().putExtra("showTitle", true)).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        // The expected URL carries the logged-in user's invite code and a fixed baseColor
        // parameter.
        assertEquals(AppConfig.h5_tuiguang + "register?inviteCode=DM1&baseColor=005e8a", shadowOf(web).getLastLoadedUrl());

        js(web, "share", "{\"data\":{\"title\":\"邀请\",\"content\":{\"content\":\"一起来\"}}}");
        // The share request is expected to end with the failure toast 分享失败 here, not with a share
        // sheet.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // keyBoards carries the commenter's name under data.data.createByName, and the dialog
        // builds its hint 回复: 小红 from it.
        js(web, "keyBoards", "{\"data\":{\"data\":{\"createByName\":\"小红\"}}}");
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("回复: 小红", ((EditText) input.findViewById(R.id.et_input_dialog)).getHint().toString());
        ((EditText) input.findViewById(R.id.et_input_dialog)).setText("说\"好\"");
        input.findViewById(R.id.tv_post_dialog).performClick();
        // The reply goes back to the page as a javascript: call with its inner double quotes
        // escaped: 说"好" becomes "说\"好\"" inside keyBoards(...), so the quotes cannot end the
        // string argument early.
        assertEquals("javascript:keyBoards(\"说\\\"好\\\"\")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void referralsAreListedActivatedOrNew() {
        // Both users name user 1 as referrer and are created now; isRealName 1 makes 小王 count as
        // activated, while 0 leaves 小李 as new.
        store().users().add(new Store.Rec().with("userId", "3", "phone", "13800000003", "nickName", "小王", "isRealName", "1",
                "referrerId", "1", "createDate", String.valueOf(System.currentTimeMillis() / 1000)));
        store().users().add(new Store.Rec().with("userId", "4", "phone", "13800000004", "nickName", "小李", "isRealName", "0",
                "referrerId", "1", "createDate", String.valueOf(System.currentTimeMillis() / 1000)));
        login(PHONE, PASSWORD);
        RecommendPeopleActivity screen = Robolectric.buildActivity(RecommendPeopleActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) screen.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        // The counts load asynchronously, so the test first waits until the total reads 2, which
        // means both referrals have arrived.
        idleUntil("referrals", () -> text(screen.getWindow().getDecorView(), R.id.tvrecommendzs).equals("2"));
        // One activated referral out of two in all shows as 1 here and /2 beside it.
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.fuwushu));
        assertEquals("/2", text(screen.getWindow().getDecorView(), R.id.fuwuzhongshu));
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt
        // would have nothing to return without these calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The default filter lists only the activated referral.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小王", text(list.getChildAt(0), R.id.recomListName));
        // An activated row shows an expiry date whose year begins with 20; the exact date is not
        // pinned.
        assertEquals(true, text(list.getChildAt(0), R.id.daoqi_time).startsWith("到期时间 20"));

        // Switching to the 未激活 filter reloads the list, and layout is redone inside the wait
        // because the new rows exist only after a fresh layout pass.
        screen.findViewById(R.id.weiJihuo).performClick();
        idleUntil("new users", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 1 && text(list.getChildAt(0), R.id.recomListName).equals("小李");
        });
        // A new referral shows 未激活 in the field where an activated one shows its expiry.
        assertEquals("未激活", text(list.getChildAt(0), R.id.daoqi_time));
    }
}
