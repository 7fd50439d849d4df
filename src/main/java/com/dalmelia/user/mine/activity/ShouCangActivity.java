/*
 * Builds a three-page pager in which each page is a ShouCangFragment set up with its own type
 * string. Each page's tab title and type are added to parallel lists and paired by index. The
 * fragments and titles then go to a FragmentVpStrAdapter, and the TabLayout is linked to the
 * ViewPager only after the adapter is set.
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
import com.dalmelia.user.mine.fragment.ShouCangFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 我的收藏
 */

public class ShouCangActivity extends ToolbarActivity {

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.shou_cang_viewPager)
  ViewPager viewPager;
  List<String> titils;
  List<String> types;
  List<Fragment> fragments;
  FragmentPagerAdapter fAdapter;
  LayoutInflater inflater;

  @Override
  protected void initToolBar() {
    setTitles("我的收藏");
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_collection;
  }

  @Override
  protected void init(Bundle savedInstanceState) {

    //初始化tablelayout
    titils = new ArrayList<>();
    // titils and types must grow in matching pairs. A title added without its type makes
    // types.get(i) throw IndexOutOfBoundsException in the loop below.
    types = new ArrayList<>();
    fragments = new ArrayList<>();
    titils.add("帖子");
    types.add("post");
    titils.add("报名");
    types.add("enroll");
    titils.add("活动");
    types.add("activity");

    for (int i = 0; i < titils.size(); i++) {

      // One new fragment per title, so the page order is the same as the title order.
      ShouCangFragment shoucang = new ShouCangFragment();
      shoucang.setType(types.get(i));
      fragments.add(shoucang);
    }


    inflater = LayoutInflater.from(this);
    tabLayout.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    //给ViewPager设置数据源
    fAdapter = new FragmentVpStrAdapter(getSupportFragmentManager(), fragments, titils);

    // The limit equals the page count, 3. Whichever page is shown, the other two stay inside the
    // limit and keep their fragments alive.
    viewPager.setOffscreenPageLimit(titils.size());
    viewPager.setAdapter(fAdapter);
    //将TabLayout和ViewPager关联起来。
    tabLayout.setupWithViewPager(viewPager);

  }

}
