/*
 * Covers the two search flows. The goods search trims the typed word, hands it to
 * SearchInfoActivity and finishes; the results fragment there lists matching goods that open
 * ShopDetailsActivity. A blank word only shows a toast, and a hot word row searches for itself.
 * The post search in HomesousuoActivity shows hot tags, lists matching posts, saves the word to
 * the "history" preference and shows that history again when the box is emptied. A favourite tap
 * writes to "favourites" and relabels the row, and each new search replaces the previous list.
 */
package com.dalmelia.user.home.activity;

import static com.dalmelia.user.home.fragments.HomePageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.utils.SharedUtil;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestCase {

    @Test
    public void aTypedWordListsTheMatchingGoodsWhichOpenTheirPage() {
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_shopSelect)).setText(" 大米 ");
        // The surrounding spaces are trimmed before the search, as the word shown on the next
        // screen proves.
        search.findViewById(R.id.shopSelectLeft).performClick();
        Intent next = nextStarted(search);
        assertEquals(SearchInfoActivity.class.getName(), next.getComponent().getClassName());
        // The search screen finishes once it has handed the word on.
        assertTrue(search.isFinishing());

        SearchInfoActivity info = Robolectric.buildActivity(SearchInfoActivity.class, next).setup().get();
        assertEquals("大米", ((EditText) info.findViewById(R.id.edit_shopSelect)).getText().toString());
        // The results live in the first fragment of SearchInfoActivity, so the list is found
        // through that fragment's view.
        RecyclerView list = info.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.shop_itemList);
        // The adapter is set only when the results arrive.
        idleUntil("results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View goods = row(list, 0);
        // Only the one goods whose name holds the word matches.
        assertEquals("有机五常大米 5kg", ((TextView) goods.findViewById(R.id.siList_info)).getText().toString());
        goods.performClick();
        next = nextStarted(info);
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("goodId"));
    }

    @Test
    public void anEmptyWordSearchesNothing() {
        login(PHONE, PASSWORD);
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_shopSelect)).setText("  ");
        search.findViewById(R.id.shopSelectLeft).performClick();
        // Spaces alone count as empty, so no screen starts.
        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(search));

        // a hot search word searches for itself
        row(search.findViewById(R.id.serviceitemList), 0).performClick();
        Intent next = nextStarted(search);
        assertEquals(SearchInfoActivity.class.getName(), next.getComponent().getClassName());
        // The tapped hot word itself is sent as the "info" extra.
        assertEquals("洗衣粉", next.getStringExtra("info"));
    }

    @Test
    public void postSearchShowsHotTagsListsMatchingPostsAndKeepsTheWord() {
        login(PHONE, PASSWORD);
        HomesousuoActivity search = Robolectric.buildActivity(HomesousuoActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.flowlayout);
        // The hot tags arrive after setup.
        idleUntil("hot tags", () -> tags.getChildCount() > 0);
        assertEquals("家常菜", ((TextView) tags.getChildAt(0)).getText().toString());

        ((EditText) search.findViewById(R.id.home_sousuo)).setText("亲子");
        search.findViewById(R.id.tv_home_sousuo).performClick();
        RecyclerView list = ((PullLoadMoreRecyclerView) search.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        idleUntil("posts", () -> list.getAdapter().getItemCount() == 1);
        View post = row(list, 0);
        assertEquals("带娃去海边的十个小建议", ((TextView) post.findViewById(R.id.tv_titile)).getText().toString());
        // The word is saved to the "history" preference when the search runs.
        assertEquals("亲子", SharedUtil.getString("history"));

        post.findViewById(R.id.tv_collect).performClick();
        idleUntil("favourite", () -> !store().where("favourites", "userId", "1").isEmpty());
        // The favourite is keyed by the logged-in user and the post's id, "2".
        assertEquals("2", store().where("favourites", "userId", "1").get(0).s("publishId"));
        // The label changes only after the reply, so the row is fetched again on each poll.
        idleUntil("marked", () -> "已收藏".equals(((TextView) row(list, 0).findViewById(R.id.tv_collect)).getText().toString()));

        ((EditText) search.findViewById(R.id.home_sousuo)).setText("");
        ListView history = search.findViewById(R.id.listView);
        // Emptying the box brings up the saved history, with the searched word as its first entry.
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("亲子", history.getAdapter().getItem(0));

        // a hot tag runs its search
        tags.getChildAt(0).performClick();
        // The tag's search replaces the earlier post with the first post matching the tag's word.
        idleUntil("tag's posts", () -> list.getAdapter().getItemCount() > 0
                && "周末在家做红烧肉，肥而不腻的小窍门".equals(((TextView) row(list, 0).findViewById(R.id.tv_titile)).getText().toString()));

        // a term with no match leaves none of the previous term's posts
        ((EditText) search.findViewById(R.id.home_sousuo)).setText("无此内容");
        search.findViewById(R.id.tv_home_sousuo).performClick();
        idleUntil("no posts", () -> list.getAdapter().getItemCount() == 0);
    }
}
