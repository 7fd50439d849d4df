package com.netease.demo.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.netease.demo.live.custom.AddProduceActivity;
import com.netease.demo.live.custom.LivelaybackActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store.Rec;

/**
 * The 2000dp-tall screen lets each RecyclerView lay out all of its rows as children, so the tests
 * can count them with getChildCount and reach them with getChildAt; on a shorter screen, rows
 * below the fold would not exist as children.
 */
@Config(qualifiers = "h2000dp")
public class LiveMainActivityTest extends AppTestCase {

    /**
     * Unwraps the RecyclerView inside the PullLoadMoreRecyclerView and waits through idleUntil
     * until exactly n rows are laid out, so callers can index rows right away.
     */
    private static RecyclerView list(android.app.Activity a, int n) {
        RecyclerView list = ((PullLoadMoreRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
        idleUntil("rows", () -> list.getChildCount() == n);
        return list;
    }

    @Test
    public void anchorStartsALiveThatCantBeHadAndManagesPastLives() {
        login(PHONE, PASSWORD);
        LiveMainActivity main = Robolectric.buildActivity(LiveMainActivity.class).setup().get();
        // The start button's intent is rebuilt by hand as a LiveRoomActivity, because Robolectric
        // records started activities without launching them.
        main.findViewById(R.id.live_start).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, live).setup().get();
        assertEquals("直播服务在此不可用，无法开播", text(room.getWindow().getDecorView(), R.id.live_state));
        assertEquals(View.GONE, room.findViewById(R.id.live_goods).getVisibility());

        // After switching to the right tab, idling lets the switch finish before the record-videos
        // button is clicked.
        main.findViewById(R.id.btn_tab_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.live_record_videos).performClick();
        Intent past = shadowOf(main).getNextStartedActivity();
        assertEquals(LivelaybackActivity.class.getName(), past.getComponent().getClassName());

        LivelaybackActivity records = Robolectric.buildActivity(LivelaybackActivity.class, past).setup().get();
        RecyclerView rows = list(records, 2);
        assertEquals("厨房好物开箱回放", text(rows.getChildAt(0), R.id.tv_name));
        // The date must have the form yyyy-MM-dd HH:mm:ss: a four-digit year, then two digits for
        // each other field.
        assertTrue(text(rows.getChildAt(0), R.id.tv_data).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        rows.getChildAt(1).findViewById(R.id.view_video).performClick();
        // The array is a one-element holder because the lambda can only capture effectively final
        // locals; polling is used because the player may start only after later work on the
        // looper.
        Intent[] play = new Intent[1];
        idleUntil("player", () -> (play[0] = shadowOf(records).getNextStartedActivity()) != null);
        assertEquals(VideoPlayerActivity.class.getName(), play[0].getComponent().getClassName());

        rows.getChildAt(0).findViewById(R.id.view_delete).performClick();
        // Delete opens a confirmation dialog, and its tv_sure button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idleUntil("deleted", () -> rows.getAdapter().getItemCount() == 1);
        // Once the adapter is down to one row, live 32 must be gone from the store, and the row
        // that remains must be the other recording.
        assertNull(store().find("lives", "id", "32"));
        assertEquals("夏日水果专场回放", text(list(records, 1).getChildAt(0), R.id.tv_name));

        // A fresh main screen is used, so the back-press check does not depend on the tab state
        // above.
        LiveMainActivity again = Robolectric.buildActivity(LiveMainActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void goodsTickedForALiveAreAttachedToIt() {
        login(PHONE, PASSWORD);
        // The AddProduceActivity is opened for category 7 and live 31, and the list expects 10
        // rows, or the store's goods count when that is smaller.
        AddProduceActivity add = Robolectric.buildActivity(AddProduceActivity.class,
                new Intent().putExtra("categoryId", "7").putExtra("publishId", "31")).setup().get();
        RecyclerView goods = list(add, Math.min(10, store().t("goods").size()));
        // Pressing add with nothing ticked must not close the screen.
        add.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(add.isFinishing());

        // Ticking rows 0 and 2 should make tv_count read 2. Idling after each click lets the count
        // update before the next step.
        goods.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        goods.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", text(add.getWindow().getDecorView(), R.id.tv_count));
        add.findViewById(R.id.tv_add).performClick();
        // Saving finishes the screen and shows a toast. It leaves exactly two relGoods records for
        // live 31, with goodsId 1 and 3, which are the goods in rows 0 and 2.
        idleUntil("saved", add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, store().where("relGoods", "publishId", "31").size());
        for (Rec r : store().where("relGoods", "publishId", "31")) assertTrue(r.s("goodsId").equals("1") || r.s("goodsId").equals("3"));
        // 已直播 counts them as the live's recommended goods
        LivelaybackActivity records = Robolectric.buildActivity(LivelaybackActivity.class).setup().get();
        // Row 1 of the past lives is expected to be live 31, and its label counts the two goods
        // saved above.
        assertEquals("2个商品推荐", text(list(records, 2).getChildAt(1), R.id.tv_tuijian));
    }
}
