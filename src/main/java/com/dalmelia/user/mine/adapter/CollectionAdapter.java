/*
 * Fills each collection row in the adapter_footproint layout with a circular title image, the
 * publish type and the title. The Handler passed in is stored, but nothing in this file uses it.
 */
package com.dalmelia.user.mine.adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.CollectionListModel;
import com.dalmelia.user.utils.PicLoadController;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionListModel.DataBean.ListBean, BaseViewHolder> {

    private Handler sendHander;

    public CollectionAdapter(@Nullable List<CollectionListModel.DataBean.ListBean> data, Handler sendHander) {
        super(R.layout.adapter_footproint, data);
        this.sendHander=sendHander;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionListModel.DataBean.ListBean item) {
        ImageView iv_img = helper.getView(R.id.adapter_footproint_img);
        // Only a null image hides the view; an empty string still leaves it visible and goes to
        // the loader.
        if (item.getTitleImg() != null) {
            iv_img.setVisibility(View.VISIBLE);
            PicLoadController.loadCircle(mContext, item.getTitleImg(), iv_img);
        } else {
            iv_img.setVisibility(View.GONE);
        }
        // The publish type is shown exactly as the model holds it, with no label mapping.
        helper.setText(R.id.adapter_footproint_fenleitv, item.getPublishType());
        helper.setText(R.id.adapter_footproint_titletv, item.getTitle());
    }
}
