/*
 * Binds one member row per entry: nickname and creation date as text, the head image loaded
 * through Glide with a default-head placeholder while it loads, and a level badge picked from the
 * level id.
 */
package com.dalmelia.user.mine.shanghao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.VipListModel;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class MemberAdapter extends WNAdapter<VipListModel.DataBean> {

    public MemberAdapter(Context mContext, int mLayoutId, List<VipListModel.DataBean> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void setData(ViewHolder holder, VipListModel.DataBean dataBean) {
        holder.setText(R.id.tv_name, dataBean.getNickname());
        holder.setText(R.id.member_TvTime, dataBean.getCreate_date());
        Glide.with(mContext).load(dataBean.getHeadimg()).placeholder(R.drawable.ic_default_head).into((ImageView) holder.getView(R.id.member_ImgHead));
        // The level id is compared as a string. "0", "1" and "2" each select one badge drawable,
        // and any other value leaves the badge image view untouched.
        switch (dataBean.getLevel_id()) {
            case "0":
                holder.setResImage(R.id.member_ImgLever, R.drawable.ic_member_ptwm);
                break;
            case "1":
                holder.setResImage(R.id.member_ImgLever, R.drawable.ic_member_hjwm);
                break;
            case "2":
                holder.setResImage(R.id.member_ImgLever, R.drawable.ic_member_bjwm);
                break;
        }
    }

}
