/*
 * Opens ShopDetailsActivity on goods held in the store and drives both its page bridge and its
 * bottom bar. The flows covered are adding to the cart through the specification dialog, buying
 * now, collecting and uncollecting, sharing, and the cart, chat and home buttons. Most tests start
 * with open(), which logs in and waits for the detail reply. The dialog, pick and js helpers reach
 * into the dialog's view tree and the page's JavaScript interface, so the layout ids and bridge
 * method names used here must match the activity's.
 */
package com.dalmelia.user.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmelia.user.buycar.model.BuyCarShopListBean;
import com.dalmelia.user.home.activity.BuyCarActivity;
import com.dalmelia.user.home.activity.SettlementActivity;
import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.SPEngine;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import standin.server.Store;

public class ShopDetailsActivityTest extends AppTestCase {

    private ShopDetailsActivity open(String goodId) {
        login(PHONE, PASSWORD);
        ShopDetailsActivity shop = Robolectric.buildActivity(ShopDetailsActivity.class,
                new Intent().putExtra("goodId", goodId)).setup().get();
        // The activity's shopDeailsModel field, read by reflection, is the sign that the goods
        // detail has been handled; the bar buttons are only used after it is set.
        idleUntil("goods detail", () -> ReflectionHelpers.getField(shop, "shopDeailsModel") != null);
        return shop;
    }

    /** Opens the specification dialog with one of the bar's buttons and returns its content. */
    private static View dialog(ShopDetailsActivity shop, int button) {
        shop.findViewById(button).performClick();
        // The test waits for a dialog that is actually showing, then returns its decor view so the
        // dialog's own ids can be found.
        idleUntil("specification dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the value shown with that text in the dialog's specification rows. */
    private static void pick(View dialog, String value) {
        // Each row of view_guige is searched, and within it each tag of its flowlayout, for an
        // exact text match; the first match is clicked. A value shown in two rows is picked only
        // in the earlier row, and a value found in no row fails the test.
        ViewGroup rows = dialog.findViewById(R.id.view_guige);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup tags = rows.getChildAt(r).findViewById(R.id.flowlayout);
            for (int i = 0; i < tags.getChildCount(); i++) {
                if (((TextView) tags.getChildAt(i)).getText().toString().equals(value)) {
                    tags.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no value " + value);
    }

    private static ShadowWebView page(ShopDetailsActivity shop) {
        // The view from mWv is cast to WebView so Robolectric's shadow can report the last loaded
        // URL and the registered JavaScript interfaces.
        return shadowOf((WebView) shop.mWv.getView());
    }

    /** Calls the page's bridge as the page's script does. */
    public static Object js(ShadowWebView page, String method, Object... args) {
        // The bridge is looked up under the name "js" and its methods are matched by name alone.
        // Overloads are therefore not told apart: the first declared match is invoked with args as
        // given. A reflection error or an unknown name fails the test.
        Object bridge = page.getJavascriptInterface("js");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                try {
                    return m.invoke(bridge, args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no bridge method " + method);
    }

    private List<Store.Rec> cart() {
        // Cart lines belong to user "1", the account that login signs in as.
        return store().where("cart", "userId", "1");
    }

    @Test
    public void addToCartTakesTheChosenSpecificationAndAmount() {
        ShopDetailsActivity shop = open("3");
        // The page URL is the product detail base with goods id 3, followed by the meId and
        // mainColor parameters.
        assertEquals(AppConfig.url_produce_detail + "3&meId=370218195857969152&mainColor=005e8a", page(shop).getLastLoadedUrl());
        // The bridge's getToken hands the page the token saved at login.
        assertEquals(SPEngine.getSPEngine().getUserModel().data.token, js(page(shop), "getToken", "{\"msg\":\"token\"}"));
        View d = dialog(shop, R.id.datail_tvAddCar);
        pick(d, "白色");
        pick(d, "L");
        // view_add raises the amount from the default 1 to 2 before submitting; 白色 with L resolves
        // to product 105.
        d.findViewById(R.id.view_add).performClick();
        d.findViewById(R.id.view_submit).performClick();
        idleUntil("cart line", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("105", cart().get(0).s("productsId"));
        assertEquals("2", cart().get(0).s("amount"));
    }

    @Test
    public void aPartialSpecificationOrAnEmptyStockAddsNothing() {
        ShopDetailsActivity shop = open("3");
        View d = dialog(shop, R.id.datail_tvAddCar);
        pick(d, "黑色");
        // With only the colour chosen, the submit is refused at once with 请选择商品规格, so the toast is
        // read without waiting.
        d.findViewById(R.id.view_submit).performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());

        // 黑色 with L is a complete choice but has no stock. The refusal arrives asynchronously,
        // nothing reaches the cart and the dialog stays open.
        pick(d, "L");
        d.findViewById(R.id.view_submit).performClick();
        idleUntil("refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cart().isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyNowOpensCheckoutWithTheGoodsOnlyProduct() {
        ShopDetailsActivity shop = open("1");
        View d = dialog(shop, R.id.datail_tvToBuy);
        // Goods 1 is submitted with no specification picked, and checkout receives one line for
        // product 101 with amount 1.
        d.findViewById(R.id.view_submit).performClick();
        Intent next = nextStarted(shop);
        assertEquals(SettlementActivity.class.getName(), next.getComponent().getClassName());
        BuyCarShopListBean.OrderGoodsListBean line = ((BuyCarShopListBean) next.getSerializableExtra("buyCarModel")).getOrderGoodsList().get(0);
        assertEquals("101", line.getProductId());
        assertEquals("1", line.getGoodsNums());
    }

    @Test
    public void shareOfGoodsThatFailedToLoadDoesNothing() {
        login(PHONE, PASSWORD);
        ShopDetailsActivity shop = Robolectric.buildActivity(ShopDetailsActivity.class, new Intent().putExtra("goodId", "999")).setup().get();
        // Goods id 999 fails to load, so the refusal is the latest toast; after sharing and
        // draining the main looper it is still the latest, which shows that the share did nothing.
        idleUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        String refusal = ShadowToast.getTextOfLatestToast();
        js(page(shop), "shareInfoWithUrl", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutTheFavouriteOpensTheLogin() {
        // Without a login, the favourite button starts LoginActivity.
        ShopDetailsActivity shop = Robolectric.buildActivity(ShopDetailsActivity.class, new Intent().putExtra("goodId", "2")).setup().get();
        idleUntil("goods detail", () -> ReflectionHelpers.getField(shop, "shopDeailsModel") != null);
        shop.findViewById(R.id.datail_tvshoucan).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
    }

    @Test
    public void favouriteTogglesTheCollectionAndTheBarOpensCartChatAndHome() {
        ShopDetailsActivity shop = open("2");
        // Each tap flips the collection: the first adds one record for user "1" and the second
        // removes it.
        shop.findViewById(R.id.datail_tvshoucan).performClick();
        idleUntil("collected", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, store().where("collections", "userId", "1").size());
        shop.findViewById(R.id.datail_tvshoucan).performClick();
        idleUntil("uncollected", () -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store().where("collections", "userId", "1").isEmpty());

        // Sharing loaded goods ends with 分享失败 here. view_kefu answers with a toast at once, the
        // cart and home buttons start their activities, and home also finishes the detail screen.
        js(page(shop), "shareInfoWithUrl", "{}");
        idleUntil("share result", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        shop.findViewById(R.id.view_kefu).performClick();
        assertEquals("聊天功能暂不可用", ShadowToast.getTextOfLatestToast());
        shop.findViewById(R.id.shopDetailCar).performClick();
        assertEquals(BuyCarActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
        shop.findViewById(R.id.view_index).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
        assertTrue(shop.isFinishing());
    }
}
