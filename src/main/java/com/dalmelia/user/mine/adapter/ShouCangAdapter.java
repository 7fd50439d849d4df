/*
 * Binds collection entries into adapter_shoucang rows showing an optional title image, the title,
 * a time line, and a category tag from publishType. A remove button reports the entry's publishId
 * through ShouCangClickInterface. The constructor's type decides the time layout: "activity" shows
 * start and end times with a separator between them, anything else shows only the creation date.
 * Tapping a row opens WebDetailActity with the publishId and "notitle" set to true.
 */
package com.dalmelia.user.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.mine.model.CollectionListModel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShouCangAdapter extends WNAdapter<CollectionListModel.DataBean.ListBean> implements WNAdapter.OnItemClickListener {
    private List<CollectionListModel.DataBean.ListBean> datelist = new ArrayList<>();
    String type;
    BaseActivity activity;
    private ShouCangClickInterface shouCangClickInterface;

    public ShouCangAdapter(Context mContext, List<CollectionListModel.DataBean.ListBean> mData, String type) {
        super(mContext, R.layout.adapter_shoucang, mData);
        // type must be non-null, because setData calls equals on it for every row.
        this.type = type;
        setOnItemClickLitener(this);
    }

    public void setShouCangClickInterface(ShouCangClickInterface shouCangClickInterface) {
        this.shouCangClickInterface = shouCangClickInterface;
    }

    @Override
    public void setData(ViewHolder holder, final CollectionListModel.DataBean.ListBean dataBean) {
        ImageView iv_img = holder.getView(R.id.adapter_shoucang_img);
        ImageView quxiaoSC = holder.getView(R.id.quxiaoshouchang);
        TextView tag = holder.getView(R.id.adapter_shoucang_fenleitv);
        View center = holder.getView(R.id.adapter_shoucang_timetv_center);
        // The entry rides on the button's tag keyed by its own id, so the click reads the entry
        // bound to this reused view at tap time rather than a stale one.
        quxiaoSC.setTag(R.id.quxiaoshouchang, dataBean);
        quxiaoSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectionListModel.DataBean.ListBean listBean = (CollectionListModel.DataBean.ListBean) view.getTag(R.id.quxiaoshouchang);
                if (shouCangClickInterface != null) {
                    shouCangClickInterface.shouCangClick(listBean.getPublishId());
                }
            }
        });
        // A null or empty titleImg hides the image view instead of loading anything.
        if (dataBean.getTitleImg() != null && !dataBean.getTitleImg().equals("")) {
            iv_img.setVisibility(View.VISIBLE);
            PicLoadController.loadPic(mContext, dataBean.getTitleImg(), iv_img);
        } else {
            iv_img.setVisibility(View.GONE);
        }
        holder.setText(R.id.adapter_shoucang_titletv, dataBean.getTitle());
        String date = "";
        String endDate = "";
        if (type.equals("activity")) {
            // Each conversion has its own try, so a failing start time still lets the end time
            // show; a failed conversion leaves its text as "".
            try {
                date = TimeUtils.getTime(dataBean.getStartTime() + "");
            } catch (Exception e) {
            }
            try {
                endDate = TimeUtils.getTime(dataBean.getEndTime() + "");
            } catch (Exception e) {
            }
            center.setVisibility(View.VISIBLE);
            TextView textView = holder.getView(R.id.adapter_shoucang_timetv);
            textView.setVisibility(View.VISIBLE);
            textView.setText(date);
            TextView end = holder.getView(R.id.adapter_shoucang_timetv_end);
            end.setVisibility(View.VISIBLE);
            end.setText(endDate);

        } else {
            // Non-activity rows format the creation date with getStrTime and hide both the
            // separator and the end-time view.
            try {
                date = TimeUtils.getStrTime(dataBean.getCreateDate() + "");
            } catch (Exception e) {
            }
            center.setVisibility(View.GONE);
            TextView textView = holder.getView(R.id.adapter_shoucang_timetv);
            textView.setVisibility(View.VISIBLE);
            textView.setText(date);
            TextView end = holder.getView(R.id.adapter_shoucang_timetv_end);
            end.setVisibility(View.GONE);
        }
        // post, activity, enroll, live and video each map to a label; any other value sets no
        // text, and a null publishType throws NullPointerException from the string switch.
        switch (dataBean.getPublishType()) {

            case "post":
                tag.setText("帖子");
                break;
            case "activity":
                tag.setText("活动");
                break;
            case "enroll":
                tag.setText("报名");
                break;
            case "live":
                tag.setText("直播");
                break;
            case "video":
                tag.setText("视频");
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        CollectionListModel.DataBean.ListBean datelist = mData.get(position);
        mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                .putExtra("id", datelist.getPublishId())
                .putExtra("notitle", true));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * The host receives the publishId of the entry whose remove button was tapped; with no
     * callback set, the tap does nothing.
     */
    public interface ShouCangClickInterface {

        void shouCangClick(String id);
    }
}
