/*
 * Tests the screen listing the user's posts: a tab layout over a pager of fragments, each holding
 * a pull-to-refresh list. The tab helper selects a tab, digs the list out of that tab's fragment
 * and waits until the expected number of rows are laid out. The test then checks each row's review
 * state and opens the detail and comment pages. Finally it deletes a post and confirms it is gone
 * from the store and from a freshly built screen.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A very tall screen lets every row be laid out, since getChildCount counts only attached row
 * views and tab waits on that count.
 */
@Config(qualifiers = "h2000dp")
public class MyFabuActivityTest extends AppTestCase {

    /** My posts of tab i, once n rows show. */
    private static RecyclerView tab(MyFabuActivity page, int i, int n) {
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(i).select();
        ViewPager pager = page.findViewById(R.id.viewPager);
        RecyclerView list = ((PullLoadMoreRecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView()
                .findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        // Waiting on laid-out rows rather than the adapter count means the row views can be read
        // directly afterwards.
        idleUntil("my posts", () -> list.getChildCount() == n);
        return list;
    }

    @Test
    public void myPostsShowTheirReviewAndCanBeViewedCommentedAndDeleted() {
        // Post 2 is marked rejected with a reason before login, so the first load already sees the
        // rejection.
        store().find("posts", "id", "2").with("status", "2", "auditReason", "图片不清晰");
        String token = login(PHONE, PASSWORD).data.token;
        MyFabuActivity page = Robolectric.buildActivity(MyFabuActivity.class).setup().get();

        RecyclerView posts = tab(page, 0, 2);
        // Post 2 is listed first and post 1 second.
        View rejected = posts.getChildAt(0), passed = posts.getChildAt(1);
        assertEquals("未通过", text(rejected, R.id.tv_state));
        assertEquals("图片不清晰", text(rejected, R.id.tv_fabu_defeat));
        assertEquals("已通过", text(passed, R.id.tv_state));
        assertEquals(View.GONE, passed.findViewById(R.id.tv_fabu_defeat).getVisibility());
        // The second tab holds three posts.
        assertEquals(3, tab(page, 1, 3).getAdapter().getItemCount());

        passed.performClick();
        Intent view = nextStarted(page);
        assertEquals(WebDetailActity.class.getName(), view.getComponent().getClassName());
        assertEquals("1", view.getStringExtra("id"));
        passed.findViewById(R.id.ll_wodefabu_pinglun).performClick();
        Intent comments = nextStarted(page);
        assertEquals(WebJsActity.class.getName(), comments.getComponent().getClassName());
        // The comment page URL carries all=true, the login token and the post id.
        assertTrue(comments.getStringExtra("URL").endsWith("comment?all=true&token=" + token + "&id=1"));

        // Tab 0 is selected again and its list fetched anew, since switching tabs may rebind the
        // row views held earlier.
        posts = tab(page, 0, 2);
        posts.getChildAt(1).findViewById(R.id.adapter_wodefabu_shanchu).performClick();
        idleUntil("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store().find("posts", "id", "1"));
        // A new screen loads from the store, so seeing only the remaining post shows that the
        // delete reached the server.
        MyFabuActivity again = Robolectric.buildActivity(MyFabuActivity.class).setup().get();
        assertEquals("带娃去海边的十个小建议", text(tab(again, 0, 1).getChildAt(0), R.id.adapter_wodefabu_title));
    }
}
