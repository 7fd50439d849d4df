/*
 * Lists withdrawal methods with BaseQuickAdapter, where each BankListIDBean supplies an icon URL,
 * a name, a card number and a checked flag. The checkbox reflects only the item's isCheck, so it
 * changes when that flag changes and the row is rebound.
 */
package com.dalmelia.user.mine.account.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.BankListIDBean;

import java.util.List;

/**
 * 类描述：提现方式适配
 */
public class TypeTiXianAdapter extends BaseQuickAdapter<BankListIDBean, BaseViewHolder> {

    public TypeTiXianAdapter(@LayoutRes int layoutResId, @Nullable List<BankListIDBean> data) {
        super(layoutResId, data);
    }
    /**
     * Adopts the given list itself as the adapter's data rather than a copy, then redraws every
     * row; later edits to that list appear after the next refresh.
     */
    public void setList(List<BankListIDBean> data) {
        mData = data;
        notifyDataSetChanged();
    }
    public List<BankListIDBean> getList() {
        return mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListIDBean item) {
        // ic_zfb is shown while the icon URL loads.
        Glide .with(mContext) .load(item.getIconUrl())
                .placeholder(R.drawable.ic_zfb)
                .into((ImageView) helper.getView(R.id.tixiImgIcon));
        helper.setText(R.id.tixiTv_title, item.getName());
        helper.setText(R.id.tv_content, item.getCardNumb());
        if (item.isCheck()) {
            ((ImageView) helper.getView(R.id.tixiImg_cb)).setImageResource(R.drawable.checkbox_on);
        } else {
            ((ImageView) helper.getView(R.id.tixiImg_cb)).setImageResource(R.drawable.checkbox_off);
        }

    }
}
