/*
 * Builds the app's home tab from a single home-data request. The tab shows a live grid capped at
 * three items, a list of themes, a banner carousel, a scrolling notice ticker and five function
 * icons. getData is started from onStart, from swipe-to-refresh and from an EventBus event with
 * what 560. On success it clears and refills the four backing lists, notifies the adapters, and
 * rebuilds the banner, icons and ticker. Every outcome ends in setEmptyView, which stops the
 * refresh spinner and hides empty sections. Taps are routed by view id, banner position or notice
 * index to other activities, and EventBus registration lasts from init to onDestroy.
 */
package com.dalmelia.user.home.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RsHomeData;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.home.activity.FaQiActivity;
import com.dalmelia.user.home.activity.PointsShopActivity;
import com.dalmelia.user.home.activity.SubjectMoreActivity;
import com.dalmelia.user.home.activity.UploadInvoiceActivity;
import com.dalmelia.user.home.activity.WeiMizbActivity;
import com.dalmelia.user.home.adapter.ZTAdater;
import com.dalmelia.user.home.adapter.ZhiboRecyclerAdapter;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.mine.account.activity.AccountActivity;
import com.dalmelia.user.mine.account.activity.CanPinTaoCanActivity;
import com.dalmelia.user.mine.account.activity.RecommendPeopleActivity;
import com.dalmelia.user.mine.activity.WebActity;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.mine.activity.WebShareActivity;
import com.dalmelia.user.mine.myorder.GlideImageLoader;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.ScreenUtil;
import com.dalmelia.user.utils.ViewUtils;
import com.dalmelia.user.views.UpDownTextView;
import com.dalmelia.user.views.recycleview.GridDividerItemDecoration2;
import com.dalmelia.user.views.recycleview.ScrollGridLayoutManager;
import com.dalmelia.user.views.recycleview.ScrollLinearLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The fragment is its own click listener, so the shortcut views, the live header and the
 * more-themes link all arrive in the single onClick below, which tells them apart by view id.
 */
public class MainHomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView_zb)
    RecyclerView recyclerView_zb;
    @BindView(R.id.recyclerView_zt)
    RecyclerView recyclerView_zt;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.scroll_home)
    ScrollView scrollView;
    @BindView(R.id.layout_zb)
    View layout_zb;
    @BindView(R.id.layout_zt)
    View layout_zt;
    @BindView(R.id.lay_1)
    TextView lay_1;
    @BindView(R.id.ll_1)
    View ll_1;
    @BindView(R.id.lay_2)
    TextView lay_2;
    @BindView(R.id.ll_2)
    View ll_2;
    @BindView(R.id.lay_3)
    TextView lay_3;
    @BindView(R.id.ll_3)
    View ll_3;
    @BindView(R.id.lay_4)
    TextView lay_4;
    @BindView(R.id.ll_4)
    View ll_4;
    @BindView(R.id.lay_5)
    TextView lay_5;
    @BindView(R.id.ll_5)
    View ll_5;
    @BindView(R.id.lay_6)
    TextView lay_6;
    @BindView(R.id.ll_6)
    View ll_6;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_5)
    ImageView iv_5;
    @BindView(R.id.iv_6)
    ImageView iv_6;
    @BindView(R.id.lay_function)
    View lay_function;
    @BindView(R.id.tv_subjectmore)
    TextView subjectMore;
    @BindView(R.id.up_down_view)
    UpDownTextView up_down_view;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_notice)
    LinearLayout view_notice;

    private ZhiboRecyclerAdapter zbadapter;
    private ZTAdater ztadapter;
    /**
     * The adapters are built on these same list objects, so getData must clear and refill them in
     * place; assigning new lists would leave the adapters showing the old data.
     */
    private List<RsHomeData.HomeData.LiveListBean.ListBeanX> zbDatas = new ArrayList<>();
    private List<RsHomeData.HomeData.ThemeListBean> ztDatas = new ArrayList<>();
    /**
     * Replaced by the response's list on each successful load; initIcon reads it by position,
     * entries 0 to 4.
     */
    private List<RsHomeData.HomeData.FunModelListBean> funModelList;

    /**
     * Gives callers outside the fragment access to the home scroll view.
     */
    public ScrollView getScrollView() {
        return scrollView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_home;
    }


    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // The banner spans the full screen width, with its height at two thirds of it. The
        // division happens first in integer math: 1080 gives 360 * 2 = 720, and 1000 gives 333 * 2
        // = 666.
        banner.getLayoutParams().width = ViewUtils.SCREEN_WIDTH_PIXELS;
        banner.getLayoutParams().height = ViewUtils.SCREEN_WIDTH_PIXELS / 3 * 2;
        // Paired with the unregister in onDestroy, so onEvent receives posts only while the
        // fragment exists.
        EventBus.getDefault().register(this);

        // Each icon (ll_n) and its title (lay_n) both get this listener, and onClick sends both to
        // the same screen. layout_zt gets no listener.
        layout_zb.setOnClickListener(this);
        lay_1.setOnClickListener(this);
        lay_2.setOnClickListener(this);
        lay_3.setOnClickListener(this);
        lay_4.setOnClickListener(this);
        lay_5.setOnClickListener(this);
        lay_6.setOnClickListener(this);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);
        subjectMore.setOnClickListener(this);

        // Three columns, which matches the cap of three live items that getData applies.
        recyclerView_zb.setLayoutManager(new ScrollGridLayoutManager(mContext, 3));
        // Puts 10dp white gaps between the live grid cells.
        recyclerView_zb.addItemDecoration(new GridDividerItemDecoration2(
                ScreenUtil.dip2px(mContext, 10), ContextCompat.getColor(getActivity(), R.color.white)
        ));
        zbadapter = new ZhiboRecyclerAdapter(mContext, zbDatas);
        recyclerView_zb.setAdapter(zbadapter);

        recyclerView_zt.setLayoutManager(new ScrollLinearLayoutManager(mContext));
        ztadapter = new ZTAdater(mContext, ztDatas);
        recyclerView_zt.setAdapter(ztadapter);

        swipe.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_green_light);
        // A pull reloads the home data and also posts an EventModel with what 6666 for other
        // subscribers. The spinner is turned off later in setEmptyView, not here.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                EventBus.getDefault().post(new EventModel(6666, null));
            }
        });
        // setOnScrollChangeListener exists on View only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen refetches and rebuilds everything.
        getData();
    }

    private void getData() {
        // The request goes through BaseFragment's rxDestroy before subscribing. The first Action1
        // receives the response as an untyped object and casts it to RsHomeData; the second
        // receives the error.
        rxDestroy(DalmeLiaAPI.home())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        RsHomeData rsModel = (RsHomeData) o;
                        // When isSuccess is false the lists and views keep their previous content
                        // and only the message is shown.
                        if (rsModel.isSuccess()) {
                            // All four lists are emptied before refilling, so repeated refreshes
                            // replace the data instead of appending to it. A section missing from
                            // the response therefore ends up empty.
                            zbDatas.clear();
                            ztDatas.clear();
                            bannerList.clear();
                            noticeList.clear();
                            if (rsModel.data != null
                                    && rsModel.data.liveList != null
                                    && rsModel.data.liveList.list != null
                                    && !rsModel.data.liveList.list.isEmpty()) {
                                List<RsHomeData.HomeData.LiveListBean.ListBeanX> list = rsModel.data.liveList.list;
                                // at most the first three
                                for (int i = 0, size = Math.min(3, list.size()); i < size; i++) {
                                    zbDatas.add(list.get(i));
                                }
                            }
                            // Notified even when nothing was added, so cells from an earlier load
                            // disappear.
                            zbadapter.notifyDataSetChanged();

                            if (rsModel.data != null && rsModel.data.themeList != null
                                    && !rsModel.data.themeList.isEmpty()) {
                                ztDatas.addAll(rsModel.data.themeList);
                            }
                            Log.d("OkHttp", "专题数据大小 getData: " + ztDatas.size());
                            // The theme list's height is set by hand to count times 150dp in
                            // pixels. For example, if dip2px gives 450 px, four themes make 1800
                            // px, and zero themes make a height of 0.
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView_zt.getLayoutParams();
                            int dp = ScreenUtil.dip2px(getContext(), 150);
                            Log.d("OkHttp", "getData:200DP转换     " + dp);
                            lp.height = ztDatas.size() * dp;
                            recyclerView_zt.setLayoutParams(lp);
                            ztadapter.notifyDataSetChanged();
                            Log.d("OkHttp", "getData:recyclerView_zt.getHeight() 更改后      " + recyclerView_zt.getHeight());

                            if (rsModel.data != null && rsModel.data.scrollbanners != null
                                    && !rsModel.data.scrollbanners.isEmpty()) {
                                bannerList.addAll(rsModel.data.scrollbanners);
                            }
                            // Called even when bannerList is empty; initBanner then does nothing
                            // and setEmptyView hides the banner.
                            initBanner();
                            if (rsModel.data != null && rsModel.data.noticeList != null
                                    && rsModel.data.noticeList.list != null && !rsModel.data.noticeList.list.isEmpty()) {
                                noticeList.addAll(rsModel.data.noticeList.list);
                            }
                            // The notice bar is shown only when the response held at least one
                            // notice.
                            if (noticeList.size() > 0) {
                                view_notice.setVisibility(View.VISIBLE);
                            } else {
                                view_notice.setVisibility(View.GONE);
                            }
                            // Taken straight from the response; initIcon fills only the first five
                            // slots, so iv_6 and lay_6 keep whatever the layout gives them.
                            funModelList = rsModel.data.funModelList;
                            initIcon();
                            initScorllTextView();
                            setEmptyView();
                        } else {
                            // setEmptyView is still called on failure so the refresh spinner
                            // stops.
                            toast(rsModel.getMessage());
                            setEmptyView();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        // HttpErrorToast.unifiedError turns the throwable into the message shown
                        // to the user; the sections keep the visibility that suits their current
                        // lists.
                        Throwable throwable = (Throwable) o;
                        Log.d("huangh", "MainHomeFragment异常getData:throwable.getMessage().toString() " + throwable.getMessage());
                        toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                        setEmptyView();
                    }
                });
    }

    /**
     * Entries 0 to 4 set the image and title of slots 1 to 5 by position. onClick's destinations
     * are fixed per view id, so reordering funModelList changes the pictures and titles but not
     * where a tap goes.
     */
    private void initIcon() {
        PicLoadController.loadPic(this, funModelList.get(0).imgUrl, iv_1);
        PicLoadController.loadPic(this, funModelList.get(1).imgUrl, iv_2);
        PicLoadController.loadPic(this, funModelList.get(2).imgUrl, iv_3);
        PicLoadController.loadPic(this, funModelList.get(3).imgUrl, iv_4);
        PicLoadController.loadPic(this, funModelList.get(4).imgUrl, iv_5);
        lay_1.setText(funModelList.get(0).title);
        lay_2.setText(funModelList.get(1).title);
        lay_3.setText(funModelList.get(2).title);
        lay_4.setText(funModelList.get(3).title);
        lay_5.setText(funModelList.get(4).title);
    }

    /**
     * 初始化滚动的文本
     */
    private void initScorllTextView() {
        // Builds two parallel lists, the mark as the head and the title as the text, so index n of
        // each belongs to the same notice.
        if (!noticeList.isEmpty()) {
            List<String> head = new ArrayList<String>();
            List<String> txt = new ArrayList<String>();
            for (RsHomeData.HomeData.NoticeListBean.ListBean b : noticeList) {
                head.add(b.mark);
                txt.add(b.title);
            }


            up_down_view.setTextList(txt);
            up_down_view.setTextHead(head);
            up_down_view.setDuring(1000);

            up_down_view.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped notice is taken as the one before getCurrentIndex(). When that
                    // index is 0 this gives -1, and the range check ignores the tap instead of
                    // reading outside noticeList.
                    int i = up_down_view.getCurrentIndex() - 1;
                    if (i >= 0 && i < noticeList.size()) {
                        // The url field carries a different thing per linkType: a page address, a
                        // post id, a goods id or a combo id. "goodslist", "postlist" and unlisted
                        // types do nothing.
                        switch (noticeList.get(i).linkType) {
                            case "link":
                                startActivity(new Intent(mContext, WebActity.class)
                                        .putExtra("URL", noticeList.get(i).url));
                                break;
                            case "post":
                                mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                                        .putExtra("id", noticeList.get(i).url)
                                        .putExtra("notitle", true));
                                break;
                            case "goodslist":
                                break;
                            case "goods":
                                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                                intent.putExtra("goodId", noticeList.get(i).url);
                                mContext.startActivity(intent);
                                break;
                            case "combo":
                                mContext.startActivity(new Intent(mContext, CanPinTaoCanActivity.class)
                                        .putExtra("id", noticeList.get(i).url));
                                break;
                            case "postlist":
                                break;
                        }
                    }
                }
            });

            // Called on every successful load that has notices, after the lists and listener are
            // set.
            up_down_view.startAutoScroll();
        }
    }

    /**
     * 设置empty隐藏图片
     */
    private void setEmptyView() {
        // Every path of getData ends here, so this is where the pull-to-refresh spinner is always
        // stopped.
        swipe.setRefreshing(false);
        // Each section's header and list are hidden or shown together, driven only by whether its
        // backing list is empty.
        if (zbDatas.isEmpty()) {
            layout_zb.setVisibility(View.GONE);
            recyclerView_zb.setVisibility(View.GONE);
        } else {
            layout_zb.setVisibility(View.VISIBLE);
            recyclerView_zb.setVisibility(View.VISIBLE);
        }
        if (ztDatas.isEmpty()) {
            layout_zt.setVisibility(View.GONE);
            recyclerView_zt.setVisibility(View.GONE);
        } else {
            layout_zt.setVisibility(View.VISIBLE);
            recyclerView_zt.setVisibility(View.VISIBLE);
        }
        if (bannerList.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filled in getData and read by the click listeners when a tap happens, so a tap always uses
     * the list from the latest load.
     */
    List<RsHomeData.HomeData.ScrollbannersBean> bannerList = new ArrayList<>();
    List<RsHomeData.HomeData.NoticeListBean.ListBean> noticeList = new ArrayList<>();

    private void initBanner() {
        if (!bannerList.isEmpty()) {
            // Image URLs are kept in the same order as bannerList, so the position passed to
            // OnBannerClick indexes bannerList directly.
            List<String> list = new ArrayList();
            for (RsHomeData.HomeData.ScrollbannersBean b : bannerList) {
                list.add(b.imgUrl);
            }
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(list);
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            // Auto-play moves to the next slide every 3000 ms.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(0);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Unlike the notice ticker, "goodslist" here opens PointsShopActivity, and the
                    // target comes from linkUrl rather than url.
                    switch (bannerList.get(position).linkType) {
                        case "link":
                            startActivity(new Intent(mContext, WebActity.class)
                                    .putExtra("URL", bannerList.get(position).linkUrl));
                            break;
                        case "post":
                            mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                                    .putExtra("id", bannerList.get(position).linkUrl)
                                    .putExtra("notitle", true));
                            break;
                        case "goodslist":
                            startActivity(new Intent(mContext, PointsShopActivity.class));
                            break;
                        case "goods":
                            Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                            intent.putExtra("goodId", bannerList.get(position).linkUrl);
                            mContext.startActivity(intent);
                            break;
                        case "combo":
                            mContext.startActivity(new Intent(mContext, CanPinTaoCanActivity.class)
                                    .putExtra("id", bannerList.get(position).linkUrl));
                            break;
                        case "postlist":
                            break;
                    }
                }
            });
            // Applies the loader, images and settings above; it runs again on each load that has
            // banners.
            banner.start();
        }
    }

    /**
     * ll_1 to ll_6, and the titles lay_1 to lay_6 under them, open fixed screens. layout_zb opens
     * the live home and tv_subjectmore opens the full theme list.
     */
    @Override
    public void onClick(View v) {
        // Each icon view and its title share a case, so they open the same screen.
        switch (v.getId()) {
            case R.id.ll_1:
            case R.id.lay_1:
                startActivity(new Intent(mContext, RecommendPeopleActivity.class));
                break;
            case R.id.ll_2:
            case R.id.lay_2:
                startActivity(new Intent(mContext, WebShareActivity.class)
                        .putExtra("showTitle", true));
                break;
            case R.id.ll_3:
            case R.id.lay_3:
                startActivity(new Intent(mContext, UploadInvoiceActivity.class));
                break;
            case R.id.ll_4:
            case R.id.lay_4:
                startActivity(new Intent(mContext, FaQiActivity.class));
                break;
            case R.id.ll_5:
            case R.id.lay_5:
                startActivity(new Intent(mContext, PointsShopActivity.class));
                break;
            case R.id.ll_6:
            case R.id.lay_6:
                startActivity(new Intent(mContext, AccountActivity.class));
                break;
            case R.id.layout_zb:
                //直播首页
                startActivity(new Intent(mContext, WeiMizbActivity.class));
                break;
            case R.id.tv_subjectmore:
                startActivity(new Intent(mContext, SubjectMoreActivity.class));
                break;
        }
    }

    @Subscribe
    public void onEvent(EventModel base) {
        switch (base.what) {
            case 560:
                getData();
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                scrollView.scrollTo(0, 0);
                            }
                        });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus deliveries to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
