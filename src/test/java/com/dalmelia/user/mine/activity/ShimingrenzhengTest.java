/*
 * Tests real-name verification end to end. A start screen opens the form, and the form opens a
 * bank card sub-form for a result. A successful submit closes both the form and the start screen
 * and opens a finish screen showing the entered details. openForm resets the user to unverified
 * before login, so each test starts from an empty form.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalmelia.user.mine.account.activity.TypeTiXianMyActivityTest;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The real-name check: start screen, form, bank-card sub-form, finish screen. */
public class ShimingrenzhengTest extends AppTestCase {

    /**
     * Idling after every click lets dialogs, toasts and started intents appear before the next
     * line reads them.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The form as the start screen opens it, for a user not yet verified. */
    private Shimingrenzheng openForm(ShimingrenzhengStartActivity[] start) {
        // Clearing these fields before login makes the user unverified and cardless, whatever the
        // seed holds.
        store().user(PHONE).with("isRealName", "0", "name", "", "cardNum", "", "bankCard", "");
        login(PHONE, PASSWORD);
        // The start screen is returned through the one-element array so the caller can later check
        // that it finished.
        start[0] = Robolectric.buildActivity(ShimingrenzhengStartActivity.class).setup().get();
        click(start[0].findViewById(R.id.start_shiming));
        return Robolectric.buildActivity(Shimingrenzheng.class, nextStarted(start[0])).setup().get();
    }

    @Test
    public void verifyWithABankCardFromTheSubFormAndSeeTheFinishScreen() {
        ShimingrenzhengStartActivity[] start = new ShimingrenzhengStartActivity[1];
        Shimingrenzheng form = openForm(start);
        type(form, R.id.ed_authen_name, "王芳");
        type(form, R.id.ed_authen_userCard, "370202199205051234");

        click(form.findViewById(R.id.shiming_yinghangka));
        Intent sub = nextStarted(form);
        BandCardActivity card = Robolectric.buildActivity(BandCardActivity.class, sub).setup().get();
        click(card.findViewById(R.id.tv_car_city));
        // The city dialog's content holds a bar as the first child of its first child. Clicking
        // that bar's third child fills in the full province, city and district text checked below.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        click(bar.getChildAt(2));
        assertEquals("广东省深圳市南山区", text(card, R.id.tv_car_city));
        // The bank is picked with the helper from the withdrawal tests.
        TypeTiXianMyActivityTest.pickBank(card.findViewById(R.id.tv_car_bank));
        type(card, R.id.et_car_card, "6228480000005678");
        type(card, R.id.et_car_branch, "深圳南山支行");
        click(card.findViewById(R.id.btn_bank_commit));
        // The sub-form finishes with result code 24. Handing that code back to the form makes it
        // show the card number.
        assertEquals(24, shadowOf(card).getResultCode());
        shadowOf(form).receiveResult(sub, 24, shadowOf(card).getResultIntent());
        assertEquals("6228480000005678", text(form, R.id.shiming_yinghangka));

        click(form.findViewById(R.id.btn_auther_commit));
        // Success finishes the form, and the start screen closing as well shows the success
        // reaches it too.
        idleUntil("verified", form::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(start[0].isFinishing());
        assertEquals("1", store().user(PHONE).s("isRealName"));
        assertEquals("王芳", store().user(PHONE).s("name"));
        assertEquals("6228480000005678", store().user(PHONE).s("bankCard"));

        // The finish screen is built from the intent the form started.
        ShimingrenzhengfinishActivity done = Robolectric.buildActivity(ShimingrenzhengfinishActivity.class, nextStarted(form)).setup().get();
        assertEquals("王芳", text(done, R.id.finish_xingming));
        assertEquals("370202199205051234", text(done, R.id.finish_shengfenzheng));
        assertEquals("6228480000005678", text(done, R.id.finish_yinhuangkabangdi));
    }

    @Test
    public void verifyRefusesEmptyFieldsAndAWrongIdNumber() {
        Shimingrenzheng form = openForm(new ShimingrenzhengStartActivity[1]);
        // With nothing typed, the name is checked first.
        click(form.findViewById(R.id.btn_auther_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_authen_name, "王芳");
        // A ten-digit id number passes the screen's own checks; only the bank info is missing at
        // this point.
        type(form, R.id.ed_authen_userCard, "3702021992");
        click(form.findViewById(R.id.btn_auther_commit));
        assertEquals("请输入银行信息", ShadowToast.getTextOfLatestToast());
        // The card field is typed directly, skipping the sub-form.
        type(form, R.id.shiming_yinghangka, "6228480000005678");
        click(form.findViewById(R.id.btn_auther_commit));
        // The short id number is refused by the server, so the toast is awaited and the user stays
        // unverified.
        idleUntil("refusal", () -> "认证失败，请检测信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", store().user(PHONE).s("isRealName"));

        click(form.findViewById(R.id.shiming_yinghangka));
        BandCardActivity card = Robolectric.buildActivity(BandCardActivity.class, nextStarted(form)).setup().get();
        // An empty sub-form is refused with the city message first, so city is checked before bank
        // and card.
        click(card.findViewById(R.id.btn_bank_commit));
        assertEquals("请选择城市信息", ShadowToast.getTextOfLatestToast());
    }
}
