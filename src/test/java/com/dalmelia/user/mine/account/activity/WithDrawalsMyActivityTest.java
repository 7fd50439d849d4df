/*
 * Robolectric tests for the withdrawal screen: bound card, amount cap, pay password and the
 * progress list. open logs in, builds WithDrawalsMyActivity and waits until tv_left contains
 * "500.0", which the tests later meet as the cap. bindCard seeds card c1 and makes it the user's
 * default, and typePayPassword fills the latest password dialog. Each withdrawal goes through the
 * server, so balance and withdrawal records are checked in the store.
 */
package com.dalmelia.user.mine.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

public class WithDrawalsMyActivityTest extends AppTestCase {

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's default bank card, as the server keeps it after cash/addCard. */
    private void bindCard() {
        // Card c1 belongs to userId "1", and its last four digits "1234" show up in the password
        // dialog and the progress row.
        store().t("cards").add(new Store.Rec().with("id", "c1", "userId", "1", "cardType", "1", "bankName", "中国工商银行",
                "bankCard", "6222020000001234", "bankLogo", server.baseUrl() + "img/bank1.png"));
        store().user(PHONE).put("cardId", "c1");
    }

    private WithDrawalsMyActivity open() {
        login(PHONE, PASSWORD);
        WithDrawalsMyActivity a = Robolectric.buildActivity(WithDrawalsMyActivity.class).setup().get();
        // tv_left only holds "500.0" after the screen's settings request has answered, so tests
        // start from a loaded screen.
        idleUntil("withdrawal settings", () -> text(a.getWindow().getDecorView(), R.id.tv_left).contains("500.0"));
        return a;
    }

    private static void typePayPassword(String pwd) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The password grid's child at index 1 is the EditText that takes the whole password.
        ViewGroup grid = d.findViewById(R.id.gpv_psw);
        ((EditText) grid.getChildAt(1)).setText(pwd);
        click(d.findViewById(R.id.view_submit));
    }

    @Test
    public void withdrawToTheBoundCardWithThePayPasswordAndSeeItsProgress() {
        bindCard();
        WithDrawalsMyActivity a = open();
        View root = a.getWindow().getDecorView();
        assertEquals("中国工商银行", text(root, R.id.tv_title_bnakname));
        assertEquals("6222020000001234", text(root, R.id.tv_content));

        ((EditText) a.findViewById(R.id.et_input)).setText("100");
        click(a.findViewById(R.id.view_submit));
        // The password dialog names the card by its last four digits: "6222020000001234" gives
        // "1234".
        assertEquals("1234", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_payType));
        typePayPassword("123456");
        idleUntil("withdrawal", () -> a.isFinishing());
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The stored balance drops from 500 by the 100 withdrawn, to 400.
        assertEquals(400, store().user(PHONE).d("balance"), 0);
        // The withdrawal record stores the money with two decimals, "100.00".
        assertEquals("100.00", store().t("withdrawals").get(0).s("money"));

        DetailTiXianActivity p = Robolectric.buildActivity(DetailTiXianActivity.class).setup().get();
        RecyclerView rv = ((PullLoadMoreRecyclerView) p.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        idleUntil("withdrawals", () -> rv.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass the RecyclerView has no item views, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("100.00元", text(row, R.id.tixianxiangqing_money));
        // The progress row shows the bank name followed by "(尾号1234)", the card's last four
        // digits.
        assertEquals("中国工商银行(尾号1234)", text(row, R.id.tixianxiangqing_yhk));
    }

    @Test
    public void withdrawFirstSetsAMissingPayPassword() {
        bindCard();
        // An empty cashPwd makes submit open the set-password dialog instead of asking for the
        // password.
        store().user(PHONE).put("cashPwd", "");
        WithDrawalsMyActivity a = open();
        ((EditText) a.findViewById(R.id.et_input)).setText("100");
        click(a.findViewById(R.id.view_submit));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edPwdOne)).setText("654321");
        ((EditText) d.findViewById(R.id.edPwdTwo)).setText("654320");
        click(d.findViewById(R.id.view_submit));
        // "654321" and "654320" differ, so the dialog refuses with a toast and stays open for the
        // second try.
        assertEquals("确认密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.edPwdTwo)).setText("654321");
        // Once both entries match, the new password is saved and the withdrawal goes ahead,
        // leaving 400.
        click(d.findViewById(R.id.view_submit));
        idleUntil("withdrawal", () -> a.isFinishing());
        assertEquals("654321", store().user(PHONE).s("cashPwd"));
        assertEquals(400, store().user(PHONE).d("balance"), 0);
    }

    @Test
    public void withdrawCapsTheAmountAndRefusesWithoutACardOrWithAWrongPayPassword() {
        WithDrawalsMyActivity a = open();
        EditText input = a.findViewById(R.id.et_input);
        // A lone "." is kept as typed.
        input.setText(".");
        assertEquals(".", input.getText().toString());
        input.setText("800");
        // 800 is above the 500.0 cap, so the field is rewritten to "500.0".
        assertEquals("500.0", input.getText().toString());
        click(a.findViewById(R.id.view_submit));
        assertEquals("请先添加银行卡", ShadowToast.getTextOfLatestToast());

        // The card is added to the store after the screen has loaded, so the screen only sees it
        // after the chooser round trip below.
        bindCard();
        click(a.findViewById(R.id.view_select));
        // Even a cancelled result from the chooser makes the screen fetch the card again.
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_CANCELED, null);
        idleUntil("card", () -> text(a.getWindow().getDecorView(), R.id.tv_title_bnakname).equals("中国工商银行"));
        click(a.findViewById(R.id.view_submit));
        typePayPassword("111111");
        // A refusal does not finish the screen, so the test waits one second of wall time and then
        // checks that nothing changed.
        long until = System.currentTimeMillis() + 1000;
        idleUntil("refusal", () -> System.currentTimeMillis() > until);
        assertFalse(a.isFinishing());
        assertEquals(500, store().user(PHONE).d("balance"), 0);
        assertTrue(store().t("withdrawals").isEmpty());
    }
}
