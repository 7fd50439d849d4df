/*
 * Lists topic titles for a company detail view, one text line per item. The adapter listens to its
 * own row taps and opens WebDetailActity for the tapped topic's id, with "notitle" set to true.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.home.model.CompanyDetailsTopModel;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class CompanyDetailsTopAdapter extends WNAdapter<CompanyDetailsTopModel.DataBean.TopicListBean.ListBean>implements WNAdapter.OnItemClickListener {

    public CompanyDetailsTopAdapter(Context mContext, List<CompanyDetailsTopModel.DataBean.TopicListBean.ListBean> mData) {
        super(mContext, R.layout.item_company_details_top, mData);
        // Registering itself as listener sends row taps to onItemClick below.
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, CompanyDetailsTopModel.DataBean.TopicListBean.ListBean listBean) {
       TextView itemTitle = holder.getView(R.id.tv_title);
       itemTitle.setText(listBean.getTitle());
    }

    /**
     * The position indexes the inherited mData; the same "id" and "notitle" extras are used as in
     * the forum list adapter.
     */
    @Override
    public void onItemClick(View view, int position) {
        CompanyDetailsTopModel.DataBean.TopicListBean.ListBean listBean = mData.get(position);
        mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id",listBean.getId()).putExtra("notitle",true));

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
