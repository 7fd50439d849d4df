/*
 * Shows a list of recorded live videos and lets the user play or delete each one. setData fills a
 * row's name, cover image, date, view count and recommended-goods count, and userPosition attaches
 * the delete and play click handlers for that row's bean. Play asks the API for the video's URL
 * and opens VideoPlayerActivity. Delete first asks for confirmation through a reused DialogView,
 * then calls the API, and removes the row from mData only when the server reports success. Both
 * network paths cast mContext to BaseActivity, so the adapter must be built with such an activity
 * as its context.
 */
package com.netease.demo.live.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.demo.live.activity.VideoPlayerActivity;
import com.jaltaro.android.R;
import com.dalmelia.model.response.RspLiveBack;
import com.dalmelia.model.response.RspLiveList;
import com.dalmelia.model.response.RspVideoInfo;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

import rx.functions.Action1;

public class LiveBackAdapter extends WNAdapter<RspLiveBack.DataBean.VideoListBean>{
    public LiveBackAdapter(Context mContext, List<RspLiveBack.DataBean.VideoListBean> mData) {
        // Each row is inflated from item_play_back, which must hold every view id that setData and
        // userPosition look up.
        super(mContext, R.layout.item_play_back, mData);
    }

    @Override
    public void setData(final ViewHolder holder, RspLiveBack.DataBean.VideoListBean s) {
        holder.setText(R.id.tv_name,s.video_name);
        ImageView iv_bg = (ImageView) holder.getView(R.id.iv_bg);
        PicLoadController.loadCenterCrop(mContext,s.titleImg,iv_bg);
        holder.setText(R.id.tv_data,s.createDate);

        // Counts are appended to fixed suffixes: reads 12 shows "12次观看" and buyCount 3 shows
        // "3个商品推荐".
        holder.setText(R.id.tv_read,s.reads+"次观看");
        holder.setText(R.id.tv_tuijian,s.buyCount+"个商品推荐");
    }

    @Override
    protected void userPosition(ViewHolder holder, final int position) {

        // The bean is captured here so both click handlers act on the item bound to this position,
        // even if they fire later.
        final RspLiveBack.DataBean.VideoListBean bean = mData.get(position);
        //删除视频
        View view_delete = holder.getView(R.id.view_delete);
        view_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteVideo(bean);
            }
        });
        //播放视频
        View view_video = holder.getView(R.id.view_video);
        view_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BaseActivity activity = (BaseActivity) mContext;
                // The request sends vid as a string plus the record id, and rxDestroy wraps it
                // before subscribing; the cast throws ClassCastException if mContext is not a
                // BaseActivity.
                activity.rxDestroy(DalmeLiaAPI.getVideo(bean.vid+"",bean.id))
                        .subscribe(new Action1<RspVideoInfo>() {
                            @Override
                            public void call(RspVideoInfo rspVideoInfo) {
                                if (rspVideoInfo.isSuccess()){
                                    // A successful reply with no data or an empty origUrl opens
                                    // nothing and shows no message.
                                    if (rspVideoInfo.data!=null&&!TextUtils.isEmpty(rspVideoInfo.data.origUrl)){
                                        // Only publishId, the creator's head image and the
                                        // creator's name are set; the other ZBDataModel fields
                                        // stay null.
                                        ZBDataModel m=new ZBDataModel();
                                        m.publishId = bean.id;
                                        m.createrHeadImg=bean.createrImg;
                                        m.createrName=bean.createByName;//创建者名字
                                        VideoPlayerActivity.startActivity(activity,rspVideoInfo.data.origUrl,m);
                                    }
                                }else{
                                    activity.toast(rspVideoInfo.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Transport errors are mapped by HttpErrorToast.unifiedError into
                                // a message shown as a toast.
                                activity.toast(HttpErrorToast.unifiedError(throwable,activity).getMessage());
                            }
                        });
            }
        });

    }


    /**
     * Created on the first delete and reused afterwards, so repeated deletes share one dialog
     * instance.
     */
    DialogView dialogView;
    private void deleteVideo(final RspLiveBack.DataBean.VideoListBean bean) {
        if (dialogView==null){
            dialogView=new DialogView(mContext);
        }

        // showSure gets the prompt text, a Handler whose handleMessage sends the delete request,
        // and the value 45.
        dialogView.showSure("确定删除视频？", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                final BaseActivity activity=(BaseActivity) mContext;
                activity.rxDestroy(DalmeLiaAPI.delRecordVideo(bean.id,bean.vid))
                        .subscribe(new Action1<RspLiveList>() {
                            @Override
                            public void call(RspLiveList baseModel) {
                                if (baseModel.isSuccess()){
                                    // The position is looked up with indexOf when the reply
                                    // arrives rather than taken at bind time, so removals that
                                    // shifted rows in the meantime do not remove the wrong item.
                                    removeItem(mData.indexOf(bean));
                                }else{
                                    activity.toast(baseModel.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                activity.toast(HttpErrorToast.unifiedError(throwable,activity).getMessage());
                            }
                        });
                new Handler(){
                    @Override
                    public void handleMessage(Message msg) {

                    }
                };
            }
        },45);
    }



    /**
     * The list entry is removed before notifyItemRemoved, so when the RecyclerView reacts it
     * already sees a count one smaller and animates just that row.
     */
    public void removeItem(int postion){
        mData.remove(postion);
        notifyItemRemoved(postion);
    }

}
