/*
 * Runs the cart flow on the standalone cart activity. Settling with nothing checked is refused
 * with a toast. Select-all followed by delete in edit mode then empties the cart, and the list is
 * replaced by the empty view.
 */
package com.dalmelia.user.home.activity;

import static com.dalmelia.user.buycar.fragments.BuyCarFragmentTest.cartLine;
import static com.dalmelia.user.buycar.fragments.BuyCarFragmentTest.click;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BuyCarActivityTest extends AppTestCase {

    @Test
    public void settlingNothingIsRefusedAndDeletingEveryLineEmptiesTheCart() {
        login(PHONE, PASSWORD);
        cartLine(store(), "c1", "2", "102", 1);
        cartLine(store(), "c2", "1", "101", 2);
        BuyCarActivity cart = Robolectric.buildActivity(BuyCarActivity.class).setup().get();
        ListView list = cart.findViewById(R.id.lv_buyCarList);
        idleUntil("cart lines", () -> list.getAdapter().getCount() == 2);

        click(cart.findViewById(R.id.buyCarJieSuan));
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());

        click(cart.findViewById(R.id.check_buyCarqx));
        // Both lines are now checked. With the tea at 58.0 for its one unit, the rice's two units
        // make up the remaining 139.8, which is 69.9 each.
        assertEquals("¥197.8", ((TextView) cart.findViewById(R.id.buyCarSumPrice)).getText().toString());
        click(cart.findViewById(R.id.tv_title_compile));
        click(cart.findViewById(R.id.btn_buyCarDel));
        idleUntil("cart emptied", () -> store().cart().isEmpty());
        // An empty cart hides the list and shows the empty-cart layout in its place.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.lina_buyCarMH).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
