/*
 * Binds home-page live and recorded items into item_zb_list_view cards. Each card shows a read
 * count, a title and a rounded cover image. A speaker animation runs only for live items, and a
 * play icon appears only for recorded ones. Taps work the same way as in the live list adapter:
 * live items ("3") open the audience room directly, and other items first request the video
 * address and then open the player.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.demo.live.activity.LiveRoomActivity;
import com.netease.demo.live.activity.VideoPlayerActivity;
import com.netease.demo.live.custom.ZBDataModel;
import com.jaltaro.android.R;
import com.dalmelia.model.response.RsHomeData;
import com.dalmelia.model.response.RspVideoInfo;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class ZhiboRecyclerAdapter extends WNAdapter<RsHomeData.HomeData.LiveListBean.ListBeanX> implements WNAdapter.OnItemClickListener {

    public ZhiboRecyclerAdapter(Context mContext, List<RsHomeData.HomeData.LiveListBean.ListBeanX> mData) {
        super(mContext, R.layout.item_zb_list_view, mData);
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(final ViewHolder holder, RsHomeData.HomeData.LiveListBean.ListBeanX fristZBmodel) {
        // reads is shown as given; the title view id comes from the image picker library's R
        // class, not the app's.
        holder.setText(R.id.zbList_tvrs, fristZBmodel.reads);
        holder.setText(com.lzy.imagepicker.R.id.title, fristZBmodel.title);
        ImageView img_bg = holder.getView(R.id.img_bg);
        PicLoadController.loadPicWithRadius(mContext, fristZBmodel.titleImg, img_bg, R.dimen.dp_5);
        View iv_zb_bf=holder.getView(R.id.iv_bofang);
        ImageView zbList_imgdh = holder.getView(R.id.zbList_imgdh);// 直播中的扬声器加载
        // The animation drawable is set again on every bind, so the cast below always sees
        // zb_item_anim; that resource must be an AnimationDrawable or the cast throws.
        zbList_imgdh.setImageResource(R.drawable.zb_item_anim);
        // Live items hide the play icon and start the speaker animation; any other status shows
        // the icon and stops the animation, so a reused holder does not keep animating.
        if ("3".equals(fristZBmodel.channelStatus)) {// 直播中
            iv_zb_bf.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) zbList_imgdh.getDrawable();
            animationDrawable.start();
        } else {// 点播
            iv_zb_bf.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) zbList_imgdh.getDrawable();
            animationDrawable.stop();
        }
    }


    @Override
    public void onItemClick(View view, int position) {// 直播跳转的界面
        RsHomeData.HomeData.LiveListBean.ListBeanX item = mData.get(position);
        // Live items already carry the pull address and room id, so no request is made; the
        // literal "roomId" goes in as startAudience's second argument, and the actual id is in
        // zbData.roomId.
        if ("3".equals(item.channelStatus)) {//直播中
            ZBDataModel zbData = new ZBDataModel();
            zbData.publishId = item.id;// 直播发布的id
            zbData.createrUid = item.createByUserID;
            zbData.createrName = item.createByName;
            zbData.createrHeadImg = item.createrImg;// 头像
            zbData.rtmpPullUrl = item.rtmpPullUrl;// 直播地址,
            zbData.roomId = item.roomId;// 直播显示的房间id
            LiveRoomActivity.startAudience(mContext, "roomId", item.rtmpPullUrl, true, zbData);
        } else {
            // The context must be a BaseActivity, otherwise the cast throws on the first tap of a
            // recorded item; vid is turned into a String by concatenation before the request.
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.rxDestroy(DalmeLiaAPI.getVideo(item.vid + "", item.id))// 视频id
                    .subscribe(rspVideoInfo -> {
                        // The player opens only when the response succeeds and carries data with a
                        // non-empty origUrl; success without these is silent, a failure toasts the
                        // server message, and an error toasts the unifiedError message.
                        if (rspVideoInfo.isSuccess()) {
                            if (rspVideoInfo.data != null) {
                                if (!TextUtils.isEmpty(rspVideoInfo.data.origUrl)) {
                                    ZBDataModel zbData = new ZBDataModel();
                                    zbData.publishId = item.id;// 直播发布的id
                                    zbData.createrHeadImg = item.createrImg;//头像
                                    zbData.createrName = item.createByName;//名称
                                    VideoPlayerActivity.startActivity(baseActivity, rspVideoInfo.data.origUrl, zbData);
                                }
                            }
                        } else {
                            baseActivity.toast(rspVideoInfo.getMessage());
                        }
                    }, throwable -> baseActivity.toast(HttpErrorToast.unifiedError(throwable, baseActivity).getMessage()));
        }
    }

    /**
     * Long presses have no effect.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
