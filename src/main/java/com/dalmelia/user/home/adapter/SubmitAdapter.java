/*
 * Binds each line of an order being settled into a row. The row shows the line's image, loaded
 * through Glide, and its title. It also shows the unit price and the quantity, each filled into a
 * string resource template through UtilsAll.tpString.
 */
package com.dalmelia.user.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.home.model.SettleOrderModel;
import com.dalmelia.user.utils.UtilsAll;

import java.util.List;

public class SubmitAdapter extends BaseQuickAdapter<SettleOrderModel, BaseViewHolder> {

    public SubmitAdapter(@LayoutRes int layoutResId, @Nullable List<SettleOrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettleOrderModel item) {

        // Glide ties the image load to the adapter's context.
        Glide.with(mContext).load(item.getOrderImg()).into((ImageView) helper.getView(R.id.iv_headImg));

        helper.setText(R.id.tv_titile,item.getOrderTitle());
        helper.setText(R.id.tv_unit_price, UtilsAll.tpString(mContext.getString(R.string.text_tp_jiage),item.getOrderPrice()));
        helper.setText(R.id.tv_count, UtilsAll.tpString(mContext.getString(R.string.text_tp_ordjiashu),item.getOrderNum()));

    }
}
