/*
 * Builds a four-tab order list: each tab is an OrderFragment2 given a status code derived from its
 * index, paged by a ViewPager and labelled through the TabLayout. init fills titles and fragments
 * in one loop, so the two lists stay the same length and order, then hands them to the adapter and
 * links the tabs to the pager.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.home.adapter.FragmentVpStrAdapter;
import com.dalmelia.user.mine.myorder.fragment.OrderFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动订单: one OrderFragment2 tab per order status (全部 -1, 待付款 0, 待发货 1, 待收货 2).
 */
public class OrderPagerFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_order_pager;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        String[] names = {"全部", "待付款", "待发货", "待收货"};
        for (int i = 0; i < names.length; i++) {
            titles.add(names[i]);
            OrderFragment2 of = new OrderFragment2();
            // Status code is the tab index minus one: index 0 (全部) gives -1 and index 3 (待收货)
            // gives 2, so reordering names changes which status each tab asks for.
            of.setType(i - 1);
            fragments.add(of);
        }
        // With four pages a limit of 3 keeps every page alive once created, so switching tabs does
        // not rebuild an OrderFragment2.
        viewPager.setOffscreenPageLimit(names.length - 1);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        viewPager.setAdapter(new FragmentVpStrAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab texts come from the adapter's titles, which is why titles were filled in the same
        // loop as the fragments.
        tabLayout.setupWithViewPager(viewPager);
    }
}
