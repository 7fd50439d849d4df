/*
 * Drives two post-list screens under Robolectric against the test server's store. The first is the
 * category screen, whose tabs come from the server and whose second tab's list can favourite a
 * post. The second is the witness list, opened as WuDaoActivity with type 1, whose rows start the
 * web detail screen. Each test logs in, builds the activity, then reads views only after an
 * idleUntil condition on the list holds.
 */
package com.dalmelia.user.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmelia.user.mine.activity.WebDetailActity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import standin.server.Store.Rec;

/**
 * A 2000dp screen height gives the lists room to lay out their rows, so getChildAt has children to
 * return.
 */
@Config(qualifiers = "h2000dp")
public class TiezifenleiActivityTest extends AppTestCase {

    /**
     * Reads the title of the i-th laid-out child, not of an adapter position; i must be below
     * getChildCount, or getChildAt gives null and this throws.
     */
    private static String title(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_titile)).getText().toString();
    }

    @Test
    public void categoryTabsListTheirPostsAndFavouriteOne() {
        login(PHONE, PASSWORD);
        TiezifenleiActivity page = Robolectric.buildActivity(TiezifenleiActivity.class).setup().get();
        TabLayout tabs = page.findViewById(R.id.zhibo_tabLayout);
        idleUntil("categories", () -> tabs.getTabCount() == 2);
        assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());

        tabs.getTabAt(1).select();
        ViewPager pager = page.findViewById(R.id.zhibo_view);
        // Reaches the list through the fragment that the pager's adapter gives for position 1, the
        // tab just selected.
        RecyclerView list = ((PullLoadMoreRecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        idleUntil("posts", () -> list.getChildCount() == 1);
        assertEquals("带娃去海边的十个小建议", title(list, 0));

        list.getChildAt(0).findViewById(R.id.tv_collect).performClick();
        // The button label turning to the favourited text is the sign that the request finished;
        // only then is the store read.
        idleUntil("favourite", () -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_collect)).getText().toString().equals("已收藏"));
        // The favourite stored for user 1 must name post 2, the post shown in the second tab.
        assertEquals("2", store().find("favourites", "userId", "1").s("publishId"));

        // Moving the pager back must move the tab selection with it, so both read 0.
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void witnessListShowsItsPostsAndOpensOne() {
        // Adds a post of type id 3000 before login, so the witness list has exactly one row to
        // show.
        store().t("posts").add(new Rec().with("id", "60", "title", "见证分享", "publishType", "post", "publishTypeId", "3000",
                "createByUserID", "1", "createDate", "1718000000", "status", "1"));
        login(PHONE, PASSWORD);
        // The extra type 1 picks the witness list, which the title check confirms.
        WuDaoActivity page = Robolectric.buildActivity(WuDaoActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertEquals("昌国见证", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = ((PullLoadMoreRecyclerView) page.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        idleUntil("posts", () -> list.getChildCount() == 1);
        assertEquals("见证分享", title(list, 0));

        list.getChildAt(0).performClick();
        // The row tap must start the web detail screen with the post id in the extra "id".
        Intent post = nextStarted(page);
        assertEquals(WebDetailActity.class.getName(), post.getComponent().getClassName());
        assertEquals("60", post.getStringExtra("id"));
    }
}
