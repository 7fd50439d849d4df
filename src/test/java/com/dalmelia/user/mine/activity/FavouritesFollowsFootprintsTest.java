/*
 * Robolectric tests for the favourites, followed channels and footprints screens. add seeds
 * records for userId "1" straight into the store. The tests then wait for the server's answer in
 * each list. Favourites sit on the pages of a ViewPager, so the posts list is reached through the
 * pager adapter's first fragment. Each removal is checked both on screen and in the store.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmelia.user.home.activity.CompanyDetailActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

public class FavouritesFollowsFootprintsTest extends AppTestCase {

    private static RecyclerView list(View root) {
        return ((PullLoadMoreRecyclerView) root.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
    }

    private void add(String table, Object... kv) {
        // New ids are the table's size plus 900: "900", "901" and so on. The extra key-value pairs
        // are added after id and userId.
        store().t(table).add(new Store.Rec().with("id", String.valueOf(store().t(table).size() + 900), "userId", "1").with(kv));
    }

    @Test
    public void favouritesListByTypeAndAFavouriteIsRemoved() {
        login(PHONE, PASSWORD);
        add("favourites", "publishId", "1");
        // Two favourites are seeded, but only publishId 1 shows on the posts page, so publishId 4
        // is listed under another type.
        add("favourites", "publishId", "4");
        ShouCangActivity screen = Robolectric.buildActivity(ShouCangActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.shou_cang_viewPager);
        // The pager's second page is titled "报名".
        assertEquals("报名", pager.getAdapter().getPageTitle(1).toString());
        View posts = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        idleUntil("favourite posts", () -> list(posts).getAdapter().getItemCount() == 1);
        assertEquals("周末在家做红烧肉，肥而不腻的小窍门", text(row(list(posts), 0), R.id.adapter_shoucang_titletv));

        // The remove button on a row deletes that favourite, and the list falls back to its empty
        // view.
        row(list(posts), 0).findViewById(R.id.quxiaoshouchang).performClick();
        idleUntil("removed", () -> posts.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store().t("favourites").size());
        assertEquals("4", store().t("favourites").get(0).s("publishId"));
    }

    @Test
    public void favouritesComeTwentyToAPage() {
        login(PHONE, PASSWORD);
        // 21 favourites fill a first page of 20, with one left for the second page.
        for (int i = 0; i < 21; i++) add("favourites", "publishId", "1");
        ShouCangActivity screen = Robolectric.buildActivity(ShouCangActivity.class).setup().get();
        View posts = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.shou_cang_viewPager)).getAdapter()).getItem(0).getView();
        RecyclerView list = list(posts);
        idleUntil("first page", () -> list.getAdapter().getItemCount() == 20);
        // loadsMoreAtTheEnd triggers the list's load-more, which brings the 21st favourite.
        assertTrue(loadsMoreAtTheEnd(posts.findViewById(R.id.pullLoadMoreRecyclerView)));
        idleUntil("second page", () -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void followedChannelsListAndOneIsUnfollowed() {
        login(PHONE, PASSWORD);
        add("typeFocus", "typeId", "3");
        FollowActivity screen = Robolectric.buildActivity(FollowActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        idleUntil("follows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The follow shows the title of channel typeId 3.
        assertEquals("优选生活馆", text(row(list, 0), R.id.adapter_guanzhu_item_title));

        row(list, 0).findViewById(R.id.guanzhu_ly).performClick();
        Intent next = nextStarted(screen);
        assertEquals(CompanyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The channel's typeId is passed to the company detail screen as "companyId".
        assertEquals("3", next.getStringExtra("companyId"));

        row(list, 0).findViewById(R.id.adapter_guanzhu_item_like).performClick();
        // The like button unfollows, and the wait ends when the store's follow table is empty.
        idleUntil("unfollowed", () -> store().t("typeFocus").isEmpty());
    }

    @Test
    public void footprintsListAndAreCleared() {
        login(PHONE, PASSWORD);
        // publishType "activity" shows as "活动", and updateDate is in seconds.
        add("history", "publishId", "3", "title", "夏季新品品鉴会", "titleImg", "", "publishType", "activity", "updateDate", "1704067200");
        FootprintActivity screen = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        RecyclerView list = list(screen.getWindow().getDecorView());
        idleUntil("footprints", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("活动", text(row(list, 0), R.id.adapter_footproint_fenleitv));
        row(list, 0).performClick();
        Intent next = nextStarted(screen);
        assertEquals(WebDetailActity.class.getName(), next.getComponent().getClassName());
        // A footprint opens WebDetailActity with its publishId as the "id" extra.
        assertEquals("3", next.getStringExtra("id"));

        screen.findViewById(R.id.tv_main_title_right).performClick();
        // Clearing asks first; the commit button in the confirm dialog empties the history on the
        // server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_remind_commit).performClick();
        idleUntil("cleared", () -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store().t("history").size());
    }
}
