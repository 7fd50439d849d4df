package com.dalmelia.user.root.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.SPEngine;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.jaltaro.android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

public class LoginScreensTest extends AppTestCase {
    static final String NEW_PHONE = "13900000002";

    /** Keeps the EventBus events posted while a test runs. */
    public static class Events {
        /**
         * Records the what code of each EventModel in the order they arrive, keeping duplicates.
         */
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(EventModel e) {
            seen.add(e.what);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void waitToast(String text) {
        // Polls the latest toast and compares its text exactly, so a toast that another toast
        // replaces before a poll is not seen.
        idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen the app started from its application context (onLoginSuccess, APPUtils.logOut). */
    static Intent nextFromApp() {
        // Activities started with the application context are recorded on the application's
        // shadow, not on any activity's.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asks CerifyCodeActivity's countdown for the SMS code and waits for the server's answer. */
    static void sendCode(Activity a) {
        // The click goes to the countdown view's inner tv child, and the wait ends at the toast
        // that reports the code sent.
        a.findViewById(R.id.countDownView).findViewById(R.id.tv).performClick();
        waitToast("验证码发送成功");
    }

    @Test
    public void signUpWithTheSmsCodeAndAnInviter() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.edregister_Phone, NEW_PHONE);
        // The inviter is the seeded account's phone, which the store later shows on the new user
        // as referrerId "1".
        type(reg, R.id.edregister_yqPhone, PHONE);
        click(reg, R.id.tv_view_button);
        Intent next = nextStarted(reg);
        assertEquals(CerifyCodeActivity.class.getName(), next.getComponent().getClassName());

        CerifyCodeActivity code = Robolectric.buildActivity(CerifyCodeActivity.class, next).setup().get();
        sendCode(code);
        type(code, R.id.edregister_code, store().smsCodes.get(NEW_PHONE + "|register"));
        type(code, R.id.edregister_pwd, "abc");
        click(code, R.id.tv_view_button);
        // A three-character password is refused with the six-character minimum toast, and the
        // screen stays open for the retry.
        waitToast("密码长度不能少于6位");
        // the refused request leaves the code for the next try
        type(code, R.id.edregister_pwd, "abcdef");
        click(code, R.id.tv_view_button);
        // Sign-up ends by finishing the code screen and starting LoginActivity with the new phone
        // already filled in.
        idleUntil("sign-up", code::isFinishing);

        Intent login = nextStarted(code);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity shown = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals(NEW_PHONE, ((EditText) shown.findViewById(R.id.et_log_ph)).getText().toString());
        assertTrue(reg.isFinishing());
        Store.Rec u = store().user(NEW_PHONE);
        assertEquals("abcdef", u.s("password"));
        assertEquals("1", u.s("referrerId"));
    }

    @Test
    public void signUpRefusesAWrongCodeAndATakenPhone() {
        // Started directly with the seeded phone in the mobil extra, skipping RegisterActivity, so
        // that the taken-phone answer can be reached.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CerifyCodeActivity.class).putExtra("mobil", PHONE);
        CerifyCodeActivity code = Robolectric.buildActivity(CerifyCodeActivity.class, intent).setup().get();
        sendCode(code);
        type(code, R.id.edregister_code, "00000");
        type(code, R.id.edregister_pwd, "abcdef");
        click(code, R.id.tv_view_button);
        // Checked without waiting: the screen refuses the wrong code itself, before any reply.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        type(code, R.id.edregister_code, store().smsCodes.get(PHONE + "|register"));
        click(code, R.id.tv_view_button);
        waitToast("该手机号已注册");
        assertFalse(code.isFinishing());
        // The seeded password is unchanged, so the refused sign-up wrote nothing over the existing
        // user.
        assertEquals("123456", store().user(PHONE).s("password"));
    }

    @Test
    public void logInWithPhoneAndPasswordKeepsTheUserAndOpensMain() {
        Events events = new Events();
        // Registered before the screen is built so that no event posted during login is missed,
        // and unregistered afterwards so that later tests add nothing to it.
        EventBus.getDefault().register(events);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_log_ph, PHONE);
        type(login, R.id.et_log_psw, "654321");
        click(login, R.id.tv_view_button);
        waitToast("账号或密码错误");
        assertFalse(SPEngine.getSPEngine().isLoginState());

        // The phone is typed with spaces, so the login has to strip them before it can match the
        // seeded account.
        type(login, R.id.et_log_ph, "138 0000 0001");
        type(login, R.id.et_log_psw, PASSWORD);
        click(login, R.id.tv_view_button);
        idleUntil("login", login::isFinishing);
        EventBus.getDefault().unregister(events);
        UserModel kept = SPEngine.getSPEngine().getUserModel();
        assertTrue(SPEngine.getSPEngine().isLoginState());
        assertEquals("1", store().tokens.get(kept.data.token));
        assertEquals("优选生活馆", kept.data.nickName);
        assertEquals(MainActivity.class.getName(), nextFromApp().getComponent().getClassName());
        // Checks that an event with what 557 was posted during login.
        assertTrue(events.seen.contains(557));
    }

    /** Plays the WeChat app's answer to the sign-in request: the code, handed to WXEntryActivity. */
    private static void weChatAnswers(String code) {
        // Builds WeChat's answer: an OK SendAuth.Resp carrying the code, written into the Bundle
        // that travels with the message.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = answer;
        args.launchMode = 1;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);

        // MMessageActV2.send starts the entry screen from the application context, so its Intent
        // is taken with nextFromApp.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, nextFromApp()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        // The entry screen finishes after it has kept the code in SPEngine.
        assertEquals(code, SPEngine.getSPEngine().getWX_code());
    }

    @Test
    public void weChatsAuthAnswerReachesTheLoginScreensReceiver() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping WeChat login leaves the login screen open while it waits for the answer.
        click(login, R.id.view_wx_login);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        weChatAnswers("wx-code-1");
        boolean received = false;
        // The receiver's run is proven by its log line under the WXLoginManager tag, which is
        // matched by prefix.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("WXLoginManager")) received |= l.msg.startsWith("微信登录onReceive");
        assertTrue(received);

        // no user holds the openid that WeChat gives for the code: sign up with it
        Intent register = next(login);
        String openid = register.getStringExtra("openid");
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(openid.startsWith("o"));
        assertFalse(SPEngine.getSPEngine().isLoginState());

        // Once the seeded user holds that openid, the same code answered again logs that user in.
        store().user(PHONE).put("openId", openid);
        weChatAnswers("wx-code-1");
        idleUntil("login", login::isFinishing);
        UserModel kept = SPEngine.getSPEngine().getUserModel();
        assertTrue(SPEngine.getSPEngine().isLoginState());
        assertEquals("1", store().tokens.get(kept.data.token));
        assertEquals(MainActivity.class.getName(), nextFromApp().getComponent().getClassName());
    }

    @Test
    public void signUpFromWeChatBindsTheOpenId() {
        // The openid extra makes this a sign-up from WeChat, and the code screen has to carry it
        // through to the user it creates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("openid", "wx-openid-1");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(reg, R.id.edregister_Phone, NEW_PHONE);
        click(reg, R.id.tv_view_button);
        CerifyCodeActivity code = Robolectric.buildActivity(CerifyCodeActivity.class, nextStarted(reg)).setup().get();
        sendCode(code);
        type(code, R.id.edregister_code, store().smsCodes.get(NEW_PHONE + "|register"));
        type(code, R.id.edregister_pwd, "abcdef");
        click(code, R.id.tv_view_button);
        idleUntil("bind", code::isFinishing);
        assertEquals("wx-openid-1", store().user(NEW_PHONE).s("openId"));
    }

    @Test
    public void resetAForgottenPasswordWithTheSmsCode() {
        ResetPswActivity2 reset = Robolectric.buildActivity(ResetPswActivity2.class).setup().get();
        // The phone is typed before sendCode, because the reset screen's countdown sends the code
        // to that number.
        type(reset, R.id.edresetPhone, PHONE);
        sendCode(reset);
        type(reset, R.id.edresetCode, "00000");
        type(reset, R.id.edresetPwd, "654321");
        click(reset, R.id.tv_view_button);
        // Here the wrong code is refused by the server, so the test waits for the toast, and the
        // password keeps its seeded value.
        waitToast("验证码错误");
        assertEquals(PASSWORD, store().user(PHONE).s("password"));

        // Reset codes are kept under the forgot_pwd purpose, apart from the codes for sign-up.
        type(reset, R.id.edresetCode, store().smsCodes.get(PHONE + "|forgot_pwd"));
        type(reset, R.id.edresetPwd, "654");
        click(reset, R.id.tv_view_button);
        // The code is right this time, so the refusal comes from the three-character password
        // alone.
        waitToast("密码长度不能少于6位");
        type(reset, R.id.edresetPwd, "654321");
        click(reset, R.id.tv_view_button);
        waitToast("修改成功");
        assertTrue(reset.isFinishing());
        assertEquals("654321", store().user(PHONE).s("password"));
    }
}
