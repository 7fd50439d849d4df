/*
 * Tests the review form of a received mall order. open() places a balance-paid mall order, ships
 * it and confirms receipt through pointSure. It then starts PingJiaActivity with the order's id, a
 * title and an empty image, and keeps the order for the assertions. The stars are the children of
 * the view container, so star(n) taps child n−1. The tests check that submission needs a star,
 * that text and photos are optional, and that a picked photo reaches the stored appraisal byte for
 * byte.
 */
package com.dalmelia.user.mine.myorder.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.myorder.OrderTestCase;
import com.jaltaro.android.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

public class PingJiaActivityTest extends OrderTestCase {

    private Rec order;

    /** A received mall order, opened for review as PointShopOrderAdapter opens it. */
    private PingJiaActivity open() {
        order = mallOrder(true);
        store().ship(order);
        // Receipt is confirmed here, so the order is in the received state when the review form
        // opens.
        call(DalmeLiaAPI.pointSure(order.s("id")));
        return Robolectric.buildActivity(PingJiaActivity.class, new Intent().putExtra("orderId", order.s("id"))
                .putExtra("title", "有机五常大米 5kg").putExtra("img", "")).setup().get();
    }

    private static void star(PingJiaActivity a, int n) {
        ((ViewGroup) a.findViewById(R.id.view)).getChildAt(n - 1).performClick();
    }

    @Test
    public void reviewWithStarsTextAndAPhotoCompletesTheOrder() throws Exception {
        PingJiaActivity a = open();
        star(a, 4);
        // The anonymity toggle starts on and one tap turns it off, so this review is stored with
        // NO while the untouched form in the other test stores YES.
        a.findViewById(R.id.view_niming).performClick();
        ((EditText) a.findViewById(R.id.et_input)).setText("米很香");
        a.findViewById(R.id.view_to_select).performClick();
        Intent pick = nextStarted(a);
        File photo = new File(a.getCacheDir(), "rice.png");
        // A few bytes are enough, since only the bytes are compared and the image is never
        // decoded.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        // The picker's result is fed back under the picList extra, as if the picker had returned
        // this one path.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picList", new ArrayList<>(Collections.singletonList(photo.getPath()))));

        a.findViewById(R.id.tv_main_title_right).performClick();
        idleUntil("reviewed", a::isFinishing);
        assertEquals("已评价", ShadowToast.getTextOfLatestToast());
        // A submitted review moves the order to YWC.
        assertEquals("YWC", order.s("orderStatus"));
        Rec r = store().find("appraisals", "orderId", order.s("id"));
        assertEquals("4", r.s("goodsStarLevel"));
        assertEquals("NO", r.s("isAnonymous"));
        assertEquals("米很香", r.s("appraiseText"));
        // The stored imgArray must lead back to the same bytes as the photo written above.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served(r.s("imgArray")));
    }

    @Test
    public void aStarIsRequiredWhilePhotosAreNot() {
        PingJiaActivity a = open();
        a.findViewById(R.id.tv_main_title_right).performClick();
        // Without a star the form stops at a toast and sends nothing, so no appraisal is stored.
        assertEquals("亲 还未评分...", ShadowToast.getTextOfLatestToast());
        assertTrue(store().t("appraisals").isEmpty());

        star(a, 5);
        a.findViewById(R.id.tv_main_title_right).performClick();
        idleUntil("reviewed", a::isFinishing);
        Rec r = store().find("appraisals", "orderId", order.s("id"));
        assertEquals("5", r.s("goodsStarLevel"));
        assertEquals("YES", r.s("isAnonymous"));
        // With no photo picked, the image field is stored as an empty string.
        assertEquals("", r.s("imgArray"));
    }
}
