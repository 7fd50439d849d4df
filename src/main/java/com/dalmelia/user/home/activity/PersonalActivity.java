/*
 * Shows another user's profile page, identified by the "userId" intent extra. init wires the back,
 * chat and follow clicks and sets the chat entry's visibility. It then builds two tabs that share
 * the app bar, and only then asks the server for the profile and the follow status. Tapping follow
 * sends addFans, and on success reruns userInfo, so both requests repeat and the header refreshes.
 * Each request goes through rxDestroy, and any failure, from the server's meta or the call itself,
 * ends in a toast.
 */
package com.dalmelia.user.home.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.demo.session.SessionHelper;
import com.jaltaro.android.R;
import com.dalmelia.model.response.Ruserziliao;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.adapter.FragmentVpStrAdapter;
import com.dalmelia.user.home.fragments.MineFragment;
import com.dalmelia.user.home.fragments.PersonalFragment;
import com.dalmelia.user.home.model.FansModel;
import com.dalmelia.user.home.model.IsFansModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_like)
    TextView tv_like;

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_attent)
    TextView attent;
    @BindView(R.id.tv_chat)
    TextView chat;

    FragmentPagerAdapter fAdapter;
    private List<Fragment> fragments;
    /**
     * getStringExtra yields null when the extra is absent. The value is still passed on unchecked
     * to the fragments, the chat session and every request.
     */
    private String userId;
    private  Ruserziliao.DataBean dataX;
    /**
     * Not read or written anywhere in this class.
     */
    boolean isOpen=false;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_personal;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        chat.setOnClickListener(this);
        attent.setOnClickListener(this);

        // chat entry is shown only when IM is enabled for the current user
        if(getUserModel().data.isopenIm!=null && getUserModel().data.isopenIm.equals("1")){
            chat.setVisibility(View.VISIBLE);
        }else {
            chat.setVisibility(View.GONE);
        }

        // Runs before userInfo, so both fragments already hold userId and the app bar when the
        // header data arrives.
        setupViewPager();
        userInfo();
    }

    private void userInfo() {
        // Fills the header from the profile: a circular head image, nickname, focus count and
        // sign. A failed meta shows the server message, and a thrown error goes through
        // HttpErrorToast for its text.
        rxDestroy(DalmeLiaAPI.Userziliao(userId)).subscribe(rspTypeList -> {
            if (rspTypeList.getMeta().isSuccess()) {
                PicLoadController.loadCircle(PersonalActivity.this, rspTypeList.getDataX().getHeadImg(), iv_head);
                tv_name.setText(rspTypeList.getDataX().getNickName());
                tv_like.setText(rspTypeList.getDataX().getFocusNum());
                tv_desc.setText(rspTypeList.getDataX().getSign());
            } else {
                toast(rspTypeList.getMeta().getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));


        // The follow label depends only on data. A value of 0 shows the follow prompt, and any
        // other value shows the already-following text.
        rxDestroy(DalmeLiaAPI.isFans(userId)).subscribe(rspTypeList -> {
            if (rspTypeList.getMeta().isSuccess()) {

                if(rspTypeList.getData()==0){
                    attent.setText("关注");
                }else {
                    attent.setText("已关注");
                }

            } else {
                toast(rspTypeList.getMeta().getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        // The two titles are added in the same order as the two fragments below, and both lists go
        // together into FragmentVpStrAdapter.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("发布的");
        mTitles.add("个人资料");

        PersonalFragment personalFragment = new PersonalFragment();
        personalFragment.setUserId(userId);
        // Each fragment receives the same userId and the same AppBarLayout instance from this
        // activity.
        personalFragment.setApp_bar_layout(appBarLayout);
        fragments.add(personalFragment);
        MineFragment mineFragment = new MineFragment();
        mineFragment.setUserId(userId);
        mineFragment.setAppBar(appBarLayout);
        fragments.add(mineFragment);
        fAdapter = new FragmentVpStrAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(fAdapter);
        // TabLayout takes its tab labels from the adapter's page titles once it is linked to the
        // pager.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View view) {

        // Only the chat and follow views use this listener; back has its own anonymous listener
        // set in init.
        switch (view.getId()) {
            case R.id.tv_attent:
                attentUser();
                break;
            case R.id.tv_chat:

               // Opens a one-to-one chat session with the profile's user.
               SessionHelper.startP2PSession(mContext,userId);

                break;
            default:
                break;
        }
    }

    private void attentUser() {
        // Sends addFans on every tap, whatever the current label shows. A successful reply
        // triggers userInfo, which refetches the profile and the follow status, so the label and
        // the focus count update from the server.
        rxDestroy(DalmeLiaAPI.addFans(userId)).subscribe(rspTypeList -> {
            if (rspTypeList.getMeta().isSuccess()) {

                userInfo();

            } else {
                toast(rspTypeList.getMeta().getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
}
