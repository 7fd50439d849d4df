/*
 * Covers the promotion screens. The daily sign-in adds the day's points once and then disables its
 * button. The featured list and the flash sale are goods lists whose rows open ShopDetailsActivity
 * with the goods id. The sign-in state and the goods load after setup, so each test idles until
 * the views show them.
 */
package com.dalmelia.user.home.activity;

import static com.dalmelia.user.home.fragments.HomePageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PromotionsTest extends AppTestCase {

    @Test
    public void signingInAddsTheDaysPointsOnce() {
        login(PHONE, PASSWORD);
        SingInActivity sign = Robolectric.buildActivity(SingInActivity.class).setup().get();
        TextView button = sign.findViewById(R.id.singin_tvQiandao);
        RecyclerView goods = sign.findViewById(R.id.Tuijgrid_view);
        // The adapter is set only when the reply arrives, hence the null check before counting.
        idleUntil("sign-in state", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 4);
        assertEquals("签到", button.getText().toString());
        assertEquals("已连续签到0天，今日签到可得5积分", text(sign.getWindow().getDecorView(), R.id.singTvDayMsg));

        button.performClick();
        idleUntil("signed", () -> !button.isEnabled());
        // The seeded 1000 points plus the day's 5 give 1005.
        assertEquals(1005.0, store().user(PHONE).d("points"), 0);
        assertEquals("已签到", button.getText().toString());
        // The reward dialog shows the added points with two decimals.
        assertEquals("恭喜获得5.00积分", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialgTvJif));

        row(goods, 0).performClick();
        assertEquals(ShopDetailsActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
    }

    @Test
    public void aUserSignedInTodayFindsTheButtonOff() {
        login(PHONE, PASSWORD);
        // A lastSign of today with three days in a row makes the screen open already signed.
        store().user(PHONE).with("lastSign", LocalDate.now().toString(), "lineDay", "3");
        SingInActivity sign = Robolectric.buildActivity(SingInActivity.class).setup().get();
        TextView button = sign.findViewById(R.id.singin_tvQiandao);
        idleUntil("sign-in state", () -> "已签到".equals(button.getText().toString()));
        // The button is disabled on load, not only after a tap.
        assertFalse(button.isEnabled());
        assertEquals("已连续签到3天，今日签到可得5积分", text(sign.getWindow().getDecorView(), R.id.singTvDayMsg));
    }

    @Test
    public void featuredGoodsListTheCatalogueAndOpenTheGoods() {
        TeShehhActivity featured = Robolectric.buildActivity(TeShehhActivity.class).setup().get();
        RecyclerView list = featured.findViewById(R.id.rev_xianshi_qg);
        // six goods and the closing image
        idleUntil("goods", () -> list.getAdapter().getItemCount() == 7);
        View first = row(list, 0);
        // Row 0 is the first catalogue goods, id "1".
        assertEquals("有机五常大米 5kg", text(first, R.id.tuiJianInfo));
        first.performClick();
        assertEquals("1", nextStarted(featured).getStringExtra("goodId"));
    }

    @Test
    public void flashSaleListsTheFlashGoodsWithTheirSoldShare() {
        XinShiqgActivity flash = Robolectric.buildActivity(XinShiqgActivity.class).setup().get();
        RecyclerView list = flash.findViewById(R.id.rev_xianshi_qg);
        idleUntil("flash goods", () -> list.getAdapter().getItemCount() == 3);
        View rice = row(list, 0);
        assertEquals("有机五常大米 5kg", text(rice, R.id.qgList_titleInfo));
        // 120 sold of a sale of 320 (200 left)
        assertEquals("37%", text(rice, R.id.qgListProValue));
        rice.performClick();
        assertEquals("1", nextStarted(flash).getStringExtra("goodId"));
    }
}
