/*
 * Horizontally scrolling strip of equal-width text tabs that mirrors a ViewPager. setViewPager
 * needs the pager to have its adapter already; it registers a page listener, builds one tab per
 * page and highlights the current page. A tab tap only moves the pager, and the highlight follows
 * through onPageSelected, so select is where selection state and colour are set, both on page
 * changes and at setup.
 */
package com.dalmelia.user.views.viewpagerindicator;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaro.android.R;

/**
 * A row of tabs titled by the pager's page titles. Tapping a tab shows its page; the tab of the
 * page on show is drawn in the accent colour.
 */
public class TabPageIndicator extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager pager;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the weighted tabs stretch across the full width when they all fit on screen.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 12 dp in pixels, 36 px on a screen of density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A page with no title gets an empty label.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(pad, pad, pad, pad);
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1 gives each tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean on = i == position;
            tab.setSelected(on);
            tab.setTextColor(ContextCompat.getColor(getContext(), on ? R.color.changguoprime : R.color.text_gray));
        }
        // Skips the scroll when no tab exists at that position.
        if (position < tabs.getChildCount()) {
            // Scrolls so the selected tab's left edge sits at the strip's left edge, as far as the
            // scroll range allows.
            smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
        }
    }
}
