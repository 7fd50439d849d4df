/*
 * Shows theme banners as rounded images, each half the screen width tall, and sends a tap to a
 * screen chosen by the item's linkType. The tap also passes linkUrl on as a URL, an article id, a
 * goods id or a combo id, depending on the type.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RsHomeData;
import com.dalmelia.user.home.activity.PointsShopActivity;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.mine.account.activity.CanPinTaoCanActivity;
import com.dalmelia.user.mine.activity.WebActity;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.ViewUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class ZTAdater extends WNAdapter<RsHomeData.HomeData.ThemeListBean> implements WNAdapter.OnItemClickListener {


    public ZTAdater(Context mContext, List<RsHomeData.HomeData.ThemeListBean> mData) {
        // Registers itself as the click listener, so onItemClick below handles taps on item_zt
        // cards.
        super(mContext, R.layout.item_zt, mData);
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(final ViewHolder holder, RsHomeData.HomeData.ThemeListBean item) {
        ImageView iv = holder.getView(R.id.iv);
        PicLoadController.loadPicWithRadius2(mContext, item.imgUrl, iv, R.dimen.dp_5);
        // Height is half of the screen width minus 10dp; for example, with a 1080 px wide screen
        // and dp2px(10) returning 30, each image is (1080 - 30) / 2 = 525 px tall.
        iv.getLayoutParams().height = (ViewUtils.SCREEN_WIDTH_PIXELS - ViewUtils.dp2px(10)) / 2;
    }

    @Override
    public void onItemClick(View view, int position) {
        String linkUrl = mData.get(position).linkUrl;
        String linkType = mData.get(position).linkType;
        // linkType must not be null, since a switch on a null String throws NullPointerException;
        // "postlist" and any unlisted type do nothing on tap.
        switch (linkType) {
            case "link":// 跳转网页链接

                mContext.startActivity(new Intent(mContext, WebActity.class).putExtra("URL", linkUrl));
                break;
            case "post":// 跳转文章

                // For articles linkUrl is sent as the "id" extra, together with a "notitle" flag
                // set to true.
                mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id", linkUrl).putExtra("notitle", true));
                break;
            case "postlist":// 跳转文章列表
                break;
            case "goods":// 跳转商品
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                intent.putExtra("goodId", linkUrl);
                mContext.startActivity(intent);
                break;
            case "goodslist":// 跳转商品列表
                // The goods-list target opens PointsShopActivity and does not pass linkUrl.
                mContext.startActivity(new Intent(mContext, PointsShopActivity.class));
                break;
            case "combo":// 跳转套餐。
                mContext.startActivity(new Intent(mContext, CanPinTaoCanActivity.class).putExtra("id", linkUrl));
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
