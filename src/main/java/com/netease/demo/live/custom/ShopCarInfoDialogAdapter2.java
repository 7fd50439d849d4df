/*
 * Shows the same goods rows as ShopCarInfoDialogAdapter, but inflates anchor_info_item2, which
 * adds a remaining-stock line. Clicking a row opens ShopDetailsActivity with the item's id as
 * "goodId", and long presses do nothing.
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

public class ShopCarInfoDialogAdapter2 extends WNAdapter<RspAnchorGoods.DataBean.ListBean> implements  WNAdapter.OnItemClickListener{

    public ShopCarInfoDialogAdapter2(Context mContext, List<RspAnchorGoods.DataBean.ListBean> mData) {
        super(mContext, R.layout.anchor_info_item2, mData);
        // Because it registers itself in the constructor, every instance routes row taps to
        // onItemClick below.
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, RspAnchorGoods.DataBean.ListBean s) {
        holder.setText(R.id.tv_title,s.goodsName);

        TextView tv_yuanjia = (TextView) holder.getView(R.id.tv_yuanjia);
        tv_yuanjia.setText(s.marketPrice);
        // OR-ing in the flag keeps the other paint flags and does no harm when a recycled row is
        // bound again.
        tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setText(R.id.tv_price,s.price);
        holder.setText(R.id.tv_xiaoliang,s.sellCount +"人已购买");
        // Stock follows a fixed label, so storeNum 5 shows "库存剩余：5"; the layout must contain
        // tv_kucun.
        holder.setText(R.id.tv_kucun,"库存剩余："+s.storeNum);
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        PicLoadController.loadCenterCrop(mContext,s.showImg,iv_img);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(mContext,ShopDetailsActivity.class);
        intent.putExtra("goodId",mData.get(position).id);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
