/*
 * Covers the account screens. AccountActivity shows balance, points and total and routes to
 * recharge, withdraw and details, or to the real-name start screen when that check is not done.
 * ChongZhiActivity recharges by Alipay, or by WeChat chosen in CongzhiListActivity. Each test
 * seeds or changes store records before logging in, opens a screen and reads its text, toasts or
 * started intents. A recharge leaves a record in the store, while the balance stays at its seeded
 * 500.
 */
package com.dalmelia.user.mine.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.mine.activity.ShimingrenzhengStartActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

public class AccountActivityTest extends AppTestCase {

    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent().setClassName("com.jaltaro.android", c.getName())).setup().get();
    }

    /**
     * Idles the main looper after the click so posted work, such as toasts and started intents, is
     * done before the asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountShowsBalanceAndCommissionAndLeadsToRechargeWithdrawAndDetails() {
        // The balance is seeded before login, and the screen shows 321.5 with two decimals as
        // 321.50.
        store().user(PHONE).put("balance", 321.5);
        login(PHONE, PASSWORD);
        AccountActivity a = open(AccountActivity.class);
        idleUntil("balance", () -> text(a, R.id.tv_yuer).equals("321.50"));
        assertEquals("1000.00", text(a, R.id.tv_point));
        assertEquals("0.00", text(a, R.id.tv_allGold));

        click(a, R.id.view_congzhi);
        assertEquals(ChongZhiActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a, R.id.view_tixian);
        assertEquals(WithDrawalsMyActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a, R.id.tv_main_title_right);
        assertEquals(MingXiDetailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void withdrawBeforeTheRealNameCheckOpensItsStartScreen() {
        // With isRealName set to "0", withdraw opens ShimingrenzhengStartActivity instead of
        // WithDrawalsMyActivity.
        store().user(PHONE).put("isRealName", "0");
        login(PHONE, PASSWORD);
        AccountActivity a = open(AccountActivity.class);
        idleUntil("balance", () -> text(a, R.id.tv_yuer).equals("500.00"));
        click(a, R.id.view_tixian);
        assertEquals(ShimingrenzhengStartActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void rechargeByThePickedWeChatRecordsAPendingRecharge() {
        login(PHONE, PASSWORD);
        ChongZhiActivity a = open(ChongZhiActivity.class);
        idleUntil("default way", () -> text(a, R.id.tv_title_bnakname).equals("支付宝"));

        click(a, R.id.view_select);
        Intent pick = nextStarted(a);
        // The picker is opened with payWay "1", matching the default Alipay. Its result is handed
        // back to ChongZhiActivity by hand with receiveResult.
        assertEquals("1", pick.getStringExtra("payWay"));
        CongzhiListActivity list = Robolectric.buildActivity(CongzhiListActivity.class, pick).setup().get();
        click(list, R.id.Img_cbWX);
        shadowOf(a).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("微信", text(a, R.id.tv_title_bnakname));

        ((EditText) a.findViewById(R.id.et_input)).setText("50");
        click(a, R.id.view_submit);
        // The WeChat recharge is recorded with payWay "2" and amount 50.00, and the balance is
        // unchanged.
        idleUntil("recharge", () -> !store().t("recharges").isEmpty());
        Store.Rec r = store().t("recharges").get(0);
        assertEquals("50.00", r.s("amount"));
        assertEquals("2", r.s("payWay"));
        assertEquals(500, store().user(PHONE).d("balance"), 0);
    }

    @Test
    public void rechargeRefusesAnEmptyAmountAndAWayTheServerDisallows() {
        // Alipay is switched off in the recharge settings. An empty amount and "." are both
        // refused with 请输入充值金额 before the way is checked; 50 is then refused for the way, and no
        // record is made.
        store().settings.rec("recharge").put("isAllowAliRecharge", 0);
        login(PHONE, PASSWORD);
        ChongZhiActivity a = open(ChongZhiActivity.class);
        idleUntil("default way", () -> text(a, R.id.tv_title_bnakname).equals("支付宝"));
        click(a, R.id.view_submit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_input)).setText(".");
        click(a, R.id.view_submit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_input)).setText("50");
        click(a, R.id.view_submit);
        assertEquals("不支持支付宝充值", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store().t("recharges").size());
    }

    @Test
    public void rechargeByAlipayRecordsAPendingRechargeThatTheSdkReportsUnpaid() {
        login(PHONE, PASSWORD);
        ChongZhiActivity a = open(ChongZhiActivity.class);
        idleUntil("default way", () -> text(a, R.id.tv_title_bnakname).equals("支付宝"));
        ((EditText) a.findViewById(R.id.et_input)).setText("50");
        click(a, R.id.view_submit);
        // The Alipay path finishes the screen once the pay result comes back. The record stays at
        // status "0", the balance is unchanged and the result screen shows 支付失败.
        idleUntil("pay result", a::isFinishing);
        Store.Rec r = store().t("recharges").get(0);
        assertEquals("50.00", r.s("amount"));
        assertEquals("1", r.s("payWay"));
        assertEquals("0", r.s("status"));
        assertEquals(500, store().user(PHONE).d("balance"), 0);
        ComitStateActivity result = Robolectric.buildActivity(ComitStateActivity.class, nextStarted(a)).setup().get();
        assertEquals("支付失败", text(result, R.id.tv_orderState));
    }
}
