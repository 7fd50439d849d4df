/*
 * Fills one goods row on an order detail screen: the goods image through Glide with a placeholder,
 * the goods name, the unit price with a "¥" prefix and the quantity with an "x" prefix.
 */
package com.dalmelia.user.mine.shanghao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.ShaoHorderModel;

import java.util.List;

public class ShanghaoOrderDetailAdapter extends BaseQuickAdapter<ShaoHorderModel, BaseViewHolder> {
    public ShanghaoOrderDetailAdapter(@LayoutRes int layoutResId, @Nullable List<ShaoHorderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShaoHorderModel item) {
        Glide.with(mContext).load(item.getImgurl()).placeholder(R.drawable.test).into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_titile, item.getGoodsname());
        // Price and quantity are concatenated exactly as the getters return them, with no number
        // formatting here.
        helper.setText(R.id.tv_unit_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_unit_numb, "x" + item.getNumb());
    }
}
