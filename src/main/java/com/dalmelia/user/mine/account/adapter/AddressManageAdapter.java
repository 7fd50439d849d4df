/*
 * Binds address rows and turns each user action on a row into a Message for the Handler passed in
 * by the caller, which does the actual work. Each message carries the row's AddressListItemInfo in
 * obj and an action code in what: 1 for the default-address label, 2 for the edit icon, 3 for the
 * delete icon and 4 for a tap on the row. setData fills in name, phone and address, while
 * userPosition looks the item up in mData by position and draws its default-address state.
 */
package com.dalmelia.user.mine.account.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspAddressList;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class AddressManageAdapter extends WNAdapter<RspAddressList.AddressListItemInfo> implements WNAdapter.OnItemClickListener
{


    /**
     * Receives every action message, so it must be non-null before any row is clicked, because
     * each listener calls obtainMessage on it.
     */
    private Handler mHandler;
    boolean isNotShow;

    public AddressManageAdapter(Context mContext, List<RspAddressList.AddressListItemInfo> mData, Handler mHandler)
    {
        super(mContext, R.layout.item_add_manage, mData);
        this.mHandler = mHandler;

        // Registering itself routes row taps to onItemClick, which sends code 4.
        setOnItemClickLitener(this);
    }


    @Override
    public void setData(ViewHolder holder, final RspAddressList.AddressListItemInfo info)
    {
        holder.setText(R.id.tv_name, info.name);
        holder.setText(R.id.tv_phone, info.phone);
        // The address line is getSSQ() followed directly by the street address, with no separator
        // added here.
        holder.setText(R.id.tv_address, info.getSSQ() + info.address);
        ImageView item_add_edit = (ImageView) holder.getView(R.id.item_add_edit);
        ImageView item_add_del = (ImageView) holder.getView(R.id.item_add_del);

        item_add_edit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Message msg = mHandler.obtainMessage();
                msg.obj = info;
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        });
        item_add_del.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Message msg = mHandler.obtainMessage();
                msg.obj = info;
                msg.what = 3;
                mHandler.sendMessage(msg);
            }
        });

    }


    @Override
    protected void userPosition(ViewHolder holder, int position)
    {
        final RspAddressList.AddressListItemInfo info = mData.get(position);
        TextView tv_set_moren= (TextView) holder.getView(R.id.tv_set_moren);

           // Only isDefault equal to 0 counts as not default; any other value, such as 1, shows
           // the checked box and the default text color.
           if(info.isDefault == 0)
           {
               tv_set_moren.setText("设为默认地址");
               tv_set_moren.setTextColor(ContextCompat.getColor(mContext,R.color.text_color10));
               tv_set_moren.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_off, 0, 0, 0);
           }else
           {
               tv_set_moren.setText("默认地址");
               tv_set_moren.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_on, 0, 0, 0);
               tv_set_moren.setTextColor(ContextCompat.getColor(mContext,R.color.text_color1));
           }
           tv_set_moren.setOnClickListener(new View.OnClickListener()
           {
               @Override
               public void onClick(View v)
               {
                   Message msg = mHandler.obtainMessage();
                   msg.obj = info;
                   msg.what = 1;
                   mHandler.sendMessage(msg);
               }
           });


    }

    @Override
    public void onItemClick(View view, int position)
    {
        Message msg = mHandler.obtainMessage();
        // The item is read from mData at click time, so the position must still be valid for the
        // current list.
        msg.obj = mData.get(position);
        msg.what = 4;
        mHandler.sendMessage(msg);

    }

    @Override
    public void onItemLongClick(View view, int position)
    {

    }
}
