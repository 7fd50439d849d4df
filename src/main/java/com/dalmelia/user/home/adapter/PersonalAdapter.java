/*
 * Binds PersonalModel list entries into the luntan_2 row: author avatar and name, formatted
 * creation date, title, optional title image, read, like and comment counts, a favorite button
 * styled from getIsFavorite, a publish-type label and an optional summary. One shared click
 * listener dispatches by view id. The avatar opens PersonalActivity with the author's user id, the
 * title image and the whole row open WebDetailActity with the entry id, and the favorite button
 * passes the entry id to the owner's CollectInterface. Each clickable view carries its entry as a
 * tag, which is how the shared listener knows which row was tapped.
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
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.activity.PersonalActivity;
import com.dalmelia.user.home.model.PersonalModel;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class PersonalAdapter extends WNAdapter<PersonalModel.DataBean.ListBean> implements WNAdapter.OnItemClickListener {

    private List<PersonalModel.DataBean.ListBean> mdate;
    private DialogView dialogView;
    BaseActivity activity;
    /**
     * Set by the owner through setCollectInterface; while it is null, taps on the favorite button
     * do nothing.
     */
    private CollectInterface collectInterface;

    public void setCollectInterface(CollectInterface collectInterface) {
        this.collectInterface = collectInterface;
    }

    public PersonalAdapter(Context mContext, List<PersonalModel.DataBean.ListBean> mData) {
        super(mContext, R.layout.luntan_2, mData);
        this.mData = mData;
        // The context must be a BaseActivity, or this cast throws ClassCastException while the
        // adapter is being built.
        activity= (BaseActivity) mContext;

        // Row taps reach onItemClick, which opens the same detail page as the title image.
        setOnItemClickLitener(this);

    }

    @Override
    public void setData(ViewHolder holder, PersonalModel.DataBean.ListBean listBean) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        PicLoadController.loadCircle(mContext, listBean.getCreaterImg(), iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
       tv_name.setText(listBean.getCreateByName());
        Log.d("OkHttp", "  论坛首页适配器setData: listBean.getCreateByName()  "+listBean.getCreateByName());
        // The date goes through TimeUtils.getStrTimeDay only when it is non-null and non-empty;
        // otherwise tv_location is left untouched.
        if (listBean != null && listBean.getCreateDate() != null) {
            if (!TextUtils.isEmpty(listBean.getCreateDate())) {
                TextView  tv_time= holder.getView(R.id.tv_location);
                tv_time.setText(TimeUtils.getStrTimeDay(listBean.getCreateDate()));
            }
        }
        TextView  title = holder.getView(R.id.tv_titile);
        title.setText(listBean.getTitle());
        ImageView  bg = holder.getView(R.id.bg);
        PicLoadController.loadPic(mContext, listBean.getTitleImg(), bg);
        // The view's own id is used as the tag key, and the listener must read the tag back with
        // that same key to get this entry.
        bg.setTag(R.id.bg,listBean);
        bg.setOnClickListener(listener);
        // loadPic has already been called, but the image view is shown only when the URL is
        // non-null and non-empty.
        if (listBean != null && listBean.getTitleImg() != null && !TextUtils.isEmpty(listBean.getTitleImg())) {
            bg.setVisibility(View.VISIBLE);
        } else {
            bg.setVisibility(View.GONE);
        }

        TextView reads = holder.getView(R.id.tv_reads);
        reads.setText(listBean.getReads());

        TextView likes = holder.getView(R.id.tv_likes);
        likes.setText(listBean.getLikes());

        TextView comments = holder.getView(R.id.tv_comments);
        comments.setText(listBean.getComments());

        ImageView  playBtn = holder.getView(R.id.iv_play_back);
        // The play button is always hidden in this row.
        playBtn.setVisibility(View.GONE);
        TextView  collect = holder.getView(R.id.tv_collect);
        // A value of 1 gives the highlighted color, label, shape_9 background and red icon, and
        // any other value gives the normal set. Both branches set all four, so recycled rows match
        // the current entry.
        if (listBean.getIsFavorite()==1) {
            collect.setTextColor(mContext.getResources().getColor(R.color.changguoprime));
            collect.setText("已收藏");
            Drawable backDrawable = mContext.getResources().getDrawable(R.drawable.shape_9);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.adapter_shoucang_red);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set here
            // to the drawable's minimum size.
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
        collect.setTag(R.id.tv_collect,listBean);
        collect.setOnClickListener(listener);

        iv_head.setTag(R.id.iv_head,listBean);
        iv_head.setOnClickListener(listener);
        TextView   hot = holder.getView(R.id.iv_hot);
        // Maps five publish-type strings to display labels; any other value matches no case and
        // leaves the label's text unchanged.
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
        TextView tv_desc = holder.getView(R.id.tv_desc);
        // The summary view is shown only for a non-empty summary and is collapsed with GONE
        // otherwise.
        if(listBean.getSummary()!=null&&   !TextUtils.isEmpty(  listBean.getSummary()) ){
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(listBean.getSummary());
        }else {
            tv_desc.setVisibility(View.GONE);
        }
    }

    /**
     * One instance serves every row; the tag set in setData identifies the row's entry.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_head:
                    PersonalModel.DataBean.ListBean listBean = (PersonalModel.DataBean.ListBean) view.getTag(R.id.iv_head);
                    // The author id is passed under the extra key "userId".
                    mContext.startActivity(new Intent(mContext,PersonalActivity.class).putExtra("userId",listBean.getCreateByUserID()) );
                    break;
                case R.id.tv_collect:
                    PersonalModel.DataBean.ListBean listBean1 = (PersonalModel.DataBean.ListBean) view.getTag(R.id.tv_collect);
                    if(      collectInterface!=null){
                        // Only the id is passed on. The adapter never changes getIsFavorite
                        // itself, so the button is restyled only after the owner updates the data
                        // and the list is rebound.
                        collectInterface.collect(listBean1.getId());
                    }
                    break;
                case R.id.bg:
                    PersonalModel.DataBean.ListBean listBean2 = (PersonalModel.DataBean.ListBean) view.getTag(R.id.bg);
                    mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id",listBean2.getId()) );
                    break;
            }
        }
    };

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes mData directly, so it must match the list that was bound.
        PersonalModel.DataBean.ListBean listBean = mData.get(position);
        mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id",listBean.getId()) );
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }
    /**
     * Callback the owner implements to act on a favorite tap. It receives the entry id.
     */
    public interface CollectInterface{
        void collect(String id);
    }
}
