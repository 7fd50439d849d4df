/*
 * Shows shop search results for a term passed in the "info" intent extra: the term goes into the
 * search box and is handed to four SelectShopFragment pages held in a ViewPager under fixed tabs.
 * Each search reads the current box text, maps the tab position to an orderby code and asks that
 * tab's fragment to load data. The third tab has a custom view whose icon and the flags isjiageces
 * and isPriceG flip on each tap, switching between two price order codes. init must run initView
 * before initListener and initData, since both use the fragments and tab views it creates.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.adapter.FragmentVpStrAdapter;
import com.dalmelia.user.home.fragments.SelectShopFragment;
import com.dalmelia.user.home.model.ShopItemModel;
import com.dalmelia.user.mine.activity.MessageActivity;
import com.dalmelia.user.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-搜索展示
 */
public class SearchInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgShopSelectLeft)
    ImageView imgShopSelectLeft;
    @BindView(R.id.shopSelectBack)
    ImageView shopSelectBack;
    @BindView(R.id.shopSelectLeft)
    TextView shopSelectLeft;
    @BindView(R.id.edit_shopSelect)
    EditText edit_shopSelect;
    @BindView(R.id.search_tabLayout)
    TabLayout search_tabLayout;
    @BindView(R.id.search_view)
    ViewPager viewPager;

    private String searchInfo;
    private List<String> list_title;
    private List<Fragment> fragments;
    private FragmentPagerAdapter fAdapter;
    private List<ShopItemModel.DataBean.ListBean> shopItemDatas;

    private TextView jiagetv;
    private ImageView jiageimg;
    /**
     * Flips on every selection or reselection of the price tab and is reset to false when another
     * tab is selected; false means the next price tap applies state 1.
     */
    private boolean isjiageces = false;
    /**
     * Set only by updateCustView states 1 and 2; search reads it to pick "7" when true or "2" when
     * false for the price tab.
     */
    private boolean isPriceG = false;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_info;
    }

    /**
     * The order matters: initData loops over the fragments that initView creates, and the tab
     * listeners added in initListener call updateCustView, which needs the views made by
     * getCustView.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // ShopSearchActivity writes the same key; every page gets this term, but search later
        // reads the box text instead, so edits made here change later searches.
        searchInfo = getIntent().getStringExtra("info");
        edit_shopSelect.setText(searchInfo);
        // The casts hold because initView fills the list only with SelectShopFragment instances.
        for (Fragment fragment : fragments) {
            ((SelectShopFragment) fragment).setDatas(searchInfo);
        }
    }

    private void initView() {
        KeyBoardUtil.hideKeyBoard(edit_shopSelect, this);
        list_title = new ArrayList<>();
        list_title.add("综合");
        list_title.add("销量");
        list_title.add("价格");
        list_title.add("上新");

        // One fragment per title, so fragments.get(position) in search lines up with tab index 0
        // to 3.
        fragments = new ArrayList<>();
        for (int i = 0; i < list_title.size(); i++) {
            SelectShopFragment selectShopFragment = new SelectShopFragment();
            fragments.add(selectShopFragment);
        }

        imgShopSelectLeft.setVisibility(View.VISIBLE);
        shopSelectLeft.setVisibility(View.GONE);
        search_tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        search_tabLayout.setTabMode(TabLayout.MODE_FIXED);
        fAdapter = new FragmentVpStrAdapter(getSupportFragmentManager(), fragments, list_title);
        viewPager.setAdapter(fAdapter);
        search_tabLayout.setupWithViewPager(viewPager);
        // Set after setupWithViewPager, which creates the tabs from the adapter's titles; index 2
        // is the price tab, and getCustView also fills jiagetv and jiageimg for updateCustView.
        search_tabLayout.getTabAt(2).setCustomView(getCustView());
    }


    private View getCustView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_shop_jiage_update, null);
        jiagetv = (TextView) view.findViewById(R.id.tvsearch_jiage);
        jiageimg = (ImageView) view.findViewById(R.id.imgsearch_jiage);
        return view;
    }

    /**
     * States 1 and 2 both highlight the label, set the matching arrow icon and isPriceG, then
     * search tab 2 again with the new flag; state 0 only restores the neutral look and does not
     * search.
     */
    private void updateCustView(int state) {
        switch (state) {
            case 1:
                jiagetv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color6));
                jiageimg.setImageResource(R.drawable.ic_search_jg_down);
                isPriceG = true;
                search(2);
                break;
            case 2:
                jiagetv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color6));
                jiageimg.setImageResource(R.drawable.ic_search_jg_up);
                isPriceG = false;
                search(2);
                break;
            case 0:
                jiagetv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                jiageimg.setImageResource(R.drawable.ic_search_jg_n);
                break;
        }
    }

    private void initListener() {
        shopSelectBack.setOnClickListener(this);
        imgShopSelectLeft.setOnClickListener(this);
        edit_shopSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false so
                // default handling goes on.
                boolean ishandler = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        ishandler = true;
                        KeyBoardUtil.hideKeyBoard(edit_shopSelect, SearchInfoActivity.this);
                        // Searches with the order of whichever tab is showing, using the current
                        // box text.
                        search(viewPager.getCurrentItem());
                        break;
                }
                return ishandler;
            }
        });

        search_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // search runs here before the price flags change, so on the price tab it first
                // uses the previous isPriceG and updateCustView then searches tab 2 again.
                // Example: first selection of tab 2 with isjiageces false sets it true, calls
                // updateCustView(1), isPriceG becomes true and the order sent is "7".
                viewPager.setCurrentItem(tab.getPosition());
                search(tab.getPosition());
                if (tab.getPosition() == 2) {
                    if (!isjiageces) {
                        isjiageces = true;
                        updateCustView(1);
                    } else {
                        isjiageces = false;
                        updateCustView(2);
                    }
                } else {
                    // Leaving the price tab resets the toggle so the next visit starts at state 1;
                    // isPriceG keeps its value until then.
                    isjiageces = false;
                    updateCustView(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting matters only for the price tab: it flips between states 1 and 2, and
                // updateCustView runs the search.
                if (tab.getPosition() == 2) {
                    if (!isjiageces) {
                        isjiageces = true;
                        updateCustView(1);
                    } else {
                        isjiageces = false;
                        updateCustView(2);
                    }
                }

            }
        });

    }

    /**
     * Takes a tab index 0 to 3; the code is passed unchanged to getShopData of that tab's
     * fragment, and tab 0 sends an empty string.
     */
    private void search(int position) {
        String name = edit_shopSelect.getText().toString().trim();
        String orderby = "";
        switch (position) {
            case 0://综合
                orderby = "";
                break;
            case 1://销量
                orderby = "6";
                break;
            case 2://价格
                if (isPriceG) {
                    orderby = "7";
                } else {
                    orderby = "2";
                }
                break;
            case 3://上新
                orderby = "3";
                break;
        }
        ((SelectShopFragment) fragments.get(position)).getShopData(name, orderby);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopSelectBack:
                onBackPressed();
                break;
            case R.id.imgShopSelectLeft:
                // The left image is made visible in initView and opens MessageActivity.
                startActivity(new Intent(mContext, MessageActivity.class));
                break;

        }
    }

}
