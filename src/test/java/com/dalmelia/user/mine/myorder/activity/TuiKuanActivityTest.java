/*
 * Tests the refund application form and the refund detail screen for a balance-paid mall order.
 * The first test submits the form step by step and checks that it refuses a missing type, then a
 * blank reason, then a missing photo, leaving the refunds table empty. The second applies a refund
 * directly through pointrefundMentApplyRefund, then reads the detail, cancels the refund and
 * restarts the form. The third reaches the form from the order detail's refund button, picks one
 * photo and submits, then checks the stored refund and the order status.
 */
package com.dalmelia.user.mine.myorder.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.myorder.OrderTestCase;
import com.jaltaro.android.R;
import com.netease.nim.uikit.common.media.picker.PickImageActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

public class TuiKuanActivityTest extends OrderTestCase {

    private static TuiKuanActivity open(Intent intent) {
        return Robolectric.buildActivity(TuiKuanActivity.class, intent).setup().get();
    }

    private static void submit(TuiKuanActivity a) {
        // The form is submitted through the right-hand title action.
        a.findViewById(R.id.tv_main_title_right).performClick();
    }

    @Test
    public void formRefusesAMissingTypeReasonOrPhoto() {
        Rec order = mallOrder(true);
        TuiKuanActivity a = open(new Intent().putExtra("orderId", order.s("id")));
        submit(a);
        // The type is checked first, so with nothing chosen this toast appears before any reason
        // check.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        // Choosing tv_tuihuotuikuan satisfies the type check.
        a.findViewById(R.id.tv_tuihuotuikuan).performClick();
        ((EditText) a.findViewById(R.id.et_input)).setText("   ");
        submit(a);
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_input)).setText("尺寸不合适");
        submit(a);
        // With a type and a reason set, the photo check is the last one left to fail.
        assertEquals("需上传图片", ShadowToast.getTextOfLatestToast());
        // Every refusal stays on the form, and nothing reaches the store.
        assertTrue(store().t("refunds").isEmpty());
    }

    @Test
    public void detailShowsTheRefundCancelsItAndReappliesForTheOrder() {
        Rec order = mallOrder(true);
        // The refund is applied directly, with 发错货了 as the text the detail is expected to show.
        call(DalmeLiaAPI.pointrefundMentApplyRefund(order.s("id"), "", "0", "发错货了", ""));
        TuikuanDetailActivity a = Robolectric.buildActivity(TuikuanDetailActivity.class, new Intent().putExtra("orderId", order.s("id"))).setup().get();
        LinearLayout lines = a.findViewById(R.id.view_content);
        // The detail loads asynchronously, and one progress line is expected, carrying the reason
        // and today's date.
        idleUntil("refund detail", () -> lines.getChildCount() == 1);
        View v = a.getWindow().getDecorView();
        assertEquals(order.s("orderNo"), text(v, R.id.tv_order_id));
        // The amount is the order's realAmount rounded to a whole number plus 元; for example, 89.6
        // would show as 90元.
        assertEquals(Math.round(order.d("realAmount")) + "元", text(v, R.id.tv_meney));
        assertEquals("发错货了", text(lines.getChildAt(0), R.id.tv_title));
        // Only the day, formatted yyyy-MM-dd, is compared, because the time of day varies.
        assertTrue(text(lines.getChildAt(0), R.id.tv_time).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

        v.findViewById(R.id.tv_cancel).performClick();
        idleUntil("cancelled", () -> "已取消".equals(text(v, R.id.tv_cancel)));
        // Cancelling returns the order to DFH and removes the refund record.
        assertEquals("DFH", order.s("orderStatus"));
        assertTrue(store().t("refunds").isEmpty());

        v.findViewById(R.id.tv_xiugai).performClick();
        Intent again = nextStarted(a);
        assertEquals(TuiKuanActivity.class.getName(), again.getComponent().getClassName());
        // The reapply intent carries the order's id under the extra orderNo, not under orderId.
        assertEquals(order.s("id"), again.getStringExtra("orderNo"));
    }

    @Test
    public void refundWithAPhotoIsAppliedFromTheOrderDetail() throws Exception {
        Rec order = mallOrder(true);
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent().putExtra("dingdanid", order.s("id")).putExtra("type", "3")).setup().get();
        View refund = detail.findViewById(R.id.mydingdanxq_tuikuan);
        // The refund button is shown only after the detail loads, so the test waits before
        // clicking it.
        idleUntil("refund button", () -> refund.getVisibility() == View.VISIBLE);
        refund.performClick();
        // The form is built from the intent the detail started, so it receives the extras the
        // detail passes.
        TuiKuanActivity a = open(nextStarted(detail));

        // tv_tuikuan is the choice that is stored as refundType 0 below.
        a.findViewById(R.id.tv_tuikuan).performClick();
        ((EditText) a.findViewById(R.id.et_input)).setText("商品破损");
        a.findViewById(R.id.view_to_select).performClick();
        Intent pick = nextStarted(a);
        // Photos are chosen through PickImageActivity, whose result is simulated below.
        assertEquals(PickImageActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(a.getCacheDir(), "broken.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picList", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // One photo out of five shows as 1/5 and adds a single thumbnail view.
        assertEquals("1/5", text(a.getWindow().getDecorView(), R.id.select_tip));
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.view_images)).getChildCount());

        submit(a);
        idleUntil("applied", a::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // An applied refund moves the order to TKZ.
        assertEquals("TKZ", order.s("orderStatus"));
        Rec r = store().find("refunds", "orderId", order.s("id"));
        assertEquals("0", r.s("refundType"));
        assertEquals("商品破损", r.s("refundReason"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served(r.s("voucherImg")));
    }
}
