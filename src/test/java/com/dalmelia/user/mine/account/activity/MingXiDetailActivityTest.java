/*
 * Robolectric tests for the account bill list, the red-packet list and the month bill. Each test
 * logs in against the in-process store and builds the real activity. It then waits with idleUntil
 * until the server's answer has filled the list. Bills and the real-name red packet are not
 * written into the store by hand; they come from real API calls (sureCash, realName), so the
 * assertions also check the server's own bookkeeping.
 */
package com.dalmelia.user.mine.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalmelia.user.http.DalmeLiaAPI;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.Store;

/** The bill list, the red-packet list and the month bill. */
public class MingXiDetailActivityTest extends AppTestCase {

    /**
     * These screens wrap their list in a PullLoadMoreRecyclerView, so the inner RecyclerView is
     * unwrapped here for the adapter counts and row lookups.
     */
    private static RecyclerView list(Activity a, int id) {
        return ((PullLoadMoreRecyclerView) a.findViewById(id)).getRecyclerView();
    }

    /**
     * Idling the main looper after the click lets posted callbacks and activity starts run before
     * the caller asserts on them.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Withdraws through the server so that it writes the bill line itself. */
    private void withdraw(String money) {
        // The withdrawal needs a card record c1 owned by userId "1"; its bank name is what the
        // bill row later shows.
        store().t("cards").add(new Store.Rec().with("id", "c1", "userId", "1", "cardType", "1", "bankName", "中国工商银行", "bankCard", "6222020000001234"));
        // A one-element array lets the callback lambda set the flag, since a lambda may only
        // capture effectively final locals.
        boolean[] done = {false};
        // Errors are swallowed, so a failed withdrawal shows up only as idleUntil giving up on
        // "withdrawal".
        DalmeLiaAPI.sureCash("c1", PASSWORD, money).subscribe(m -> done[0] = m.isSuccess(), e -> { });
        idleUntil("withdrawal", () -> done[0]);
    }

    @Test
    public void billListShowsTheServersBillsAndLeadsToTheMonthBill() {
        // Logging in first gives sureCash the session it needs.
        login(PHONE, PASSWORD);
        withdraw("120");
        MingXiDetailActivity a = Robolectric.buildActivity(MingXiDetailActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.pullLoadMoreRecyclerView);
        // The count of 1 means the withdrawal is the only bill the list receives.
        idleUntil("bills", () -> rv.getAdapter().getItemCount() == 1);
        View row = row(rv, 0);
        // The amount "120" comes back as spending with two decimals: "-120.00".
        assertEquals("-120.00", text(row, R.id.tv_money_num));
        assertEquals("元", text(row, R.id.tv_type));
        // The row text is "提现到" followed by the bank name of card c1.
        assertEquals("提现到中国工商银行", text(row, R.id.tv_content));
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());

        // getNextStartedActivity removes the intent it returns, so the check consumes this start
        // before the filter screen is opened.
        click(a.findViewById(R.id.tv_to_month_bill));
        assertEquals(MonthBillActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the filter screen's tags open its (empty) result list
        click(a.findViewById(R.id.tv_main_title_right));
        // The filter screen is built from the intent that the title-right click started, as the
        // system would start it.
        ScreenActivity filter = Robolectric.buildActivity(ScreenActivity.class, nextStarted(a)).setup().get();
        click(((ViewGroup) filter.findViewById(R.id.flowlayout)).getChildAt(0));
        assertEquals(View.VISIBLE, filter.findViewById(R.id.recycleView).getVisibility());
    }

    @Test
    public void redPacketListShowsTheRealNameRedPacket() {
        // receiveStarttime is the current time in seconds, so it formats as today; receiveEndtime
        // is left empty.
        store().t("redPackets").add(new Store.Rec().with("id", "r0", "userId", "1", "redType", "1", "accountType", "1", "redAmount", "2.00", "isfail", "0",
                "remark", "签到红包", "status", "1", "sendUserid", "0", "receiveStarttime", String.valueOf(System.currentTimeMillis() / 1000), "receiveEndtime", ""));
        // With isRealName at "0", the realName call below counts as a first verification, and the
        // list expects a packet from it.
        store().user(PHONE).put("isRealName", "0");
        login(PHONE, PASSWORD);
        boolean[] done = {false};
        DalmeLiaAPI.realName("李明", "110101199001011234", "6222021234567890").subscribe(m -> done[0] = m.isSuccess(), e -> { });
        idleUntil("real name", () -> done[0]);

        DetailActivity a = Robolectric.buildActivity(DetailActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.pullLoadMoreRecyclerView);
        // Two rows: the packet from the real-name call and the seeded one.
        idleUntil("red packets", () -> rv.getAdapter().getItemCount() == 2);
        View row = row(rv, 0);
        assertEquals("实名认证红包", text(row, R.id.tv_biaoti));
        // Row 0 is the real-name packet, and its 5.00 comes from the server, not from this test's
        // data.
        assertEquals("5.00", text(row, R.id.tv_money_num));
        // Both packets start today, so one formatted date in the list's yyyy.MM.dd pattern covers
        // rows 0 and 1.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertEquals(today, text(row, R.id.text_starttime));
        // a packet with no end time shows its start time alone
        assertEquals(today, text(row(rv, 1), R.id.text_starttime));
        assertEquals("", text(row(rv, 1), R.id.text_endtime));
    }

    @Test
    public void monthBillSwitchesBetweenIncomeAndSpendingAndPicksAMonth() {
        login(PHONE, PASSWORD);
        MonthBillActivity a = Robolectric.buildActivity(MonthBillActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals(a.getString(R.string.amount_in), text(root, R.id.tv_title_amount));
        // tv_change toggles the screen from income to spending, and its own label changes with it.
        click(a.findViewById(R.id.tv_change));
        assertEquals(a.getString(R.string.amount_out), text(root, R.id.tv_title_amount));
        assertEquals(a.getString(R.string.change_out), text(root, R.id.tv_change));

        click(a.findViewById(R.id.tv_main_title_right));
        // The month list lives in the most recent popup window, found by its myList id.
        ListView months = (ListView) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.myList);
        // Position 2 is the third month in the list, shown as "2017-03"; after the pick the title
        // is back to income, although spending was selected before.
        shadowOf(months).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2017-03", text(root, R.id.tv_month));
        assertEquals(a.getString(R.string.amount_in), text(root, R.id.tv_title_amount));
    }
}
