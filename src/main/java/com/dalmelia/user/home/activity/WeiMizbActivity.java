/*
 * Shows a live-stream screen whose tabs come from a remote list of types. init requests the list;
 * on a successful, non-empty reply, initData builds one ZhiboItemFragment, title and image per
 * entry, and initView wires them to the ViewPager and TabLayout. Each tab gets a custom view with
 * the entry's name and image, and the selection listeners recolor the title, reload the image and
 * move the pager to the matching page. The lists list_title, list_fragment, img and imgSelect
 * share one index per entry. setEmptyView runs after every reply or error and shows the empty view
 * while no titles exist.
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
import com.dalmelia.model.response.RspTypeList;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.adapter.FragmentVpStrAdapter;
import com.dalmelia.user.home.fragments.ZhiboItemFragment;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;

import java.util.ArrayList;
import java.util.List;

/*
 * 微密直播控制器
 * */
public class WeiMizbActivity extends ToolbarActivity {
    @BindView(R.id.zhibo_tabLayout)
    TabLayout zhibo_tabLayout;
    @BindView(R.id.zhibo_view)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    View empty_view;
    private FragmentPagerAdapter fAdapter;
    LayoutInflater inflater;
    /**
     * Filled together in initData, so index i in each list refers to the same type entry. They
     * stay null until a non-empty list arrives.
     */
    private List<String> img, imgSelect, list_title;
    private List<android.support.v4.app.Fragment> list_fragment;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_dalmelia_zb;
    }

    @Override
    protected void initToolBar() {
        setTitles("直播");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        rxDestroy(DalmeLiaAPI.liveTypeList())
                .subscribe(rspTypeList -> {
                    if (rspTypeList.isSuccess()) {
                        // A null or empty data list leaves list_title null, which setEmptyView
                        // treats as no content.
                        if (rspTypeList.data != null && !rspTypeList.data.isEmpty()) {
                            initData(rspTypeList.data);
                        }
                    } else {
                        toast(rspTypeList.getMessage());
                    }
                    // Runs after both success and failure replies, so the empty view reflects
                    // whether initData built any titles.
                    setEmptyView();
                }, throwable -> {
                    // On an error no titles have been built, so after the toast setEmptyView shows
                    // the empty view.
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    setEmptyView();
                });
    }

    private void setEmptyView() {
        // Null and empty titles both count as no content. Only the tab strip is hidden; the
        // pager's visibility is left as it is.
        if (list_title == null || list_title.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
            zhibo_tabLayout.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            zhibo_tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initData(List<RspTypeList.TypeInfo> data) {
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
        img = new ArrayList<>();
        imgSelect = new ArrayList<>();
        // For example, three entries give three titles, three fragments typed by their ids and
        // three image urls, all at indices 0 to 2.
        for (RspTypeList.TypeInfo info : data) {
            list_title.add(info.name);
            ZhiboItemFragment f = new ZhiboItemFragment();
            f.setType(info.id);
            list_fragment.add(f);
            img.add(info.img);
            // imgSelect receives the same url as img, so selected and unselected tabs load the
            // same picture.
            imgSelect.add(info.img);
        }
        initView();
    }

    private void initView() {
        inflater = LayoutInflater.from(this);
        zhibo_tabLayout.setTabMode(TabLayout.MODE_FIXED);

        fAdapter = new FragmentVpStrAdapter(getSupportFragmentManager(), list_fragment, list_title);
        // A limit equal to the page count keeps every fragment alive while the user switches tabs.
        // With 5 titles the limit is 5.
        viewPager.setOffscreenPageLimit(list_title.size());
        viewPager.setAdapter(fAdapter);
        // The tabs exist only after this call, so the custom views are attached in the loop that
        // follows.
        zhibo_tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < list_title.size(); i++) {
            zhibo_tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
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
        // Tab 0 was selected before the listener was added, so it is styled as selected by hand.
        // This needs at least one title, which init ensures by calling initData only for non-empty
        // data.
        changeTabSelect(zhibo_tabLayout.getTabAt(0));
    }

    /**
     * Needs inflater, list_title and img to be set, so it is valid only after initData. The image
     * starts with the unselected url.
     */
    public View getTabView(int position) {
        View view = inflater.inflate(R.layout.zhibo_home_item, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(list_title.get(position));
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        PicLoadController.loadCommon(this, img.get(position), img_title);
        return view;
    }

    /**
     * Finds the tab's index by comparing its shown title with list_title, so if two entries share
     * a name the first match wins. It then loads that entry's selected image and moves the pager
     * to that page.
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setTextColor(ContextCompat.getColor(mContext, R.color.bg_tiltle));
        String str = txt_title.getText().toString();
        for (int i = 0; i < list_title.size(); i++) {
            if (str.equals(list_title.get(i))) {
                PicLoadController.loadCommon(this, imgSelect.get(i), img_title);
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Uses the same title lookup as changeTabSelect but restores the gray color and the normal
     * image, without moving the pager.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        String str = txt_title.getText().toString();
        for (int i = 0; i < list_title.size(); i++) {
            if (str.equals(list_title.get(i))) {
                PicLoadController.loadCommon(this, img.get(i), img_title);
                break;
            }
        }
    }
}
