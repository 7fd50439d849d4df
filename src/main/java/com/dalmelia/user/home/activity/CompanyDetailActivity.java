/*
 * Shows one branch's detail: a header from companyDetailsTop, a short topic list that view_more
 * expands, three tabbed DFragment pages and a follow button. init sets up the topic list and its
 * adapter, hooks the clicks, builds the pager and then calls initTop. handleTopResponse fills the
 * header and splits the topics into a preview of at most three (dataList1) and the full list
 * (dataList2). It then calls upDataView, which gives the adapter one of the two lists according to
 * isOpen. A tap on the follow label sends classisfyLike and, on success, calls initTop again so
 * the label and lists are reloaded.
 */
package com.dalmelia.user.home.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.adapter.CompanyDetailsTopAdapter;
import com.dalmelia.user.home.adapter.FragmentVpStrAdapter;
import com.dalmelia.user.home.fragments.DFragment;
import com.dalmelia.user.home.model.ClasssfyLikeModel;
import com.dalmelia.user.home.model.CompanyDetailsTopModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 分公司详情
 */
public class CompanyDetailActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_total_num)
    TextView totalNum;
    @BindView(R.id.tv_today_num)
    TextView todayNum;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_like)
    TextView like;
    @BindView(R.id.view_more)
    View view_more;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String companyId;

    List<Fragment> fragments;
    FragmentPagerAdapter fAdapter;

    /**
     * False shows the preview list and true the full list; each view_more tap flips it and
     * redraws.
     */
    boolean isOpen=false;
    /**
     * Starts empty and is handed to the adapter at init; replies later replace both lists with
     * subList views of the reply's topic list.
     */
    List<CompanyDetailsTopModel.DataBean.TopicListBean.ListBean> dataList1 = new ArrayList<>();
    List<CompanyDetailsTopModel.DataBean.TopicListBean.ListBean> dataList2 = new ArrayList<>();


    CompanyDetailsTopAdapter adapter;

    @Override
    protected void initToolBar() {
        setTitles("帖子列表");

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        companyId = getIntent().getStringExtra("companyId");
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(this));
        adapter = new CompanyDetailsTopAdapter(this, dataList1);
        recyclerView.setAdapter(adapter);
        view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOpen = !isOpen;
                upDataView();
            }
        });
        like.setOnClickListener(this);
        setupViewPager();
        initTop();
    }

    private void initTop() {
        rxDestroy(DalmeLiaAPI.companyDetailsTop(companyId))
                .subscribe(rsp -> handleTopResponse(rsp), throwable -> handleTopError(throwable));
    }

    void handleTopResponse(CompanyDetailsTopModel rspLiveList) {
        if (rspLiveList.getMeta().isSuccess()) {
            PicLoadController.loadPic(CompanyDetailActivity.this, rspLiveList.getData().getTypeDetail().getTypeInfo().getImg(), iv);
            tv_name.setText(rspLiveList.getData().getTypeDetail().getTypeInfo().getName());
            totalNum.setText(rspLiveList.getData().getTypeDetail().getTypeInfo().getTotalNum());
            todayNum.setText(rspLiveList.getData().getTypeDetail().getTypeInfo().getTodayNum());
            tv_description.setText(rspLiveList.getData().getTypeDetail().getTypeInfo().getDescription());
            // Traced by size: 2 topics give both lists all 2 items and hide view_more; 5 give
            // dataList1 the first 3 and dataList2 all 5; 0 keep the previous lists and hide
            // view_more. Exactly 3 takes the second branch, so both lists hold 3 items and
            // view_more is not hidden by this code.
            if (  (rspLiveList.getData().getTopicList().getList().size() > 0&&rspLiveList.getData().getTopicList().getList().size()<3)) {
                dataList1 = rspLiveList.getData().getTopicList().getList().subList(0, rspLiveList.getData().getTopicList().getList().size());
                dataList2 = rspLiveList.getData().getTopicList().getList().subList(0, rspLiveList.getData().getTopicList().getList().size());
                view_more.setVisibility(View.GONE);
            } else if(rspLiveList.getData().getTopicList().getList().size() > 0){
                dataList1 = rspLiveList.getData().getTopicList().getList().subList(0, 3);
                dataList2 = rspLiveList.getData().getTopicList().getList().subList(0, rspLiveList.getData().getTopicList().getList().size());            } else{
                view_more.setVisibility(View.GONE);
            }
            // The label is chosen from the server's follow flag on each load, so it changes only
            // after initTop runs again.
            if (rspLiveList.getData().getTypeDetail().isIsFocus()) {
                like.setText("已关注");
            } else {
                like.setText("关注");
            }
        } else {
            toast(rspLiveList.getMeta().getMessage());
        }
        // Runs on failure too, where it re-applies whichever lists were already held.
        upDataView();
    }

    void handleTopError(Throwable throwable) {
        // Logs the same unified error message under the OkHttp tag that the toast below shows.
        Log.d("OkHttp","  分公司详情initTop:  "+HttpErrorToast.unifiedError(throwable, mContext).getMessage());
        toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
    }

    //更新数据
    private void upDataView() {
        if(isOpen){
            adapter.setNewData(dataList2);
        }else{
            adapter.setNewData(dataList1);
        }
    }
    //设置适配器
    private void setupViewPager() {
        fragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("报名");
        mTitles.add("帖子");

        // The loop index becomes each fragment's type, so the pages get 0, 1 and 2 in the order of
        // the titles above.
        for (int i = 0; i < mTitles.size(); i++) {
            DFragment fragment = new DFragment();
            fragment.setApp_bar_layout(app_bar_layout);
            fragment.setType(i);
            // companyId is read from the intent in init before setupViewPager runs, so every page
            // gets the branch id.
            fragment.setcompanyId(companyId);

            fragments.add(fragment);
        }

        fAdapter = new FragmentVpStrAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(fAdapter);
        tabLayout.setupWithViewPager(mViewPager);


    }

    @Override
    public void onClick(View view) {
        // Only the follow label is registered with this listener; other ids fall through without
        // action.
        switch (view.getId()) {
            case R.id.tv_like:
                like();
                break;

        }

    }

    private void like() {
        rxDestroy(DalmeLiaAPI.classisfyLike(companyId))
                .subscribe(rsp -> handleLikeResponse(rsp), throwable -> handleLikeError(throwable));
    }

    /**
     * A non-success reply is ignored without a message; only a thrown error is shown to the user.
     */
    void handleLikeResponse(ClasssfyLikeModel rspLiveList) {
        if (rspLiveList.getMeta().isSuccess()) {
            // Reloads the whole header rather than flipping the label locally, which also rebuilds
            // both topic lists from the new reply.
            initTop();
        }
    }

    void handleLikeError(Throwable throwable) {
        toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
    }


}
