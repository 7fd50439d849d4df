/*
 * Shows a single-choice list of GuiShuInfo regions, each drawn as getAdd, a space and getName,
 * with a checked box only on the row at checkPostion. A row tap or a setCheckPostion call stores
 * the new index and redraws all rows.
 */
package com.dalmelia.user.mine.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.ben.GuiShuInfo;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

/**
 * 开通地区
 */

public class UpdateAddressAdapter extends WNAdapter<GuiShuInfo> implements WNAdapter.OnItemClickListener
{


    /**
     * Starts at 0, so the first row is checked before any tap; an index past the end of the list
     * leaves every row unchecked.
     */
    int checkPostion=0;
    public UpdateAddressAdapter(Context mContext, List<GuiShuInfo> mData)
    {
        super( mContext, R.layout.item_update_address_info, mData );
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, GuiShuInfo guiShuInfo)
    {

    }


    /**
     * Binding is done here rather than in setData because the check state comes from comparing
     * position with checkPostion.
     */
    @Override
    protected void userPosition(ViewHolder holder, int position)
    {
        GuiShuInfo guiShuInfo=mData.get(position);
        TextView tv_name = (TextView) holder.getView( R.id.tv_name );

        tv_name.setText(guiShuInfo.getAdd()+" "+guiShuInfo.getName());
        if(checkPostion==position){
            tv_name.setCompoundDrawablesWithIntrinsicBounds( R.drawable.checkbox_on, 0, 0, 0 );
        }else{
            tv_name.setCompoundDrawablesWithIntrinsicBounds( R.drawable.checkbox_off, 0, 0, 0 );
        }

    }

    @Override
    public void onItemClick(View view, int position)
    {
     setCheckPostion( position );
    }

    @Override
    public void onItemLongClick(View view, int position)
    {

    }
public void setCheckPostion(int position){
    checkPostion=position;
    notifyDataSetChanged();
}

}
