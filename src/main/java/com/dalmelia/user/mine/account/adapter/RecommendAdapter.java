/*
 * Binds recommended-user rows with the nickname and a circular head image loaded from headimg.
 */
package com.dalmelia.user.mine.account.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.jaltaro.android.R;
import com.dalmelia.model.response.Rlianjieyonghu;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class RecommendAdapter extends WNAdapter<Rlianjieyonghu.Userlianjie.ListBean>
{
	public RecommendAdapter( Context mContext, List<Rlianjieyonghu.Userlianjie.ListBean> mData )
	{
		super( mContext, R.layout.item_recommend_people, mData );
	}

	@Override
	public void setData(ViewHolder holder, Rlianjieyonghu.Userlianjie.ListBean listBean)
	{
		holder.setText( R.id.recomListName, listBean.nickname );
		// Any exception from parsing or formatting createtime, such as a NumberFormatException for
		// null or non-numeric text, is caught and dropped, so binding still reaches the head
		// image.
		try {
			TimeUtil.getFavoriteCollectTime2(Long.parseLong(listBean.createtime));
		} catch (Exception e) {
		}
		PicLoadController.loadCircleHead( mContext, listBean.headimg, (ImageView) holder.getView( R.id.recomListImg ) );
		holder.getView( R.id.recomListIM );
	}
}
