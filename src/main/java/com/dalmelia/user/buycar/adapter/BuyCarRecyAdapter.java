/*
 * Does the same work as the ListView adapter, but for a RecyclerView on top of BaseQuickAdapter,
 * which owns the mData list and inflates the rows. convert binds one model to a holder, detaching
 * the old check and quantity callbacks before setting values. It reports to the owner's Handler
 * with what=0 for check changes and with what=1, arg1 set to the new quantity and obj set to the
 * item id for quantity changes. The listeners capture the model itself rather than a position.
 */
package com.dalmelia.user.buycar.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.buycar.model.BuyCarModel;
import com.dalmelia.user.utils.UtilsAll;
import com.dalmelia.user.views.ShopCountEditVIew;

import java.util.List;

/**
 * 订货列表适配器
 *
 */
public class BuyCarRecyAdapter extends BaseQuickAdapter<BuyCarModel, BaseViewHolder> {

    /**
     * Owner's Handler that receives every check and quantity notification from bound rows.
     */
    private Handler checkHandler;

    public List<BuyCarModel> getList() {
        // mData is the base class's list, returned by reference.
        return mData;
    }

    public void setList(List<BuyCarModel> list) {
        mData = list;
        notifyDataSetChanged();
    }

    /**
     * Checks or unchecks every model, then sends a single what=0 message for the batch.
     */
    public void ischeckAll(boolean ischeck) {
        for (int model = 0; model < mData.size(); model++) {
            mData.get(model).setCheck(ischeck);
        }
        checkHandler.sendEmptyMessage(0);
    }

    public BuyCarRecyAdapter(@LayoutRes int layoutResId, @Nullable List<BuyCarModel> data, Handler handler) {
        super(layoutResId, data);
        checkHandler = handler;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BuyCarModel item) {
        CheckBox listCeck = helper.getView(R.id.bcarList_check);
        // Clearing the listener before setChecked keeps a recycled row's old callback from
        // changing another item.
        listCeck.setOnCheckedChangeListener(null);
        listCeck.setChecked(item.isCheck());
        Glide.with(mContext).load(item.getImginex()).into(((ImageView) helper.getView(R.id.bcarList_img)));
        helper.setText(R.id.bcarList_info, item.getInfo());
        helper.setText(R.id.bcarList_sizeinfo, item.getSizeInfo());
        helper.setText(R.id.bcarList_jiage, UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiage), item.getJiage() + ""));
        ShopCountEditVIew editVIew = helper.getView(R.id.bcarList_size);
        // Removes the callback from the previous binding before setCount, so a count set here is
        // not reported against the earlier item.
        editVIew.setCallBack(null);
        editVIew.setCount(item.getSize());

        listCeck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener updates the captured model directly, so row moves after binding
                // cannot point it at the wrong item.
                item.setCheck(isChecked);
                checkHandler.sendEmptyMessage(0);
            }
        });

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.what is the new quantity; it is stored on the model and then forwarded as
                // arg1 with the item id.
                item.setSize(msg.what);
                Message msgss = checkHandler.obtainMessage();
                msgss.what = 1;
                msgss.arg1 = msg.what;
                msgss.obj = item.getId();
                checkHandler.sendMessage(msgss);
            }
        };
        editVIew.setCallBack(handler);
    }
}
