/*
 * One end-to-end scenario on the main screen's cart tab. Two cart lines are seeded; the test then
 * checks a line, raises an amount, deletes a line in edit mode, settles the rest and comes back
 * from checkout. The static helpers cartLine, click and row are shared with the other cart and
 * checkout tests. Each UI step idles the main looper, so posted work has run before the next
 * assertion.
 */
package com.dalmelia.user.buycar.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelia.user.buycar.model.BuyCarShopListBean;
import com.dalmelia.user.home.activity.SettlementActivity;
import com.dalmelia.user.main.activity.MainActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.server.Store;
import standin.server.Store.Rec;

public class BuyCarFragmentTest extends AppTestCase {

    /** A cart line of the seeded user, as goods/addToGoodsCar stores it. */
    public static void cartLine(Store st, String id, String goodsId, String productId, int amount) {
        // The goods and product ids also serve as the seller ids, and the amount is stored as a
        // string.
        st.cart().add(new Rec().with("id", id, "userId", "1", "goodsId", goodsId, "productsId", productId,
                "sellerGoodsId", goodsId, "sellerProductsId", productId, "amount", String.valueOf(amount)));
    }

    public static void click(View v) {
        v.performClick();
        // Idling runs what the click posted to the main thread, such as adapter updates, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of the cart list as the screen shows it. */
    public static View row(ListView list, int i) {
        // Idling first lets pending adapter changes lay out. getChildAt counts only visible
        // children, so i matches the list position only while the list is scrolled to the top.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(i);
    }

    @Test
    public void cartTabListsLinesChangesAmountDeletesAndSettlesTheChecked() {
        login(PHONE, PASSWORD);
        cartLine(store(), "c1", "2", "102", 1);
        cartLine(store(), "c2", "1", "101", 2);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main.findViewById(R.id.tab_cart));
        ListView list = main.findViewById(R.id.lv_buyCarList);
        idleUntil("cart lines", () -> list.getAdapter().getCount() == 2);
        assertEquals("云南高山红茶", ((TextView) row(list, 0).findViewById(R.id.bcarList_info)).getText().toString());
        TextView sum = main.findViewById(R.id.buyCarSumPrice), settle = main.findViewById(R.id.buyCarJieSuan);

        // check the tea, then one more can
        click(row(list, 0).findViewById(R.id.bcarList_check));
        // The tea line holds amount 1 at this point, so its unit price alone makes the total.
        assertEquals("¥58.0", sum.getText().toString());
        click(row(list, 0).findViewById(R.id.btn_buysize_add));
        idleUntil("amount saved", () -> store().find("cart", "id", "c1").i("amount") == 2);
        // Amount 2 doubles the total: 2 × 58.0 = 116.0, and the settle label counts 2.
        assertEquals("¥116.0", sum.getText().toString());
        assertEquals("结算(2)", settle.getText().toString());

        // delete the rice in edit mode
        click(row(list, 0).findViewById(R.id.bcarList_check));
        // Unchecking the tea and checking the rice leaves only the rice selected, so the delete
        // removes c2 and keeps c1.
        click(row(list, 1).findViewById(R.id.bcarList_check));
        click(main.findViewById(R.id.tv_title_compile));
        click(main.findViewById(R.id.btn_buyCarDel));
        idleUntil("line deleted", () -> store().cart().size() == 1);
        assertEquals("c1", store().cart().get(0).s("id"));
        assertEquals(1, list.getAdapter().getCount());

        // settle the tea
        click(main.findViewById(R.id.tv_title_compile));
        click(row(list, 0).findViewById(R.id.bcarList_check));
        click(settle);
        Intent next = nextStarted(main);
        assertEquals(SettlementActivity.class.getName(), next.getComponent().getClassName());
        BuyCarShopListBean bean = (BuyCarShopListBean) next.getSerializableExtra("buyCarModel");
        // The tea line's product 102 is sent with the amount 2 saved earlier.
        assertEquals("102", bean.getOrderGoodsList().get(0).getProductId());
        assertEquals("2", bean.getOrderGoodsList().get(0).getGoodsNums());
        assertEquals("buyCar", next.getStringExtra("buyCar"));

        // back from checkout the reloaded line is unchecked, and select-all checks it again
        c.pause().resume();
        // Pausing and resuming reloads the cart, and the reloaded line comes back unchecked, which
        // gives the zero total. Select-all then brings the total back to 2 × 58.0.
        idleUntil("totals of the reloaded cart", () -> "¥0.0".equals(sum.getText().toString()));
        click(main.findViewById(R.id.check_buyCarqx));
        assertEquals("¥116.0", sum.getText().toString());
    }
}
