/*
 * Binds forum post entries to rows of layout luntan_2 and turns taps into navigation or favourite
 * requests. setData fills the avatar, author, date, title, cover, counters, favourite button, type
 * label and optional summary. It also stores each row's entry as a keyed tag on the avatar, cover
 * and favourite views. The shared listener reads that tag back to open the author's profile or the
 * detail page, or to pass the entry's id to the CollectInterface given through
 * setCollectInterface. A tap on the row itself reaches onItemClick, which opens the same detail
 * page as the cover.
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
import com.dalmelia.user.home.model.TieZiFenLeiModel;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class TieZiFragmentAdapter extends WNAdapter<TieZiFenLeiModel.DataBean.ListBean> implements WNAdapter.OnItemClickListener {

    public void setCollectInterface(CollectInterface collectInterface) {
        this.collectInterface = collectInterface;
    }

    /**
     * Receives favourite taps; it may stay null, and then tapping the favourite button does
     * nothing.
     */
    private CollectInterface collectInterface;

    /**
     * Registers the adapter as its own item-click listener, so whole-row taps go to onItemClick
     * from construction on.
     */
    public TieZiFragmentAdapter(Context mContext, List<TieZiFenLeiModel.DataBean.ListBean> mData) {
        super(mContext, R.layout.luntan_2, mData);
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, TieZiFenLeiModel.DataBean.ListBean listBean) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        PicLoadController.loadCircle(mContext, listBean.getCreaterImg(), iv_head);

        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(listBean.getCreateByName());

        TextView tv_time = holder.getView(R.id.tv_location);
        tv_time.setText(TimeUtils.getStrTimeDay(listBean.getCreateDate()));

        TextView title = holder.getView(R.id.tv_titile);
        title.setText(listBean.getTitle());

        ImageView bg = holder.getView(R.id.bg);
        PicLoadController.loadPic(mContext, listBean.getTitleImg(), bg);

        TextView reads = holder.getView(R.id.tv_reads);
        reads.setText(listBean.getReads());
        TextView likes = holder.getView(R.id.tv_likes);
        likes.setText(listBean.getLikes());
        TextView comments = holder.getView(R.id.tv_comments);
        comments.setText(listBean.getComments());

        ImageView playBtn = holder.getView(R.id.iv_play_back);
        // Hidden on every bind, so no entry in this list shows the play overlay.
        playBtn.setVisibility(View.GONE);

        //收藏的动作
        TextView collect = holder.getView(R.id.tv_collect);

        // Only an isFavorite of exactly 1 selects the highlighted favourited style; any other
        // value, such as 0, gets the plain style. Both branches set the colour, text, icon and
        // background, so a reused row never keeps the previous entry's look.
        if (listBean.getIsFavorite() == 1) {
            collect.setTextColor(mContext.getResources().getColor(R.color.changguoprime));
            collect.setText("已收藏");
            Drawable backDrawable = mContext.getResources().getDrawable(R.drawable.shape_9);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.adapter_shoucang_red);
            // setCompoundDrawables draws the icon at its current bounds, so the bounds are set to
            // the drawable's minimum size first; with empty bounds the icon would not show.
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

        //图片
        bg.setTag(R.id.bg, listBean);
        // The entry is stored under the view's own id as the tag key, and the listener reads it
        // back with that same key; the favourite button and avatar below follow the same pattern.
        bg.setOnClickListener(listener);

        // The cover is visible only when titleImg is non-null and non-empty; the image load above
        // runs either way.
        if (listBean != null && listBean.getTitleImg() != null && !TextUtils.isEmpty(listBean.getTitleImg())) {
            bg.setVisibility(View.VISIBLE);
        } else {
            bg.setVisibility(View.GONE);
        }

        //收藏
        collect.setTag(R.id.tv_collect, listBean);
        collect.setOnClickListener(listener);
        //用户
        iv_head.setTag(R.id.iv_head, listBean);
        iv_head.setOnClickListener(listener);

        TextView hot = holder.getView(R.id.iv_hot);
        // Maps the five known publish types to a label. Any other value leaves the label's
        // existing text untouched, and a null type throws NullPointerException, because a Java
        // switch on a String calls hashCode on it.
        switch (listBean.getPublishType()) {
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
        // A missing or empty summary hides the view with GONE, so it takes no space in the row.
        if (listBean.getSummary() != null && !TextUtils.isEmpty(listBean.getSummary())) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(listBean.getSummary());
        } else {
            tv_desc.setVisibility(View.GONE);
        }


    }

    @Override
    public void onItemClick(View view, int position) {
        // Looks up the entry by adapter position and passes its id as the "id" extra, which is the
        // same destination and extra the cover tap uses.
        TieZiFenLeiModel.DataBean.ListBean listBean = mData.get(position);
        mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                .putExtra("id", listBean.getId()));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * One listener serves every row: the view's id picks the action and the keyed tag supplies the
     * entry, so no position lookup is needed.
     */
    View.OnClickListener listener = view -> {

        switch (view.getId()) {
            case R.id.iv_head:
                TieZiFenLeiModel.DataBean.ListBean listBean = (TieZiFenLeiModel.DataBean.ListBean) view.getTag(R.id.iv_head);
                mContext.startActivity(new Intent(mContext, PersonalActivity.class)
                        .putExtra("userId", listBean.getCreateByUserID()));
                break;
            case R.id.tv_collect:
                TieZiFenLeiModel.DataBean.ListBean listBean1 = (TieZiFenLeiModel.DataBean.ListBean) view.getTag(R.id.tv_collect);
                // The adapter never changes isFavorite itself, so the button only restyles once
                // the host updates the data and the row is bound again.
                if (collectInterface != null) {
                    Log.d("OkHttp", " 收藏: listBean1.getId()  " + listBean1.getId());
                    collectInterface.collect(listBean1.getId());
                }
                break;
            case R.id.bg:
                TieZiFenLeiModel.DataBean.ListBean listBean2 = (TieZiFenLeiModel.DataBean.ListBean) view.getTag(R.id.bg);
                Log.d("OkHttp", " 帖子分类  listBean: " + listBean2);
                Log.d("OkHttp", " 帖子分类  listBean.getId(): " + listBean2.getId());

                mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                        .putExtra("id", listBean2.getId()));
                break;
        }
    };


    /**
     * Implemented by the host to act on a favourite tap; it receives the entry's id string.
     */
    public interface CollectInterface {
        void collect(String id);
    }
}
