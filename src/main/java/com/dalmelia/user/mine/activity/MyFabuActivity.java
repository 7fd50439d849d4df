/*
 * The "my posts" screen: three fixed tabs over a ViewPager, each page a WodeFabuFragment filtered
 * by a type key. Titles and type keys sit in two parallel lists, so index i of one belongs with
 * index i of the other. The adapter gets the fragments and titles, and TabLayout builds its tabs
 * from the pager.
 */
package com.dalmelia.user.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.adapter.FragmentVpStrAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 **/

public class MyFabuActivity extends ToolbarActivity {

    List<String> titils;
    List<String> types;
    List<Fragment> fragments;
    LayoutInflater inflater;
    FragmentPagerAdapter fAdapter;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    protected void initToolBar() {
        setTitles("我的发布");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_fb;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // titils and types must be filled in the same order, because the loop below pairs them by
        // index.
        titils = new ArrayList<>();
        types = new ArrayList<>();
        fragments = new ArrayList<>();

        titils.add("帖子");
        types.add("post");
        titils.add("报名");
        types.add("enroll");
        titils.add("活动");
        types.add("activity");
        for (int i = 0; i < titils.size(); i++) {
            // One fragment per title, each given the type key at the same index ("post", "enroll",
            // "activity").
            WodeFabuFragment of = new WodeFabuFragment();
            of.setType(types.get(i));
            fragments.add(of);
        }

        inflater = LayoutInflater.from(this);

        //设置TabLayout的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //为TabLayout添加tab名称
        fAdapter = new FragmentVpStrAdapter(getSupportFragmentManager(),fragments,titils);
        // The limit equals the tab count (3), so every page stays created when the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(titils.size());
        viewPager.setAdapter(fAdapter);


        //来自TabLayout的设置头部滑动的方法
        tabLayout.setupWithViewPager(viewPager);

    }


}
