/*
 * Binds a shop sub-page list in which the first entry, when its id is empty, is a placeholder row
 * drawn as an image banner, and the other entries are product cards. getItemType picks the row
 * type from the position and the id, setData fills the matching views, and initBanner configures
 * the banner from three parallel public lists that the owner must fill before the banner row
 * binds. Tapping a card opens the product details. Tapping its cart view opens a specification
 * dialog through one shared listener. Tapping a banner page routes by that page's type string.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.activity.PointsShopActivity;
import com.dalmelia.user.home.model.ChildpageModel;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.main.activity.WebViewShowActivity;
import com.dalmelia.user.mine.activity.WebActity;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.mine.myorder.GlideImageLoader;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.SpecificationDialog;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNTypeAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商城  子界面 adapter
 */
public class ShopChileAdapter extends WNTypeAdapter<ChildpageModel.DataBean.GoodListBean.ListBean> {
    /**
     * Banner image sources. Index i here pairs with index i in bannerUrl and bannerType, so all
     * three lists need the same order and length.
     */
    public List<String> imgsTest = new ArrayList<>();//banner

    /**
     * Per-page target for a banner tap. It is a web address for web pages, but an id for the post
     * and goods types in OnBannerClick.
     */
    public List<String> bannerUrl = new ArrayList<>();//banner跳转
    /**
     * Per-page type string that chooses the click route. An empty entry opens the generic web
     * view.
     */
    public List<String> bannerType = new ArrayList<>();//banner类型

    /**
     * Created on the first cart tap and reused for every row after that.
     */
    private SpecificationDialog dialog;

    public ShopChileAdapter(Context mContext, Map<Integer, Integer> layoutIds, List<ChildpageModel.DataBean.GoodListBean.ListBean> mData) {
        super(mContext, layoutIds, mData);
    }

    @Override
    public int getItemType(int position) {

        // Type 0 is the banner, and only position 0 with an empty id gets it. Type 2 is a last row
        // with an empty id when the list has more than one entry. Everything else is a product
        // card. For ids ["", "a", "b", ""] the types are 0, 1, 1, 2. setData has no case for type
        // 2, so that row gets no binding.
        return position == 0 && TextUtils.isEmpty(mData.get(0).getId()) ? 0 :
                mData.size() > 1 && (position == mData.size() - 1) && TextUtils.isEmpty(mData.get(position).getId()) ? 2 :

                        1;
    }

    @Override
    public void setData(ViewHolder holder, int position, int viewType, ChildpageModel.DataBean.GoodListBean.ListBean item) {

        switch (viewType) {
            case 0:
                Banner shop_itemBanner = (Banner) holder.getView(R.id.shop_itemBanner);
                // With no images the banner is left unconfigured. Otherwise it is reconfigured and
                // restarted each time this row binds.
                if (imgsTest.size() > 0) {
                    initBanner(shop_itemBanner);
                }
                break;
            case 1:
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                        intent.putExtra("goodId", item.getId());//goodId
                        mContext.startActivity(intent);
                    }
                });
                // The name is padded with twelve spaces only when the type label is visible, which
                // leaves room for the label at the start of the line.
                if (TextUtils.isEmpty(item.getGoodsType())) {
                    holder.setText(R.id.siList_info, item.getGoodsName());
                    holder.getView(R.id.siList_jx).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.siList_jx).setVisibility(View.VISIBLE);
                    holder.setText(R.id.siList_jx, item.getGoodsType());
                    holder.setText(R.id.siList_info, "            " + item.getGoodsName());
                }
                PicLoadController.loadCenterCrop(mContext, item.getShowImg(), (ImageView) holder.getView(R.id.siList_img));
                holder.setText(R.id.siList_jiage, "¥" + item.getSellPrice());
                // The original price shows only when it is present and differs from the sell
                // price. Sell "99" with market "129" shows it; equal values or an empty market
                // price hide it.
                if (!TextUtils.isEmpty(item.getMarketPrice()) && (item.getSellPrice() == null || !item.getSellPrice().equals(item.getMarketPrice()))) {
                    holder.getView(R.id.siList_yuanj).setVisibility(View.VISIBLE);
                    String restring0 = mContext.getResources().getString(R.string.text_tp_yuanjia);
                    String pic0 = String.format(restring0, item.getMarketPrice());
                    holder.setText(R.id.siList_yuanj, pic0);
                } else {
                    holder.getView(R.id.siList_yuanj).setVisibility(View.GONE);
                }
                ((TextView) holder.getView(R.id.siList_yuanj)).getPaint().setFlags(((TextView) holder.getView(R.id.siList_yuanj)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                String restringj = mContext.getResources().getString(R.string.text_tp_buysize);
                String jsize = String.format(restringj, "" + item.getSellCount());
                holder.setText(R.id.siList_buysize, jsize);
                View view_shop_car = holder.getView(R.id.view_shop_car);
                // The row's item travels on the view tag so that the single shared listener below
                // can tell which product was tapped.
                view_shop_car.setTag(R.id.view_tag, item);
                view_shop_car.setOnClickListener(listener);

                TextView can_use_point = (TextView) holder.getView(R.id.tv_can_use_point);

                // A null or empty points value hides the label. Otherwise it reads as usable
                // points, for example "可使用50积分".
                if (item.getLitterScore() == null || item.getLitterScore().length() == 0) {
                    can_use_point.setVisibility(View.GONE);
                } else {
                    can_use_point.setVisibility(View.VISIBLE);
                    can_use_point.setText("可使用" + item.getLitterScore() + "积分");
                }

                break;
        }
    }

    View.OnClickListener listener = v -> {

        ChildpageModel.DataBean.GoodListBean.ListBean item = (ChildpageModel.DataBean.GoodListBean.ListBean) v.getTag(R.id.view_tag);
        // The cast requires the adapter's context to be a BaseActivity.
        if (dialog == null)
            dialog = new SpecificationDialog((BaseActivity) mContext);
        dialog.showSpecifications(item.getId(), 1);

    };

    /**
     * Sets the loader, the images, the depth-page animation and autoplay every three seconds, then
     * attaches the click router. start comes last so that playback uses the settings already
     * applied.
     */
    private void initBanner(Banner shop_itemBanner) {
        shop_itemBanner.setImageLoader(new GlideImageLoader());
        shop_itemBanner.setImages(imgsTest);
        shop_itemBanner.setBannerAnimation(Transformer.DepthPage);
        shop_itemBanner.isAutoPlay(true);
        shop_itemBanner.setDelayTime(3000);
        shop_itemBanner.setIndicatorGravity(6);
        shop_itemBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // An empty type opens WebViewShowActivity with type 8 and the page's URL. Known
                // types route through the switch below, and an unrecognised type does nothing.
                if (TextUtils.isEmpty(bannerType.get(position))) {
                    Intent intent = new Intent(mContext, WebViewShowActivity.class);
                    intent.putExtra("type", 8);
                    intent.putExtra("webUrl", bannerUrl.get(position));
                    mContext.startActivity(intent);
                } else {

                    switch (bannerType.get(position)) {
                        case "link":
                            Log.d("ShopChile", "OnBannerClick:   link");
                            mContext.startActivity(new Intent(mContext, WebActity.class)
                                    .putExtra("URL", bannerUrl.get(position)));
                            break;
                        case "post":
                            Log.d("ShopChile", "OnBannerClick:   post");
                            mContext.startActivity(new Intent(mContext, WebDetailActity.class)
                                    .putExtra("id", bannerUrl.get(position)).putExtra("notitle", true));

                            break;
                        // postlist only logs and opens nothing.
                        case "postlist":
                            Log.d("ShopChile", "OnBannerClick:   postlist");
                            break;
                        case "goods":
                            Log.d("ShopChile", "OnBannerClick:   goods");

                            Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                            intent.putExtra("goodId", bannerUrl.get(position));
                            mContext.startActivity(intent);

                            break;
                        case "goodslist":
                            Log.d("ShopChile", "OnBannerClick:   goodslist");
                            mContext.startActivity(new Intent(mContext, PointsShopActivity.class));
                            break;
                    }
                }

            }
        });
        shop_itemBanner.start();


    }
}
