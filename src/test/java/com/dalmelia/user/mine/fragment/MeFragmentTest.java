/*
 * Checks the Me tab of MainActivity, both logged in and logged out. openMeTab builds the activity,
 * taps the tab and idles the main looper, so the fragment is attached before any view lookup.
 * Logged in, the test checks the header text and two entries. It then posts EventBus event 6666,
 * after which the header must redraw from the store's updated nickname. Logged out, tapping an
 * entry sends the user to LoginActivity and finishes the main screen.
 */
package com.dalmelia.user.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.mine.activity.MessageActivity;
import com.dalmelia.user.mine.activity.PersonalDetailsActivity;
import com.dalmelia.user.root.login.activity.LoginActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MeFragmentTest extends AppTestCase {

    private MainActivity openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        // The tab switch is committed through the main looper, so without idling the fragment's
        // views are not yet in the hierarchy.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void meTabShowsTheUserAndOpensItsEntries() {
        login(PHONE, PASSWORD);
        // The nickname is changed in the store after login, so the header first shows the earlier
        // values and only a later refresh picks up 新昵称.
        store().user(PHONE).put("nickName", "新昵称");
        MainActivity main = openMeTab();
        // The header still shows the nickname and signature from before the store edit above.
        assertEquals("优选生活馆", ((TextView) main.findViewById(R.id.minetv_niceName)).getText().toString());
        assertEquals("每日好物，品质生活", ((TextView) main.findViewById(R.id.minetv_nice_qianming)).getText().toString());

        main.findViewById(R.id.mineimg_userData).performClick();
        assertEquals(PersonalDetailsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.minetv_wmmessage).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // another screen changed the user (6666): the header redraws from the refreshed user
        EventBus.getDefault().post(new EventModel(6666, null));
        // The refresh loads asynchronously, so the test waits for the new name instead of
        // asserting right after the post.
        idleUntil("refreshed header", () -> "新昵称".equals(((TextView) main.findViewById(R.id.minetv_niceName)).getText().toString()));
    }

    @Test
    public void loggedOutAnEntryLeadsToLogin() {
        MainActivity main = openMeTab();
        main.findViewById(R.id.minetv_wmshoucan).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Besides starting LoginActivity, the tap closes the main screen.
        assertTrue(main.isFinishing());
    }
}
