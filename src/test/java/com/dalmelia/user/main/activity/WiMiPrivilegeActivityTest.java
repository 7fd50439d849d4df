/*
 * Walks the gold package flow of WiMiPrivilegeActivity. With vipType "0" the screen loads two
 * package goods; the test changes the cup count and checks the agreement and minimum spend guards
 * before reaching the confirm dialog. Confirming leads to SettlementActivity, built from the
 * intent the screen started. There, paying by balance fails because the balance is short, so no
 * order is made and the balance stays at 500.
 */
package com.dalmelia.user.main.activity;

import static com.dalmelia.user.buycar.fragments.BuyCarFragmentTest.click;
import static com.dalmelia.user.home.activity.SettlementActivityTest.address;
import static com.dalmelia.user.home.activity.SettlementActivityTest.payPassword;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.home.activity.SettlementActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WiMiPrivilegeActivityTest extends AppTestCase {

    @Test
    public void goldPackageNeedsTheAgreementAndEnoughSpendAndIsRefusedOnAShortBalance() {
        login(PHONE, PASSWORD);
        address(store());
        WiMiPrivilegeActivity vip = Robolectric.buildActivity(WiMiPrivilegeActivity.class, new Intent().putExtra("vipType", "0")).setup().get();
        GridView grid = vip.findViewById(R.id.grid_view);
        idleUntil("package goods", () -> grid.getAdapter().getCount() == 2);
        // The extra idle lets the grid lay out its rows, since getChildAt only returns views that
        // have been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        EditText cups = grid.getChildAt(1).findViewById(R.id.tv_count);
        assertEquals("不锈钢保温杯 500ml", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Ten cups keep the total below the threshold. The agreement is checked before the spend,
        // so the first submit reports the agreement and only the second reports the spend.
        cups.setText("10");
        shadowOf(Looper.getMainLooper()).idle();
        click(vip.findViewById(R.id.view_submit));
        assertEquals("申请需选择同意协议", ShadowToast.getTextOfLatestToast());
        click(vip.findViewById(R.id.chekb_ageree));
        click(vip.findViewById(R.id.view_submit));
        assertEquals("消费价格未满足申请条件", ShadowToast.getTextOfLatestToast());

        // Sixteen cups bring the total to ￥1584.00, which is enough to reach the confirm dialog.
        cups.setText("16");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("￥1584.00", text(vip, R.id.tv_total_price));
        click(vip.findViewById(R.id.view_submit));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("消费价格满足申请黄金微米条件，确定去申请？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_sure));

        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, next(vip)).setup().get();
        // Settlement shows the same total, formatted as ¥1584.0, once the order has been verified.
        idleUntil("verified order", () -> text(settle, R.id.tv_amount).equals("¥1584.0"));
        click(settle.findViewById(R.id.settleLinaYuE));
        click(settle.findViewById(R.id.tv_commitOrder));
        payPassword("123456");
        // A balance of 500 cannot cover 1584, so the result screen shows 支付失败 and the store has no
        // orders.
        assertEquals("支付失败", text(Robolectric.buildActivity(ComitStateActivity.class, next(settle)).setup().get(), R.id.tv_orderState));
        assertEquals(0, store().orders().size());
        assertEquals(500.0, store().user(PHONE).d("balance"), 1e-9);
    }
}
