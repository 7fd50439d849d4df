/*
 * Binds video entries to rows of layout adapter_add_video and handles their taps. setData fills
 * the creator image, cover, name, title and counters, and styles the favourite button from
 * isFavorite. It also tags the favourite button and cover with their entry under each view's own
 * id. onClick reads that tag back: the favourite button forwards the id as a string to the
 * CollectInterface, and the cover opens the detail page. Whole-row taps reach onItemClick, which
 * opens the same page with the same extras.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.Rvideo;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class VideoFragmentAdapter extends WNAdapter<Rvideo.Video.ListBean> implements WNAdapter.OnItemClickListener, View.OnClickListener {

    public void setCollectInterface(CollectInterface collectInterface) {
        this.collectInterface = collectInterface;
    }

    /**
     * Optional receiver for favourite taps; while it is null those taps are ignored.
     */
    private CollectInterface collectInterface;

    public VideoFragmentAdapter(Context mContext, List<Rvideo.Video.ListBean> mData) {
        super(mContext, R.layout.adapter_add_video, mData);
        // Registers this adapter as its own item-click listener at construction, so row taps reach
        // onItemClick without further setup.
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, Rvideo.Video.ListBean listBean) {

        ImageView iv_head = holder.getView(R.id.adapter_addvideo_toxiang);
        PicLoadController.loadPic(mContext, listBean.createrImg, iv_head);
        ImageView bg = holder.getView(R.id.adapter_addvideo_bg);
        TextView collect = holder.getView(R.id.shiping_shouchang);

        PicLoadController.loadCenterCrop(mContext, listBean.titleImg, bg);

        holder.setText(R.id.adapter_addvideo_name, listBean.createByName);
        holder.setText(R.id.adapter_addvideo_title, listBean.title);
        holder.setText(R.id.video_look, listBean.reads);
        holder.setText(R.id.video_dianzan, listBean.likes);
        holder.setText(R.id.video_pinlun, listBean.comments);

        //收藏的动作
        collect.setTag(R.id.shiping_shouchang, listBean);
        // The entry is tagged under the button's own id, and onClick reads it back with that same
        // key; the cover below is tagged the same way.
        collect.setOnClickListener(this);

        //封面图片
        bg.setTag(R.id.adapter_addvideo_bg, listBean);
        bg.setOnClickListener(this);

        // Only an isFavorite of exactly 1 gets the highlighted style. Both branches set the
        // colour, text, icon and background resource, so a rebound row never keeps the previous
        // entry's state.
        if (listBean.isFavorite == 1) {
            collect.setTextColor(mContext.getResources().getColor(R.color.changguoprime));
            collect.setText("已收藏");
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.adapter_shoucang_red);
            // The bounds are set to the drawable's minimum size because setCompoundDrawables draws
            // the icon at its current bounds.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            collect.setCompoundDrawables(leftDrawable, null, null, null);
            collect.setBackgroundResource(R.drawable.shape_9);
        } else {
            collect.setTextColor(mContext.getResources().getColor(R.color.textNormal));
            collect.setTextColor(mContext.getResources().getColor(R.color.text_shiping));
            collect.setText("收藏");
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.start_uncheck);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            collect.setCompoundDrawables(leftDrawable, null, null, null);
            collect.setBackgroundResource(R.drawable.shape_4);
        }
        Log.e("OkHttp", "createrImg" + listBean.createrImg);
        Log.e("OkHttp", "titleImg" + listBean.titleImg);
        Log.e("OkHttp", "createByName" + listBean.createByName);
        Log.e("OkHttp", "title" + listBean.title);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Sends the entry's id together with "notitle" set to true, the same pair the cover tap
        // sends, so both paths open the page identically.
        Rvideo.Video.ListBean listBean = mData.get(position);
        mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                .putExtra("id", listBean.id)
                .putExtra("notitle", true));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {
        // Only the favourite button and the cover are given this listener, so these two ids are
        // the only cases.
        switch (view.getId()) {
            case R.id.shiping_shouchang:
                Rvideo.Video.ListBean listBean = (Rvideo.Video.ListBean) view.getTag(R.id.shiping_shouchang);
                if (collectInterface != null) {
                    // Appending an empty string turns id into the String the interface expects.
                    collectInterface.shouCangClick(listBean.id + "");
                }
                break;
            case R.id.adapter_addvideo_bg:
                Rvideo.Video.ListBean listBean1 = (Rvideo.Video.ListBean) view.getTag(R.id.adapter_addvideo_bg);
                mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                        .putExtra("id", listBean1.id)
                        .putExtra("notitle", true));
                break;
        }
    }


    /**
     * Implemented by the host to handle a favourite tap; it receives the video's id as text.
     */
    public interface CollectInterface {
        void shouCangClick(String id);
    }

}
