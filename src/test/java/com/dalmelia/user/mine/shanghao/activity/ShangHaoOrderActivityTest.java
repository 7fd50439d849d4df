package com.dalmelia.user.mine.shanghao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dalmelia.user.mine.myorder.activity.MyOrderDetailActivity;
import com.dalmelia.user.mine.shanghao.ShopTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

/** The shop's orders (Me tab, 订单查询): status filter, search, the order detail, and the mall order detail with its note screen. */
public class ShangHaoOrderActivityTest extends ShopTestCase {

    /** An enrolment by the buyer in the owner's night run (post 4), left unpaid; the owner logged in again. */
    private Rec buyersEnrolment() {
        signUpBuyer();
        Rec order = actOrder(false);
        // Logging in last matters: the order is made for the buyer, and the shop screens that
        // follow must run under the owner's session.
        login(PHONE, PASSWORD);
        return order;
    }

    /** The list of the fragment shown (null until its transaction has run). */
    private static RecyclerView list(ShangHaoOrderActivity a) {
        PullLoadMoreRecyclerView l = a.findViewById(R.id.pullLoadMoreRecyclerView_canyuuser);
        // Returning null instead of failing lets idleUntil's conditions poll before the fragment's
        // view has been created.
        return l == null ? null : l.getRecyclerView();
    }

    private static void enter(ShangHaoOrderActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.canYuUser_et)).setText(keyword);
        // Only an Enter key-down is sent, dispatched to the activity; the search is started by
        // this key event, not by a button.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void filteredOrdersListTheBuyersEnrolmentWhichOpensItsDetail() {
        Rec order = buyersEnrolment();
        ShangHaoOrderActivity a = Robolectric.buildActivity(ShangHaoOrderActivity.class).setup().get();
        // The filter is chosen in two clicks, iv_right and then allOrder; the check below expects
        // view_dialog2 to be gone once a choice is made.
        a.findViewById(R.id.iv_right).performClick();
        a.findViewById(R.id.allOrder).performClick();
        idleUntil("orders", () -> list(a) != null && list(a).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, a.findViewById(R.id.view_dialog2).getVisibility());
        View row = row(list(a), 0);
        assertEquals("订单号 " + order.s("orderNo"), text(row, R.id.userorder_goosDanhao));
        assertEquals("待付款", text(row, R.id.userorder_type));
        assertEquals("夜跑报名费（含号码布）", text(row, R.id.userorder_goosName));

        row.performClick();
        Intent detail = nextStarted(a);
        // The row passes type "2" to the detail screen, the same value the search test expects
        // from its row.
        assertEquals("2", detail.getStringExtra("type"));
        MyOrderDetailActivity d = Robolectric.buildActivity(MyOrderDetailActivity.class, detail).setup().get();
        idleUntil("detail", () -> text(d.getWindow().getDecorView(), R.id.tv_name).equals("李明"));

        a.findViewById(R.id.iv_right).performClick();
        a.findViewById(R.id.yiwancheng).performClick();
        // No order matches yiwancheng, so the list is left empty and its empty view is shown.
        idleUntil("done orders", () -> a.findViewById(R.id.empty_view_order).isShown());
        assertEquals(0, list(a).getAdapter().getItemCount());
    }

    @Test
    public void searchFindsTheOrderByItsNumberAndNeedsAKeyword() {
        Rec order = buyersEnrolment();
        ShangHaoOrderActivity a = Robolectric.buildActivity(ShangHaoOrderActivity.class).setup().get();
        // A blank keyword is refused by the screen itself, so the toast is checked without waiting
        // for any reply.
        enter(a, " ");
        assertEquals("请填写输入内容", ShadowToast.getTextOfLatestToast());

        enter(a, order.s("orderNo"));
        idleUntil("found", () -> list(a) != null && list(a).getAdapter().getItemCount() == 1);
        row(list(a), 0).performClick();
        assertEquals("2", nextStarted(a).getStringExtra("type"));

        // A keyword that matches no order shows the empty view instead of a list.
        enter(a, "烘焙");
        idleUntil("nothing found", () -> a.findViewById(R.id.empty_view_order).isShown());
    }

    @Test
    public void mallOrderDetailShowsTheBuyersOrderAndOpensTheNote() {
        signUpBuyer();
        Rec order = mallOrder(false);
        login(PHONE, PASSWORD);
        ShaoHaoOrderDetailActivity a = Robolectric.buildActivity(ShaoHaoOrderDetailActivity.class,
                new Intent().putExtra("orderNumb", order.s("orderNo"))).setup().get();
        View v = a.getWindow().getDecorView();
        idleUntil("detail", () -> text(v, R.id.tv_shDorderNo).equals("订单编号：" + order.s("orderNo")));
        assertEquals("收货人：李明", text(v, R.id.tv_shDshouhuoren));
        assertEquals("收货地址：北京市北京市东城区长安街1号", text(v, R.id.tv_shDaddress));
        // The detail screen's own list holds one row for this order.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        a.findViewById(R.id.tv_beizhu).performClick();
        BeizhuActivity note = Robolectric.buildActivity(BeizhuActivity.class, nextStarted(a)).setup().get();
        // The note screen finishes when its title-bar right button is clicked, even with nothing
        // typed.
        note.findViewById(R.id.tv_main_title_right).performClick();
        assertTrue(note.isFinishing());
    }
}
