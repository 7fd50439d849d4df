/*
 * Tests the enrolment checkout JieSuanOrder, opened the same way the web page opens it. signUp
 * calls the page's js bridge method goAccountCenter by reflection with a JSON payload, then builds
 * JieSuanOrder from the intent that call starts. Paid, free and unpaid enrolments are checked
 * against the actOrders records and the user's balance. A later payment reopens an existing order
 * by type and orderId.
 */
package com.dalmelia.user.home.activity;

import static com.dalmelia.user.buycar.fragments.BuyCarFragmentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

public class JieSuanOrderTest extends AppTestCase {

    /** JieSuanOrder as the post page's H5 "sign up" button opens it through the js bridge's goAccountCenter. */
    private JieSuanOrder signUp(String publishId, String goodsId) throws Exception {
        WebDetailActity web = Robolectric.buildActivity(WebDetailActity.class, new Intent().putExtra(WebDetailActity.ID, publishId)).setup().get();
        // shadowOf gives back the object registered under the name js, which is the one the page
        // script would call.
        Object js = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("js");
        Method m = js.getClass().getMethod("goAccountCenter", String.class);
        // setAccessible lets invoke reach the method even when the bridge object's class is not
        // public.
        m.setAccessible(true);
        // The payload names the post and one goods id. The receiver name in it is what the order
        // later stores as reciverName, which is checked below.
        m.invoke(js, "{\"data\":{\"publishId\":\"" + publishId + "\",\"reciverName\":\"李明\",\"reciverPhone\":\"13800000001\","
                + "\"goodList\":[{\"goodsId\":\"" + goodsId + "\"}]}}");
        JieSuanOrder pay = Robolectric.buildActivity(JieSuanOrder.class, nextStarted(web)).setup().get();
        idleUntil("enrolment", () -> !text(pay, R.id.orderjiesaun_goosName).isEmpty());
        return pay;
    }

    @Test
    public void eventFeeIsPaidFromTheBalance() throws Exception {
        login(PHONE, PASSWORD);
        JieSuanOrder pay = signUp("4", "e1");
        assertEquals("夜跑报名费（含号码布）", text(pay, R.id.orderjiesaun_goosName));
        assertEquals("¥ 30.0 确认支付", text(pay, R.id.view_zhifu));
        click(pay.findViewById(R.id.view_zhifu));
        // Tapping pay before any payment method is picked only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(pay.findViewById(R.id.jia));
        // Two places at 30.0 each make 60.00, which is the realpay stored on the order.
        assertEquals("¥ 60.00 确认支付", text(pay, R.id.view_zhifu));
        click(pay.findViewById(R.id.settleLinaYuE));
        click(pay.findViewById(R.id.settleLinaZhifub));
        click(pay.findViewById(R.id.view_zhifu));
        Intent[] result = new Intent[1];
        // The result activity may start only after posted work has run. The condition therefore
        // fetches the started intent and checks it in one step, keeping it in a one-slot array.
        idleUntil("result screen", () -> (result[0] = nextStarted(pay)) != null);
        assertEquals("支付成功", text(Robolectric.buildActivity(ComitStateActivity.class, result[0]).setup().get(), R.id.tv_orderState));
        assertEquals("1", store().actOrders().get(0).s("status"));
        Rec order = store().actOrders().get(0);
        assertEquals("李明", order.s("reciverName"));
        assertEquals("2", order.s("goodNums"));
        assertEquals("60.00", order.s("realpay"));
        // The balance of 500.0 minus the 60.0 paid leaves 440.0.
        assertEquals(440.0, store().user(PHONE).d("balance"), 1e-9);
    }

    @Test
    public void freeEnrolmentIsTakenAndAliPayFindsNoWalletSoTheFeeStaysUnpaidTillPaidLater() throws Exception {
        login(PHONE, PASSWORD);
        JieSuanOrder free = signUp("5", "e2");
        // The free enrolment needs no payment choice: tapping pay marks order 0 as paid and closes
        // the screen.
        click(free.findViewById(R.id.view_zhifu));
        idleUntil("free enrolment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(free.isFinishing());
        assertEquals("1", store().actOrders().get(0).s("status"));

        JieSuanOrder pay = signUp("4", "e1");
        click(pay.findViewById(R.id.settleLinaZhifub));
        click(pay.findViewById(R.id.view_zhifu));
        Intent[] result = new Intent[1];
        idleUntil("result screen", () -> (result[0] = nextStarted(pay)) != null);
        assertEquals("支付失败", text(Robolectric.buildActivity(ComitStateActivity.class, result[0]).setup().get(), R.id.tv_orderState));
        // The AliPay attempt leaves the second order at status 0 and the balance at 500.0.
        assertEquals("0", store().actOrders().get(1).s("status"));
        assertEquals(500.0, store().user(PHONE).d("balance"), 1e-9);

        // paid later from the order list, at the order's discounted price
        Rec unpaid = store().actOrders().get(1).with("realpay", "25.00");
        // The second order's realpay is first lowered to 25.00. Type 1 with an orderId reopens
        // that order rather than starting a new enrolment, and the result screen's 25.0 shows the
        // amount comes from the stored order, not from the 30.0 fee.
        JieSuanOrder later = Robolectric.buildActivity(JieSuanOrder.class,
                new Intent().putExtra("type", "1").putExtra("orderId", unpaid.s("id"))).setup().get();
        idleUntil("order", () -> !text(later, R.id.orderjiesaun_goosName).isEmpty());
        click(later.findViewById(R.id.settleLinaZhifub));
        click(later.findViewById(R.id.view_zhifu));
        idleUntil("result screen", () -> (result[0] = nextStarted(later)) != null);
        assertEquals("订单总金额: 25.0 元", text(Robolectric.buildActivity(ComitStateActivity.class, result[0]).setup().get(), R.id.tv_orderMoney));
    }
}
