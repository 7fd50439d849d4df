/*
 * Shows an anchor's goods in anchor_info_item rows, with title, struck-through market price,
 * price, sales count and image. The adapter registers itself as its own item click listener, so
 * tapping a row opens ShopDetailsActivity for that item's id, while long presses do nothing.
 */
package com.netease.demo.live.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspAnchorGoods;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class ShopCarInfoDialogAdapter extends WNAdapter<RspAnchorGoods.DataBean.ListBean> implements  WNAdapter.OnItemClickListener{

    public ShopCarInfoDialogAdapter(Context mContext, List<RspAnchorGoods.DataBean.ListBean> mData) {
        super(mContext, R.layout.anchor_info_item, mData);
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, RspAnchorGoods.DataBean.ListBean s) {
        holder.setText(R.id.tv_title,s.goodsName);

        TextView tv_yuanjia = (TextView) holder.getView(R.id.tv_yuanjia);
        tv_yuanjia.setText(s.marketPrice);
        // The strike flag is OR-ed into the existing flags, so rebinding a recycled view leaves it
        // set and keeps the other paint flags.
        tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setText(R.id.tv_price,s.price);
        holder.setText(R.id.tv_xiaoliang,s.sellCount +"人已购买");
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        PicLoadController.loadCenterCrop(mContext,s.showImg,iv_img);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(mContext,ShopDetailsActivity.class);
        // The item is read from mData at click time, and its id is passed under the "goodId"
        // extra.
        intent.putExtra("goodId",mData.get(position).id);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
