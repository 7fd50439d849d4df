/*
 * Checks the two nearby-shop lists, in SearchShopActivity and in MapActivity. Each loads both
 * seeded shops and then narrows them by the text in its search box. Narrowing is checked straight
 * after setText with no idling, so the filter works on the list already loaded.
 */
package com.dalmelia.user.home.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.dalmelia.user.mine.account.modes.nearShopModel;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NearbyShopsTest extends AppTestCase {

    @Test
    public void shopSearchListsTheNearbyShopsNarrowedByTheKeyword() {
        SearchShopActivity search = Robolectric.buildActivity(SearchShopActivity.class).setup().get();
        ListView list = search.findViewById(R.id.prv_search_list);
        idleUntil("shops", () -> list.getAdapter().getCount() == 2);
        ((EditText) search.findViewById(R.id.et_search_input)).setText("崂山");
        // Only one of the two shops matches the keyword, and it is the one asserted below.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("鲜果小铺", ((nearShopModel.DataBean) list.getAdapter().getItem(0)).name);
    }

    @Test
    public void theMapListsTheNearbyShopsUnderIt() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        ListView list = map.findViewById(R.id.lv_map_data);
        // Both seeded shops must arrive before the first row and the filter can be checked.
        idleUntil("shops", () -> list.getAdapter().getCount() == 2);
        assertEquals("优选生活馆", ((nearShopModel.DataBean) list.getAdapter().getItem(0)).name);
        ((EditText) map.findViewById(R.id.et_search_input)).setText("小铺");
        assertEquals(1, list.getAdapter().getCount());
    }
}
