/*
 * Checks checkout in SettlementActivity, opened the way the cart's settle button opens it, with
 * one tea can (58 yuan, freight 8), or with a list of unpaid order ids. The screen verifies the
 * order with the server and shows the address, amount and freight. It takes an invoice and an
 * address back through activity results and caps the points a line may use. It pays by balance
 * after a pay password dialog, by points, or through WeChat or Alipay. Each payment ends on
 * ComitStateActivity, and the tests check the stored order, the user's balance and points, and the
 * cart.
 */
package com.dalmelia.user.home.activity;

import static com.dalmelia.user.buycar.fragments.BuyCarFragmentTest.cartLine;
import static com.dalmelia.user.buycar.fragments.BuyCarFragmentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalmelia.user.buycar.activity.InvoiceInfoActivity;
import com.dalmelia.user.buycar.model.BuyCarShopListBean;
import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.mine.account.activity.AddManageActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.jaltaro.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.server.Store;
import standin.server.Store.Rec;

public class SettlementActivityTest extends AppTestCase {

    /** The default address of the seeded user, as address/add stores it. */
    public static void address(Store st) {
        // Gives user "1" one address with isDefault 1, which the screen shows when no other
        // address is picked.
        st.t("addresses").add(new Rec().with("id", "a1", "userid", "1", "name", "李明", "phone", "13800000001", "province", "山东省",
                "city", "青岛市", "area", "市南区", "address", "香港中路10号", "zip", "266000", "isDefault", 1));
    }

    /** SettlementActivity as the cart's settle button opens it, for one line of the tea can (58 yuan, freight 8). */
    private static SettlementActivity fromCart(int cans) {
        // The line names the goods and the seller's goods with the same ids; the can count goes in
        // as text.
        BuyCarShopListBean.OrderGoodsListBean line = new BuyCarShopListBean.OrderGoodsListBean();
        line.setGoodsId("2");
        line.setProductId("102");
        line.setSellerGoodsId("2");
        line.setSellerProductId("102");
        line.setGoodsNums("" + cans);
        BuyCarShopListBean bean = new BuyCarShopListBean();
        bean.setOrderGoodsList(new ArrayList<>(Collections.singletonList(line)));
        Bundle bundle = new Bundle();
        bundle.putSerializable("buyCarModel", bean);
        // The line travels as a serialized bean under "buyCarModel", and the "buyCar" extra marks
        // the call as coming from the cart.
        Intent intent = new Intent().putExtras(bundle).putExtra("buyCar", "buyCar");
        return Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
    }

    /** Types the pay password into the dialog the commit button opened and confirms it. */
    public static void payPassword(String pwd) {
        // The dialog is the latest one shown; the password view's second child is the EditText
        // that takes the digits.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.gpv_psw)).getChildAt(1)).setText(pwd);
        click(dialog.findViewById(R.id.view_submit));
    }

    private Intent resultScreen(SettlementActivity settle) {
        Intent[] next = new Intent[1];
        // The result screen starts only after the payment reply, so the test polls and carries the
        // Intent out through the array.
        idleUntil("result screen", () -> (next[0] = nextStarted(settle)) != null);
        assertEquals(ComitStateActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void cartCheckoutWithInvoicePaidFromTheBalance() {
        login(PHONE, PASSWORD);
        address(store());
        // A stored tea line lets the test check that paying empties the cart.
        cartLine(store(), "c1", "2", "102", 2);
        SettlementActivity settle = fromCart(1);
        // One can at 58 plus 8 freight gives ¥66.0.
        idleUntil("verified order", () -> text(settle, R.id.tv_amount).equals("¥66.0"));
        assertEquals("李明", text(settle, R.id.tv_name));
        assertEquals("¥8.0", text(settle, R.id.tv_totalRealFreight));
        RecyclerView lines = settle.findViewById(R.id.recyclerView_order);
        click(lines.getChildAt(0).findViewById(R.id.jia));
        // Two cans: 2 × 58 + 8 = 124.
        idleUntil("second can", () -> text(settle, R.id.tv_amount).equals("¥124.0"));

        click(settle.findViewById(R.id.lineSetFaPiao));
        Intent toInvoice = nextStarted(settle);
        InvoiceInfoActivity invoice = Robolectric.buildActivity(InvoiceInfoActivity.class, toInvoice).setup().get();
        click(invoice.findViewById(R.id.tv_dzInvoice));
        click(invoice.findViewById(R.id.tvTaitoud));
        ((EditText) invoice.findViewById(R.id.fped1)).setText("青岛优选商贸有限公司");
        click(invoice.findViewById(R.id.tv_commit));
        // The invoice screen's result code and Intent are passed to the settle screen as
        // onActivityResult would receive them.
        shadowOf(settle).receiveResult(toInvoice, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        assertEquals("电子发票(单位)", text(settle, R.id.invoTvInfo));

        // 300 points per can may go towards it, 100 points a yuan
        shadowOf(Looper.getMainLooper()).idle();
        // The row is read after idling so that its points field is bound.
        EditText points = lines.getChildAt(0).findViewById(R.id.et_use_point);
        points.setText("700");
        // Two cans at 300 points each allow 600, so 700 is refused with a toast and the commit
        // button is made unclickable.
        assertEquals("您最多可使用600积分", ShadowToast.getTextOfLatestToast());
        assertEquals(false, settle.findViewById(R.id.tv_commitOrder).isClickable());
        // 100 points are worth 1 yuan, which brings 124 down to 123.
        points.setText("100");

        click(settle.findViewById(R.id.settleLinaYuE));
        click(settle.findViewById(R.id.tv_commitOrder));
        payPassword("123456");
        Intent result = resultScreen(settle);

        Rec order = store().orders().get(0);
        assertEquals(1, store().orders().size());
        assertEquals("DFH", order.s("orderStatus"));
        assertEquals("balance_pay", order.s("payType"));
        assertEquals("DZFP", order.s("invoiceType"));
        assertEquals("青岛优选商贸有限公司", order.s("enterpriseName"));
        assertEquals("123.00", order.s("realAmount"));
        // The seeded balance of 500 less the 123 paid leaves 377.
        assertEquals(377.0, store().user(PHONE).d("balance"), 1e-9);
        // 1000 points less the 100 used leave 900.
        assertEquals(900.0, store().user(PHONE).d("points"), 1e-9);
        assertEquals(0, store().cart().size());
        ComitStateActivity shown = Robolectric.buildActivity(ComitStateActivity.class, result).setup().get();
        assertEquals("支付成功", text(shown, R.id.tv_orderState));
        assertEquals(order.s("orderNo"), text(shown, R.id.tv_orderNo));
        assertEquals("余额", text(shown, R.id.tv_payType));
    }

    @Test
    public void anAddressMustBePickedAndAWrongPayPasswordLeavesAnUnpaidOrder() {
        login(PHONE, PASSWORD);
        SettlementActivity settle = fromCart(1);
        idleUntil("verified order", () -> text(settle, R.id.tv_amount).equals("¥66.0"));
        // With no address, the commit stops at a toast before any pay dialog opens.
        click(settle.findViewById(R.id.tv_commitOrder));
        assertEquals("请选择地址!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        address(store());
        // A second, non-default address is added so that picking it can be told apart from the
        // default.
        store().t("addresses").add(new Rec().with("id", "a2", "userid", "1", "name", "王芳", "phone", "13800000002", "province", "山东省",
                "city", "青岛市", "area", "市北区", "address", "辽宁路8号", "zip", "266000", "isDefault", 0));
        click(settle.findViewById(R.id.relaAddMagnage));
        Intent toAddresses = nextStarted(settle);
        AddManageActivity book = Robolectric.buildActivity(AddManageActivity.class, toAddresses).setup().get();
        RecyclerView rows = book.findViewById(R.id.recycler_addList);
        idleUntil("addresses", () -> rows.getChildCount() == 2);
        // Tapping the second row picks the non-default address and returns it as the address
        // book's result.
        click(rows.getChildAt(1));
        shadowOf(settle).receiveResult(toAddresses, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // Setting the address triggers a freight request, and this toast marks its reply.
        idleUntil("freight", () -> "订单地址设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王芳", text(settle, R.id.tv_name));
        // The freight is the same for this address, so the amount stays ¥66.0.
        assertEquals("¥66.0", text(settle, R.id.tv_amount));
        // a second can keeps the picked address, not the default one
        click(((RecyclerView) settle.findViewById(R.id.recyclerView_order)).getChildAt(0).findViewById(R.id.jia));
        idleUntil("second can", () -> text(settle, R.id.tv_amount).equals("¥124.0"));
        assertEquals("王芳", text(settle, R.id.tv_name));

        click(settle.findViewById(R.id.tv_commitOrder)); // points, the preset way
        // A wrong password still stores the order, but leaves it unpaid (DFK) and the points
        // untouched at 1000.
        payPassword("654321");
        Intent result = resultScreen(settle);
        assertEquals("支付失败", text(Robolectric.buildActivity(ComitStateActivity.class, result).setup().get(), R.id.tv_orderState));
        assertEquals("DFK", store().orders().get(0).s("orderStatus"));
        assertEquals("王芳", store().orders().get(0).s("acceptName"));
        assertEquals(1000.0, store().user(PHONE).d("points"), 1e-9);
    }

    /** Checks out one can by WeChat Pay: the order is stored, its pay request handed to the SDK, and no wallet app answers. */
    private SettlementActivity unpaidWeChatOrder() {
        SettlementActivity settle = fromCart(1);
        // The default address showing means the verified order has arrived.
        idleUntil("verified order", () -> text(settle, R.id.tv_name).equals("李明"));
        click(settle.findViewById(R.id.settleLinaWeixin));
        click(settle.findViewById(R.id.tv_commitOrder));
        // The payment helper is read by reflection; its msgApi field being set shows that the
        // request reached the WeChat SDK.
        Object payments = ReflectionHelpers.getField(settle, "paymentsClass");
        idleUntil("pay request sent", () -> ReflectionHelpers.getField(payments, "msgApi") != null);
        // The order is stored before payment, so it exists even though it is unpaid.
        assertEquals(1, store().orders().size());
        return settle;
    }

    @Test
    public void aliPayAndWeChatPayFindNoWalletSoTheOrderStaysUnpaid() {
        login(PHONE, PASSWORD);
        address(store());
        SettlementActivity settle = unpaidWeChatOrder();
        // Thirty seconds pass without a result screen, because no wallet replies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(nextStarted(settle));
        // had a wallet answered, it would hand its cancel to WXPayEntryActivity
        PayResp cancel = new PayResp();
        cancel.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancel);
        // The cancel reaches the settle screen, which then opens the failure result.
        assertEquals("支付失败", text(Robolectric.buildActivity(ComitStateActivity.class, resultScreen(settle)).setup().get(), R.id.tv_orderState));

        SettlementActivity ali = fromCart(1);
        idleUntil("verified order", () -> text(ali, R.id.tv_name).equals("李明"));
        click(ali.findViewById(R.id.settleLinaZhifub));
        click(ali.findViewById(R.id.tv_commitOrder));
        // With Alipay the failure result opens at once, with no wait.
        assertEquals("支付失败", text(Robolectric.buildActivity(ComitStateActivity.class, resultScreen(ali)).setup().get(), R.id.tv_orderState));
        assertEquals(2, store().orders().size());
        // Both orders stay stored and unpaid, and the balance is untouched at 500.
        for (Rec o : store().orders()) assertEquals("DFK", o.s("orderStatus"));
        assertEquals(500.0, store().user(PHONE).d("balance"), 1e-9);
    }

    @Test
    public void anUnpaidOrderPaidLaterFromTheBalanceSettlesThatOrder() {
        login(PHONE, PASSWORD);
        address(store());
        unpaidWeChatOrder();
        Rec order = store().orders().get(0);
        ArrayList<String> batch = new ArrayList<>(Collections.singletonList(order.s("id")));
        // The "batchList" extra makes the screen pay the listed existing order instead of building
        // a new one from the cart.
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, new Intent().putExtra("batchList", batch)).setup().get();
        idleUntil("order to pay", () -> text(settle, R.id.tv_amount).equals("¥66.0"));
        click(settle.findViewById(R.id.settleLinaYuE));
        click(settle.findViewById(R.id.tv_commitOrder));
        payPassword("123456");
        Intent result = resultScreen(settle);

        assertEquals(1, store().orders().size());
        // No new order is made: the record read earlier now reads DFH, so the payment updated that
        // same record.
        assertEquals("DFH", order.s("orderStatus"));
        // 500 − 66 = 434.
        assertEquals(434.0, store().user(PHONE).d("balance"), 1e-9);
        assertEquals(order.s("orderNo"), text(Robolectric.buildActivity(ComitStateActivity.class, result).setup().get(), R.id.tv_orderNo));
    }
}
