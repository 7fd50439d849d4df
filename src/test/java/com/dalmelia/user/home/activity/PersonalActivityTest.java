/*
 * Opens PersonalActivity for a "userId" extra and checks what a visitor sees: the profile header,
 * a post list whose favourite button writes to "favourites", a follow button that writes to
 * "fans", and a second tab with the profile record. The follow and favourite calls go to the
 * server, so each check idles until the view reflects the new state. On one's own page, following
 * is refused and the chat entry is hidden.
 */
package com.dalmelia.user.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

public class PersonalActivityTest extends AppTestCase {

    private PersonalActivity open(String userId) {
        return Robolectric.buildActivity(PersonalActivity.class, new Intent().putExtra("userId", userId)).setup().get();
    }

    @Test
    public void anotherUsersPageShowsTheProfileAndPostsAndFollows() {
        // A second user is added so that the visitor differs from user "1", whose page is opened.
        store().users().add(new Store.Rec().with("userId", "2", "phone", "13800000002", "password", "123456", "nickName", "小红", "sign", ""));
        login("13800000002", "123456");
        PersonalActivity page = open("1");
        idleUntil("profile and follow state", () -> text(page, R.id.tv_name).equals("优选生活馆") && text(page, R.id.tv_attent).equals("关注"));
        assertEquals("每日好物，品质生活", text(page, R.id.tv_desc));
        // The follower count starts at 0 because no "fans" rows exist yet.
        assertEquals("0", text(page, R.id.tv_like));
        RecyclerView posts = ((PullLoadMoreRecyclerView) page.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        idleUntil("posts", () -> posts.getAdapter().getItemCount() == 5);
        row(posts, 0).findViewById(R.id.tv_collect).performClick();
        // Both the stored row and the button label must change, so the row is looked up afresh on
        // each poll.
        idleUntil("favourite", () -> store().t("favourites").size() == 1
                && text(row(posts, 0), R.id.tv_collect).equals("已收藏"));

        page.findViewById(R.id.tv_attent).performClick();
        // the profile and the follow state are fetched again, each on its own
        idleUntil("followed", () -> text(page, R.id.tv_attent).equals("已关注") && text(page, R.id.tv_like).equals("1"));
        // The follow row records the visitor as userId and the followed user as focusUserid.
        assertEquals("1", store().where("fans", "userId", "2").get(0).s("focusUserid"));

        // the second tab: the profile record
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The pager creates the tab's view lazily, so the field can be null until that page is
        // laid out.
        idleUntil("profile tab", () -> page.findViewById(R.id.tv_realName) != null && text(page, R.id.tv_realName).equals("李明"));
        assertEquals(PHONE, text(page, R.id.tv_phone));
    }

    @Test
    public void followingOneselfIsRefused() {
        login(PHONE, PASSWORD);
        // Logged in as user 1, who then opens user 1's own page.
        PersonalActivity page = open("1");
        idleUntil("profile", () -> text(page, R.id.tv_name).equals("优选生活馆"));
        page.findViewById(R.id.tv_attent).performClick();
        idleUntil("refusal", () -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is written to "fans" when the follow is refused.
        assertEquals(0, store().t("fans").size());
        assertEquals(View.GONE, page.findViewById(R.id.tv_chat).getVisibility());
    }
}
