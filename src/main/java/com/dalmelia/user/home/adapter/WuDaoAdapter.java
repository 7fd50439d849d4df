/*
 * Binds themed post entries to rows of layout luntan_2 and turns taps into navigation or favourite
 * requests. setData fills the avatar, author, optional date, title, cover, counters, summary,
 * favourite button and type label. It also tags the avatar, cover and favourite views with their
 * entry under each view's own id. The shared listener reads the tag to open the author's profile
 * or the detail page, or to send the id to the CollectInterface. Whole-row taps reach onItemClick
 * only after setCollectInterface has been called, because that setter is where item clicks are
 * registered.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.home.activity.PersonalActivity;
import com.dalmelia.user.home.model.ZhutiListModel;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class WuDaoAdapter extends WNAdapter<ZhutiListModel.DataBean.ListBean> implements WNAdapter.OnItemClickListener {

    /**
     * Besides storing the receiver, registers this adapter as its item-click listener here rather
     * than in the constructor, so row taps are routed only once this setter has been called.
     */
    public void setCollectInterface(CollectInterface collectInterface) {
        this.collectInterface = collectInterface;
        setOnItemClickLitener(this);
    }

    /**
     * Receiver for favourite taps; while it is null those taps are ignored.
     */
    private CollectInterface collectInterface;

    public WuDaoAdapter(Context mContext, List<ZhutiListModel.DataBean.ListBean> mData) {
        super(mContext, R.layout.luntan_2, mData);
    }

    @Override
    public void setData(ViewHolder holder, ZhutiListModel.DataBean.ListBean listBean) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        PicLoadController.loadCircle(mContext, listBean.createrImg, iv_head);

        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(listBean.createByName);

        // The date is set only when createDate is non-empty; otherwise the time view keeps
        // whatever text it already held.
        if (listBean != null && listBean.createDate != null && !TextUtils.isEmpty(listBean.createDate)) {
            TextView tv_time = holder.getView(R.id.tv_location);
            tv_time.setText(TimeUtils.getStrTimeDay(listBean.createDate));
        }

        TextView title = holder.getView(R.id.tv_titile);
        title.setText(listBean.title);

        ImageView bg = holder.getView(R.id.bg);
        PicLoadController.loadPic(mContext, listBean.titleImg, bg);

        // Keyed by the view's own id, and the listener reads it back with that same key.
        bg.setTag(R.id.bg, listBean);
        bg.setOnClickListener(listener);
        // The cover is visible only when titleImg is non-null and non-empty; the load above runs
        // either way.
        if (listBean != null && listBean.titleImg != null && !TextUtils.isEmpty(listBean.titleImg)) {
            bg.setVisibility(View.VISIBLE);
        } else {
            bg.setVisibility(View.GONE);
        }

        TextView reads = holder.getView(R.id.tv_reads);
        reads.setText(listBean.reads);
        TextView likes = holder.getView(R.id.tv_likes);
        likes.setText(listBean.likes);
        TextView comments = holder.getView(R.id.tv_comments);
        comments.setText(listBean.comments);

        ImageView playBtn = holder.getView(R.id.iv_play_back);
        // Hidden on every bind, so no entry here shows the play overlay.
        playBtn.setVisibility(View.GONE);

        //收藏的动作
        TextView collect = holder.getView(R.id.tv_collect);


        TextView tv_desc = holder.getView(R.id.tv_desc);
        if (listBean.summary != null && !TextUtils.isEmpty(listBean.summary)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(listBean.summary);
        } else {
            tv_desc.setVisibility(View.GONE);
        }

        // Only an isFavorite of exactly 1 gets the highlighted style. Both branches set every
        // attribute, so a rebound row carries nothing over.
        if (listBean.isFavorite == 1) {

            collect.setTextColor(mContext.getResources().getColor(R.color.changguoprime));
            collect.setText("已收藏");
            Drawable backDrawable = mContext.getResources().getDrawable(R.drawable.shape_9);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.adapter_shoucang_red);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first or the icon would not appear.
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

        collect.setTag(R.id.tv_collect, listBean);
        collect.setOnClickListener(listener);

        //用户
        iv_head.setTag(R.id.iv_head, listBean);
        iv_head.setOnClickListener(listener);

        TextView hot = holder.getView(R.id.iv_hot);
        // An unlisted type leaves the label's current text, and a null publishType throws
        // NullPointerException from the String switch.
        switch (listBean.publishType) {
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

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail page for the entry at this position, with the same "id" extra the cover
        // tap sends.
        ZhutiListModel.DataBean.ListBean listBean = mData.get(position);
        mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                .putExtra("id", listBean.id));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * Shared by all rows: the view id chooses the action and the keyed tag supplies the entry.
     */
    View.OnClickListener listener = view -> {

        switch (view.getId()) {
            case R.id.iv_head:
                ZhutiListModel.DataBean.ListBean listBean = (ZhutiListModel.DataBean.ListBean) view.getTag(R.id.iv_head);
                mContext.startActivity(new Intent(mContext, PersonalActivity.class)
                        .putExtra("userId", listBean.createByUserID));
                break;
            case R.id.tv_collect:
                ZhutiListModel.DataBean.ListBean listBean1 = (ZhutiListModel.DataBean.ListBean) view.getTag(R.id.tv_collect);
                // Only forwards the id; isFavorite is not changed here, so the button restyles
                // only after the host updates the data and the row is rebound.
                if (collectInterface != null) {
                    collectInterface.collect(listBean1.id);
                }
                break;
            case R.id.bg:
                ZhutiListModel.DataBean.ListBean listBean2 = (ZhutiListModel.DataBean.ListBean) view.getTag(R.id.bg);
                mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                        .putExtra("id", listBean2.id));
                break;
        }
    };


    /**
     * Implemented by the host to act on a favourite tap, given the entry's id.
     */
    public interface CollectInterface {
        void collect(String id);
    }
}
