/*
 * Tests the 活动吧 tab, LTFragment, of the main screen. Its list has a header at child 0, holding a
 * banner and a strip of branches, with post rows after it. openTab builds MainActivity, taps the
 * tab and stores the list in the list field, which row and the tests then read, so it must run
 * first. The first test adds a followed branch and checks the rows, favouriting, and the post,
 * banner and branch links. The second clears every recommendation to get the empty header and the
 * channel strip a visitor sees.
 */
package com.dalmelia.user.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.user.home.activity.CompanyDetailActivity;
import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import standin.server.Store.Rec;

@Config(qualifiers = "h2000dp")
public class LTFragmentTest extends AppTestCase {

    /**
     * Both fields are set by openTab and are null before it runs.
     */
    private MainActivity main;
    private RecyclerView list;

    /** Opens the app's main screen and taps the 活动吧 tab. */
    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_lt).performClick();
        // Rescans the fragments on each check, since the LTFragment and its view appear only after
        // the tab switch.
        idleUntil("activity bar", () -> list() != null && list().getChildCount() > 0);
        list = list();
    }

    private RecyclerView list() {
        // Returns the list of the first LTFragment that has a view, or null while there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof LTFragment && f.getView() != null)
                return ((PullLoadMoreRecyclerView) f.getView().findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        return null;
    }

    /** The row that shows the post of that title. */
    private View row(String title) {
        // Starts at 1 to skip the header at child 0, looks only at laid-out children, and throws
        // AssertionError when no title matches.
        for (int i = 1; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_titile)).getText().toString().equals(title)) return list.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    @Test
    public void showsRecommendedPostsAndFollowedBranchesAndFavouritesAPost() {
        login(PHONE, PASSWORD);
        // Adds a follow of branch 4 for user 1 after login, so the header shows one branch, which
        // later opens with companyId "4".
        store().t("typeFocus").add(new Rec().with("id", "900", "userId", "1", "typeId", "4"));
        openTab();

        // Header: the banner and the branches followed; rows: the recommended posts (1, 3, 4), newest first.
        RecyclerView branches = list.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(1, branches.getAdapter().getItemCount());
        // Four adapter items: the header and the three recommended posts.
        assertEquals(4, list.getAdapter().getItemCount());
        View row = row("周末在家做红烧肉，肥而不腻的小窍门");
        assertEquals("帖子", ((TextView) row.findViewById(R.id.iv_hot)).getText().toString());
        TextView collect = row.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());

        collect.performClick();
        // Looks the row up again by title on each check rather than reusing the earlier row view.
        idleUntil("favourite", () -> ((TextView) row("周末在家做红烧肉，肥而不腻的小窍门").findViewById(R.id.tv_collect)).getText().toString().equals("已收藏"));
        assertEquals("1", store().find("favourites", "userId", "1").s("publishId"));

        row("城市夜跑 · 五公里报名").performClick();
        Intent post = nextStarted(main);
        assertEquals(WebDetailActity.class.getName(), post.getComponent().getClassName());
        assertEquals("4", post.getStringExtra("id"));

        // The banner's first child is its ViewPager, and its first page must open with id "1".
        ViewPager banner = (ViewPager) ((ViewGroup) list.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals("1", nextStarted(main).getStringExtra("id"));

        branches.getChildAt(0).findViewById(R.id.iv_bg).performClick();
        Intent branch = nextStarted(main);
        assertEquals(CompanyDetailActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("4", branch.getStringExtra("companyId"));
    }

    @Test
    public void withNothingRecommendedTheHeaderSaysSoAndAVisitorSeesTheChannels() {
        // Marking every post as not recommended leaves the list with only its header.
        for (Rec p : store().t("posts")) p.put("isRecommend", "0");
        // No login here, so the tab is seen as a visitor.
        openTab();

        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.getChildAt(0).findViewById(R.id.empty_view).isShown());
        // following none, a visitor is shown the channels to open and follow
        RecyclerView channels = list.getChildAt(0).findViewById(R.id.recyclerView);
        // With no branch followed, two channels show, and the first opens as company 3.
        assertEquals(2, channels.getAdapter().getItemCount());
        channels.getChildAt(0).findViewById(R.id.iv_bg).performClick();
        Intent channel = nextStarted(main);
        assertEquals(CompanyDetailActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("3", channel.getStringExtra("companyId"));
    }
}
