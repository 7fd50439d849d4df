/*
 * Binds each relation-list entry into an item_recommend_people row. The row shows the entry's name
 * and circular avatar, an activation icon and time label chosen by its numeric status, and an
 * active/total link count. It also has two contact buttons: the IM button shows only when the
 * stored user model's isopenIm flag allows it and opens a peer-to-peer session by the entry's id,
 * while the phone button opens the dialer with the entry's number.
 */
package com.dalmelia.user.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.demo.session.SessionHelper;
import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.LianjieYonhuModel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

/**
 * 功 能: 人脉关系adapter
 */

public class LianjieYonhuAdapter extends WNAdapter<LianjieYonhuModel.DataBean.UserListBean.ListBean> {


    public LianjieYonhuAdapter(Context mContext, List<LianjieYonhuModel.DataBean.UserListBean.ListBean> mData) {
        super(mContext, R.layout.item_recommend_people, mData);


    }

    @Override
    public void setData(ViewHolder holder, LianjieYonhuModel.DataBean.UserListBean.ListBean listBean) {
        holder.setText(R.id.recomListName, listBean.nickname);
        ImageView jihuo = holder.getView(R.id.jihuo);
        PicLoadController.loadCircleHead(mContext, listBean.headimg, (ImageView) holder.getView(R.id.recomListImg));
        TextView daoqitime = holder.getView(R.id.daoqi_time);
        if (Integer.parseInt(listBean.status) == 0) {
            jihuo.setImageResource(R.drawable.weijihuo);
            daoqitime.setText("未激活");
            holder.setText(R.id.canyuyonghu, "0");
            holder.setText(R.id.canyuyonghuzongshu, "/0");
        } else if (Integer.parseInt(listBean.status) == 1) {
            jihuo.setImageResource(R.drawable.jihuo);
            holder.setText(R.id.canyuyonghu, listBean.activeLinkNum + "");
            // The total is active plus inactive links, e.g. activeLinkNum "3" and noActiveLinkNum
            // "2" show "3" and "/5"; both fields must be integer strings or parsing throws.
            int num = Integer.parseInt(listBean.activeLinkNum) + Integer.parseInt(listBean.noActiveLinkNum);
            holder.setText(R.id.canyuyonghuzongshu, "/" + num);
            daoqitime.setText("到期时间 " + TimeUtils.getStrTimeDay(listBean.invaildEndTime));
        } else if (Integer.parseInt(listBean.status) == 2) {
            jihuo.setImageResource(R.drawable.weijihuo);
            daoqitime.setText("激活时间已过期");
            holder.setText(R.id.canyuyonghu, "0");
            holder.setText(R.id.canyuyonghuzongshu, "0");
            daoqitime.setText("到期时间 " + TimeUtils.getStrTimeDay(listBean.invaildEndTime));
        }
        PicLoadController.loadCircleHead(mContext, listBean.headimg, (ImageView) holder.getView(R.id.recomListImg));
        View recomListIM = holder.getView(R.id.recomListIM);
        // Only the exact string "1" shows the IM button; null or any other value hides it with
        // GONE, so it takes no layout space.
        if (SPEngine.getSPEngine().getUserModel().data.isopenIm != null && SPEngine.getSPEngine().getUserModel().data.isopenIm.equals("1")) {
            recomListIM.setVisibility(View.VISIBLE);
        } else {
            recomListIM.setVisibility(View.GONE);
        }
        View recomListPhoe = holder.getView(R.id.recomListPhone);

        // Listeners are attached on every bind so a reused row acts on the entry bound to it now;
        // an empty or null id makes the tap do nothing.
        recomListIM.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(listBean.id)) {
                SessionHelper.startP2PSession(mContext, listBean.id);
            }


        });
        recomListPhoe.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(listBean.phone)) {
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and nothing is dialed until the user confirms; an empty
                // phone skips this.
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + listBean.phone));
                mContext.startActivity(intent);
            }
        });
    }

}
