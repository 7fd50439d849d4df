/*
 * Binds goods rows and keeps a ticked subset in checkList: a row tap toggles one item, and
 * onCheckAll toggles between none and all. After each change it first sends message 119 to the
 * owner's Handler, if one was given, and then redraws every row, so the checkbox icons are rebuilt
 * from checkList.
 */
package com.netease.demo.live.custom;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspAnchorGoods;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddProduceAdapter extends WNAdapter<RspAnchorGoods.DataBean.ListBean> implements WNAdapter.OnItemClickListener{

    List<RspAnchorGoods.DataBean.ListBean> checkList = new ArrayList<>();
    Handler handler;

    public AddProduceAdapter(Context mContext, List<RspAnchorGoods.DataBean.ListBean> mData,Handler handler) {
        super(mContext, R.layout.addproduceadapter_item, mData);
        setOnItemClickLitener(this);
        this.handler = handler;
    }

    @Override
    public void setData(ViewHolder holder, RspAnchorGoods.DataBean.ListBean s){
        ImageView iv_check = holder.getView(R.id.iv_check);
        // Membership relies on ListBean's equals, so the icon is decided afresh on every bind,
        // including for recycled views.
        if(checkList.contains(s)){
            iv_check.setImageResource(R.drawable.checkbox_on);
        }else {
            iv_check.setImageResource(R.drawable.checkbox_off);
        }
        ImageView iv_img = holder.getView(R.id.iv_img);
        holder.setText(R.id.tv_title, "          " + s.goodsName);
        PicLoadController.loadCenterCrop(mContext,s.showImg,iv_img);
        holder.setText(R.id.tv_price, s.price);
        TextView tv_yuanjia = holder.getView(R.id.tv_yuanjia);
        tv_yuanjia.setText(s.marketPrice);
        // The strike-through flag is ORed onto the existing paint flags, so setting it again on a
        // recycled view changes nothing.
        tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中画线
        holder.setText(R.id.tv_xiaolliang, "销量：" + s.sellCount);
        holder.setText(R.id.tv_kucun, "库存剩余：" + s.storeNum);

        TextView tv_tip = holder.getView(R.id.tip);
        tv_tip.setVisibility(View.GONE);
        holder.setText(R.id.tv_title, s.goodsName);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * Returns the live list and not a copy, so later toggles show up in any list a caller still
     * holds.
     */
    public List<RspAnchorGoods.DataBean.ListBean> getCheck() {
        return checkList;
    }

    @Override
    public void onItemClick(View view, int position) {
        RspAnchorGoods.DataBean.ListBean item = mData.get(position);
        if(checkList.contains(item)){
            checkList.remove(item);
        }else {
            checkList.add(item);
        }
        onNotifyDataSetChanged();
    }

    public void onCheckAll(){
        // When every row is already ticked, the tap clears the selection; otherwise the selection
        // becomes all rows. With 3 rows: 3 ticked gives 0, and 2 ticked gives all 3. An empty
        // adapter matches 0 == 0 and simply clears.
        if(checkList.size() == getItemCount()){
            checkList.clear();
        }else {
            checkList.clear();
            if(mData != null && !mData.isEmpty()){
                checkList.addAll(mData);
            }
        }
        onNotifyDataSetChanged();
    }

    /**
     * The message goes first so the owner's count is refreshed in the same pass as the row redraw.
     */
    private void onNotifyDataSetChanged(){
        if(handler != null){
            handler.sendEmptyMessage(119);
        }
        notifyDataSetChanged();
    }
}
