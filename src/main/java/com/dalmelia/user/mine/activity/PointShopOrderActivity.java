/*
 * Shows points-shop orders in five tabs, with one PointShopOrderFragment per status filter, paged
 * by a ViewPager. The filter codes in types and the tab labels added at the end must stay in the
 * same order, because page i gets types.get(i) and the i-th tab shows the i-th label.
 */
package com.dalmelia.user.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.mine.fragment.PointShopOrderFragment;
import com.dalmelia.user.mine.myorder.activity.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PointShopOrderActivity extends ToolbarActivity {

    @BindView(R.id.order_pager_tab) TabLayout mPagerTab;
    @BindView(R.id.order_view_pager) ViewPager mViewPager;

    private List<Fragment> list;
    private List<String> types;
    private FragmentViewPagerAdapter mAdapter;

    @Override
    protected void initToolBar() {
        setTitles("商城订单");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pointshop_order;
    }

    Unbinder unbinder;

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();

        types = new ArrayList<>();
        // The empty code is the first page, labelled as all orders; the other four codes pair with
        // the pending payment, shipment, receipt and review labels below.
        types.add("");
        types.add("DFK");
        types.add("DFH");
        types.add("DSH");
        types.add("DPJ");

        for (int i = 0; i < types.size(); i++) {
            PointShopOrderFragment of = new PointShopOrderFragment();
            of.setType(types.get(i));
            list.add(of);
        }

        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), list);
        // Keeps up to three pages on each side alive, so with five pages at most one is destroyed,
        // for example page 4 while page 0 shows.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);
        mPagerTab.setTabGravity(TabLayout.GRAVITY_CENTER);
        mPagerTab.setupWithViewPager(mViewPager);
        mPagerTab.setTabsFromPagerAdapter(mAdapter);
        mPagerTab.setTabMode(TabLayout.MODE_FIXED);

        // The tabs created from the adapter above are replaced with five fixed labels, one per
        // page.
        mPagerTab.removeAllTabs();
        mPagerTab.addTab(mPagerTab.newTab().setText("全部"));
        mPagerTab.addTab(mPagerTab.newTab().setText("待付款"));
        mPagerTab.addTab(mPagerTab.newTab().setText("待发货"));
        mPagerTab.addTab(mPagerTab.newTab().setText("待收货"));
        mPagerTab.addTab(mPagerTab.newTab().setText("待评价"));
    }

}
