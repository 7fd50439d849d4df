/*
 * Shows focus entries in a grid, each as a rounded image with its name below. setData tags the
 * image with its entry and attaches one shared listener, and a tap on the image opens
 * CompanyDetailActivity with the entry id as companyId. Whole-row item clicks are registered but
 * do nothing.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.home.activity.CompanyDetailActivity;
import com.dalmelia.user.home.model.LunTanModel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class LTFunAdapter extends WNAdapter<LunTanModel.DataBean.FocusListBean> implements WNAdapter.OnItemClickListener {
    private static final String TAG = "LTFunAdapter";
    public LTFunAdapter(Context mContext, List<LunTanModel.DataBean.FocusListBean> mData) {
        super(mContext, R.layout.item_recyclerview_ltfun, mData);
        // Gives the base adapter a listener, but both callbacks below are empty, so only image
        // taps act.
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, LunTanModel.DataBean.FocusListBean funModelListBean) {
        ImageView bg = (ImageView) holder.getView(R.id.iv_bg);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        // The corner radius comes from the dp_5 dimension resource.
        PicLoadController.loadPicWithRadius(mContext, funModelListBean.getImg(), bg, R.dimen.dp_5);
        title.setText(funModelListBean.getName());
        Log.d(TAG, "setData: funModelListBean.getImg()  " + funModelListBean.getImg());
        Log.d(TAG, "setData: funModelListBean.getName()  " + funModelListBean.getName());
        // The tag is keyed by the view id, and the listener reads it back with the same key.
        bg.setTag(R.id.iv_bg, funModelListBean);
        bg.setOnClickListener(onClickListener);
    }
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the image id is handled; taps on any other view with this listener are ignored.
            switch (view.getId()) {
                case R.id.iv_bg:
                    LunTanModel.DataBean.FocusListBean funModelListBean = (LunTanModel.DataBean.FocusListBean) view.getTag(R.id.iv_bg);
                    Intent intent = new Intent(mContext, CompanyDetailActivity.class);
                    intent.putExtra("companyId", funModelListBean.getId());
                    Log.d(TAG, "  点击  onClick: funModelListBean.getId()   " + funModelListBean.getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    };
}
