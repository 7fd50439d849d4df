/*
 * Checks the points mall. PointsShopActivity lists only goods that take points, between a banner
 * row and a closing row, and shows the cart count in a badge. A row or a banner page opens
 * ShopDetailsActivity. A row's cart button opens a spec dialog that is reused from goods to goods,
 * and its submit adds to the cart through the server, merging with an existing line. The badge is
 * also refreshed from an EventBus event. The second test checks that one reply carries every point
 * good, so the list offers no further page.
 */
package com.dalmelia.user.home.activity;

import static com.dalmelia.user.home.fragments.HomePageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

public class PointsShopActivityTest extends AppTestCase {

    @Test
    public void pointsMallListsPointGoodsWhoseRowsAndBannersOpenTheGoods() {
        login(PHONE, PASSWORD);
        // One cart line for goods 1 with amount 1 makes the badge read "1", and it is the line the
        // rice later merges into.
        store().cart().add(new Store.Rec().with("id", "900", "userId", "1", "goodsId", "1", "productsId", "101",
                "sellerGoodsId", "1", "sellerProductsId", "101", "amount", "1"));
        PointsShopActivity mall = Robolectric.buildActivity(PointsShopActivity.class, new Intent()).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) mall.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        TextView badge = mall.findViewById(R.id.tv_shop_car_count);
        // the banner row, the four goods that take points, the closing row
        idleUntil("points goods", () -> list.getAdapter().getItemCount() == 6 && "1".equals(badge.getText().toString()));
        assertEquals(View.GONE, mall.findViewById(R.id.tv_contenNo).getVisibility());

        // Row 0 is the banner, so row 2 is the second point good, goods "2".
        View goods = row(list, 2);
        assertEquals("可使用300积分", ((TextView) goods.findViewById(R.id.tv_can_use_point)).getText().toString());
        goods.performClick();
        assertEquals("2", nextStarted(mall).getStringExtra("goodId"));

        // The Banner's first child is its ViewPager; page child 1 is the banner that links to
        // goods "6".
        ViewPager pages = (ViewPager) ((Banner) row(list, 0).findViewById(R.id.shop_itemBanner)).getChildAt(0);
        pages.getChildAt(1).performClick();
        Intent next = nextStarted(mall);
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("goodId"));

        // the tea's cart dialog, closed, then the rice's: only the rice's specs show, and the rice goes into the cart
        goods.findViewById(R.id.view_shop_car).performClick();
        idleUntil("tea's specs", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup specs = dialog.findViewById(R.id.view_guige);
        // The tea has one spec, so one spec view is added to the dialog.
        assertEquals(1, specs.getChildCount());
        dialog.findViewById(R.id.view_colse).performClick();
        row(list, 1).findViewById(R.id.view_shop_car).performClick();
        idleUntil("rice's specs", () -> ShadowDialog.getLatestDialog().isShowing());
        // The dialog reuses the same spec container, so the rice, which has no specs, leaves it
        // empty rather than keeping the tea's view.
        assertEquals(0, specs.getChildCount());
        dialog.findViewById(R.id.view_submit).performClick();
        idleUntil("rice added", () -> store().find("cart", "id", "900").s("amount").equals("2"));
        assertNull(store().find("cart", "goodsId", "2"));

        mall.findViewById(R.id.iv_buycar).performClick();
        assertEquals(BuyCarActivity.class.getName(), nextStarted(mall).getComponent().getClassName());

        // The cart is cleared first so that the refresh triggered by the event reads an empty cart
        // and hides the badge.
        store().cart().clear();
        EventBus.getDefault().post(new EventModel(6670, null));
        idleUntil("badge cleared", () -> badge.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void allPointGoodsComeInOneReplyWithNothingMoreToLoad() {
        // Six copies of goods "2", ids "900" to "905", make ten point goods; with the banner and
        // closing rows the list has twelve.
        for (int i = 0; i < 6; i++) {
            Store.Rec goods = new Store.Rec();
            goods.putAll(store().find("goods", "id", "2"));
            store().t("goods").add(goods.with("id", "90" + i));
        }
        login(PHONE, PASSWORD);
        PointsShopActivity mall = Robolectric.buildActivity(PointsShopActivity.class, new Intent()).setup().get();
        PullLoadMoreRecyclerView rows = mall.findViewById(R.id.pullLoadMoreRecyclerView);
        idleUntil("points goods", () -> rows.getRecyclerView().getAdapter().getItemCount() == 12);
        // All ten arrived in a single reply, so the list must not offer to load more.
        assertFalse(loadsMoreAtTheEnd(rows));
    }
}
