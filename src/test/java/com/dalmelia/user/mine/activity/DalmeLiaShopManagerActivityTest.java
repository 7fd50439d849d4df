/*
 * Robolectric tests for the shop manager and the QR card, hours and introduction screens it opens.
 * They build on ShopTestCase and read the shop record from the store. next checks which screen was
 * started and builds it from the started intent. pickTime opens a field's time dialog, sets its
 * hour and minute wheels and confirms. Saved values are checked in the shop record and then in a
 * freshly opened manager screen.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dalmelia.user.mine.shanghao.ShopTestCase;
import com.dalmelia.user.mine.shanghao.activity.CodeActivity;
import com.dalmelia.user.mine.shanghao.activity.JieShaoActivity;
import com.dalmelia.user.mine.shanghao.activity.TimeEidActivity;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

/** The shop manager (Me tab, 我的商号) and the hours, introduction and QR card screens it opens. */
public class DalmeLiaShopManagerActivityTest extends ShopTestCase {

    private DalmeLiaShopManagerActivity open() {
        return Robolectric.buildActivity(DalmeLiaShopManagerActivity.class).setup().get();
    }

    /**
     * Fails early if the started intent is for another screen, then builds that screen from the
     * same intent.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void ownerSeesTheShopAndOpensItsCardHoursAndIntroduction() {
        // The shop whose ownerId matches the logged-in user's userId.
        Rec shop = store().find("shops", "ownerId", store().user(PHONE).s("userId"));
        DalmeLiaShopManagerActivity a = open();
        // tv_name shows the shop's serverNum once the shop has loaded.
        idleUntil("shop", () -> text(a.getWindow().getDecorView(), R.id.tv_name).equals(shop.s("serverNum")));
        assertEquals(shop.s("address"), text(a.getWindow().getDecorView(), R.id.tv_address));
        assertEquals(shop.s("description"), text(a.getWindow().getDecorView(), R.id.shopm_tvBjiInfo));

        a.findViewById(R.id.shopm_code).performClick();
        Intent card = nextStarted(a);
        // The QR card screen receives the shop's qrCode as the "qrcodeInfo" extra.
        assertEquals(shop.s("qrCode"), card.getStringExtra("qrcodeInfo"));
        Robolectric.buildActivity(CodeActivity.class, card).setup();

        a.findViewById(R.id.shopm_time).performClick();
        TimeEidActivity hours = next(a, TimeEidActivity.class);
        pickTime(hours, R.id.tv_start, 8, 30);
        // Picking 8 and 30 shows as "08:30", with both parts padded to two digits.
        assertEquals("08:30", text(hours.getWindow().getDecorView(), R.id.tv_start));
        pickTime(hours, R.id.tv_end, 22, 15);
        hours.findViewById(R.id.tv_main_title_right).performClick();
        idleUntil("hours saved", hours::isFinishing);
        // The same record is read again after the save, so the server wrote "start-end" into it:
        // "08:30-22:15".
        assertEquals("08:30-22:15", shop.s("shophour"));

        a.findViewById(R.id.shop_bianji).performClick();
        JieShaoActivity intro = next(a, JieShaoActivity.class);
        intro.findViewById(R.id.tv_main_title_right).performClick();
        // With the introduction left empty, save closes the screen without a server call to wait
        // for.
        assertTrue("empty introduction: save leaves", intro.isFinishing());
        a.findViewById(R.id.shop_bianji).performClick();
        intro = next(a, JieShaoActivity.class);
        ((EditText) intro.findViewById(R.id.shom_edJieSha)).setText("新到海鲜，每日直送");
        intro.findViewById(R.id.tv_main_title_right).performClick();
        idleUntil("introduction saved", intro::isFinishing);
        // The typed introduction is saved into the shop's description.
        assertEquals("新到海鲜，每日直送", shop.s("description"));

        // A new manager screen shows the saved hours and introduction, so both come from the
        // server.
        DalmeLiaShopManagerActivity again = open();
        idleUntil("shop again", () -> text(again.getWindow().getDecorView(), R.id.shopm_TvTime).equals("08:30-22:15"));
        assertEquals("新到海鲜，每日直送", text(again.getWindow().getDecorView(), R.id.shopm_tvBjiInfo));
    }

    /** Sets the picker that the field opens to that hour and minute, and confirms it. */
    private static void pickTime(TimeEidActivity hours, int field, int hour, int minute) {
        hours.findViewById(field).performClick();
        // The dialog's content holds the picker layout: child 1 holds the wheels, and child 0
        // holds the buttons.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Children 3 and 4 of the wheel row are the hour and minute NumberPickers, and the third
        // child of child 0 is the button that confirms.
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(3)).setValue(hour);
        ((NumberPicker) wheels.getChildAt(4)).setValue(minute);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void aUserWithoutAShopIsToldSoAndHasNoCard() {
        // signUpBuyer gives an account that owns no shop.
        signUpBuyer();
        DalmeLiaShopManagerActivity a = open();
        idleUntil("refusal", () -> "您还没有开通店铺".equals(ShadowToast.getTextOfLatestToast()));
        // Without a shop the name field keeps "示例区示例社区商号".
        assertEquals("示例区示例社区商号", text(a.getWindow().getDecorView(), R.id.tv_name));
        a.findViewById(R.id.shopm_code).performClick();
        assertEquals("没有商铺二维码信息", ShadowToast.getTextOfLatestToast());
        // Without QR data the card button only shows a toast and starts no screen.
        assertNull(nextStarted(a));
    }
}
