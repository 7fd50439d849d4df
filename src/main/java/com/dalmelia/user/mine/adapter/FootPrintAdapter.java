/*
 * Binds browsing-history entries to adapter_footproint rows. Each row gets an optional image, a
 * Chinese label for the publish type, the title and a formatted update time.
 */
package com.dalmelia.user.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.FootPrintListModel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class FootPrintAdapter  extends WNAdapter<FootPrintListModel.DataBean.ListBean> {
    public FootPrintAdapter(Context mContext, List<FootPrintListModel.DataBean.ListBean> mData) {
        super(mContext, R.layout.adapter_footproint, mData);
    }
    @Override
    public void setData(ViewHolder holder, FootPrintListModel.DataBean.ListBean listBean) {

        ImageView iv_img=(ImageView)holder.getView(R.id.adapter_footproint_img);
        // The image view is hidden for both null and empty-string URLs.
        if(listBean.titleImg!=null&&!listBean.titleImg.equals("")){
            iv_img.setVisibility(View.VISIBLE);
            PicLoadController.loadPic(mContext, listBean.titleImg,iv_img);
        }else{
            iv_img.setVisibility(View.GONE);
        }
        // Maps the five known publish types post, activity, enroll, live and video to labels. Any
        // other value leaves the label as it was, which on a recycled row means the previous
        // item's label.
        if(listBean.publishType.equals("post")){
            holder.setText(R.id.adapter_footproint_fenleitv,"帖子");
        }else   if(listBean.publishType.equals("activity")){
            holder.setText(R.id.adapter_footproint_fenleitv,"活动");
        }else   if(listBean.publishType.equals("enroll")){
            holder.setText(R.id.adapter_footproint_fenleitv,"报名");
        }else   if(listBean.publishType.equals("live")){
            holder.setText(R.id.adapter_footproint_fenleitv,"直播");
        }else   if(listBean.publishType.equals("video")){
            holder.setText(R.id.adapter_footproint_fenleitv,"视频");
        }
        holder.setText(R.id.adapter_footproint_titletv,listBean.title);
        // updateDate is turned into text by concatenation before TimeUtils parses it. Any
        // exception while formatting leaves the time blank instead of breaking the bind.
        String date="";
        try {
            date= TimeUtils.getStrTime(""+listBean.updateDate);
        }catch (Exception e){

        }
        holder.setText(R.id.adapter_footproint_timetv,date);
    }
}
