/*
 * Lists the names of RspTypeList.TypeInfo rows in a dialog; tapping a row closes the dialog and
 * sends the row position as the message code to the given Handler, which must map that position
 * back to its own list.
 */
package com.netease.demo.live.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspTypeList;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class BottomListAdapter extends WNAdapter<RspTypeList.TypeInfo> implements WNAdapter.OnItemClickListener{

    Handler handler;
    Dialog dialog;

    public BottomListAdapter(Context mContext, List<RspTypeList.TypeInfo> mData,Handler handler,Dialog dialog) {
        super(mContext, R.layout.item_text_item, mData);
        this.handler = handler;
        this.dialog = dialog;
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, RspTypeList.TypeInfo s) {
        holder.setText(R.id.tv,s.name);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Both references are required, so a tap does nothing when either is null; because the
        // position is the message what, position 0 arrives as message 0.
        if(handler != null && dialog != null){
            dialog.dismiss();
            handler.sendEmptyMessage(position);
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
