/*
 * Loads the post categories from the server and shows one TiezifenleiFragment page per category
 * under a tab strip, or an empty view when there are none. The request's callback passes a
 * non-empty list to initData, which builds parallel title and fragment lists. initData then calls
 * initView to wire the ViewPager, the TabLayout and the custom tab views. Tab selection listeners
 * recolor the tab text and move the pager. setEmptyView runs after every response or error to
 * choose between the tabs and the empty view.
 */
package com.dalmelia.user.home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.adapter.FragmentVpStrAdapter;
import com.dalmelia.user.home.fragments.TiezifenleiFragment;
import com.dalmelia.user.home.model.ClassifyModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

public class TiezifenleiActivity extends ToolbarActivity {

    @BindView(R.id.zhibo_tabLayout)
    TabLayout zhibo_tabLayout;
    @BindView(R.id.zhibo_view)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * list_title, list_fragment and img are filled in the same loop, so index i of each list
     * belongs to the same category.
     */
    private List<String> list_title;
    private List<Fragment> list_fragment;
    private FragmentPagerAdapter fAdapter;
    private List<String> img;
    private List<String> imgSelect;
    LayoutInflater inflater;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_tiezifenlei;
    }
    @Override
    protected void initToolBar() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitles("帖子分类");

      rxDestroy(DalmeLiaAPI.classifyTiezi()).subscribe(rspTypeList -> {
        if (rspTypeList.getMeta().isSuccess()){
          // Pages are built only from non-null, non-empty data; otherwise list_title stays null
          // and setEmptyView shows the empty view.
          if (rspTypeList.getData() != null && !rspTypeList.getData().isEmpty()){
            initData(rspTypeList.getData());
          }
        }else {
          toast(rspTypeList.getMeta().getMessage());
        }
        // This runs after both the success and the failure branch, so a failed server response
        // still ends with the empty view shown.
        setEmptyView();
      },throwable -> {
        toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
        setEmptyView();
      });

    }

    private void initData(List<ClassifyModel.DataBean> dataBeen) {
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
      img = new ArrayList<>();
      imgSelect = new ArrayList<>();

        for (ClassifyModel.DataBean info : dataBeen) {
            list_title.add(info.getName());
            TiezifenleiFragment fragment = new TiezifenleiFragment();
            // Each fragment receives its category's id as its type.
            fragment.setType(info.getId());
            list_fragment.add(fragment);
            img.add(info.getImg());
        }
        initView();
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        zhibo_tabLayout.setTabMode(TabLayout.MODE_FIXED);
        fAdapter = new FragmentVpStrAdapter(getSupportFragmentManager(), list_fragment, list_title);
        // The offscreen limit equals the number of categories, so every page stays alive once it
        // is created. With five categories, the limit is five.
        viewPager.setOffscreenPageLimit(list_title.size());
        viewPager.setAdapter(fAdapter);

        // setupWithViewPager creates one tab per adapter page, which lets the loop below call
        // getTabAt for each title index. The custom views must be set after this call.
        zhibo_tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < list_title.size(); i++) {
            zhibo_tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // The strip ends up in scrollable mode once the custom views are in place.
        zhibo_tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        zhibo_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // The listener is added after the tabs exist and is not called for the tab that is already
        // selected, so the first tab is highlighted by hand.
        changeTabSelect(zhibo_tabLayout.getTabAt(0));
    }

    public View getTabView(int position) {
        // Because the parent is null, the layout parameters on the layout's root are not applied.
        View view = inflater.inflate(R.layout.fl_item, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title_tzfl);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_title_tzfl);
        txt_title.setText(list_title.get(position));
        // The icon is hidden, so each tab shows only its title text.
        iv.setVisibility(View.GONE);
        return view;
    }

    /**
     * 改变tablayout选中效果
     *
     * @param tab
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        // The page is found by comparing the tab's text with list_title, and the first match wins.
        // With titles A, B, A, selecting the third tab moves the pager to page 0.
        TextView txt_title = (TextView) tab.getCustomView().findViewById(R.id.txt_title_tzfl);
        txt_title.setTextColor(ContextCompat.getColor(mContext, R.color.bg_tiltle));
        String str = txt_title.getText().toString();
        for (int i = 0; i < list_title.size(); i++) {
            if (str.equals(list_title.get(i))) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * 改变tabalyout的常态效果
     *
     * @param tab
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        // Unselected tabs return to the text_gray color; the pager is not moved.
        TextView txt_title = (TextView) tab.getCustomView().findViewById(R.id.txt_title_tzfl);
        txt_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
    }

  private void setEmptyView() {
      // list_title is null when initData never ran, which happens after an error, a failed
      // response or empty data.
      if (null == list_title || list_title.isEmpty()) {
          empty_view.setVisibility(View.VISIBLE);
          zhibo_tabLayout.setVisibility(View.GONE);
      } else {
          empty_view.setVisibility(View.GONE);
          zhibo_tabLayout.setVisibility(View.VISIBLE);
      }
  }


}
