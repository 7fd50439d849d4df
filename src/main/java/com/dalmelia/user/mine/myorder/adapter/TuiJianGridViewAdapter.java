/*
 * Fills a recommendation grid whose cells use the tuijian_item layout. setData is left empty, and
 * each cell is bound in userPosition, which loads mData.get(position) as a center-cropped image
 * into R.id.iv.
 */
package com.dalmelia.user.mine.myorder.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class TuiJianGridViewAdapter extends WNAdapter {
    private Context context;
    DialogView dialogView;

    public TuiJianGridViewAdapter(Context mContext, List mData) {
        super(mContext, R.layout.tuijian_item, mData);
        context = mContext;

    }

    @Override
    public void setData(ViewHolder holder, Object item) {


    }

    @Override
    protected void userPosition(ViewHolder holder, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        PicLoadController.loadCenterCrop(context, mData.get(position), iv);
        TextView titleView = (TextView) holder.getView(R.id.tv_title);
        // The title is a fixed literal with leading spaces, so every cell shows the same text
        // whatever its item.
        titleView.setText("          金龙鱼花籽食用调和油5L(特级食用油)");


    }
}
