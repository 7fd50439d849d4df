/*
 * Drives the video tab of MainActivity after a login. It waits for the VideoFragment's kind tabs,
 * selects the second kind and reads the single video listed on that page. It then favourites the
 * video, checks that the tab strip and the pager stay in step, and opens the video. The fragment
 * is found by scanning the support fragment manager after the tab click, and its view is written
 * into a one-element array so the lambda can hand it out.
 */
package com.dalmelia.user.home.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The 2000dp height lets the lists lay out their rows inside the screen, which the getChildAt(0)
 * lookups below depend on.
 */
@Config(qualifiers = "h2000dp")
public class VideoFragmentTest extends AppTestCase {

    @Test
    public void videoTabListsTheVideosOfEachKindAndFavouritesAndOpensOne() {
        login(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_video).performClick();
        View[] tab = new View[1];
        idleUntil("video kinds", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof VideoFragment) tab[0] = f.getView();
            // The wait ends only when the fragment has a view and its TabLayout holds both kinds,
            // so getTabAt(1) is safe afterwards.
            return tab[0] != null && ((TabLayout) tab[0].findViewById(R.id.zhibo_tabLayout)).getTabCount() == 2;
        });
        TabLayout kinds = tab[0].findViewById(R.id.zhibo_tabLayout);
        assertEquals("旅行视频", text(kinds.getTabAt(1).getCustomView(), R.id.txt_title));

        kinds.getTabAt(1).select();
        ViewPager pager = tab[0].findViewById(R.id.zhibo_view);
        // The second kind's page is taken from the pager adapter by position, and its RecyclerView
        // is unwrapped from the PullLoadMoreRecyclerView.
        RecyclerView list = ((PullLoadMoreRecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        idleUntil("videos", () -> list.getChildCount() == 1);
        assertEquals("崂山一日游路线", text(list.getChildAt(0), R.id.adapter_addvideo_title));
        assertEquals("430", text(list.getChildAt(0), R.id.video_look));

        list.getChildAt(0).findViewById(R.id.shiping_shouchang).performClick();
        idleUntil("favourite", () -> text(list.getChildAt(0), R.id.shiping_shouchang).equals("已收藏"));
        // The favourite is checked in the store: the record for user "1" carries publishId "8",
        // the same id the detail screen later receives.
        assertEquals("8", store().find("favourites", "userId", "1").s("publishId"));

        // Moving the pager to 0 must move the selected tab with it; moving back to 1 keeps list
        // pointing at the visible page for the final click.
        pager.setCurrentItem(0);
        assertEquals(0, kinds.getSelectedTabPosition());
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);

        list.getChildAt(0).findViewById(R.id.adapter_addvideo_bg).performClick();
        Intent video = nextStarted(main);
        assertEquals(WebDetailActity.class.getName(), video.getComponent().getClassName());
        assertEquals("8", video.getStringExtra("id"));
    }
}
