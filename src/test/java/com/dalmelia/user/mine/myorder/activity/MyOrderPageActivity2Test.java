/*
 * Exercises the order list screen, opened with type 0 on its set-meal list and, after a tab
 * switch, on the activity order pager. For each kind, one shipped order and one unpaid order are
 * placed. The tests check each row's state label. They also check that the row's two buttons pay,
 * cancel, track or confirm receipt as that state requires, using started intents, confirmed
 * dialogs and store records. list() reaches the RecyclerView inside a PullLoadMoreRecyclerView,
 * and assertCheckout checks the target screen and the orderId and type extras of a started intent.
 */
package com.dalmelia.user.mine.myorder.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmelia.user.home.activity.JieSuanOrder;
import com.dalmelia.user.home.activity.TaoCanJieSuan;
import com.dalmelia.user.mine.myorder.OrderTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

public class MyOrderPageActivity2Test extends OrderTestCase {

    private MyOrderPageActivity2 open() {
        // With type 0 the screen starts on the set-meal list, which the first test reads from
        // order_frame_layout.
        return Robolectric.buildActivity(MyOrderPageActivity2.class, new Intent().putExtra("type", 0)).setup().get();
    }

    private static RecyclerView list(View page) {
        return ((PullLoadMoreRecyclerView) page.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
    }

    @Test
    public void setMealOrdersAreCancelledAndReceivedFromTheList() {
        // The unpaid order is placed second and is listed first, which the row checks below rely
        // on.
        Rec shipped = mealOrder(true), unpaid = mealOrder(false);
        store().ship(shipped);
        MyOrderPageActivity2 a = open();
        RecyclerView list = list(a.findViewById(R.id.order_frame_layout));
        // Orders load asynchronously, so waiting for both rows avoids reading an empty adapter.
        idleUntil("set-meal orders", () -> list.getAdapter().getItemCount() == 2);

        View first = row(list, 0);
        assertEquals("待付款", text(first, R.id.mydingdan_goosType));
        assertEquals("订单号 " + unpaid.s("orderNo"), text(first, R.id.mydingdan_goosDanhao));
        first.findViewById(R.id.mydingdan_btn2).performClick();
        // For an unpaid set-meal order, btn2 reopens TaoCanJieSuan for payment with type 1 and the
        // order's id.
        assertCheckout(nextStarted(a), TaoCanJieSuan.class, unpaid.s("id"), "1");
        first.findViewById(R.id.mydingdan_btn1).performClick();
        // Cancelling asks for confirmation, and tv_sure in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The cancelled order leaves this list, so the shipped order moves up to row 0.
        idleUntil("cancelled", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("4", unpaid.s("status"));

        View second = row(list, 0);
        assertEquals("已发货", text(second, R.id.mydingdan_goosType));
        assertEquals("确认收货", text(second, R.id.mydingdan_btn2));
        second.findViewById(R.id.mydingdan_btn2).performClick();
        // After receipt the same button becomes 再次购买; row 0 is fetched again because the list
        // rebinds its views.
        idleUntil("received", () -> "再次购买".equals(text(row(list, 0), R.id.mydingdan_btn2)));
        assertEquals("3", shipped.s("status"));
        row(list, 0).findViewById(R.id.mydingdan_btn2).performClick();
        // Buying again opens TaoCanJieSuan with type 2 and id "2" instead of the order's id; "2"
        // is the value mealOrder passes first to zhifu.
        assertCheckout(nextStarted(a), TaoCanJieSuan.class, "2", "2");
    }

    private static void assertCheckout(Intent next, Class<?> screen, String orderId, String type) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));
        assertEquals(type, next.getStringExtra("type"));
    }

    @Test
    public void activityOrdersArePaidCancelledTrackedAndReceivedByState() {
        Rec shipped = actOrder(true), unpaid = actOrder(false);
        store().ship(shipped);
        MyOrderPageActivity2 a = open();
        a.findViewById(R.id.activity_order).performClick();
        // Idling lets the activity order pager build its pages before the list on page 0 is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Page 0 lists every activity order.
        RecyclerView all = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView());
        idleUntil("activity orders", () -> all.getAdapter().getItemCount() == 2);

        View first = row(all, 0);
        assertEquals("待付款", text(first, R.id.mydingdan_goosType));
        first.findViewById(R.id.mydingdan_btn2).performClick();
        assertCheckout(nextStarted(a), JieSuanOrder.class, unpaid.s("id"), "1");
        first.findViewById(R.id.mydingdan_btn1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Unlike on the set-meal list, a cancelled activity order stays in this list and shows
        // 已关闭.
        idleUntil("cancelled", () -> "4".equals(unpaid.s("status")) && "已关闭".equals(text(row(all, 0), R.id.mydingdan_goosType)));

        // The shipped order stays in row 1 because the cancelled order was not removed.
        View second = row(all, 1);
        assertEquals("已发货", text(second, R.id.mydingdan_goosType));
        second.findViewById(R.id.mydingdan_btn1).performClick();
        Intent track = nextStarted(a);
        assertEquals(LogisticsActivity.class.getName(), track.getComponent().getClassName());
        // Tracking passes the order's express number as deliveryCode.
        assertEquals(shipped.s("expressNo"), track.getStringExtra("deliveryCode"));
        second.findViewById(R.id.mydingdan_btn2).performClick();
        idleUntil("received", () -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", shipped.s("status"));
        // The toast comes first and the row label changes only after the reload, hence the second
        // wait.
        idleUntil("shown received", () -> "已完成".equals(text(row(all, 1), R.id.mydingdan_goosType)));

        // The only unpaid order was cancelled above, so page 1 is expected to be empty.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View toPay = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // Page 1 is built on selection and loads its data asynchronously, so the test waits for
        // the empty view.
        idleUntil("no order to pay", () -> toPay.findViewById(R.id.empty_view_order).getVisibility() == View.VISIBLE);
        assertEquals(0, list(toPay).getAdapter().getItemCount());
    }
}
