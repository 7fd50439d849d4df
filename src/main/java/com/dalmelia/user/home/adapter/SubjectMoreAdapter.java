/*
 * Lists subject entries, each with an image, a title and a summary, and handles taps itself by
 * routing on the entry's link type. The constructor registers the adapter as its own item click
 * listener, so onItemClick receives taps on every row. The link URL field carries either a web
 * address or an id, depending on the type.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.home.activity.PointsShopActivity;
import com.dalmelia.user.home.model.SubjectMoreModel;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.mine.account.activity.CanPinTaoCanActivity;
import com.dalmelia.user.mine.activity.WebActity;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.ViewUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class SubjectMoreAdapter extends WNAdapter<SubjectMoreModel.DataBean.ListBean> implements WNAdapter.OnItemClickListener {
    public SubjectMoreAdapter(Context mContext, List<SubjectMoreModel.DataBean.ListBean> mData) {
        super(mContext, R.layout.item_subject, mData);
        setOnItemClickLitener(this );
    }

    @Override
    public void setData(ViewHolder holder, SubjectMoreModel.DataBean.ListBean listBean) {
        ImageView imageView = (ImageView)holder.getView(R.id.imageView);
        TextView title = (TextView)holder.getView(com.lzy.imagepicker.R.id.title);
        TextView summary = (TextView)holder.getView(R.id.summary);

        // The image height is half of the screen width less 20 dp. If the width is 1080 px and
        // dp2px(20) gives 60, the height is 510.
        imageView.getLayoutParams().height = (ViewUtils.SCREEN_WIDTH_PIXELS - ViewUtils.dp2px(20.0F))/2;

        PicLoadController.loadPic(mContext,listBean.getImgUrl(),imageView);
        title.setText(listBean.getTitle());
        summary.setText(listBean.getContent());
    }

    @Override
    public void onItemClick(View view, int position) {
        SubjectMoreModel.DataBean.ListBean listBean = mData.get(position);

        // post, goods and combo pass the link value as an id, and link passes it as a URL.
        // goodslist opens the points shop. postlist and any other type do nothing.
        switch (listBean.getLinkType()){
            case "post":
                mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                        .putExtra("id",listBean.getLinkUrl())
                        .putExtra("notitle",true));
                break;
            case "link":
                mContext.startActivity(new Intent(mContext, WebActity.class)
                        .putExtra("URL", listBean.getLinkUrl()));
                break;
            case "goods":
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                intent.putExtra("goodId", listBean.getLinkUrl());
                mContext.startActivity(intent);
                break;
            case "combo":
                mContext.startActivity(new Intent(mContext,CanPinTaoCanActivity.class)
                        .putExtra("id",listBean.getLinkUrl()));
                break;
            case "postlist":
                break;
            case "goodslist":
                mContext.startActivity(new Intent(mContext, PointsShopActivity.class));
                break;
        }

    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
