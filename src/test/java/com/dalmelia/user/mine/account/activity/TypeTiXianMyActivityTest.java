/*
 * Robolectric tests for the screen that lists withdrawal accounts and for the add-account form it
 * opens. open logs in and starts the list with the bankCardId extra that marks the default card.
 * The card helper seeds card records straight into the store. Adding and deleting go through the
 * real server calls. After an add, the list's controller goes through pause, stop, restart and
 * resume, and the test waits for the reloaded list. The "type" extra chooses the form: 2 for a
 * bank card, 4 for the Alipay account.
 */
package com.dalmelia.user.mine.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** Choosing, adding and deleting the withdrawal accounts: bank cards and the Alipay account. */
public class TypeTiXianMyActivityTest extends AppTestCase {

    /**
     * Idles the main looper after the click so toasts, dialogs and started activities are in place
     * before asserting.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only fills the field; the form checks its values when submit is clicked.
     */
    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /** Opens the bank dialog once the bank list has come, and takes the bank in its middle. */
    public static void pickBank(View select) {
        // The click is repeated on every poll until a showing dialog holds the minute_pv picker;
        // the picker only appears once the bank list has arrived.
        idleUntil("bank list", () -> {
            select.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.minute_pv) != null;
        });
        Dialog banks = ShadowDialog.getLatestDialog();
        View picker = banks.findViewById(R.id.minute_pv);
        // A down and an up at the same point and time make one tap on the picker. The confirm
        // click then takes whatever bank the picker holds, which the test expects to be 中国农业银行.
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        click(banks.findViewById(R.id.dialog_select_bankOk));
    }

    /**
     * The logo URL points at the test server's base URL, and each card is owned by userId "1".
     */
    private void card(String id, String bank, String number) {
        store().t("cards").add(new Store.Rec().with("id", id, "userId", "1", "cardType", "1", "bankName", bank, "bankCard", number,
                "bankLogo", server.baseUrl() + "img/bank.png"));
    }

    /** The screen as WithDrawalsMyActivity opens it, with the default card's id. */
    private ActivityController<TypeTiXianMyActivity> open(String bankCardId) {
        login(PHONE, PASSWORD);
        // bankCardId tells the list which card is the default; null means there is none.
        return Robolectric.buildActivity(TypeTiXianMyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TypeTiXianMyActivity.class).putExtra("bankCardId", bankCardId)).setup();
    }

    /**
     * This list is a plain RecyclerView, not the pull-load wrapper used on the bill screens.
     */
    private static RecyclerView list(TypeTiXianMyActivity a) {
        return a.findViewById(R.id.recyclerView);
    }

    @Test
    public void addABankCardThenChooseItAsTheDefault() {
        card("c1", "中国工商银行", "6222020000001234");
        // Setting the user's cardId makes c1 the default, matching the extra passed to open.
        store().user(PHONE).put("cardId", "c1");
        ActivityController<TypeTiXianMyActivity> c = open("c1");
        TypeTiXianMyActivity t = c.get();
        click(t.findViewById(R.id.tv_main_title_right));
        Intent add = nextStarted(t);
        // The add button opens the form with type 2, the bank-card form.
        assertEquals(2, add.getIntExtra("type", 0));

        AddBankActivity a = Robolectric.buildActivity(AddBankActivity.class, add).setup().get();
        pickBank(a.findViewById(R.id.view_select_bank_type));
        assertEquals("中国农业银行", text(a.getWindow().getDecorView(), R.id.view_select_bank_type));
        click(a.findViewById(R.id.view_select_bank_location));
        // The location dialog's content holds a bar whose first child is the button row, and its
        // third child is clicked. No wheel is moved, so the region asserted below is what the
        // dialog starts on.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) bar.getChildAt(0)).getChildAt(2));
        assertEquals("广东省 深圳市 宝安区", text(a.getWindow().getDecorView(), R.id.view_select_bank_location));
        type(a.getWindow().getDecorView(), R.id.edAddBankCard, "6228480000005678");
        type(a.getWindow().getDecorView(), R.id.edAddBankZhih, "深圳宝安支行");
        click(a.findViewById(R.id.addbank_view_submit));
        // The form finishes only after the server accepts the card, so isFinishing marks the save.
        idleUntil("card added", a::isFinishing);
        Store.Rec added = store().find("cards", "bankCard", "6228480000005678");
        // The saved card records bankId "3" for the picked bank, and the city is the middle word
        // of the location text.
        assertEquals("3", added.s("bankId"));
        assertEquals("深圳市", added.s("city"));
        assertEquals("深圳宝安支行", added.s("branch"));

        // Restarting and resuming the controller makes the list load again and pick up the new
        // card.
        c.pause().stop().restart().resume();
        idleUntil("two cards", () -> list(t).getAdapter().getItemCount() == 2);
        View second = row(list(t), 1);
        assertEquals("中国农业银行", text(second, R.id.tixiTv_title));
        // Clicking a card that is not the default makes it the default: a "设置成功" toast, and the
        // user's cardId becomes the new card's id.
        click(second);
        idleUntil("default set", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(added.s("id"), store().user(PHONE).s("cardId"));
    }

    @Test
    public void addTheAlipayAccount() {
        ActivityController<TypeTiXianMyActivity> c = open(null);
        TypeTiXianMyActivity t = c.get();
        click(t.findViewById(R.id.tixiLinaZFB));
        Intent add = nextStarted(t);
        // The Alipay entry opens the same form with type 4.
        assertEquals(4, add.getIntExtra("type", 0));
        AddBankActivity a = Robolectric.buildActivity(AddBankActivity.class, add).setup().get();
        View root = a.getWindow().getDecorView();
        type(root, R.id.edAddBankName, "李明");
        // On the Alipay form, the phone field and the card-number field take the phone and the
        // account address.
        type(root, R.id.view_select_phone, PHONE);
        type(root, R.id.edAddBankCard, "liming@example.com");
        click(a.findViewById(R.id.addbank_view_submit));
        idleUntil("alipay added", a::isFinishing);
        // The saved Alipay account is a card record with cardType "4".
        assertEquals("4", store().find("cards", "bankCard", "liming@example.com").s("cardType"));

        c.pause().stop().restart().resume();
        idleUntil("alipay listed", () -> list(t).getAdapter().getItemCount() == 1);
        // Once an Alipay account exists, the entry that adds one is hidden.
        assertEquals(View.GONE, t.findViewById(R.id.tixiLinaZFB).getVisibility());
        assertEquals("支付宝", text(row(list(t), 0), R.id.tixiTv_title));
    }

    @Test
    public void addingRefusesMissingFields() {
        ActivityController<TypeTiXianMyActivity> c = open(null);
        Intent alipay = new Intent(c.get(), AddBankActivity.class).putExtra("type", 4);
        AddBankActivity z = Robolectric.buildActivity(AddBankActivity.class, alipay).setup().get();
        // An empty Alipay form is refused at the name check first.
        click(z.findViewById(R.id.addbank_view_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        AddBankActivity a = Robolectric.buildActivity(AddBankActivity.class, new Intent(c.get(), AddBankActivity.class).putExtra("type", 2)).setup().get();
        View root = a.getWindow().getDecorView();
        // The bank form checks in order: card number, then bank, then branch. Each message appears
        // only once the field before it is filled.
        click(a.findViewById(R.id.addbank_view_submit));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(root, R.id.edAddBankCard, "62284800");
        click(a.findViewById(R.id.addbank_view_submit));
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        ((TextView) root.findViewById(R.id.view_select_bank_type)).setText("中国农业银行");
        // Writing the bank label's text is enough to pass the bank check, so that check reads the
        // label rather than a picker value.
        click(a.findViewById(R.id.addbank_view_submit));
        assertEquals("请填写支行信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteACardButNotTheDefaultOne() {
        card("c1", "中国工商银行", "6222020000001234");
        card("c2", "招商银行", "6225880000004321");
        store().user(PHONE).put("cardId", "c1");
        TypeTiXianMyActivity t = open("c1").get();
        // The adapter may still be null before the first load, so it is checked before its count.
        idleUntil("cards", () -> list(t).getAdapter() != null && list(t).getAdapter().getItemCount() == 2);
        // A long press on the default card is refused with a toast and opens no dialog.
        row(list(t), 0).performLongClick();
        assertEquals("默认银行卡不能删除", ShadowToast.getTextOfLatestToast());

        row(list(t), 1).performLongClick();
        // A long press on another card opens a confirm dialog, and its commit button deletes the
        // card on the server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_remind_commit));
        idleUntil("one card", () -> list(t).getAdapter().getItemCount() == 1);
        // find returns null once the record is gone, so c2 is deleted from the store, not only
        // from the list.
        assertEquals(null, store().find("cards", "id", "c2"));
        assertEquals("中国工商银行", text(row(list(t), 0), R.id.tixiTv_title));
    }
}
