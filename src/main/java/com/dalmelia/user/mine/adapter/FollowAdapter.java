/*
 * Binds followed companies to adapter_guanzhu_item rows: name, image, topic counts, description
 * and a like icon. A tap on the row opens CompanyDetailActivity with the company id. A tap on the
 * like icon calls DalmeLiaAPI.setFocus and, only on success, flips the bean's isLike and redraws
 * the list.
 */
package com.dalmelia.user.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.activity.CompanyDetailActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.GuanZhuAdapterModel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

/***
 * 关注
 */
public class FollowAdapter extends WNAdapter<GuanZhuAdapterModel.DataBean> {

    private List<GuanZhuAdapterModel.DataBean> mdate;
    private Handler sendHander;

    public FollowAdapter(Context mContext, List<GuanZhuAdapterModel.DataBean> mData) {
        super(mContext, R.layout.adapter_guanzhu_item, mData);
    }

    @Override
    public void setData(ViewHolder holder,final  GuanZhuAdapterModel.DataBean listBean) {
        LinearLayout guanzhu=(LinearLayout)holder.getView(R.id.guanzhu_ly);
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CompanyDetailActivity.class);
                // The detail screen reads the id under the key "companyId".
                intent.putExtra("companyId", listBean.getId());
                mContext.startActivity(intent);
            }
        });
        TextView name=(TextView)holder.getView(R.id.adapter_guanzhu_item_title);
        name.setText(listBean.getName());

        ImageView Img=(ImageView)holder.getView(R.id.adapter_guanzhu_item_image);
        PicLoadController.loadPic(mContext,listBean.getImg(),Img);

        // Row text shows the total topic count and today's count together.
        holder.setText(R.id.adapter_guanzhu_zhuti,"主题: "+listBean.getTotalNum()+"    今日: "+listBean.getTodayNum());
        holder.setText(R.id.adapter_guanzhu_content,listBean.getDescription());

        // Logs the name and image of every row as it binds, under the tag "OkHttp".
        Log.d("OkHttp", " 数据setData: " +
                "listBean.name "+" "+listBean.getName()+"  listBean.img "+"  "+listBean.getImg()+"");

        ImageView likes=(ImageView)holder.getView(R.id.adapter_guanzhu_item_like);

        // The icon always follows isLike, so redrawing after a successful toggle updates the row.
        if(!listBean.isLike){
            likes.setImageResource(R.drawable.like_uncheck);
        }else {
            likes.setImageResource(R.drawable.like);
        }
        likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only works when the adapter was built with a BaseActivity as its
                // context; any other context throws ClassCastException here.
                final BaseActivity activity = (BaseActivity) mContext;
                // The same call serves both follow and unfollow; the new state is only the inverse
                // of the local isLike.
                activity.rxDestroy(DalmeLiaAPI.setFocus( listBean.getId()))
                        .subscribe(baseModel -> {
                            // A failed response or a network error leaves isLike and the icon as
                            // they were, and the user is not told.
                            if (baseModel.isSuccess()){
                                listBean.isLike = !listBean.isLike;
                                notifyDataSetChanged();
                            }
                        }, throwable -> {});

            }
        });
    }

}
