/*
 * Drives the pay password reset screen for a logged-in user. The code button asks the server for
 * an SMS code, which the test reads straight from the store. submit types the code and password,
 * clicks and idles. The success test ends with the screen closed and the new password stored. The
 * failure test shows an empty code refused at once and a wrong one refused by the server.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Setting or resetting the pay password with an SMS code, as the pay-password dialogs' "forgot" link opens it. */
public class ResetPwdActivityTest extends AppTestCase {

    private ResetPwdActivity open() {
        login(PHONE, PASSWORD);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class).putExtra("type", "1");
        return Robolectric.buildActivity(ResetPwdActivity.class, i).setup().get();
    }

    private static void submit(ResetPwdActivity a, String code, String pwd) {
        ((EditText) a.findViewById(R.id.edit_resetCode)).setText(code);
        ((EditText) a.findViewById(R.id.edit_resetPwd)).setText(pwd);
        a.findViewById(R.id.view_submit).performClick();
        // Idling lets checks made right after submit see the click's immediate effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetThePayPasswordWithTheSmsCode() {
        ResetPwdActivity a = open();
        assertEquals(PHONE, ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        a.findViewById(R.id.countDownView).findViewById(R.id.tv).performClick();
        idleUntil("code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Codes are keyed by phone and purpose, and the purpose here is set_cash_pwd.
        String code = store().smsCodes.get(PHONE + "|set_cash_pwd");

        submit(a, code, "6543210");
        idleUntil("reset", a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Seven digits are typed but six are expected in the store, so only the first six are
        // kept.
        assertEquals("654321", store().user(PHONE).s("cashPwd"));
    }

    @Test
    public void resetRefusesAnEmptyOrWrongCode() {
        ResetPwdActivity a = open();
        submit(a, "", "654321");
        // An empty code is refused without any server call, so no waiting is needed.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        submit(a, "000000", "654321");
        // A wrong code goes to the server, so the refusal has to be awaited.
        idleUntil("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The pay password still equals the login password the user was seeded with.
        assertEquals(PASSWORD, store().user(PHONE).s("cashPwd"));
    }
}
