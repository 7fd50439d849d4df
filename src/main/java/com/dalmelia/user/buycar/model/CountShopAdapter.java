/*
 * Shows ShopListBean order items in a BaseQuickAdapter list and reports user edits through two
 * optional callbacks. convert fills each row's count, image, name, price and optional spec. When a
 * NumChangeInterface is set, convert also wires minus and plus buttons that take the new count
 * from the shown "xN" text and pass it, with the item's index, to changednum. It also attaches a
 * watcher to the points input, which checks each entry against maxPoint, writes accepted values
 * into the item's usePoint, and calls pointErr or pintRight. numChangeInterface is checked when a
 * row binds, so it must be set before rows bind for their buttons to work.
 */
package com.dalmelia.user.buycar.model;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.utils.ToastUtil;

import java.util.List;

public class CountShopAdapter extends BaseQuickAdapter<ShopListBean, BaseViewHolder> {
    /**
     * Receives the new count from plus and minus taps; while it is null the buttons get no
     * listeners.
     */
    private NumChangeInterface numChangeInterface;
    /**
     * Notified on each points edit: pointErr when the entry exceeds maxPoint, pintRight otherwise.
     */
    private pointExeptionInterface pointExeptionInterface;

    public void setPointExeptionInterface(CountShopAdapter.pointExeptionInterface pointExeptionInterface) {
        this.pointExeptionInterface = pointExeptionInterface;
    }

    public void setNumChangeInterface(NumChangeInterface numChangeInterface) {
        this.numChangeInterface = numChangeInterface;
    }

    private boolean isChangeNum;
    /**
     * The same list given to the superclass. It is kept so handlers can find an item's index, and
     * so callers can read back the usePoint values through getDatas.
     */
    private List<ShopListBean> data;

    public CountShopAdapter(@LayoutRes int layoutResId, @Nullable List<ShopListBean> data, boolean isChangeNum) {
        super(layoutResId, data);
        this.isChangeNum = isChangeNum;
        this.data = data;
    }

    public List<ShopListBean> getDatas() {
        return data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean item) {
        // The count view holds "x" plus the number. The plus and minus handlers rely on that
        // one-character prefix.
        helper.setText(R.id.tv_count, "x" + item.getNumber());//数量
        Glide.with(mContext).load(item.getOrderimg())
                .placeholder(R.drawable.test)
                .into((ImageView) helper.getView(R.id.iv_headImg));
        //商品名
        helper.setText(R.id.tv_titile, item.getShopName());
        //单价
        helper.setText(R.id.tv_unit_price, "¥" + item.getPrice());
        //规格
        if (TextUtils.isEmpty(item.getGuige())) {
            helper.getView(R.id.tv_guige).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_guige).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_guige, item.getGuige());
        }
        //调整数量
        final View jian = helper.getView(R.id.jian);
        final View jia = helper.getView(R.id.jia);
        final TextView count = (TextView) helper.getView(R.id.tv_count);
        if (numChangeInterface != null) {
            // The index is stored in the button's tag when the row binds and read back on click,
            // so the callback gets the index this item had in data at that moment.
            jian.setTag(data.indexOf(item));
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    // 数量文本形如 "x3"，去掉前缀后减一
                    numChangeInterface.changednum(position, Integer.parseInt(count.getText().toString().substring(1, count.length())) - 1 + "");
                }
            });

            jia.setTag(data.indexOf(item));
            jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    // Plus mirrors minus. For "x3", substring(1) gives "3", so changednum gets "4"
                    // here and "2" from minus.
                    numChangeInterface.changednum(position, Integer.parseInt(count.getText().toString().substring(1, count.length())) + 1 + "");
                }
            });
        }
        //积分布局
        final View view = helper.getView(R.id.ll_point);
        final EditText et_use_point = (EditText) helper.getView(R.id.et_use_point);//填写积分
        //设置积分等
        Object oldWatcher = et_use_point.getTag(R.id.et_use_point);
        if (oldWatcher instanceof TextWatcher) {
            et_use_point.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher pointWatcher = new TextWatcher() {//输入框监听
            @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {

                    // For example, with maxPoint "100", an entry of 150 shows the limit toast,
                    // calls pointErr and leaves usePoint unchanged, while an entry of 80 sets
                    // usePoint to 80.0.
                    if (Double.parseDouble(editable.toString()) > Double.parseDouble(item.getMaxPoint())) {
                        ToastUtil.shortToast(mContext, "您最多可使用" + item.getMaxPoint() + "积分");
                        if (pointExeptionInterface != null) {
                            pointExeptionInterface.pointErr();
                        }
                    } else {
                        item.setUsePoint(Double.parseDouble(editable.toString()));
                        if (pointExeptionInterface != null) {
                            pointExeptionInterface.pintRight();
                        }
                    }
                } else {
                    // Clearing the field resets usePoint to 0 and counts as a valid entry.
                    item.setUsePoint(Double.valueOf(0));
                    if (pointExeptionInterface != null) {
                        pointExeptionInterface.pintRight();
                    }
                }
            }
        };
        et_use_point.addTextChangedListener(pointWatcher);
        et_use_point.setTag(R.id.et_use_point, pointWatcher);

        Log.d("trace", "convert: item.getMaxPoint() " + item.getMaxPoint());
        Log.d("trace", "convert: item.getScalePoint( " + item.getScalePoint());
        Log.d("trace", "convert: item.getScalePoint()  " + item.getScalePoint());
        // The points row is shown only when maxPoint and scalePoint are both present and parse to
        // values above 0; otherwise it is hidden.
        if (item.getMaxPoint() != null && item.getScalePoint() != null
                && Double.parseDouble(item.getScalePoint()) > 0 && item.getMaxPoint() != null && item.getScalePoint() != null
                && Double.parseDouble(item.getMaxPoint()) > 0) {
            view.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_mine_point, "(积分" + item.getMinePoint() + ")");//我的积分
            helper.setText(R.id.tv_max_point, "最多可用" + item.getMaxPoint() + "个积分");//可用积分
            double scale = 0;
            if (item.getMaxPoint().length() > 0 && item.getScalePoint().length() > 0) {
                // scale is maxPoint divided by scalePoint. For example, 200 / 100 gives 2.0, shown
                // as "(可抵2.0元)".
                scale = Double.parseDouble(item.getMaxPoint()) / Double.parseDouble(item.getScalePoint());
            }
            helper.setText(R.id.tv_scale_point, "(可抵" + scale + "元)");
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host to apply a count; num is the computed count as a decimal string.
     */
    public interface NumChangeInterface {
        void changednum(int posit, String num);
    }


    /**
     * Implemented by the host to track whether the current points entry is within its limit.
     */
    public interface pointExeptionInterface {
        void pointErr();

        void pintRight();
    }
}
