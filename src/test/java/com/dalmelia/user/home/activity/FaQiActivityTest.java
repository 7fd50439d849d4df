/*
 * Covers buying a set meal: from the list, to the meal's detail page, to the TaoCanJieSuan
 * checkout, then paying and reaching the result screen. checkout builds each next activity from
 * the intent the previous one started, and waits at each step until the screen shows loaded data.
 */
package com.dalmelia.user.home.activity;

import static com.dalmelia.user.buycar.fragments.BuyCarFragmentTest.click;
import static com.dalmelia.user.home.activity.SettlementActivityTest.address;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.mine.account.activity.CanPinTaoCanActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

public class FaQiActivityTest extends AppTestCase {

    /** TaoCanJieSuan as the set meal's buy button opens it, once the meal is shown. */
    private TaoCanJieSuan checkout(String mealId) {
        CanPinTaoCanActivity detail = Robolectric.buildActivity(CanPinTaoCanActivity.class, new Intent().putExtra("id", mealId)).setup().get();
        // The buy button's text starts with the price sign only after the meal has loaded, so that
        // is used as the ready condition.
        idleUntil("set meal", () -> text(detail, R.id.taocanXQ_gaomai).startsWith("¥"));
        click(detail.findViewById(R.id.taocanXQ_gaomai));
        TaoCanJieSuan pay = Robolectric.buildActivity(TaoCanJieSuan.class, next(detail)).setup().get();
        idleUntil("checkout", () -> !text(pay, R.id.orderjiesaun_goosName).isEmpty());
        return pay;
    }

    @Test
    public void setMealPickedFromTheListBoughtTwiceOverAndPaidFromTheBalance() {
        login(PHONE, PASSWORD);
        // A stored address has to exist before checkout; the third test shows what happens without
        // one.
        address(store());
        FaQiActivity list = Robolectric.buildActivity(FaQiActivity.class).setup().get();
        RecyclerView rows = ((PullLoadMoreRecyclerView) list.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        idleUntil("set meals", () -> rows.getAdapter().getItemCount() == 2);
        // RecyclerView creates its child views only during layout, so the list is measured and
        // laid out by hand at 1080 by 4000 pixels before row 0 is read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        click(rows.getChildAt(0).findViewById(R.id.view_cakanxiangqing));
        Intent toDetail = next(list);
        assertEquals(CanPinTaoCanActivity.class.getName(), toDetail.getComponent().getClassName());

        TaoCanJieSuan pay = checkout(toDetail.getStringExtra("id"));
        assertEquals("家庭鲜果月卡", text(pay, R.id.orderjiesaun_goosName));
        assertEquals("李明", text(pay, R.id.tv_name));
        click(pay.findViewById(R.id.jia));
        // The plus button raises the number to 2, so the total is 398.0, which is 2 × 199.0.
        assertEquals("¥ 398.0 确认支付", text(pay, R.id.view_zhifu));
        click(pay.findViewById(R.id.ImgZhuangHuMoney));
        click(pay.findViewById(R.id.view_zhifu));
        Intent result = next(pay);

        Rec order = store().mealOrders().get(0);
        assertEquals("1", order.s("status"));
        assertEquals("2", order.s("num"));
        // The balance starts at 500.0, as the last test shows, and 500.0 − 398.0 = 102.0.
        assertEquals(102.0, store().user(PHONE).d("balance"), 1e-9);
        ComitStateActivity shown = Robolectric.buildActivity(ComitStateActivity.class, result).setup().get();
        assertEquals("支付成功", text(shown, R.id.tv_orderState));
        assertEquals(order.s("orderNo"), text(shown, R.id.tv_orderNo));
    }

    @Test
    public void theWholeListComesInOneReplyWithNothingMoreToLoad() {
        // Eight copies of the first meal, with new ids m0 to m7, plus the two seeded meals make
        // the 10 rows expected below.
        for (int i = 0; i < 8; i++) {
            Rec meal = new Rec();
            meal.putAll(store().t("setMeals").get(0));
            store().t("setMeals").add(meal.with("id", "m" + i));
        }
        login(PHONE, PASSWORD);
        FaQiActivity list = Robolectric.buildActivity(FaQiActivity.class).setup().get();
        PullLoadMoreRecyclerView rows = list.findViewById(R.id.pullLoadMoreRecyclerView);
        idleUntil("set meals", () -> rows.getRecyclerView().getAdapter().getItemCount() == 10);
        // All 10 rows arrive in the first reply, so the list offers no load-more at its end.
        assertFalse(loadsMoreAtTheEnd(rows));
    }

    @Test
    public void noAddressIsRefusedAndAliPayFindsNoWalletSoTheOrderStaysUnpaid() {
        login(PHONE, PASSWORD);
        TaoCanJieSuan pay = checkout("2");
        // The first attempt, made without an address, only gives a toast.
        click(pay.findViewById(R.id.view_zhifu));
        assertEquals("请选择地址!", ShadowToast.getTextOfLatestToast());

        address(store());
        TaoCanJieSuan again = checkout("2");
        click(again.findViewById(R.id.view_zhifu));
        ComitStateActivity shown = Robolectric.buildActivity(ComitStateActivity.class, next(again)).setup().get();
        assertEquals("支付失败", text(shown, R.id.tv_orderState));
        // No payment method is tapped here. The order is recorded but left at status 0, and the
        // balance stays at 500.0.
        assertEquals("0", store().mealOrders().get(0).s("status"));
        assertEquals(500.0, store().user(PHONE).d("balance"), 1e-9);
    }
}
