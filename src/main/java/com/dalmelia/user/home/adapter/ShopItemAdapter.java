/*
 * Binds each recommended product in the home page's bottom list into a card. The card shows the
 * name with an optional type label, a centre-cropped image, the price, a struck-through original
 * price and the sales count. It only sets views and registers no click handlers.
 */
package com.dalmelia.user.home.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.home.model.ShopItemModel;
import com.dalmelia.user.utils.PicLoadController;

import java.util.List;

/**  首页--最底部 推荐适配器*/
public class ShopItemAdapter extends BaseQuickAdapter<ShopItemModel.DataBean.ListBean, BaseViewHolder> {
    public ShopItemAdapter(@LayoutRes int layoutResId, @Nullable List<ShopItemModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItemModel.DataBean.ListBean item) {

        if(TextUtils.isEmpty(item.getGoodsType())){
            helper.setText(R.id.siList_info,item.getGoodsName());
            helper.getView(R.id.siList_jx).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.siList_jx).setVisibility(View.VISIBLE);
            helper.setText(R.id.siList_jx,item.getGoodsType());
            // Twelve leading spaces keep the name clear of the type label, which is shown only
            // when goodsType is non-empty.
            helper.setText(R.id.siList_info,"            "+item.getGoodsName());
        }
        PicLoadController.loadCenterCrop(mContext, item.getShowImg(), (ImageView) helper.getView(R.id.siList_img));
        // The price is shown as returned, with no currency sign added.
        helper.setText(R.id.siList_jiage, item.getPrice());
        // The original price appears only if it is present and not equal to the price. A null
        // price with a market price still shows it.
        if(!TextUtils.isEmpty(item.getMarketPrice())&&(item.getPrice()==null||!item.getPrice().equals(item.getMarketPrice()))){
            helper.getView(R.id.siList_yuanj).setVisibility(View.VISIBLE);
            String restring0 = mContext.getResources().getString(R.string.text_tp_yuanjia);
            String pic0 = String.format(restring0, item.getMarketPrice());
            helper.setText(R.id.siList_yuanj, pic0);
        }else{
            helper.getView(R.id.siList_yuanj).setVisibility(View.GONE);
        }
        ((TextView)helper.getView(R.id.siList_yuanj)).getPaint().setFlags(((TextView)helper.getView(R.id.siList_yuanj)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String restringj = mContext.getResources().getString(R.string.text_tp_buysize);
        String jsize = String.format(restringj, ""+item.getSellCount());
        helper.setText(R.id.siList_buysize, jsize);
    }
}
