/*
 * Exercises the order detail screen for its three order kinds, chosen by the type extra: 1 for a
 * set-meal order, 2 for an activity order and 3 for a mall order. Each test places an order
 * through OrderTestCase and may ship it in the store. It then opens the detail and waits for the
 * asynchronously loaded content before acting. The same two buttons change meaning with the
 * order's kind and state, so each test checks their text and then the store record after a click.
 */
package com.dalmelia.user.mine.myorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmelia.user.mine.myorder.OrderTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

public class MyOrderDetailActivityTest extends OrderTestCase {

    /** As the order lists open it: TaoCanOrderAdapter type 1, OrderAdapter2 type 2, PointShopOrderAdapter type 3. */
    private MyOrderDetailActivity open(Rec order, String type) {
        // The order is addressed by its store id under dingdanid, and the type string selects how
        // the screen treats it.
        return Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent().putExtra("dingdanid", order.s("id")).putExtra("type", type)).setup().get();
    }

    @Test
    public void setMealOrderShowsItsShipmentTracksItAndConfirmsReceipt() {
        Rec order = mealOrder(true);
        // Shipping first gives the order an express number and the shipped state, which the
        // tracking and receipt checks below rely on.
        store().ship(order);
        MyOrderDetailActivity a = open(order, "1");
        // Waiting for the order number proves the detail reply has been bound before any other
        // field is read.
        idleUntil("detail", () -> text(a.getWindow().getDecorView(), R.id.mydingdanxq_orderbianhao).contains(order.s("orderNo")));
        View v = a.getWindow().getDecorView();
        assertEquals("李明", text(v, R.id.tv_name));
        assertEquals("运单编号: " + order.s("expressNo"), text(v, R.id.mydingdanxq_yundanbianhao));
        assertEquals("快递方式: 顺丰速运", text(v, R.id.mydingdanxq_kuaiditype));
        // The amount 89 that mealOrder pays shows as ¥89.0, so it is formatted as a double.
        assertEquals("¥89.0", text(v, R.id.mydingdanxq_shifujine));

        v.findViewById(R.id.myorderxiangqing_chakanwuliu).performClick();
        // The intent the detail started is replayed into a real LogisticsActivity, so the tracking
        // screen is checked as well.
        LogisticsActivity track = Robolectric.buildActivity(LogisticsActivity.class, nextStarted(a)).setup().get();
        LinearLayout lines = track.findViewById(R.id.view_content);
        // The trace loads asynchronously, and a single line is expected for this shipment.
        idleUntil("trace", () -> lines.getChildCount() == 1);
        assertEquals("运单编号：" + order.s("expressNo"), text(track.getWindow().getDecorView(), R.id.tv_danhao));
        assertEquals("承运来源：顺丰速运", text(track.getWindow().getDecorView(), R.id.tv_kuaidi));
        assertTrue(text(lines.getChildAt(0), R.id.tv_title).contains(order.s("expressNo")));

        v.findViewById(R.id.myorderxiangqing_querenshouhuo).performClick();
        idleUntil("received", () -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // After receipt the store holds status 3 for the set-meal order.
        assertEquals("3", order.s("status"));
    }

    @Test
    public void unpaidActivityOrderIsPaidOrCancelledFromItsDetail() {
        Rec order = actOrder(false);
        MyOrderDetailActivity a = open(order, "2");
        View v = a.getWindow().getDecorView();
        // For an unpaid activity order the receipt button reads 立即支付, and no express number is
        // shown.
        idleUntil("detail", () -> "立即支付".equals(text(v, R.id.myorderxiangqing_querenshouhuo)));
        assertEquals(View.GONE, v.findViewById(R.id.mydingdanxq_yundanbianhao).getVisibility());

        v.findViewById(R.id.myorderxiangqing_querenshouhuo).performClick();
        Intent pay = nextStarted(a);
        // Together with the orderId check, this shows that payment goes back to the activity
        // checkout for this same order.
        assertEquals("com.dalmelia.user.home.activity.JieSuanOrder", pay.getComponent().getClassName());
        assertEquals(order.s("id"), pay.getStringExtra("orderId"));

        v.findViewById(R.id.myorderxiangqing_chakanwuliu).performClick();
        // The other button cancels: its label turns to 已取消 and the store status to 4.
        idleUntil("cancelled", () -> "已取消".equals(text(v, R.id.myorderxiangqing_chakanwuliu)));
        assertEquals("4", order.s("status"));
    }

    @Test
    public void mallOrderConfirmedFromItsDetailAwaitsReviewAndCreditsPoints() {
        Rec order = mallOrder(true);
        store().ship(order);
        // Points are read before confirming, so that the credit can be checked as a difference.
        double points = store().user(PHONE).d("points");
        MyOrderDetailActivity a = open(order, "3");
        View v = a.getWindow().getDecorView();
        // Both the confirm button and the refund button must be shown before the test acts.
        idleUntil("detail", () -> "确认收货".equals(text(v, R.id.myorderxiangqing_querenshouhuo)) && v.findViewById(R.id.mydingdanxq_tuikuan).isShown());
        assertEquals("支付方式: 余额", text(v, R.id.mydingdanxq_zhifufangshi));

        v.findViewById(R.id.myorderxiangqing_querenshouhuo).performClick();
        idleUntil("reloaded", () -> v.findViewById(R.id.myorderxiangqing_querenshouhuo).getVisibility() == View.GONE);
        assertEquals("DPJ", order.s("orderStatus"));
        // The balance grows by exactly the order's getIntegral; the 0.001 delta absorbs double
        // rounding.
        assertEquals(points + order.d("getIntegral"), store().user(PHONE).d("points"), 0.001);
    }
}
