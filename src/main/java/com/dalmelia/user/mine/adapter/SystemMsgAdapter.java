/*
 * Binds system-message rows: it loads the title image, shows either that image or the text
 * content, marks read state with a coloured dot, formats the send time, and can show a selection
 * checkbox. A tap on a row passes the item at that position to MsgClickInterface. A checkbox
 * change passes the row's bound item and its new state to MsgCheckInterface. Both callbacks are
 * optional, and nothing fires while they are unset. isShowCB is read only while a row binds.
 */
package com.dalmelia.user.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.MsgListModel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class SystemMsgAdapter extends WNAdapter<MsgListModel.DataBean.ListBean> implements WNAdapter.OnItemClickListener {

    private MsgClickInterface msgClickInterface;
    private MsgCheckInterface msgCheckInterface;
    private boolean isShowCB = false;

    public SystemMsgAdapter(Context mContext, List<MsgListModel.DataBean.ListBean> mData) {
        super(mContext, R.layout.item_system_msg, mData);
        // Registers the adapter as its own item-click listener, so row taps reach onItemClick
        // below.
        this.setOnItemClickLitener(this);
    }


    @Override
    protected void userPosition(ViewHolder holder, int position) {

    }

    public void setMsgClickInterface(MsgClickInterface msgClickInterface) {
        this.msgClickInterface = msgClickInterface;
    }

    public void setMsgCheckInterface(MsgCheckInterface msgCheckInterface) {
        this.msgCheckInterface = msgCheckInterface;
    }

    /**
     * Only stores the flag and triggers no refresh, so rows already bound keep their checkbox
     * visibility until they are bound again.
     */
    public void setIsShowCB(boolean isShowCB) {
        this.isShowCB = isShowCB;
    }


    @Override
    public void onItemClick(View view, int position) {
        if (msgClickInterface != null) {
            // position indexes mData directly, so it must be a valid index into the current list.
            msgClickInterface.msgClick(mData.get(position));
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void setData(ViewHolder holder, MsgListModel.DataBean.ListBean dataBen) {
        TextView time = holder.getView(R.id.tv_time);
        View redTip = holder.getView(R.id.view_tip);
        TextView title = holder.getView(R.id.tv_title);
        ImageView bg = holder.getView(R.id.iv_bg);
        TextView desc = holder.getView(R.id.tv_desc);
        CheckBox cb = holder.getView(R.id.cb_system_msg);
        // The load is requested even when titleImg is empty; the branch below decides which of the
        // image or the text stays visible.
        PicLoadController.loadPic(mContext, dataBen.getTitleImg(), bg);
        desc.setText(dataBen.getContent());
        // A non-empty image URL hides the text content and shows the image; null or empty does the
        // reverse. Both views are reset every time, so a reused row never keeps stale visibility.
        if (dataBen.getTitleImg() != null && !TextUtils.isEmpty(dataBen.getTitleImg())) {
            desc.setVisibility(View.GONE);
            bg.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.VISIBLE);
            bg.setVisibility(View.GONE);
        }
        title.setText(dataBen.getTitle());
        // getIsread must be non-null; every value other than "0" gets the read style.
        if (dataBen.getIsread().equals("0")) {//0:未读
            redTip.setBackgroundResource(R.drawable.shape_round_red);
        } else {
            redTip.setBackgroundResource(R.drawable.shape_round_7);
        }
        time.setText(TimeUtils.getStrTime(dataBen.getSendTime()));
        Log.d("OkHttp", "setData:isShowCB    " + isShowCB);
        // Detaching the listener before setChecked stops the listener left over from a reused
        // row's previous item from firing and reporting a check change that the user never made.
        cb.setOnCheckedChangeListener(null);
        if (isShowCB) {
            cb.setVisibility(View.VISIBLE);
            // Checked state comes from the model's isCheck, so selection survives view reuse only
            // if the check callback updates the bean.
            if (dataBen.isCheck()) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        } else {
            cb.setVisibility(View.GONE);
        }
        // The bean is stored on the view, so the listener reads whichever item the row currently
        // shows instead of one captured earlier.
        cb.setTag(R.id.cb_system_msg, dataBen);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MsgListModel.DataBean.ListBean tag = (MsgListModel.DataBean.ListBean) buttonView.getTag(R.id.cb_system_msg);
                if (msgCheckInterface != null) {
                    msgCheckInterface.msgCheck(tag, isChecked);
                }
            }
        });
    }

    public interface MsgClickInterface {
        void msgClick(MsgListModel.DataBean.ListBean bean);
    }

    public interface MsgCheckInterface {
        void msgCheck(MsgListModel.DataBean.ListBean bean, boolean isChecked);
    }
}
