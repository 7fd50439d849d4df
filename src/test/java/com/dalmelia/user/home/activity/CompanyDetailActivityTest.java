/*
 * Follows a branch from the branch list to its page. The test checks the header, the topic list,
 * the follow button and the tabbed post lists, and compares each tap against the server store. The
 * tab helper selects a tab, then waits on the fragment that the pager adapter returns for it.
 */
package com.dalmelia.user.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A 2000dp-tall screen lets every row be laid out. getChildCount counts only laid-out rows, and
 * the assertions compare it with full list sizes.
 */
@Config(qualifiers = "h2000dp")
public class CompanyDetailActivityTest extends AppTestCase {

    /** The post list of the branch page's tab i, once it holds n rows. */
    private static RecyclerView tab(CompanyDetailActivity page, int i, int n) {
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(i).select();
        ViewPager pager = page.findViewById(R.id.viewpager);
        // A one-slot array carries the list out of the lambda, because captured locals must be
        // effectively final.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil("tab " + i, () -> {
            // The fragment's view stays null until the pager creates it, so the condition treats
            // null as not ready yet.
            View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            list[0] = v == null ? null : ((PullLoadMoreRecyclerView) v.findViewById(R.id.recyclerView)).getRecyclerView();
            return list[0] != null && list[0].getChildCount() == n;
        });
        return list[0];
    }

    @Test
    public void branchListOpensABranchWhosePageShowsItsPostsAndFollows() {
        login(PHONE, PASSWORD);
        CompanyActivity branches = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) branches.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        idleUntil("branches", () -> list.getChildCount() == 2);
        assertEquals("优选生活馆", text(list.getChildAt(0), R.id.company_item_fengongsi_tv));
        list.getChildAt(0).performClick();
        Intent open = nextStarted(branches);
        // Row 0 is the branch with id 3, which the detail page receives as the companyId extra.
        assertEquals("3", open.getStringExtra("companyId"));

        CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class, open).setup().get();
        idleUntil("header", () -> text(page.getWindow().getDecorView(), R.id.tv_name).equals("优选生活馆"));
        assertEquals("3", text(page.getWindow().getDecorView(), R.id.tv_total_num));
        RecyclerView topics = page.findViewById(R.id.recyclerView);
        assertEquals(1, topics.getAdapter().getItemCount());

        TextView like = page.findViewById(R.id.tv_like);
        assertEquals("关注", like.getText().toString());
        like.performClick();
        idleUntil("followed", () -> like.getText().toString().equals("已关注"));
        // The follow is stored as a typeFocus record for user 1, and unfollowing at the end of the
        // test removes it again.
        assertEquals("3", store().find("typeFocus", "userId", "1").s("typeId"));

        assertEquals(3, tab(page, 0, 3).getAdapter().getItemCount());
        RecyclerView enrolments = tab(page, 1, 2);
        assertEquals("报名", text(enrolments.getChildAt(0), R.id.iv_hot));
        enrolments.getChildAt(0).findViewById(R.id.tv_collect).performClick();
        // tab is called again inside the condition, so the row is read fresh after the list
        // rebinds rather than using the view from before the tap.
        idleUntil("favourite", () -> text(tab(page, 1, 2).getChildAt(0), R.id.tv_collect).equals("已收藏"));
        assertEquals("6", store().find("favourites", "userId", "1").s("publishId"));

        like.performClick();
        idleUntil("unfollowed", () -> like.getText().toString().equals("关注"));
        assertNull(store().find("typeFocus", "userId", "1"));
    }

    @Test
    public void aBranchShowsThreeTopicsUntilMoreIsTapped() {
        // Marking posts 5 and 6 as recommended, and setting post 1's publishTypeId to the branch
        // id 3, gives this branch four topics. The page shows the first three, and view_more
        // switches between 4 and 3.
        for (String id : new String[]{"5", "6"}) store().find("posts", "id", id).put("isRecommend", "1");
        store().find("posts", "id", "1").put("publishTypeId", "3");
        // This test never logs in; the page loads with only the companyId extra.
        CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class, new Intent().putExtra("companyId", "3")).setup().get();
        RecyclerView topics = page.findViewById(R.id.recyclerView);
        idleUntil("topics", () -> topics.getAdapter().getItemCount() == 3);
        page.findViewById(R.id.view_more).performClick();
        assertEquals(4, topics.getAdapter().getItemCount());
        page.findViewById(R.id.view_more).performClick();
        assertEquals(3, topics.getAdapter().getItemCount());
    }
}
