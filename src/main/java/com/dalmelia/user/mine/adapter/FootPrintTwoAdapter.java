/*
 * Shows product cards from the footprint model: a center-cropped image, the name, the sell price,
 * the market price as struck-through text, and the buyer count. The caller chooses the layout,
 * which must contain every view id used here. The two labelled values are filled into format
 * strings from resources through UtilsAll.tpString.
 */
package com.dalmelia.user.mine.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.FootPrintModel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.UtilsAll;

import java.util.List;

public class FootPrintTwoAdapter extends BaseQuickAdapter<FootPrintModel.ShopInfoBean, BaseViewHolder> {

    public FootPrintTwoAdapter(@LayoutRes int layoutResId, @Nullable List<FootPrintModel.ShopInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootPrintModel.ShopInfoBean item) {
        PicLoadController.loadCenterCrop(mContext,item.getShowImg(), (ImageView) helper.getView(R.id.tuiJianImg));
        helper.setText(R.id.tuiJianInfo, item.getGoodsName());
        helper.setText(R.id.tuiJianPrice, item.getSellPrice());
        // The market price goes through the text_tp_yuanjia format string, not straight into the
        // view.
        helper.setText(R.id.tuiJianYj, UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_yuanjia), item.getMarketPrice()));
        ((TextView) helper.getView(R.id.tuiJianYj)).getPaint().setFlags(((TextView) helper.getView(R.id.tuiJianYj)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The buyer count is shown through the text_tp_buysize format string.
        helper.setText(R.id.tuiJianBuySize, UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_buysize), item.getBuyPeople()));
    }
}
