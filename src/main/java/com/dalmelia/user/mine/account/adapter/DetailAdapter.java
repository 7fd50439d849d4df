/*
 * Binds transaction detail rows: the remark as the title, redAmount as the amount, and an optional
 * receive period formatted by TimeUtils.getdianTime.
 */
package com.dalmelia.user.mine.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.Rjiaoyimingxi;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

/**
 * 交易明细适配器
 */
public class DetailAdapter extends WNAdapter<Rjiaoyimingxi.Mingxi.ListBean> {

    public DetailAdapter(Context mContext, List<Rjiaoyimingxi.Mingxi.ListBean> mData) {
        super(mContext, R.layout.detail_item, mData);

    }

    @Override
    public void setData(ViewHolder holder, Rjiaoyimingxi.Mingxi.ListBean s) {
        holder.setText(R.id.tv_biaoti, s.remark);//设置标题名称
        holder.setText(R.id.tv_money_num, s.redAmount);

        // Null and empty times both count as missing, and each missing time is set to an empty
        // string, so a reused holder does not keep an earlier item's time.
        TextView satrttime= (TextView) holder.getView(R.id.text_starttime);
        TextView endtime= (TextView) holder.getView(R.id.text_endtime);

        //设置时间的显示样式
        if(!TextUtils.isEmpty(s.receiveStarttime)){
            satrttime.setText(TimeUtils.getdianTime(s.receiveStarttime));
        }else {
            satrttime.setText("");
        }
        if(!TextUtils.isEmpty(s.receiveEndtime)){
            // The end time carries a leading ~, so when both times are present the two views read
            // as start~end.
            endtime.setText("~"+TimeUtils.getdianTime(s.receiveEndtime));
        }else {
            endtime.setText("");
        }

    }

}
