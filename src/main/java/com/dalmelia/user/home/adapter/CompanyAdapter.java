/*
 * Shows a list of companies, each with an image loaded through PicLoadController.loadCircle and
 * its name. The adapter registers itself as its own click listener, so a tap on a row opens
 * CompanyDetailActivity for that company's id.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.home.activity.CompanyDetailActivity;
import com.dalmelia.user.home.model.CompanyModel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class CompanyAdapter extends WNAdapter<CompanyModel.DataBean> implements WNAdapter.OnItemClickListener{

   /**
    * Keeps the list passed to the constructor so onItemClick can turn a click position into the
    * matching company id.
    */
   private List<CompanyModel.DataBean> mData;

    public CompanyAdapter(Context mContext, List<CompanyModel.DataBean> mData) {
        super(mContext, R.layout.company_item, mData);
        this.mData = mData;
        // Registering this adapter as the listener routes row taps to onItemClick below.
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, CompanyModel.DataBean companyModel) {
        ImageView companyIMG = holder.getView(R.id.company_item_fengongsi_image);
        TextView companyName = holder.getView(R.id.company_item_fengongsi_tv);
        PicLoadController.loadCircle(mContext, companyModel.getImg(), companyIMG);
        companyName.setText(companyModel.getName());
    }

    /**
     * The position must index mData; the company id travels under the extra key "companyId".
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent i =new Intent(mContext, CompanyDetailActivity.class);//公司详情页面
        i.putExtra("companyId",mData.get(position).getId());
        mContext.startActivity(i);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }


}
