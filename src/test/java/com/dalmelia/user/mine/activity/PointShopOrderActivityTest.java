/*
 * Walks mall orders in three states through the order list screen. Three orders are created
 * through OrderTestCase, one is shipped, and the screen opens on its first tab. Each row's two
 * buttons change with the order's state. The test presses btn1 and btn2 on the unpaid, paid and
 * shipped rows and checks the started screen, the toast or the stored status. It then moves to tab
 * 4 to review the received order.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmelia.user.home.activity.SettlementActivity;
import com.dalmelia.user.mine.myorder.OrderTestCase;
import com.dalmelia.user.mine.myorder.activity.LogisticsActivity;
import com.dalmelia.user.mine.myorder.activity.PingJiaActivity;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

public class PointShopOrderActivityTest extends OrderTestCase {

    @Test
    public void mallOrdersArePaidCancelledRemindedTrackedReceivedAndReviewedFromTheirTabs() {
        // The orders are created unpaid, paid, then shipped. The list shows them newest first, so
        // shipped is row 0, paid row 1 and unpaid row 2.
        Rec unpaid = mallOrder(false), paid = mallOrder(true), shipped = mallOrder(true);
        store().ship(shipped);
        PointShopOrderActivity a = Robolectric.buildActivity(PointShopOrderActivity.class, new Intent().putExtra("type", 0)).setup().get();
        ViewPager pager = a.findViewById(R.id.order_view_pager);
        RecyclerView all = list(pager, 0);
        idleUntil("mall orders", () -> all.getAdapter().getItemCount() == 3);

        View row = row(all, 2);
        assertEquals("待付款", text(row, R.id.mydingdan_goosType));
        // 69.9 * 2 is computed as a double and prints as 139.8, so the row is expected to show
        // "¥139.8".
        assertEquals("¥" + 69.9 * 2, text(row, R.id.mydingdan_fukuanMoney));
        row.findViewById(R.id.mydingdan_btn2).performClick();
        Intent pay = nextStarted(a);
        assertEquals(SettlementActivity.class.getName(), pay.getComponent().getClassName());
        // Paying one order sends a single-element list holding its id.
        assertEquals(Collections.singletonList(unpaid.s("id")), pay.getStringArrayListExtra("batchList"));
        row.findViewById(R.id.mydingdan_btn1).performClick();
        // Cancelling asks for confirmation first, so the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idleUntil("cancelled", () -> "已关闭".equals(text(row(all, 2), R.id.mydingdan_goosType)));
        // The store record itself is checked, so the cancel must have reached the server.
        assertEquals("YGB", unpaid.s("orderStatus"));

        row(all, 1).findViewById(R.id.mydingdan_btn2).performClick();
        idleUntil("reminded", () -> "已提醒发货!".equals(ShadowToast.getTextOfLatestToast()));
        // Reminding the seller to ship writes exactly one message with that title.
        assertEquals(1, store().where("messages", "title", "买家提醒发货").size());

        row(all, 0).findViewById(R.id.mydingdan_btn1).performClick();
        Intent track = nextStarted(a);
        assertEquals(LogisticsActivity.class.getName(), track.getComponent().getClassName());
        // Tracking passes on the shipped order's delivery code.
        assertEquals(shipped.s("deliveryCode"), track.getStringExtra("deliveryCode"));
        row(all, 0).findViewById(R.id.mydingdan_btn2).performClick();
        // Confirming receipt moves the order to the to-review state, both on screen and in the
        // store.
        idleUntil("received", () -> "待评价".equals(text(row(all, 0), R.id.mydingdan_goosType)));
        assertEquals("DPJ", shipped.s("orderStatus"));

        // The pager is switched and the looper idled so that tab 4's fragment has a view before
        // list looks it up.
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView toReview = list(pager, 4);
        idleUntil("to review", () -> toReview.getAdapter().getItemCount() == 1);
        row(toReview, 0).findViewById(R.id.mydingdan_btn2).performClick();
        Intent review = nextStarted(a);
        assertEquals(PingJiaActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(shipped.s("id"), review.getStringExtra("orderId"));
        // The review screen gets the order id and the order's goods title.
        assertEquals("有机五常大米 5kg", review.getStringExtra("title"));
    }

    /**
     * Reaches into the fragment the pager's adapter returns for the tab and takes the RecyclerView
     * inside its pull-to-refresh list. The fragment must already have a view.
     */
    private static RecyclerView list(ViewPager pager, int tab) {
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return ((PullLoadMoreRecyclerView) page.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
    }
}
