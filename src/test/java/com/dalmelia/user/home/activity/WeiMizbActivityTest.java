/*
 * Checks the live features. A live on the home page opens its room, whose goods dialog leads to a
 * product page, and the live home WeiMizbActivity lists lives in its first tab. Tests change store
 * rows for lives 31 and 32 where needed, log in, then follow each started intent by hand with
 * nextStarted and Robolectric.buildActivity. lives finds the list by scanning the fragment manager
 * inside the idleUntil condition, since the fragment view appears only after the activity loads.
 * The second test also removes live 32 from the store and checks that its row then gives a toast
 * and starts no screen.
 */
package com.dalmelia.user.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.dalmelia.user.home.fragments.MainHomeFragment;
import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.netease.demo.live.activity.LiveRoomActivity;
import com.netease.demo.live.activity.VideoPlayerActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 2000dp height gives room for the rows that getChildAt reads.
 */
@Config(qualifiers = "h2000dp")
public class WeiMizbActivityTest extends AppTestCase {

    /** The live list of the live home's first tab, once the lives show. */
    private static RecyclerView lives(WeiMizbActivity page) {
        // A one-element array lets the lambda pass the found list out, since a lambda can only
        // read effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil("lives", () -> {
            // Keeps the list of the last fragment that has a view; the condition holds only once
            // that list has two laid-out rows.
            for (Fragment f : page.getSupportFragmentManager().getFragments())
                if (f.getView() != null) list[0] = ((PullLoadMoreRecyclerView) f.getView().findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
            return list[0] != null && list[0].getChildCount() == 2;
        });
        return list[0];
    }

    @Test
    public void aLiveOnTheHomePageOpensItsRoomWhoseGoodsCanBeBought() {
        // Live 32 gets status "3", a pull address and a room id before login, so the room built
        // later shows these values.
        store().find("lives", "id", "32").with("channelStatus", "3", "rtmpPullUrl", "rtmp://127.0.0.1/live/32", "roomId", "8801");
        login(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] home = new RecyclerView[1];
        idleUntil("home lives", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof MainHomeFragment) home[0] = f.getView().findViewById(R.id.recyclerView_zb);
            return home[0].getChildCount() == 2;
        });
        // For the second home row, the play-back marker must be hidden.
        assertEquals(View.GONE, home[0].getChildAt(1).findViewById(R.id.iv_bofang).getVisibility());
        home[0].getChildAt(1).performClick();
        Intent watch = nextStarted(main);
        assertEquals(LiveRoomActivity.class.getName(), watch.getComponent().getClassName());

        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, watch).setup().get();
        assertEquals("优选生活馆", text(room.getWindow().getDecorView(), R.id.live_anchor_name));
        assertEquals("房间号：8801", text(room.getWindow().getDecorView(), R.id.live_room_id));
        // The video view must be given the rtmpPullUrl set in the store at the top of the test.
        assertEquals("rtmp://127.0.0.1/live/32", shadowOf((VideoView) room.findViewById(R.id.live_video_view)).getVideoURIString());

        room.findViewById(R.id.live_goods).performClick();
        // The condition needs both a dialog and a recycleView inside it, so a dialog without the
        // goods list does not satisfy it.
        idleUntil("goods", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycleView) != null);
        Dialog goods = ShadowDialog.getLatestDialog();
        // The count label must equal the number of rows in the store's goods table.
        assertEquals(String.valueOf(store().t("goods").size()), text(goods.getWindow().getDecorView(), R.id.tv_count));
        RecyclerView rows = goods.findViewById(R.id.recycleView);
        idleUntil("goods rows", () -> rows.getChildCount() > 0);
        assertEquals("有机五常大米 5kg", text(rows.getChildAt(0), R.id.tv_title));
        rows.getChildAt(0).performClick();
        Intent buy = nextStarted(room);
        assertEquals(ShopDetailsActivity.class.getName(), buy.getComponent().getClassName());
        // The first goods row must open the product page with goodId "1".
        assertEquals("1", buy.getStringExtra("goodId"));

        // The home page's "more" opens the live home, where the same live shows as live and opens its room.
        main.findViewById(R.id.layout_zb).performClick();
        // The live home is built from the intent that the "more" tap started.
        WeiMizbActivity page = Robolectric.buildActivity(WeiMizbActivity.class, nextStarted(main)).setup().get();
        View live = lives(page).getChildAt(0);
        assertEquals("33人观看", text(live, R.id.tv_renshu));
        assertEquals(View.GONE, live.findViewById(R.id.iv_play_back).getVisibility());
        live.performClick();
        assertEquals(LiveRoomActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void aPastLiveInTheLiveHomePlaysInThePlayerUnlessItIsGone() {
        login(PHONE, PASSWORD);
        WeiMizbActivity page = Robolectric.buildActivity(WeiMizbActivity.class).setup().get();
        RecyclerView list = lives(page);
        assertEquals("直播好物", text(page.findViewById(R.id.zhibo_tabLayout), R.id.txt_title));
        View past = list.getChildAt(1);
        assertEquals("夏日水果专场", text(past, R.id.tv_titile));
        assertEquals("58次播放", text(past, R.id.tv_bofangcishu));

        past.performClick();
        Intent[] play = new Intent[1];
        // Calls nextStarted on each check and keeps the first intent it returns in play[0].
        idleUntil("player", () -> (play[0] = nextStarted(page)) != null);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play[0]).setup().get();
        // The playback address is the test server's base URL plus the video path.
        assertEquals(server.baseUrl() + "video/1001.mp4", shadowOf((VideoView) player.findViewById(R.id.live_video_view)).getVideoURIString());
        assertEquals("优选生活馆", text(player.getWindow().getDecorView(), R.id.live_anchor_name));
        // Opening past live 31 raises its reads in the store from the 58 shown to 59.
        assertEquals(59, store().find("lives", "id", "31").i("reads"));

        // With live 32 gone from the store, tapping its row must give the toast and start no
        // screen, so nextStarted returns null.
        store().t("lives").remove(store().find("lives", "id", "32"));
        list.getChildAt(0).performClick();
        idleUntil("refusal", () -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, nextStarted(page));
    }
}
