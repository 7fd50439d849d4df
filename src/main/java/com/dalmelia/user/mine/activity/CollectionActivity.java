/*
 * Shows the user's collections as three swipeable tabs titled 帖子, 视频 and 报名, with a
 * TabPageIndicator tied to the ViewPager. init fills dataList with one fragment per tab and builds
 * an OrderAdapter that serves fragments and titles by position. The tab shown first comes from the
 * "type" extra.
 */
package com.dalmelia.user.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.mine.fragment.CollectionFragment;
import com.dalmelia.user.mine.fragment.CollectionFragment2;
import com.dalmelia.user.utils.ToastUtil;
import com.dalmelia.user.views.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/*
收藏界面
 */
public class CollectionActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * The length of this array sets the adapter's page count, so dataList must hold at least as
     * many fragments, in the same order.
     */
    private final String[] titils = {"帖子","视频","报名"};
    //Tab集合
    List<Fragment> dataList = new ArrayList<>();

    @Override
    protected void initToolBar() {
        setTitles(R.string.title_text11);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Clearing first leaves the list holding only the three fragments added below, in step
        // with the three titles.
        dataList.clear();
        //帖子
        CollectionFragment fragment=new CollectionFragment();
        dataList.add(fragment);
        //视频
        CollectionFragment2 fragment2=new CollectionFragment2();
        dataList.add(fragment2);
        //报名
        CollectionFragment2 fragment33=new CollectionFragment2();
        dataList.add(fragment33);


        FragmentPagerAdapter adapter = new OrderAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        // With no "type" extra the value defaults to 0, the first tab; a value of 2 opens 报名.
        int type = getIntent().getIntExtra("type", 0);
        pager.setCurrentItem(type);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // A tap on the right title area only shows a toast, and showToastAvoidRepeated keeps
            // repeated taps from stacking copies of it.
            case R.id.tv_main_title_right:
                ToastUtil.showToastAvoidRepeated(this,"发布");
                break;

        }

    }

   // tab适配器
    class OrderAdapter extends FragmentPagerAdapter {

        public OrderAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titils[position];
        }

        @Override
        public int getCount() {
            return titils.length;
        }
    }

}
