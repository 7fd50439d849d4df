/*
 * Binds live-stream list items into cards: a round creator avatar, a cropped cover image, the name
 * and the title, plus badges and a count that differ for live and recorded items. setData fills
 * the content that is the same for every item, and userPosition picks the badge set from
 * channelStatus. A tap on a live item ("3") opens the audience room straight away. A tap on any
 * other item first fetches the video's playable address, then opens the player.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.demo.live.activity.LiveRoomActivity;
import com.netease.demo.live.activity.VideoPlayerActivity;
import com.netease.demo.live.custom.ZBDataModel;
import com.jaltaro.android.R;
import com.dalmelia.model.response.RspLiveList;
import com.dalmelia.model.response.RspVideoInfo;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class ZBAdapter extends WNAdapter<RspLiveList.LiveListItem> implements WNAdapter.OnItemClickListener {

    /**
     * Inflates each card from zb_ad_item and registers this adapter as its own click listener, so
     * taps come back to onItemClick below.
     */
    public ZBAdapter(Context mContext, List<RspLiveList.LiveListItem> mData) {
        super(mContext, R.layout.zb_ad_item, mData);
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(final ViewHolder holder, RspLiveList.LiveListItem item) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        PicLoadController.loadCircle(mContext, item.createrImg, iv_head);

        ImageView bg = holder.getView(R.id.bg);
        PicLoadController.loadCenterCrop(mContext, item.titleImg, bg);

        holder.setText(R.id.tv_name, item.createByName);
        holder.setText(R.id.tv_titile, item.title);
    }

    @Override
    protected void userPosition(final ViewHolder holder, int position) {
        // Each branch sets all five badge views in both directions, so a holder reused for a
        // different item keeps no badge from the previous one.
        RspLiveList.LiveListItem item = mData.get(position);

        View view_live_left = holder.getView(R.id.view_live_left);//视  频 或者点播的左上角角标
        TextView tv_renshu = holder.getView(R.id.tv_renshu);// 直播的人数展示
        View video_left = holder.getView(R.id.video_left);//点播的播放标识
        View iv_play_back = holder.getView(R.id.iv_play_back);//点播的中间播放按钮
        TextView tv_bofangcishu = holder.getView(R.id.tv_bofangcishu);//  点播的播放次数

        if ("3".equals(item.channelStatus)) {// 直播中
            view_live_left.setVisibility(View.VISIBLE);
            tv_renshu.setVisibility(View.VISIBLE);// 左上角人数

            video_left.setVisibility(View.GONE);
            iv_play_back.setVisibility(View.GONE);
            tv_bofangcishu.setVisibility(View.GONE);

            // reads is appended as a string, e.g. reads 120 shows "120人观看"; the recorded branch
            // uses the same field as a play count, e.g. "120次播放".
            tv_renshu.setText(item.reads + "人观看");
        } else {// 点播
            view_live_left.setVisibility(View.GONE);
            tv_renshu.setVisibility(View.GONE);

            video_left.setVisibility(View.VISIBLE);
            iv_play_back.setVisibility(View.VISIBLE);
            tv_bofangcishu.setVisibility(View.VISIBLE);

            tv_bofangcishu.setText(item.reads + "次播放");// 播放次数

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A live item needs no request, because the pull address and room id are already on the
        // list item; the second argument to startAudience is the literal "roomId", and the real
        // room id travels in zbData.roomId.
        RspLiveList.LiveListItem item = mData.get(position);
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
            // The cast requires this adapter to be built with a BaseActivity as its context,
            // otherwise a tap on a recorded item throws ClassCastException; vid is turned into a
            // String by concatenation.
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.rxDestroy(DalmeLiaAPI.getVideo(item.vid + "", item.id))// 视频id
                    .subscribe(rspVideoInfo -> {
                        // Only a successful response with data and a non-empty origUrl opens the
                        // player; a success without them does nothing, a failed response toasts
                        // its message, and a thrown error toasts the message from
                        // HttpErrorToast.unifiedError.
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
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
