/*
 * Shows a points shop: each time the screen starts it reloads goods and banners from childpage and
 * the cart count from getGoodsCarList, and shows them through ShopChileAdapter as a list or a
 * two-column grid. chdatas is the one backing list for whichever adapter is current. A shared
 * placeholder object marks a banner header slot at the front of the list and a closing slot at its
 * end. The banner lists are filled in place and handed to each new adapter, so switching the
 * layout keeps the loaded data without sending a new request. EventBus is registered in init and
 * unregistered in onDestroy; an event with code 6670 refreshes the cart badge.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.buycar.model.GoodCarListModel;
import com.dalmelia.user.home.adapter.ShopChileAdapter;
import com.dalmelia.user.home.model.ChildpageModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.L;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PointsShopActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, View.OnClickListener {

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.view_bottom)
    View view_bottom;
    @BindView(R.id.list_layout_qiehuan)
    ImageView list_layout_qiehuan;
    @BindView(R.id.list_layout_toTop)
    ImageView list_layout_toTop;
    @BindView(R.id.tv_contenNo)
    TextView tv_contenNo;
    @BindView(R.id.iv_main_title_back)
    ImageView iv_main_title_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_shop_car_count)
    TextView tv_shop_car_count;
    @BindView(R.id.iv_buycar)
    ImageView iv_buycar;

    /**
     * Banner image, link and type strings. The adapter's fields point at these same list objects,
     * so the lists are cleared and refilled in place rather than replaced. Each list gets only
     * non-null values, so the three can differ in length; for example, a banner with an image but
     * no link adds to imgsTest only.
     */
    List<String> imgsTest = new ArrayList<>();
    List<String> bannerUrl = new ArrayList<>();
    List<String> bannerType = new ArrayList<>();
    private ShopChileAdapter shopChileAdapter;
    /**
     * Rows the adapter shows: a leading sizeEmpty when banners exist, then the goods, then one
     * trailing sizeEmpty after each successful reply.
     */
    private List<ChildpageModel.DataBean.GoodListBean.ListBean> chdatas = new ArrayList<>();
    private String selectContent;
    private boolean isqiehuan = false;
    /**
     * Item layouts keyed 0 to 2 (top, goods row, bottom). layoutIds is used in grid mode and
     * layoutIds2 in list mode; the two differ only at key 1.
     */
    Map<Integer, Integer> layoutIds;
    Map<Integer, Integer> layoutIds2;
    /**
     * A reply with fewer goods than this turns loading more off; for example, 7 goods sets hasMore
     * to false.
     */
    private final int PAGESIZE = 10;
    /**
     * Page the next reply counts as. onRefresh resets it to 1 and each successful reply raises it
     * by one, which also lets getNetData drop stale replies.
     */
    private int page = 1;
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_points_shop;
    }

    protected void initToolBar() {
        tv_title.setText("积分商城");
        iv_main_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Both maps must exist before initView builds the first adapter from layoutIds2.
        layoutIds = new HashMap<>();
        layoutIds.put(0, R.layout.item_shop_list_top);
        layoutIds.put(1, R.layout.item_shop_list_view_pre);
        layoutIds.put(2, R.layout.item_shop_list_bottom);

        layoutIds2 = new HashMap<>();
        layoutIds2.put(0, R.layout.item_shop_list_top);
        layoutIds2.put(1, R.layout.item_shop_list_view_las);
        layoutIds2.put(2, R.layout.item_shop_list_bottom);
        EventBus.getDefault().register(this);

        initToolBar();
        initView();
        // selectContent has not been assigned yet, so this stores null again and only turns on the
        // refresh spinner; the request itself is sent from onStart through onRefresh.
        getShopData(selectContent);
        getListener();
    }

    /**
     * Stores the filter that later childpage requests send and shows the refresh indicator; it
     * sends no request itself.
     */
    public void getShopData(String selectContent) {
        this.selectContent = selectContent;
        pullLoadMoreRecyclerView.setRefreshing(true);
    }

    private void initView() {

        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        // childpage names no page, so one reply holds all the goods and there is nothing to load more.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        // Starts in list mode with layoutIds2, matching isqiehuan being false; the banner fields
        // are set to the same list objects this activity refills later.
        shopChileAdapter = new ShopChileAdapter(this, layoutIds2, chdatas);
        shopChileAdapter.imgsTest = imgsTest;
        shopChileAdapter.bannerUrl = bannerUrl;
        shopChileAdapter.bannerType = bannerType;
        pullLoadMoreRecyclerView.setAdapter(shopChileAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast works in both modes because GridLayoutManager extends
                // LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                L.d("xxx", "lastVisibleItem:" + lastVisibleItem);
                // Shows the bottom controls when the last fully visible row is the final item or
                // is past position 4, and hides them otherwise. Of 20 items, a last visible
                // position of 5 shows them and 3 hides them; of 4 items, 3 shows them.
                if (lastVisibleItem == (totalItemCount - 1) || lastVisibleItem > 4) {
                    if (PointsShopActivity.this.view_bottom.getVisibility() == View.GONE) {
                        PointsShopActivity.this.view_bottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (PointsShopActivity.this.view_bottom.getVisibility() == View.VISIBLE) {
                        PointsShopActivity.this.view_bottom.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }


    /**
     * 页面显示
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Each return to the screen reloads from page 1, so goods and the cart count are current
        // again after another screen was open.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page makes onChildpageResult rebuild chdatas from scratch instead of appending
        // to it.
        page = 1;
        getNetData();
        buyCar();
    }

    @Override
    public void onLoadMore() {
        getNetData();
    }

    public void getNetData() {
        // Records the page at request time, and the reply is dropped if page has moved since. For
        // example, two refreshes both send with page 1; the first reply moves page to 2, so the
        // second sees 1 != 2 and is ignored.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.childpage(selectContent))
                .subscribe(
                        rspOrderList -> {
                            if (requestPage != page) {
                                return;
                            }
                            onChildpageResult(rspOrderList);
                        },
                        throwable -> onChildpageError(throwable)
                );
    }

    /**
     * The single placeholder used for both the header and the trailing slot. The grid span lookup
     * finds it by identity, so it must stay this one object.
     */
    ChildpageModel.DataBean.GoodListBean.ListBean sizeEmpty = new ChildpageModel.DataBean.GoodListBean.ListBean();

    /**
     * On a successful page-1 reply, chdatas is cleared and a header slot is added if there are
     * banners. On later pages the previous trailing placeholder is removed first, so the goods
     * stay contiguous. Then the goods are appended, the trailing placeholder is added back, and
     * the view is refreshed. If meta reports failure, only the spinner stops and the empty state
     * is checked again.
     */
    void onChildpageResult(ChildpageModel rspOrderList) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (rspOrderList.getMeta().isSuccess()) {
            if (page == 1) {
                chdatas.clear();
                pullLoadMoreRecyclerView.setHasMore(true);
                if (rspOrderList.getData().getScrollbanners().size() > 0) {
                    chdatas.add(sizeEmpty);
                }
            } else {
                // Removes the trailing sizeEmpty left by the previous reply before appending new
                // goods.
                chdatas.remove(chdatas.size() - 1);
            }
            page++;
            // Stays 0 when data or goodList is null, so nothing is appended and hasMore is turned
            // off.
            int rspSize = 0;
            if (rspOrderList.getData() != null && rspOrderList.getData().getGoodList() != null) {
                rspSize = rspOrderList.getData().getGoodList().getList().isEmpty() ? 0 : rspOrderList.getData().getGoodList().getList().size();
            }
            if (rspSize > 0) {
                chdatas.addAll(rspOrderList.getData().getGoodList().getList());
            }
            if (rspSize < PAGESIZE) {
                pullLoadMoreRecyclerView.setHasMore(false);
            }

            // The banner lists are replaced only when the reply has banners; a reply without any
            // keeps the previous ones.
            if (rspOrderList.getData().getScrollbanners().size() > 0) {
                imgsTest.clear();
                bannerUrl.clear();
                bannerType.clear();
                for (ChildpageModel.DataBean.ScrollbannersBean sbb : rspOrderList.getData().getScrollbanners()) {
                    if (sbb != null) {
                        if (sbb.getImgUrl() != null) {
                            imgsTest.add(sbb.getImgUrl());
                            Log.d("OkHttp", "getNetData:sbb.getImage()   " + sbb.getImgUrl());
                        }
                        if (sbb.getLinkUrl() != null) {
                            bannerUrl.add(sbb.getLinkUrl());
                            Log.d("OkHttp", "getNetData:sbb.getSkipUrl()   " + sbb.getLinkUrl());
                        }
                        if (sbb.getLinkType() != null) {
                            bannerType.add(sbb.getLinkType());
                        }

                    }
                }
            }
            // Keeps the current adapter, which may be a grid or list one built in onClick, pointed
            // at the refilled lists.
            shopChileAdapter.imgsTest = imgsTest;
            shopChileAdapter.bannerUrl = bannerUrl;
            shopChileAdapter.bannerType = bannerType;
            // Trailing full-width slot; because of it, a reply with no banners and no goods leaves
            // chdatas at size 1.
            chdatas.add(sizeEmpty);
        }
        setEmptyView();
    }

    /**
     * Stops the spinner and leaves chdatas as it was; the error is not shown to the user.
     */
    void onChildpageError(Throwable throwable) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        setEmptyView();
    }

    private void getListener() {
        list_layout_qiehuan.setOnClickListener(this);
        list_layout_toTop.setOnClickListener(this);
        iv_buycar.setOnClickListener(this);
    }

    /**
     * Notifies the adapter, then shows the no-content text when chdatas holds at most one entry,
     * which is the trailing placeholder. With banners but no goods the size is 2 (header plus
     * trailing), so the text stays hidden.
     */
    private void setEmptyView() {
        shopChileAdapter.notifyDataSetChanged();
        if (chdatas.size() > 1) {
            tv_contenNo.setVisibility(View.GONE);
        } else {
            tv_contenNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_buycar:
                startActivity(new Intent(this, BuyCarActivity.class));
                break;
            case R.id.list_layout_qiehuan://切换布局
                // Grid mode needs a new adapter built from layoutIds, because the goods item
                // layout differs between the two modes.
                if (!isqiehuan) {
                    isqiehuan = true;
                    shopChileAdapter = new ShopChileAdapter(mContext, layoutIds, chdatas);
                    shopChileAdapter.imgsTest = imgsTest;
                    shopChileAdapter.bannerUrl = bannerUrl;
                    shopChileAdapter.bannerType = bannerType;
                    pullLoadMoreRecyclerView.setGridLayout(2);
                    // Set after setGridLayout(2), so this manager and its span lookup are the ones
                    // the list ends up with.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Placeholder entries (header and trailing) span both columns; goods
                            // take one column each. With 12 entries and a header, positions 0
                            // and 11 are full width.
                            if (chdatas.get(position) == sizeEmpty) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    pullLoadMoreRecyclerView.setAdapter(shopChileAdapter);
                    shopChileAdapter.notifyDataSetChanged();
                } else {
                    // Back to list mode with layoutIds2 and a linear manager; with a single
                    // column, no span lookup is needed.
                    isqiehuan = false;
                    shopChileAdapter = new ShopChileAdapter(mContext, layoutIds2, chdatas);
                    shopChileAdapter.imgsTest = imgsTest;
                    shopChileAdapter.bannerUrl = bannerUrl;
                    shopChileAdapter.bannerType = bannerType;
                    pullLoadMoreRecyclerView.setLinearLayout();
                    pullLoadMoreRecyclerView.setAdapter(shopChileAdapter);
                    shopChileAdapter.notifyDataSetChanged();
                }
                // Hidden after either switch; the scroll listener shows it again on the next
                // scroll state change that meets its rule.
                view_bottom.setVisibility(View.GONE);
                break;
            case R.id.list_layout_toTop://回到顶部
                // Jumps to the first row without animation and hides the bottom controls until
                // scrolling shows them again.
                mRecyclerView.scrollToPosition(0);
                view_bottom.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe
    public void onEvent(EventModel base) {
        switch (base.what) {
            // Only code 6670 is handled, and it reloads the cart count; other codes are ignored.
            case 6670:
                buyCar();
                break;
        }
    }

    /**
     * Fetches the cart list to update the badge; a failure is only logged, so the badge stays as
     * it was.
     */
    private void buyCar() {

        rxDestroy(
                DalmeLiaAPI.getGoodsCarList()
        ).subscribe(
                goodCarListModel -> onGoodCarListResult(goodCarListModel),
                throwable -> L.d("OkHttp", "getGoodsCarList: " + throwable.getMessage())
        );
    }

    /**
     * The badge shows the number of entries in uplist. Zero or null hides it with INVISIBLE, which
     * keeps its space in the layout. A failed meta leaves the badge unchanged.
     */
    void onGoodCarListResult(GoodCarListModel goodCarListModel) {
        if (goodCarListModel.getMeta().isSuccess()) {
            int size = 0;
            if (goodCarListModel.getData().getUplist() != null) {
                size = goodCarListModel.getData().getUplist().isEmpty() ? 0 : goodCarListModel.getData().getUplist().size();
            }
            if (size > 0) {
                tv_shop_car_count.setVisibility(View.VISIBLE);
                tv_shop_car_count.setText(size + "");
            } else {

                tv_shop_car_count.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
