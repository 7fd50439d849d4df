/*
 * Binds featured product cards with an image, a description, a price, a struck-through original
 * price and a purchase count. The original price and the count are filled into string templates. A
 * tap on the small cart icon opens a specification dialog for that card's good id. One dialog,
 * created on the first tap, is shared by all cards.
 */
package com.dalmelia.user.home.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.model.FristTsmodel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.SpecificationDialog;
import com.dalmelia.user.utils.UtilsAll;

import java.util.List;

/**特色*/
public class TeSeGridViewAdapter extends BaseQuickAdapter<FristTsmodel,BaseViewHolder> {


    private SpecificationDialog dialog;
    private ImageView iv_car;

    public TeSeGridViewAdapter(@LayoutRes int layoutResId, @Nullable List<FristTsmodel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FristTsmodel item) {
        PicLoadController.loadCenterCrop(mContext, item.getImgid(), (ImageView) helper.getView(R.id.tuiJianImg));
        helper.setText(R.id.tuiJianInfo,item.getInfo());
        helper.setText(R.id.tuiJianPrice,item.getJiage());
        helper.setText(R.id.tuiJianYj, UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_yuanjia),item.getYuanj()));
        ((TextView)helper.getView(R.id.tuiJianYj)).getPaint().setFlags(((TextView)helper.getView(R.id.tuiJianYj)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tuiJianBuySize,UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_buysize),item.getBuysize()));

        // iv_car keeps only the most recently bound icon. Each card's lambda captures its own
        // item, so a tap goes to the right product.
        iv_car = helper.getView(R.id.img_xiaocar);
        iv_car.setOnClickListener(v -> {

            // The cast requires the context to be a BaseActivity.
            if(dialog==null)
                dialog =new SpecificationDialog((BaseActivity)mContext);
            dialog.showSpecifications(item.getGoodID(),1);
        });
    }
}
