/*
 * Shows one card per order, with its order number and a nested vertical list of that order's items
 * drawn by ShangHaoTwoAdapter. Tapping any nested item opens ShaoHaoOrderDetailActivity with the
 * order number as the "orderNumb" extra. The contact button starts a peer-to-peer chat session
 * with the order's user id, and the copy button puts the order id on the clipboard. Each bind
 * builds a fresh layout manager and nested adapter for the recycled card.
 */
package com.dalmelia.user.mine.shanghao.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.demo.session.SessionHelper;
import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.ShopHaoItemModel;
import com.dalmelia.user.mine.shanghao.activity.ShaoHaoOrderDetailActivity;

import java.util.List;

public class ShanghaoOrderAdapter extends BaseQuickAdapter<ShopHaoItemModel, BaseViewHolder> {
    /**
     * These fields hold the views and nested adapter from the most recent bind only. Each call to
     * convert overwrites them, so they do not belong to any particular card.
     */
    private RecyclerView recyclerView;
    private ShangHaoTwoAdapter qgadapter;
    private LinearLayoutManager layoutManager;
    private List<ShopHaoItemModel.OrderShopBean> mDatas;
    private TextView shoBuyPP, shoCopyO;

    public ShanghaoOrderAdapter(@LayoutRes int layoutResId, @Nullable List<ShopHaoItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopHaoItemModel item) {
        helper.setText(R.id.shanghaoTvNumb, item.getOrderNob());
        recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A new manager and nested adapter are created on every bind and replace whatever the
        // recycled RecyclerView held. This way the inner list always shows this order's shop bean
        // list.
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDatas = item.getShopBeanList();
        qgadapter = new ShangHaoTwoAdapter(R.layout.product_view_3, mDatas);
        recyclerView.setAdapter(qgadapter);

        // The clicked position is ignored. Every item in the nested list opens the detail screen
        // for the enclosing order, keyed by getOrderNob.
        qgadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShaoHaoOrderDetailActivity.class);
                intent.putExtra("orderNumb", item.getOrderNob());
                mContext.startActivity(intent);
            }
        });
        //联系买家
        shoBuyPP = helper.getView(R.id.shoBuyPP);
        shoBuyPP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null as empty, so a missing user id does nothing
                // instead of opening a session.
                if (!TextUtils.isEmpty(item.getUserbisId())) {
                    SessionHelper.startP2PSession(mContext, item.getUserbisId());
                }
            }
        });
        //复制订单号
        shoCopyO = helper.getView(R.id.shoCopyO);
        shoCopyO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard gets getOrderID, while the header and the detail screen use
                // getOrderNob. "orderNumb" here is only the clip's label.
                if (!TextUtils.isEmpty(item.getOrderID())) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("orderNumb", item.getOrderID()));
                }
            }
        });
    }
}
