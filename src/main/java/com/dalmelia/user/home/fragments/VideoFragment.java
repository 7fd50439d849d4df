/*
 * Builds a tabbed page of video categories. init registers with EventBus and requests the category
 * list. Each returned entry becomes a tab title and image, plus a VideoItemFragment given the
 * entry's id. The pages sit in a ViewPager through FragmentVpStrAdapter, and the TabLayout custom
 * views are recoloured and given new images as the selection changes. list_title, list_fragment,
 * img and imgSelect are parallel lists indexed by tab position and are rebuilt together. An event
 * with code 561 repeats the request, and the EventBus registration is undone in onDestroy.
 */
package com.dalmelia.user.home.fragments;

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
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.Rshipingbiaoqian;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.home.adapter.FragmentVpStrAdapter;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoFragment extends BaseFragment{

      @BindView(R.id.iv_main_title_back)//返回键
      ImageView iv_main_title_back;
      @BindView(R.id.tv_title)
      TextView tv_title;
      @BindView(R.id.zhibo_tabLayout)
      TabLayout zhibo_tabLayout;
      @BindView(R.id.zhibo_view)
      ViewPager viewPager;

      @BindView(R.id.empty_view)
      View empty_view;
      /**
       * Built in initView from list_fragment and list_title, so both lists must be filled before
       * it is created.
       */
      private FragmentPagerAdapter fAdapter;
      /**
       * These four lists are parallel: index i in each describes tab i, so they must always be
       * filled in the same loop.
       */
      private List<Fragment> list_fragment;
      private  List<String> list_title;
      LayoutInflater inflater;
     private List<String> img;
      private List<String> imgSelect;
    @Override
    protected int getLayoutID() {

        return R.layout.fragment_video;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        tv_title.setText("视频");
        iv_main_title_back.setVisibility(View.GONE);
        // Registration happens before the first request so that onEvent can trigger a reload at
        // any time until onDestroy unregisters.
        EventBus.getDefault().register(this);
        getData();
    }
    private void getData(){
        // A successful response with a non-empty list rebuilds the tabs. A successful but empty
        // response, a failed response or an error keeps whatever lists already exist, and
        // setEmptyView then decides visibility from them.
        rxDestroy(DalmeLiaAPI.videoitem())
                .subscribe(rshipingbiaoqian -> {

                    if (rshipingbiaoqian.isSuccess()){
                        if(rshipingbiaoqian.data!=null&&!rshipingbiaoqian.data.isEmpty()){
                            initData(rshipingbiaoqian.data);
                        }
                    }else {
                        toast(rshipingbiaoqian.getMessage());
                    }
                    // Runs after both outcomes, so a first load that fails leaves list_title null
                    // and shows the empty view.
                    setEmptyView();
                }, throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                    setEmptyView();
                });
    }

    /**
     * Fresh lists replace the old ones so positions stay aligned; three entries give three titles,
     * three child fragments and three image URLs at indexes 0 to 2.
     */
    private void initData(List<Rshipingbiaoqian.Videotablist> data) {
        list_title = new ArrayList<String>();
        list_fragment = new ArrayList<Fragment>();
        img=new ArrayList<String>();
        imgSelect=new ArrayList<String>();
        for (Rshipingbiaoqian.Videotablist info : data){
            list_title.add(info.name);
            // The child fragment only receives the category id here; it loads its own list later
            // from that id.
            VideoItemFragment f = new VideoItemFragment();
            f.setType(info.id);
            list_fragment.add(f);
            img.add(info.img);
            // The selected-state list is filled from the same img field as the normal-state list.
            imgSelect.add(info.img);
        }
        initView();
    }

    private void initView() {
        inflater=LayoutInflater.from(mContext);
        zhibo_tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        fAdapter = new FragmentVpStrAdapter(getChildFragmentManager(), list_fragment, list_title);
        // The offscreen limit equals the tab count, so with 5 tabs every loaded child page stays
        // alive while the user switches between tabs.
        viewPager.setOffscreenPageLimit(list_title.size());
        viewPager.setAdapter(fAdapter);

        // setupWithViewPager creates the tabs from the adapter's titles, so the custom views below
        // can only be attached after this call.
        zhibo_tabLayout.setupWithViewPager(viewPager);
        for (int i=0;i<list_title.size();i++){
            // getTabAt(i) relies on the tab count matching list_title.size(), which holds because
            // the adapter is built from the same list.
            zhibo_tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // Up to four tabs fill the width (GRAVITY_FILL above); a fifth tab switches the strip to
        // horizontal scrolling.
        if(list_title.size()>4){
            zhibo_tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        zhibo_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab also moves the ViewPager, through changeTabSelect.
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //切换成灰色
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //默认选中第一个
        changeTabSelect(zhibo_tabLayout.getTabAt(0));

    }

    /**
     * Requires inflater, which initView sets, so this is only usable after initView has run; each
     * call inflates a new view with no parent.
     */
    public  View getTabView(int position) {
        View view = inflater.inflate(R.layout.zhibo_home_item, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(list_title.get(position));
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        PicLoadController.loadCommon(this,img.get(position), img_title);
        return view;
    }




    //切换成选中状态
    private void changeTabSelect(TabLayout.Tab tab) {
        // The tab's position is found by comparing its text with list_title, and the first match
        // wins. That index picks the selected image and the ViewPager page.
        View view = tab.getCustomView();
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setTextColor(mContext.getResources().getColor(R.color.changguoprime));
        String str= txt_title.getText().toString();
        for(int i=0;i<list_title.size();i++){
            if(str.equals(list_title.get(i))){
                PicLoadController.loadCommon(this,imgSelect.get(i),img_title);
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    //切换成非选中状态
    private void changeTabNormal(TabLayout.Tab tab) {
        // Mirrors changeTabSelect with the gray colour and the normal image from img, but leaves
        // the ViewPager alone.
        View view = tab.getCustomView();
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        String str= txt_title.getText().toString();
        for(int i=0;i<list_title.size();i++){
            if(str.equals(list_title.get(i))){
                PicLoadController.loadCommon(this,img.get(i),img_title);
                break;
            }
        }
    }

    /**
     * Uses list_title as the sign that tabs exist: it is null before the first successful load and
     * non-empty after one.
     */
    private void setEmptyView() {
        if (list_title == null || list_title.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
            zhibo_tabLayout.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            zhibo_tabLayout.setVisibility(View.VISIBLE);

        }
    }

    @Subscribe
    public void onEvent(EventModel base) {
        // Only code 561 triggers a reload; every other event code is ignored.
        switch (base.what) {
            case 561:
                getData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
