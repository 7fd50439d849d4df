/*
 * Binds SearchModel list entries into the same luntan_2 row layout: author avatar and name,
 * formatted date, title, optional title image, read, like and comment counts, a favorite button
 * styled from getIsFavorite, a publish-type label and an optional summary. A shared click listener
 * dispatches by view id, reading each row's entry back from a view tag. The avatar opens
 * PersonalActivity with the author's user id, the title image and whole row open WebDetailActity
 * with the entry id, and the favorite button logs the id and passes it to the owner's
 * CollectInterface.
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
import com.dalmelia.user.home.model.SearchModel;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class SearchAdapter extends WNAdapter<SearchModel.DataBean.ListBean> implements WNAdapter.OnItemClickListener {
    /**
     * Set by the owner; while it is null, favorite taps are ignored.
     */
    private CollectInterface collectInterface;
    public SearchAdapter(Context mContext, List<SearchModel.DataBean.ListBean> mData) {
        super(mContext, R.layout.luntan_2, mData);
        // The adapter is its own row-click listener, so taps reach onItemClick below.
        setOnItemClickLitener(this);
    }

    public void setCollectInterface(CollectInterface collectInterface) {
        this.collectInterface = collectInterface;
    }

    @Override
    public void setData(ViewHolder holder, SearchModel.DataBean.ListBean listBean) {
        // Every child view is looked up first, then filled in.
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView  tv_time= holder.getView(R.id.tv_location);
        TextView  title = holder.getView(R.id.tv_titile);
        ImageView  bg = holder.getView(R.id.bg);
        TextView reads = holder.getView(R.id.tv_reads);
        TextView likes = holder.getView(R.id.tv_likes);
        TextView comments = holder.getView(R.id.tv_comments);
        ImageView  playBtn = holder.getView(R.id.iv_play_back);
        TextView  collect = holder.getView(R.id.tv_collect);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        // The summary view is shown only for a non-empty summary and is collapsed otherwise.
        if(listBean.getSummary()!=null&&   !TextUtils.isEmpty(  listBean.getSummary()) ){
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(listBean.getSummary());
        }else {
            tv_desc.setVisibility(View.GONE);
        }
        PicLoadController.loadCircle(mContext, listBean.getCreaterImg(), iv_head);
        tv_name.setText(listBean.getCreateByName());
        // The date is formatted only when it is non-null and non-empty; otherwise tv_location
        // keeps whatever text it had.
        if (listBean != null && listBean.getCreateDate() != null) {
            if (!TextUtils.isEmpty(listBean.getCreateDate())) {
                tv_time.setText(TimeUtils.getStrTimeDay(listBean.getCreateDate()));
            }
        }
        title.setText(listBean.getTitle());
        PicLoadController.loadPic(mContext, listBean.getTitleImg(), bg);
        // The image stores its entry under R.id.view_tag, and the listener's bg case reads it back
        // with that same key.
        bg.setTag(R.id.view_tag,listBean);
        bg.setOnClickListener(listener);

        // loadPic runs first, but the view stays visible only for a non-null, non-empty image URL.
        if (listBean != null && listBean.getTitleImg() != null && !TextUtils.isEmpty(listBean.getTitleImg())) {
            bg.setVisibility(View.VISIBLE);
        } else {
            bg.setVisibility(View.GONE);
        }
        reads.setText(listBean.getReads());

        likes.setText(listBean.getLikes());
        comments.setText(listBean.getComments());
        // The play button is always hidden here.
        playBtn.setVisibility(View.GONE);
        // A value of 1 selects the highlighted color, label, shape_9 background and red icon, and
        // any other value selects the normal ones. All are set in both branches, so recycled rows
        // follow the current entry.
        if (listBean.getIsFavorite()==1) {
            collect.setTextColor(mContext.getResources().getColor(R.color.changguoprime));
            collect.setText("已收藏");
            Drawable backDrawable = mContext.getResources().getDrawable(R.drawable.shape_9);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.adapter_shoucang_red);
            // setCompoundDrawables needs explicit bounds to draw the icon, so it is sized to its
            // minimum width and height.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            collect.setCompoundDrawables(leftDrawable, null, null, null);
            collect.setBackgroundDrawable(backDrawable);
        } else {
            collect.setTextColor(mContext.getResources().getColor(R.color.textNormal));
            collect.setText("收藏");
            Drawable backDrawable = mContext.getResources().getDrawable(R.drawable.shape_4);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.start_uncheck);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            collect.setCompoundDrawables(leftDrawable, null, null, null);
            collect.setBackgroundDrawable(backDrawable);
        }
      // The button and avatar use their own ids as tag keys, matching the keys read in the
      // listener.
      collect.setTag(R.id.tv_collect,listBean);
        collect.setOnClickListener(listener);
        iv_head.setTag(R.id.iv_head,listBean);
        iv_head.setOnClickListener(listener);
        TextView   hot = holder.getView(R.id.iv_hot);
        // Five publish-type strings map to labels; an unlisted value leaves the label's text as it
        // was.
        switch (listBean.getPublishType() ) {
            case "post":
                hot.setText("帖子");
                break;
            case "activity":
                hot.setText("活动");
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
    }
    /**
     * One listener is shared by all rows and switches on the id of the tapped view.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_head:
                    SearchModel.DataBean.ListBean listBean = (SearchModel.DataBean.ListBean) view.getTag(R.id.iv_head);
                    mContext.startActivity(new Intent(mContext,PersonalActivity.class).putExtra("userId",listBean.getCreateByUserID()) );
                    break;
                case R.id.tv_collect:
                    SearchModel.DataBean.ListBean listBean1 = (SearchModel.DataBean.ListBean) view.getTag(R.id.tv_collect);
                    if(      collectInterface!=null){
                        Log.d("OkHttp", " 收藏: listBean1.getId()  "+listBean1.getId());
                        // Only the entry id goes to the owner. The adapter does not flip
                        // getIsFavorite, so the new style appears only after the owner changes the
                        // data and the list is rebound.
                        collectInterface.collect(listBean1.getId());
                    }
                    break;
                case R.id.bg:
                    SearchModel.DataBean.ListBean listBean2 = (SearchModel.DataBean.ListBean) view.getTag(R.id.view_tag);
                    mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id",listBean2.getId()) );
                    break;
            }
        }
    };
    /**
     * Owner callback for favorite taps; it receives the entry id.
     */
    public interface  CollectInterface{
        void collect(String id);
    }
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes mData directly and opens the same detail page as the title image.
        SearchModel.DataBean.ListBean listBean = mData.get(position);
        mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id",listBean.getId()) );
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }
}
