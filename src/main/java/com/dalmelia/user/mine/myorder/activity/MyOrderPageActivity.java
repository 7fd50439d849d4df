/*
 * Shows the user's orders in two modes that two header buttons switch between: a
 * TaoChanOrderFragment placed in order_flContent, and a ViewPager of four OrderFragment pages with
 * tabs. init builds the pager first through activityOrder, then wires the clicks, then adds the
 * TaoChanOrderFragment through addOrShowFragment. onClick toggles visibility between the pager
 * with its tabs and the frame container, and restyles the two buttons to match. A selected tab is
 * mapped back to its page by comparing the tab's title text with the entries of titils.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.adapter.FragmentVpStrAdapter;
import com.dalmelia.user.mine.myorder.fragment.OrderFragment;
import com.dalmelia.user.mine.myorder.fragment.TaoChanOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_main_title_back)
    ImageView iv_main_title_back;  // 返回键

    @BindView(R.id.taochan_order)
    TextView taochan_order;
    @BindView(R.id.activity_order)
    TextView activity_order;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.order_flContent)
    FrameLayout order_flContent;//容纳套餐订单的容器

    /**
     * fragments, titils and types are parallel lists: the entry at index i of each describes the
     * same page, and all three are rebuilt together in activityOrder.
     */
    FragmentPagerAdapter fAdapter;
    List<Fragment> fragments;
    List<String> titils;
    List<Integer> types;
    LayoutInflater inflater;

    //套餐订单
    TaoChanOrderFragment of;
    /**
     * Tracks which fragment addOrShowFragment last put in order_flContent, so the next call knows
     * which one to hide; null means nothing has been added yet.
     */
    private Fragment currentFragment;
    private FragmentManager manager;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_order_page;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs before the fragment manager is set up because it only needs the bound views and the
        // support manager it fetches itself.
        activityOrder();

        taochan_order.setOnClickListener(this);
        activity_order.setOnClickListener(this);

        iv_main_title_back.setOnClickListener(this);

        // manager must be assigned before addOrShowFragment runs, since that method begins its
        // transaction on it.
        manager = getSupportFragmentManager();
        of = new TaoChanOrderFragment();
        addOrShowFragment(of);

    }

    /**
     * 活动订单
     */
    public void activityOrder() {
        titils = new ArrayList<>();
        types = new ArrayList<>();
        fragments = new ArrayList<>();

        // Each title is paired with the status type handed to its OrderFragment: 全部 to -1, 待付款 to
        // 0, 待发货 to 1, 待收货 to 2.
        titils.add("全部");
        types.add(-1);
        titils.add("待付款");
        types.add(0);
        titils.add("待发货");
        types.add(1);
        titils.add("待收货");
        types.add(2);

        for (int i = 0; i < titils.size(); i++) {
            // This local of shadows the TaoChanOrderFragment field of the same name inside the
            // loop.
            OrderFragment of = new OrderFragment();
            of.setType(types.get(i));
            fragments.add(of);
        }

        inflater = LayoutInflater.from(this);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        //给ViewPager设置适配器
        fAdapter = new FragmentVpStrAdapter(getSupportFragmentManager(), fragments, titils);
        // With four pages, a limit of 3 keeps every page attached, so switching tabs never
        // recreates an OrderFragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fAdapter);
        //将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titils.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Each tab gets an order_item view whose tv_title changeTabSelect and changeTabNormal
            // later read and recolour.
            tab.setCustomView(getTabView(i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The "type" extra is used as a tab index, not as an order type: for example, an extra of
        // 2 selects tab 2, "待发货", whose page was given type 1. A missing extra selects tab 0,
        // "全部".
        changeTabSelect(tabLayout.getTabAt(getIntent().getIntExtra("type", 0)));
    }


    //设置自定义样式
    public View getTabView(int position) {
        // Inflated with a null parent, so the root layout params from order_item are not applied
        // to the tab view.
        View view = inflater.inflate(R.layout.order_item, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(titils.get(position));

        return view;
    }

    //切换到选中tab对应的页面
    private void changeTabSelect(TabLayout.Tab tab) {
        // The page is found by title text, so the titles in titils must stay unique; a duplicate
        // would always resolve to its first index.
        TextView tv_title = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
        String str = tv_title.getText().toString();
        for (int i = 0; i < titils.size(); i++) {
            if (str.equals(titils.get(i))){
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    //未选中的tab恢复默认文字颜色
    private void changeTabNormal(TabLayout.Tab tab) {
        TextView tv_title = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
        // Only resets the colour; the selected colour is not set anywhere in this class.
        tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_title_back:
                onBackPressed();
                break;
            case R.id.taochan_order://套餐订单
                taochan_order.setBackgroundResource(R.drawable.btn_bg_taochanorder);
                taochan_order.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                activity_order.setBackgroundResource(R.drawable.btn_bg_activityorder2);
                activity_order.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));

                // Switching to package orders hides the pager and tabs and reveals
                // order_flContent. The pages keep their state because they are only hidden, not
                // removed.
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                order_flContent.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_order://活动订单
                activity_order.setBackgroundResource(R.drawable.btn_bg_activityorder);
                activity_order.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                taochan_order.setBackgroundResource(R.drawable.btn_bg_taochanorder2);
                taochan_order.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));

                order_flContent.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                break;


        }
    }

    /**
     * Adds the fragment on the first call. Later calls hide the current fragment, then add or show
     * the new one. Asking for the fragment already shown returns without committing the
     * transaction it began. In this class it is only called once, from init, so only the first
     * branch runs.
     */
    private void addOrShowFragment(Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        if(currentFragment == null) {
            transaction.add(R.id.order_flContent, fragment).commit();
        } else {
            if(currentFragment == fragment) return;
            if(!fragment.isAdded()) {
                transaction.hide(currentFragment)
                        .add(R.id.order_flContent, fragment).commit();
            } else {
                transaction.hide(currentFragment).show(fragment).commit();
            }
        }
        // Updated after commit so that the next call hides this fragment.
        currentFragment = fragment;
    }
}
