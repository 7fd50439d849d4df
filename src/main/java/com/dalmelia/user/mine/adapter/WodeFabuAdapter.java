/*
 * Lists the user's own published items. Each row shows an optional title image, a type label
 * chosen by publishType, the title, the creation time, like and read counts, and an audit status,
 * with the rejection reason shown when the item is rejected. A tap on a row opens WebDetailActity
 * with the item id. The comment, share and delete buttons share one click listener, which finds
 * its item through the view_tag tag that setData stores. Delete sends the deletezhuti request and,
 * on success, posts EventModel 6667 on EventBus. Share opens a share panel with fixed web content.
 */
package com.dalmelia.user.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.model.WodeFabuModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.mine.activity.WebJsActity;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//我的发布

public class WodeFabuAdapter extends WNAdapter<WodeFabuModel.DataBean.ListBean> implements WNAdapter.OnItemClickListener {
    /**
     * The same context cast to BaseActivity. It is used for toasts, for dismissing progress, and
     * for wrapping the delete request.
     */
    BaseActivity activity;
    private DialogView dialogView;
    private List<WodeFabuModel.DataBean.ListBean> mdate;

    public WodeFabuAdapter(Context mContext, List<WodeFabuModel.DataBean.ListBean> mData) {
        super(mContext, R.layout.adapter_wodefabu, mData);
        // Keeps the list reference that onItemClick indexes by position.
        this.mData = mData;
        // The adapter must be built with a BaseActivity context, or this cast throws
        // ClassCastException.
        activity = (BaseActivity) mContext;
        this.setOnItemClickLitener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        WodeFabuModel.DataBean.ListBean listBean = mData.get(position);
        mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id", listBean.id).putExtra("notitle",true));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void setData(ViewHolder holder, WodeFabuModel.DataBean.ListBean listBean) {

        ImageView imgTitle = holder.getView(R.id.adapter_wodefabu_titleImg);
        // Null or empty hides the image without loading it. Visibility is set on both branches, so
        // reused rows are reset.
        if (listBean.titleImg == null || listBean.titleImg.equals("")) {
            imgTitle.setVisibility(View.GONE);

        } else {
            imgTitle.setVisibility(View.VISIBLE);
            PicLoadController.loadPic(mContext, listBean.titleImg, imgTitle);
        }

        TextView type = holder.getView(R.id.adapter_wodefabu_publishType);
        // publishType must be non-null. A value outside the five listed leaves the label text
        // untouched, so a reused row shows its previous label.
        if (listBean.publishType.equals("post")) {
            type.setText("帖子");
        } else if (listBean.publishType.equals("activity")) {
            type.setText("活动");
        } else if (listBean.publishType.equals("enroll")) {
            type.setText("报名");
        } else if (listBean.publishType.equals("live")) {
            type.setText("直播");
        } else if (listBean.publishType.equals("video")) {
            type.setText("视频");
        }
        TextView title = holder.getView(R.id.adapter_wodefabu_title);
        title.setText(listBean.title);

        TextView time = holder.getView(R.id.adapter_wodefabu_time);
        String t = "";
        // Any exception from formatting leaves the time text empty instead of failing the bind.
        try {
            t = TimeUtils.getStrTime(listBean.createDate);
        } catch (Exception e) {

        }
        time.setText(t);

        TextView likes = holder.getView(R.id.adapter_wodefabu_likes);
        // The count is appended to the label, so likes = 12 gives "点赞12"; the read count below is
        // built the same way.
        likes.setText("点赞" + listBean.likes);

        TextView reads = holder.getView(R.id.adapter_wodefabu_reads);
        reads.setText("阅读" + listBean.reads);

        TextView gone=holder.getView(R.id.tv_fabu_defeat);
        // Only "0", "1" and "2" update the status text and the reason view. For any other status
        // both keep their earlier content, and a null status throws a NullPointerException in the
        // string switch. The reason view is shown only for "2".
        switch (listBean.status) {
            case "0":
                TextView sh = holder.getView(R.id.tv_state);
                sh.setText("审核中");
                sh.setTextColor(mContext.getResources().getColor(R.color.btn_bg_color1));
                //设置颜色
                gone.setVisibility(View.GONE);
                break;
            case "1":
                TextView yitongguo = holder.getView(R.id.tv_state);
                yitongguo.setText("已通过");
                yitongguo.setTextColor(mContext.getResources().getColor(R.color.green));
                //设置颜色
                gone.setVisibility(View.GONE);
                break;
            case "2":
                TextView weitonging = holder.getView(R.id.tv_state);
                weitonging.setText("未通过");
                weitonging.setTextColor(mContext.getResources().getColor(R.color.redDeep));
                //设置颜色
                gone.setVisibility(View.VISIBLE);
                gone.setText(listBean.auditReason);
                break;
        }


        TextView chakan = holder.getView(R.id.adapter_wodefabu_chakan);


        TextView pinglun = holder.getView(R.id.adapter_wodefabu_pinglun);
        LinearLayout linearLayout=holder.getView(R.id.ll_wodefabu_pinglun);

        TextView fenxiang = holder.getView(R.id.adapter_wodefabu_fenxiang);

        TextView shanchu = holder.getView(R.id.adapter_wodefabu_shanchu);

        // One shared listener serves all three views and tells them apart by view id.
        linearLayout.setOnClickListener(onClickListener);
        fenxiang.setOnClickListener(onClickListener);
        shanchu.setOnClickListener(onClickListener);



        // Tagging each view with the bean lets the click handler act on the row's current item
        // after a view is reused.
        linearLayout.setTag(R.id.view_tag,listBean);
        fenxiang.setTag(R.id.view_tag,listBean);
        shanchu.setTag(R.id.view_tag,listBean);


    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WodeFabuModel.DataBean.ListBean bean = (WodeFabuModel.DataBean.ListBean) v.getTag(R.id.view_tag);
            switch (v.getId()) {
                case R.id.adapter_wodefabu_linear:
                    Log.d("OkHttp", "linear onClick: ");
                    Log.d("OkHttp", "linear onClick: WebDetailActity.ID id");
                    Log.d("OkHttp", "linear onClick: bean.id " + bean.id);
                    mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id", bean.id).putExtra("notitle",true));
                    break;
                case R.id.ll_wodefabu_pinglun:
                    Log.d("OkHttp", "onClick: " + AppConfig.h5_base_url + "comment?all=true&id=" + bean.id);
                    // The comment page URL is built from h5_base_url plus
                    // "comment?all=true&token=", the logged-in user's token, then "&id=" and the
                    // item id; for id 42 it ends "&id=42". This needs a stored user model with
                    // data present.
                    mContext.startActivity(new Intent(mContext, WebJsActity.class).putExtra("URL", AppConfig.h5_base_url + "comment?all=true&token=" + SPEngine.getSPEngine().getUserModel().data.token + "&id=" + bean.id).putExtra("NOTITLE", true));
                    break;
                case R.id.adapter_wodefabu_fenxiang:
                    Log.d("OkHttp", "分享onClick: ");
                    // share() takes no item, so every row shares the same content.
                    share();
                    break;
                case R.id.adapter_wodefabu_shanchu:
                    Log.d("OkHttp", "删除onClick: ");
                    // The 6667 event is posted once the delete request succeeds.
                    delZuhTi(bean.id);
                    break;
            }
        }
    };

    /**
     * The request from DalmeLiaAPI.deletezhuti is passed through activity.rxDestroy before
     * subscribing. The success branch ignores the returned BaseModel's content.
     */
    private void delZuhTi(String goodsID) {


        // An empty id shows the "cleared" toast and any other id shows the "deleted" toast.
        // Request errors show a failure toast.
        activity.rxDestroy(DalmeLiaAPI.deletezhuti(goodsID)).subscribe(baseModel -> {
                    if (TextUtils.isEmpty(goodsID)) {
                        activity.toast("清空成功");
                    } else {

                        activity.toast("删除成功");
                    }
                    // Posted with a null payload after every successful delete, so subscribers can
                    // only rely on the 6667 code.
                    EventBus.getDefault().post(new EventModel(6667, null));
                }, throwable -> {
                    // The toast text is the message of the Throwable that
                    // HttpErrorToast.unifiedError returns for the failure.
                    activity.toast(HttpErrorToast.unifiedError(throwable, activity).getMessage());
                }
        );


    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {


            }

        }
    };

    /**
     * 分享
     */
    private void share() {


        // The launcher icon is the thumbnail, compressed as PNG.
        UMImage img = new UMImage(mContext, R.drawable.ic_launcher);
        img.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb("http://baidu.com");
        web.setTitle("示例");
        web.setThumb(img);
        web.setDescription("专注于提供“互联网+”的整体解决方案。");

        // The context is cast to Activity for ShareAction. The panel is limited to the four listed
        // SHARE_MEDIA targets, and the outcome is reported to umShareListener.
        new ShareAction((Activity) mContext).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Result, error and cancel all dismiss the activity's progress; result and error also show a
     * toast. onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            activity.toast("分享成功");
            activity.dismissProgress();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            activity.toast("分享失败");
            activity.dismissProgress();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            activity.dismissProgress();
        }
    };


}
