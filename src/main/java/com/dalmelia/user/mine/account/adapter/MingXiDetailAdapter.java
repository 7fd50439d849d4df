/*
 * Binds bill rows: a signed amount, the description, week and date labels, a unit chosen by
 * billType, and a circular icon loaded from billTypeImg.
 */
package com.dalmelia.user.mine.account.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspMingXi;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

/**
 * 明细适配
 *
 * */
public class MingXiDetailAdapter extends WNAdapter<RspMingXi.Mingxi.ListBean> {
    public MingXiDetailAdapter(Context mContext, List<RspMingXi.Mingxi.ListBean> mData) {
        super(mContext, R.layout.mingxidetail_item, mData);
    }

    /**
     * btype is parsed as an integer, so "0" and "00" both give a minus sign: amount 15 shows -15
     * with btype 0 and +15 with btype 1, and a non-numeric btype throws NumberFormatException.
     */
    @Override
    public void setData(ViewHolder holder, RspMingXi.Mingxi.ListBean s) {
        //金额，btype为0时显示"-"，否则显示"+"
        holder.setText(R.id.tv_money_num,(Integer.parseInt(s.btype) == 0? "-" :"+")+ s.amount + "");

        //说明
        holder.setText(R.id.tv_content, s.billDesc);
        //周
        holder.setText(R.id.tv_time_top, s.week);
        //年
        holder.setText(R.id.tv_time_bottom, s.fdate);

        //1是元，其他是分
        if (s.billType.equals("1")){
            holder.setText(R.id.tv_type,"元");
        }
        else{
            holder.setText(R.id.tv_type,"分");
        }
        ImageView iv = (ImageView) holder.getView(R.id.iv);

        PicLoadController.loadCircle(mContext,s.billTypeImg,iv);

    }
}
