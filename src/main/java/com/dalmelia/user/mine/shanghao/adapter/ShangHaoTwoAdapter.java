/*
 * Renders each item of one order as a product row inside a nested list. Each row gets a quantity
 * with an "x" prefix, a product image loaded through Glide, the shop name, a formatted price, a
 * time and a status label chosen from the item's type code.
 */
package com.dalmelia.user.mine.shanghao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.ShopHaoItemModel;
import com.dalmelia.user.utils.UtilsAll;

import java.util.List;

public class ShangHaoTwoAdapter extends BaseQuickAdapter<ShopHaoItemModel.OrderShopBean, BaseViewHolder> {

    public ShangHaoTwoAdapter(@LayoutRes int layoutResId, @Nullable List<ShopHaoItemModel.OrderShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHaoItemModel.OrderShopBean item) {
        // Both views are made visible on every bind, so whether they show does not depend on the
        // layout's defaults or on an earlier binding of the recycled row.
        helper.getView(R.id.shopOrderTvType).setVisibility(View.VISIBLE);
        helper.getView(R.id.productTvNumb).setVisibility(View.VISIBLE);
        helper.setText(R.id.productTvNumb, "x" + item.getNumber());
        Glide.with(mContext).load(item.getOrderimg()).placeholder(R.drawable.test).into((ImageView) helper.getView(R.id.productImgHead));
        helper.setText(R.id.tv_titile, item.getShopName());
        // The price is combined with the text_tp_jiage string resource by UtilsAll.tpString, and
        // the result goes into the tv_shouhuoren view.
        helper.setText(R.id.tv_shouhuoren, UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiage), item.getPrice()));//价格
        helper.setText(R.id.tv_time, item.getTime());
        // Each of the six type codes maps to a fixed Chinese status label. A code outside these
        // leaves shopOrderTvType with whatever text it already holds.
        switch (item.getType()) {
            case "WTK":
                helper.setText(R.id.shopOrderTvType, "未退款");
                break;
            case "TKZ":
                helper.setText(R.id.shopOrderTvType, "退款中");
                break;
            case "TKSB":
                helper.setText(R.id.shopOrderTvType, "退款失败");
                break;
            case "TKCG":
                helper.setText(R.id.shopOrderTvType, "退款成功");
                break;
            case "YWC":
                helper.setText(R.id.shopOrderTvType, "已完成");
                break;
            case "YGB":
                helper.setText(R.id.shopOrderTvType, "已关闭");
                break;
        }
    }
}
