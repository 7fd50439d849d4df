/*
 * Shows a list of rows with a single-choice checkbox. Each row's text is the item's string form,
 * rows 0 and 1 also show an icon chosen by position, and later rows hide it. The adapter registers
 * itself as its own click listener, so a tap updates checkPostion and a full refresh re-runs
 * userPosition on every visible row to redraw the checkboxes.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class PayTypeAdapter extends WNAdapter implements WNAdapter.OnItemClickListener {

    /**
     * Index of the checked row, or -1 when none is checked, so at most one row is checked at a
     * time.
     */
    private int checkPostion =-1;

    public PayTypeAdapter(Context mContext, int mLayoutId, List mData) {
        super(mContext, mLayoutId, mData);
        // Routes taps into onItemClick below; without it the checked row never changes.
        setOnItemClickLitener(this);

    }

    @Override
    public void setData(ViewHolder holder, Object model) {
        TextView tv = holder.getView(R.id.tv);
        // Concatenating with an empty string turns any model into text, and a null model shows as
        // "null".
        tv.setText(model+"");
    }

    @Override
    protected void userPosition(ViewHolder holder, int position) {
        // Both branches set the image, so a recycled row never keeps the check mark of the row it
        // showed before.
        ImageView iv_check  = holder.getView(R.id.iv_check);
        if(checkPostion==position){
            iv_check.setImageResource(R.drawable.checkbox_on);
        }else{
            iv_check.setImageResource(R.drawable.checkbox_off);
        }

        ImageView iv_head  = holder.getView(R.id.iv_head);
        // The icon depends only on the row position, not on the model. For example, position 1
        // gets the second icon and position 3 hides the icon.
        switch (position){
            case 0:
                iv_head.setImageResource(R.drawable.ic_zfb_icon);
                iv_head.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_head.setImageResource(R.drawable.ic_weixin_icon);
                iv_head.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_head.setVisibility(View.GONE);
                break;
            case 3:
            case 4:

                iv_head.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicking the checked item again clears the selection
        if(checkPostion !=position){
            checkPostion =  position;
        }else {
            checkPostion =-1;
        }
        // A full refresh is needed because both the old and the new checked row must be redrawn.
        // For example, if row 0 is checked, tapping row 2 sets checkPostion to 2 and row 0 loses
        // its check.
        notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }
}
