package com.dalmelia.user.mine.shanghao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalmelia.user.mine.shanghao.ShopTestCase;
import com.jaltaro.android.R;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The members I invited (Me tab, 会员中心) and the shopkeepers of my shop (掌柜管理, with adding one). */
public class MemberAndZhangGuiActivityTest extends ShopTestCase {

    @Test
    public void memberCentreListsTheUserWhoSignedUpWithMyInvitation() {
        signUpBuyer();
        login(PHONE, PASSWORD);
        MemberActivity a = Robolectric.buildActivity(MemberActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The adapter can still be null until the reply has run on the main looper, so it is
        // checked for null before its count is read.
        idleUntil("members", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(store().user(BUYER).s("nickName"), text(row, R.id.tv_name));
        // An ImageView holds only a Drawable, so the level icon is identified by the resource id
        // it was created from.
        assertEquals(R.drawable.ic_member_ptwm, shadowOf(((ImageView) row.findViewById(R.id.member_ImgLever)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aShopkeeperIsAddedWithAStartDateThenListedAndDeleted() {
        ActivityController<ZhangGuiActivity> c = Robolectric.buildActivity(ZhangGuiActivity.class).setup();
        ZhangGuiActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Before any clerk is added the list holds one row, the owner's, whose role label is
        // checked next.
        idleUntil("owner", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("店长", text(row(list, 0), R.id.tv_name_2));

        a.findViewById(R.id.view_add).performClick();
        AddZhangGuiActivity add = Robolectric.buildActivity(AddZhangGuiActivity.class, nextStarted(a)).setup().get();
        ((EditText) add.findViewById(R.id.edaddShopName)).setText("王芳");
        ((EditText) add.findViewById(R.id.edaddShopPhone)).setText("13900000002");
        add.findViewById(R.id.tv_main_title_right).performClick();
        // Saving with a name and phone but no hire date is refused with a toast, before any
        // request is made.
        assertEquals("请输入店员入职时间", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tvShopTime).performClick();
        // The date dialog's content holds the picker; clicking the third child of its first group
        // accepts the date the picker shows, and the store check below expects that date to be
        // today.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        add.findViewById(R.id.tv_main_title_right).performClick();
        idleUntil("added", () -> add.isFinishing());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), store().t("clerks").get(0).s("hiredate"));

        // The list screen is expected to reload on resume, so without this pause and resume the
        // new clerk would not appear as row 1.
        c.pause().resume();
        idleUntil("clerk listed", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("王芳", text(row(list, 1), R.id.tv_name));
        assertEquals("店员", text(row(list, 1), R.id.tv_name_2));

        a.findViewById(R.id.view_delete).performClick();
        row(list, 1).findViewById(R.id.view_item).performClick();
        // The selection count sits outside the list, so it is read from the window's decor view;
        // one row, the clerk's, is selected.
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_count));
        a.findViewById(R.id.bt_delete_state).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_remind_commit).performClick();
        // The wait needs both the success toast and the list shrinking back to the owner's single
        // row, because the toast can show before the reloaded list arrives.
        idleUntil("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 1);
        assertTrue(store().t("clerks").isEmpty());
    }
}
