/*
 * Shows package-deal cards with a picture, price line, subtitle and a caption inviting a tap for
 * more. Both the picture area and the caption open CanPinTaoCanActivity with the deal's id, and
 * each picture's height is set from the screen width so two cards fit side by side.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.home.model.RspTaoCanList;
import com.dalmelia.user.mine.account.activity.CanPinTaoCanActivity;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.ViewUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class FaQiAdapter extends WNAdapter<RspTaoCanList.DataBean> implements WNAdapter.OnItemClickListener {

    public FaQiAdapter(Context mContext, List<RspTaoCanList.DataBean> mData) {
        super(mContext, R.layout.item_faqi_world, mData);
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, RspTaoCanList.DataBean listBean) {
        TextView cakanxiangqing = holder.getView(R.id.view_cakanxiangqing);
        cakanxiangqing.setText(listBean.name + "套餐,点击查看更多");
        RelativeLayout img = holder.getView(R.id.img_RL);
        // The picture area and the caption get identical listeners, so either tap opens the same
        // detail screen with the deal id under "id".
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CanPinTaoCanActivity.class);
                intent.putExtra("id", listBean.id);
                mContext.startActivity(intent);
            }
        });
        cakanxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CanPinTaoCanActivity.class);
                intent.putExtra("id", listBean.id);
                mContext.startActivity(intent);
            }
        });
        ImageView imageView = holder.getView(R.id.imageView);
        // Height is half of the screen width less 20dp: on a 1080 px screen where dp2px(20) gives
        // 60, the height is (1080 - 60) / 2 = 510 px.
        imageView.getLayoutParams().height = (ViewUtils.SCREEN_WIDTH_PIXELS - ViewUtils.dp2px(20)) / 2;

        TextView title = holder.getView(com.lzy.imagepicker.R.id.title);
        TextView title_jiage = holder.getView(R.id.title_jiage);
        TextView view1 = holder.getView(R.id.summary);
        PicLoadController.loadPic(mContext, listBean.titleImgs, imageView);
        // Price text is built as "¥" + price + " 元" + name, so a price of 99 and name "A" gives
        // "¥99 元A".
        title_jiage.setText("¥" + listBean.price + " 元" + listBean.name);
        title.setText(listBean.subTitle);
    }


    @Override
    public void onItemClick(View view, int position) {
        RspTaoCanList.DataBean bean = mData.get(position);
    }


    @Override
    public void onItemLongClick(View view, int position) {

    }
}
