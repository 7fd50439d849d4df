/*
 * Binds each Firstqgmodel into the layout passed in by the caller. It loads the item image
 * center-cropped, sets the info and price text, strikes through the qgList_yuanj text, fills a
 * progress bar and a percent label from getBaifenbi, and formats getYigou into the text_tp_jiashu
 * string.
 */
package com.dalmelia.user.home.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.home.model.Firstqgmodel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.UtilsAll;

import java.util.List;

public class QiangGouRecyclerAdapter extends BaseQuickAdapter<Firstqgmodel, BaseViewHolder> {


    public QiangGouRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<Firstqgmodel> data) {
        super(layoutResId, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, Firstqgmodel item) {
            PicLoadController.loadCenterCrop(mContext, item.getShopImgPath(), (ImageView) helper.getView(R.id.qgList_img));
        helper.setText(R.id.qgList_titleInfo,item.getInfo());
        helper.setText(R.id.qgList_jiage,item.getPrice());
        // Strike through the original price
        TextView qgList_jiage = helper.getView(R.id.qgList_yuanj);
        // OR-ing the strike-through flag keeps the paint's other flags, and adding it again on a
        // recycled view changes nothing.
        qgList_jiage.getPaint().setFlags(qgList_jiage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ProgressBar qgList_nubp = helper.getView(R.id.qgList_nubp);
        // getBaifenbi must be an integer string, or Integer.valueOf throws NumberFormatException.
        // For example, "45" sets progress 45 and the label "45%".
        qgList_nubp.setProgress(Integer.valueOf(item.getBaifenbi()));
        helper.setText(R.id.qgListProValue,Integer.valueOf(item.getBaifenbi())+"%");
        helper.setText(R.id.qgList_yqsize,UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiashu), item.getYigou()));

    }




}
