/*
 * Tests both ways the app logs a user out: confirming the dialog on the settings screen, and
 * sending a message to the profile screen's handler. Each test logs in first and keeps the token.
 * It then hands the screen and that token to assertLoggedOut. That helper waits for the screen to
 * finish, then checks the saved user, the login flag, the server's token table and the next
 * started screen.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;

import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.utils.SPEngine;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class LogOutTest extends AppTestCase {

    /** The stored user is gone (only the phone stays), the server forgot the token and the login screen is up. */
    private void assertLoggedOut(Activity from, String token) {
        // Waiting on isFinishing first means the checks below run only after the logout work has
        // gone far enough to close the screen.
        idleUntil("log out", from::isFinishing);
        assertNull(SPEngine.getSPEngine().getUserModel().data.token);
        assertEquals(PHONE, SPEngine.getSPEngine().getUserModel().data.phone);
        assertFalse(SPEngine.getSPEngine().isLoginState());
        // This check reads the server's store, so the logout must have reached the server and not
        // only cleared local state.
        assertFalse(store().tokens.containsKey(token));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromTheSettingsOnceConfirmed() {
        String token = login(PHONE, PASSWORD).data.token;
        AppSetActivity set = Robolectric.buildActivity(AppSetActivity.class).setup().get();
        set.findViewById(R.id.bt).performClick();
        // Cancel comes first to show that dismissing the dialog logs nothing out: the token is
        // still in the store below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idleUntil("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(store().tokens.containsKey(token));

        // The second round opens a fresh dialog and confirms it.
        set.findViewById(R.id.bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertLoggedOut(set, token);
    }

    /** Message 400 on the profile screen's handler (nothing in the app sends it yet) logs out the same way. */
    @Test
    public void logOutFromTheProfileScreen() {
        String token = login(PHONE, PASSWORD).data.token;
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        // The handler is private, so it is read by reflection under its field name, and renaming
        // the field breaks this test.
        ReflectionHelpers.<Handler>getField(details, "mhandler").sendEmptyMessage(400);
        assertLoggedOut(details, token);
    }
}
