package com.dalmelia.user.mine.myorder.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a list of fragments without titles; the caller sets the tab texts itself.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
