/*
 * Shows a goods list fetched from DalmeLiaAPI.goodsList, filtered by the string given to setDatas,
 * and opens ShopDetailsActivity for a tapped item. The list can be switched between a one-column
 * list and a two-column grid. setDatas must be called before init runs, because init sends
 * selectContent as the filter for the first request. Each successful fetch and each layout toggle
 * builds a new ShopItemAdapter over the current datas. Each time, this fragment is registered
 * again as its item click listener, because the listener belongs to the adapter instance.
 */
package com.dalmelia.user.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.home.adapter.ShopItemAdapter;
import com.dalmelia.user.home.model.ShopItemModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.views.recycleview.ScrollGridLayoutManager;
import com.dalmelia.user.views.recycleview.ScrollLinearLayoutManager;

import java.util.List;

import rx.functions.Action1;

public class SelectShopFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.shop_itemList)
    RecyclerView recordRecyclerView;
    @BindView(R.id.list_layout_qiehuan)
    ImageView list_layout_qiehuan;
    @BindView(R.id.list_layout_toTop)
    ImageView list_layout_toTop;
    @BindView(R.id.shopItemScr)
    ScrollView shopItemScr;
    /**
     * Null until the first successful response, so the adapter built in initView starts without
     * data; later replaced as a whole, not appended to.
     */
    private List<ShopItemModel.DataBean.ListBean> datas;
    /**
     * False while the linear list is shown and true while the grid is shown; onClick flips it and
     * picks the matching layout manager and item layout.
     */
    private boolean isqiehuan = false;
    private ShopItemAdapter shopItemAdapter;
    /**
     * Set through setDatas and sent by init as the filter of the first fetch.
     */
    private String selectContent;
    private ScrollLinearLayoutManager linearLayoutManager;
    private ScrollGridLayoutManager gridLayoutManager;

    public void setDatas(String pantId) {
        this.selectContent = pantId;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_select_item;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // initView has to run first: getListener registers the click listener on the adapter that
        // initView creates.
        initView();
        getListener();
        getShopData(selectContent, "");
    }

    private void initView() {
        // Both managers are created once here and only swapped in onClick, so the toggle never
        // builds new managers.
        gridLayoutManager = new ScrollGridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager = new ScrollLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Starts in list mode, matching isqiehuan == false and the _las item layout.
        recordRecyclerView.setLayoutManager(linearLayoutManager);
        shopItemAdapter = new ShopItemAdapter(R.layout.item_shop_list_view_las, datas);
        recordRecyclerView.setAdapter(shopItemAdapter);
    }

    public void getShopData(String selectContent, String orderby) {
        rxDestroy(DalmeLiaAPI.goodsList("", selectContent, orderby))
                .subscribe((Action1<ShopItemModel>) shopItemModel -> {
                    if (shopItemModel.getMeta().isSuccess()) {
                        // The whole list is replaced, so a second call to getShopData shows only
                        // the new result.
                        datas = shopItemModel.getData().getList();
                        shopItemAdapter = new ShopItemAdapter(R.layout.item_shop_list_view_las, datas);
                        recordRecyclerView.setAdapter(shopItemAdapter);
                        // The new adapter has no listener yet, so taps would do nothing without
                        // this line.
                        shopItemAdapter.setOnItemClickListener(this);
                    }
                }, e -> {
                    // Errors go through HttpErrorToast.unifiedError and are logged; datas and the
                    // shown list stay as they were.
                    Throwable throwable = HttpErrorToast.unifiedError(e, mContext);
                    Log.d("ShopItemFragment", ">>>>>>>>>" + throwable.getMessage());
                });
    }

    private void getListener() {
        list_layout_qiehuan.setOnClickListener(this);
        list_layout_toTop.setOnClickListener(this);
        shopItemAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_layout_qiehuan:
                // First tap: grid with the _pre item layout. Second tap: back to the linear
                // manager with the _las layout, and so on alternately.
                if (!isqiehuan) {
                    isqiehuan = true;
                    recordRecyclerView.setLayoutManager(gridLayoutManager);
                    shopItemAdapter = new ShopItemAdapter(R.layout.item_shop_list_view_pre, datas);
                    recordRecyclerView.setAdapter(shopItemAdapter);
                    shopItemAdapter.notifyDataSetChanged();
                } else {
                    isqiehuan = false;
                    recordRecyclerView.setLayoutManager(linearLayoutManager);
                    shopItemAdapter = new ShopItemAdapter(R.layout.item_shop_list_view_las, datas);
                    recordRecyclerView.setAdapter(shopItemAdapter);
                    shopItemAdapter.notifyDataSetChanged();
                }
                // Runs for both branches because each branch replaced shopItemAdapter.
                shopItemAdapter.setOnItemClickListener(this);
                break;
            case R.id.list_layout_toTop:
                // Jumps to the first item without animation.
                recordRecyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, ShopDetailsActivity.class);
        // position indexes datas, the same list the current adapter was built from; the item id
        // goes to ShopDetailsActivity as the "goodId" extra.
        intent.putExtra("goodId", datas.get(position).getId());
        startActivity(intent);
    }
}
