/*
 * Calls the account endpoints of DalmeLiaAPI directly and checks both the replies and the records
 * they leave in the store. The flows covered are SMS code then registration, login with the token
 * carried on later calls, and WeChat login by openid before and after binding. Every request goes
 * through call(), which turns an rx Observable into a plain value or a test failure.
 */
package com.dalmelia.user.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.root.login.model.RegisterModel;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.SPEngine;
import com.jaltaro.android.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/** The accounts endpoints through DalmeLiaAPI, as the app calls them, against the server stand-in. */
public class AccountsApiTest extends AppTestCase {

    /**
     * Subscribes and keeps whichever arrives first, the value or the error, in a one-slot array
     * that the lambdas can write to; idleUntil runs until the slot is filled. A null reply would
     * leave the slot empty, so only non-null replies are handled. An error is rethrown as an
     * AssertionError, so a failed request fails the test where the request is made.
     */
    static <T> T call(Observable<T> call) {
        Object[] out = new Object[1];
        call.subscribe(r -> out[0] = r, e -> out[0] = e);
        idleUntil("reply", () -> out[0] != null);
        if (out[0] instanceof Throwable) throw new AssertionError((Throwable) out[0]);
        @SuppressWarnings("unchecked") T r = (T) out[0];
        return r;
    }

    @Test
    public void signUpNeedsTheCodeThatWasSent() {
        String phone = "13900000003";
        String code = call(DalmeLiaAPI.getSmsCode(phone, "register")).getData();
        // The code returned to the app must match the one the store keeps under the key phone plus
        // "|register".
        assertEquals(store().smsCodes.get(phone + "|register"), code);

        // "00000" is not the code that was sent, so registration is refused with 验证码错误 and no user
        // exists for the phone afterwards.
        RegisterModel wrong = call(DalmeLiaAPI.register(phone, "abcdef", "00000", null, null));
        assertFalse(wrong.getMeta().isSuccess());
        assertEquals("验证码错误", wrong.getMeta().getMessage());
        assertNull(store().user(phone));

        assertTrue(call(DalmeLiaAPI.register(phone, "abcdef", code, null, null)).getMeta().isSuccess());
        assertTrue(call(DalmeLiaAPI.login(phone, "abcdef", null)).isSuccess());
    }

    @Test
    public void theLoginTokenIsCarriedAndAnUnknownOneLogsTheAppOut() {
        // A wrong password is refused first; the token from the real login is kept so it can be
        // compared with the one reflesh returns.
        UserModel bad = call(DalmeLiaAPI.login(PHONE, "654321", null));
        assertFalse(bad.isSuccess());
        String token = login(PHONE, PASSWORD).data.token;

        assertTrue(call(DalmeLiaAPI.modifyUser("新昵称", "nickname")).isSuccess());
        assertEquals("新昵称", store().user(PHONE).s("nickName"));
        UserModel again = call(DalmeLiaAPI.reflesh());
        assertEquals(token, again.data.token);
        assertEquals("新昵称", again.data.nickName);

        // Clearing every token makes the app's token unknown. reflesh is then refused with a
        // message starting "token", and the app clears its token, leaves the login state and
        // starts LoginActivity, while the saved phone stays.
        store().tokens.clear();
        UserModel refused = call(DalmeLiaAPI.reflesh());
        assertFalse(refused.isSuccess());
        assertTrue(refused.getMessage().startsWith("token"));
        idleUntil("logged out", () -> SPEngine.getSPEngine().getUserModel().data.token == null);
        assertFalse(SPEngine.getSPEngine().isLoginState());
        assertEquals(PHONE, SPEngine.getSPEngine().getUserModel().data.phone);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatLoginNeedsTheOpenIdBoundToAnAccount() {
        // An openid with no bound account gets loginError "1" and no token.
        UserModel unbound = call(DalmeLiaAPI.wxLogin("wx-openid-2"));
        assertEquals("1", unbound.data.loginError);
        assertNull(unbound.data.token);

        String code = call(DalmeLiaAPI.getSmsCode(PHONE, "register")).getData();
        // Binding with the wrong password is refused; a fresh code is fetched before the second
        // attempt, which uses the right password.
        assertFalse(call(DalmeLiaAPI.wxBind(PHONE, "654321", code, null, "wx-openid-2")).getMeta().isSuccess());
        code = call(DalmeLiaAPI.getSmsCode(PHONE, "register")).getData();
        assertTrue(call(DalmeLiaAPI.wxBind(PHONE, PASSWORD, code, null, "wx-openid-2")).getMeta().isSuccess());

        UserModel bound = call(DalmeLiaAPI.wxLogin("wx-openid-2"));
        assertEquals("0", bound.data.loginError);
        // After binding, the token from wxLogin maps to user id "1" in the store's token table.
        assertEquals("1", store().tokens.get(bound.data.token));
    }
}
