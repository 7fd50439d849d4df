/*
 * Binds JoinModel entries into rows of the given layout through BaseQuickAdapter: convert sets the
 * title and info text, loads the background image with Glide, and registers the add button as a
 * child click, so its taps reach the adapter's child-click listener rather than the row.
 */
package com.dalmelia.user.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.home.model.JoinModel;

import java.util.List;

public class JoinListAdapter extends BaseQuickAdapter<JoinModel, BaseViewHolder>{

    public JoinListAdapter(@LayoutRes int layoutResId, @Nullable List<JoinModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinModel item) {
        helper.setText(R.id.joinTvTitle, item.getTitle());
        helper.setText(R.id.joinTvInfo, item.getInfo());

        Glide.with(mContext).load(item.getImgdex()).into((ImageView) helper.getView(R.id.joinImgBack));

        helper.addOnClickListener(R.id.joinBtnAdd);
    }

}
