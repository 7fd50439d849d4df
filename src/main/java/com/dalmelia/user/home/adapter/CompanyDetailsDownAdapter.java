/*
 * Shows forum-style entries for a company: author avatar and name, date, title, cover image,
 * counts, a type label, a summary, and a collect button. setData fills each row and tags the
 * avatar, cover and collect views with the row's bean under their own view id. One shared listener
 * switches on the clicked view's id, reads that tag back, and either opens the author's page,
 * opens the entry's web detail page, or passes the entry id to an optional CollectInterface. A tap
 * on the rest of the row opens the same detail page as the cover image.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.home.activity.PersonalActivity;
import com.dalmelia.user.home.model.CompanyDetailsDownModel;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class CompanyDetailsDownAdapter extends WNAdapter<CompanyDetailsDownModel.DataBean.ListBean> implements  WNAdapter.OnItemClickListener{

    /**
     * Optional callback for collect taps; while it is null, those taps do nothing.
     */
    private CollectInterface collectInterface;

    public CompanyDetailsDownAdapter(Context mContext, List<CompanyDetailsDownModel.DataBean.ListBean> mData) {
        super(mContext, R.layout.luntan_2, mData);
        // onItemClick reads rows from the inherited mData, since this adapter keeps no list of its
        // own.
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, CompanyDetailsDownModel.DataBean.ListBean listBean) {

        ImageView iv_head = holder.getView(R.id.iv_head);
        PicLoadController.loadCircle(mContext,listBean.getCreaterImg(),iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(listBean.getCreateByName());
        Log.d("OkHttp","  论坛首页适配器setData: listBean.getCreateByName()  "+listBean.getCreateByName());
        // The date row is written only when a non-empty creation date exists;
        // TimeUtils.getStrTimeDay formats it.
        if (listBean!=null&&listBean.getCreateDate()!=null&&!TextUtils.isEmpty(listBean.getCreateDate())) {
            TextView tv_time = holder.getView(R.id.tv_location);
            tv_time.setText(TimeUtils.getStrTimeDay(listBean.getCreateDate()));
        }

        TextView title = holder.getView(R.id.tv_titile);
        title.setText(listBean.getTitle());
        ImageView bg = holder.getView(R.id.bg);
        PicLoadController.loadPic(mContext,listBean.getTitleImg(),bg);
        // The tag key is the view's own id, and the listener reads the bean back with that same
        // id.
        bg.setTag(R.id.bg,listBean);
        bg.setOnClickListener(listener);
        // With no title image URL, the cover view is hidden entirely instead of showing an empty
        // image.
        if (listBean!=null&&listBean.getTitleImg()!=null&&!TextUtils.isEmpty(listBean.getTitleImg())) {
            bg.setVisibility(View.VISIBLE);
        }else {
            bg.setVisibility(View.GONE);
        }
        TextView reads = holder.getView(R.id.tv_reads);
        reads.setText(listBean.getReads());
        TextView likes = holder.getView(R.id.tv_likes);
        likes.setText(listBean.getLikes());
        TextView comments = holder.getView(R.id.tv_comments);
        comments.setText(listBean.getComments());
        ImageView playBtn = holder.getView(R.id.iv_play_back);
        playBtn.setVisibility(View.GONE);
        TextView collect = holder.getView(R.id.tv_collect);
        // Only an isFavorite value of 1 gets the collected style and the text "collected"; any
        // other value shows the plain "collect" style.
        if (listBean.getIsFavorite() == 1){
            collect.setTextColor(mContext.getResources().getColor(R.color.changguoprime));
            collect.setText("已收藏");
            Drawable backDrawable = mContext.getResources().getDrawable(R.drawable.shape_9);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.adapter_shoucang_red);
            // setCompoundDrawables draws nothing unless the drawable already has bounds, so they
            // are set here to its minimum size.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            collect.setCompoundDrawables(leftDrawable,null,null,null);
            collect.setBackgroundDrawable(backDrawable);

        }else {
            collect.setTextColor(mContext.getResources().getColor(R.color.textNormal));
            collect.setText("收藏");
            Drawable backDrawable = mContext.getResources().getDrawable(R.drawable.shape_4);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.start_uncheck);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            collect.setCompoundDrawables(leftDrawable,null,null,null);
            collect.setBackgroundDrawable(backDrawable);
        }
        collect.setTag(R.id.tv_collect,listBean);
        collect.setOnClickListener(listener);
        iv_head.setTag(R.id.iv_head,listBean);
        iv_head.setOnClickListener(listener);
        TextView hot = holder.getView(R.id.iv_hot);
        // Maps publishType to a short label (activity, post, enroll, live, video); any other value
        // leaves the label's text unchanged.
        switch (listBean.getPublishType()) {
            case "activity":
                hot.setText("活动");
                break;
            case "post":
                hot.setText("帖子");
                break;
            case "enroll":
                hot.setText("报名");
                break;
            case "live":
                hot.setText("直播");
                break;
            case "video":
                hot.setText("视频");
                break;
        }

        TextView tv_desc = holder.getView(R.id.tv_desc);
        // The summary view is hidden when the summary is empty, so it takes no space in the row.
        if (listBean.getSummary()!=null&&!TextUtils.isEmpty(listBean.getSummary())) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(listBean.getSummary());
        }else {
            tv_desc.setVisibility(View.GONE);
        }
    }

    /**
     * One listener instance serves the collect button, avatar and cover image of every row, and
     * the clicked view's id picks both the branch and the tag key.
     */
    View.OnClickListener listener = (v)->{
        switch (v.getId()) {
            case R.id.tv_collect:
                CompanyDetailsDownModel.DataBean.ListBean listBean = (CompanyDetailsDownModel.DataBean.ListBean) v.getTag(R.id.tv_collect);
                if (collectInterface != null) {
                    // Only the entry id is handed to the host.
                    collectInterface.collect(listBean.getId());
                }
                break;
            case R.id.iv_head:
                CompanyDetailsDownModel.DataBean.ListBean listBean2 = (CompanyDetailsDownModel.DataBean.ListBean) v.getTag(R.id.iv_head);
                // Opens the author's personal page, passing the creator's user id as "userId".
                mContext.startActivity(new Intent(mContext, PersonalActivity.class).putExtra("userId",listBean2.getCreateByUserID()));
                break;
            case R.id.bg:
                CompanyDetailsDownModel.DataBean.ListBean listBean3 = (CompanyDetailsDownModel.DataBean.ListBean) v.getTag(R.id.bg);
                // Opens the web detail page for the entry with "notitle" set to true, the same
                // extras onItemClick uses.
                mContext.startActivity(new Intent(mContext,WebDetailActity.class)
                        .putExtra("id",listBean3.getId())
                        .putExtra("notitle",true));
                break;
        }
    };

    /**
     * Implemented by the host to receive the id of the entry whose collect button was tapped.
     */
    public interface CollectInterface {
        public void collect(String id);

    }
    public void setCollectInterface(CollectInterface collectInterface) {
        this.collectInterface = collectInterface;
    }




    /**
     * The row tap opens the same detail page as the cover image, using the item at this position
     * in mData.
     */
    @Override
    public void onItemClick(View view, int position) {
        CompanyDetailsDownModel.DataBean.ListBean listBean = mData.get(position);
        mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                .putExtra("id",listBean.getId())
                .putExtra("notitle",true));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

}
