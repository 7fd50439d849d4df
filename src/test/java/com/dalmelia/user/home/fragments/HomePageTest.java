/*
 * Checks the home tab of MainActivity. Its section titles, notice and banner come from the test
 * server, and each link starts the expected screen with the expected extra. opened reduces the
 * started intent to "ClassName:extra", so one assertion checks both the target and its argument,
 * and an extra that is absent reads as "null". row is public and static, so other tests can reach
 * a RecyclerView row by adapter position.
 */
package com.dalmelia.user.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmelia.user.home.activity.SubjectMoreActivity;
import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.mine.account.activity.CanPinTaoCanActivity;
import com.dalmelia.user.mine.activity.WebActity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.youth.banner.Banner;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomePageTest extends AppTestCase {

    public static View row(RecyclerView rv, int position) {
        // Measures and lays out the list at a fixed 1080 by 4000 so that the holder for position
        // gets bound; if that position is still not laid out, findViewHolderForAdapterPosition
        // gives null and this throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String opened(MainActivity main, String extra) {
        Intent next = nextStarted(main);
        // Strips everything up to the last dot, so ".main.activity.PointsShopActivity" becomes
        // "PointsShopActivity", then appends the extra, giving "PointsShopActivity:null" when the
        // extra is absent.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + next.getStringExtra(extra);
    }

    @Test
    public void homeTabShowsTheServersSectionsAndEachLinkOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView lay1 = main.findViewById(R.id.lay_1);
        // The first section title showing the server's text is the sign that the home data has
        // arrived.
        idleUntil("home data", () -> lay1.getText().toString().equals("我的推荐"));
        // No toast means no load error was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("积分商城", ((TextView) main.findViewById(R.id.lay_5)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_notice).getVisibility());

        // The banner's first child is its ViewPager, and pages 0 and 1 are read as its laid-out
        // children.
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        assertEquals("PointsShopActivity:null", opened(main, "id"));
        pages.getChildAt(1).performClick();
        assertEquals("WebDetailActity:4", opened(main, "id"));

        main.findViewById(R.id.up_down_view).performClick();
        // The notice view opens the web screen with banner 7's linkUrl from the store, under the
        // key WebActity.URL.
        assertEquals("WebActity:" + store().find("banners", "id", "7").s("linkUrl"), opened(main, WebActity.URL));

        row(main.findViewById(R.id.recyclerView_zt), 1).performClick();
        assertEquals("CanPinTaoCanActivity:1", opened(main, "id"));

        // The icon and the section title for the points shop each open the same screen; the same
        // holds for the account.
        main.findViewById(R.id.ll_5).performClick();
        assertEquals("PointsShopActivity:null", opened(main, "id"));
        main.findViewById(R.id.lay_5).performClick();
        assertEquals("PointsShopActivity:null", opened(main, "id"));
        main.findViewById(R.id.ll_6).performClick();
        assertEquals("AccountActivity:null", opened(main, "id"));
        main.findViewById(R.id.lay_6).performClick();
        assertEquals("AccountActivity:null", opened(main, "id"));
    }

    @Test
    public void moreOpensTheTopicListWhoseRowsOpenTheirLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_subjectmore).performClick();
        Intent next = nextStarted(main);
        assertEquals(SubjectMoreActivity.class.getName(), next.getComponent().getClassName());

        SubjectMoreActivity more = Robolectric.buildActivity(SubjectMoreActivity.class, next).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) more.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        // Counts adapter items rather than laid-out children, because row lays out the list itself
        // below.
        idleUntil("topics", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, more.findViewById(R.id.empty_view).getVisibility());
        View combo = row(list, 1);
        // The title view id comes from the image picker library's R class, which the row layout
        // uses.
        assertEquals("家庭鲜果月卡", ((TextView) combo.findViewById(com.lzy.imagepicker.R.id.title)).getText().toString());
        combo.performClick();
        Intent meal = nextStarted(more);
        assertEquals(CanPinTaoCanActivity.class.getName(), meal.getComponent().getClassName());
        assertEquals("1", meal.getStringExtra("id"));
    }
}
