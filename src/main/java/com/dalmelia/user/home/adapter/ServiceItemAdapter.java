/*
 * Binds ServiceItemModel entries into the caller's layout, setting the service_item_tvlist text
 * from getInfo and its background from getLever.
 */
package com.dalmelia.user.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.home.model.ServiceItemModel;

import java.util.List;

public class ServiceItemAdapter extends BaseQuickAdapter<ServiceItemModel,BaseViewHolder> {
    public ServiceItemAdapter(@LayoutRes int layoutResId, @Nullable List<ServiceItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemModel item) {

        // Levels above 1 get bg_fillet_color4 and level 1 or lower gets bg_fillet_color5. For
        // example, level 2 gives color4 and level 0 gives color5, and setting both branches keeps
        // recycled rows correct.
        if(item.getLever()>1){
            helper.getView(R.id.service_item_tvlist).setBackgroundResource(R.drawable.bg_fillet_color4);
        }else {
            helper.getView(R.id.service_item_tvlist).setBackgroundResource(R.drawable.bg_fillet_color5);
        }
        helper.setText(R.id.service_item_tvlist,item.getInfo());
    }
}
