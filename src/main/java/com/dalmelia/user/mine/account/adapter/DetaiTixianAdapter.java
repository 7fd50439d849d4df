/*
 * Binds one cash-withdrawal detail row per CashListBean: the amount and fee with a yuan suffix,
 * and the bank name followed by the card's last four digits. A private routine also fills
 * view_content with a five-step progress timeline, choosing colors and icons by comparing each
 * step index with a completion count.
 */
package com.dalmelia.user.mine.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.Rtixianxiangqing;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

/**
 * 提现详情适配
 *
 * */
public class DetaiTixianAdapter extends WNAdapter<Rtixianxiangqing.tixiandetail.CashListBean> {

    @BindView(R.id.view_content)
    LinearLayout view_content;

    public DetaiTixianAdapter(Context mContext, List<Rtixianxiangqing.tixiandetail.CashListBean> mData) {
        super(mContext, R.layout.activity_detail_tixian, mData);

    }

    @Override
    public void setData(ViewHolder holder, Rtixianxiangqing.tixiandetail.CashListBean c) {
        // In the card line below, the substring start is clamped at zero, so 6222021234 shows
        // 1234, while a two-character value such as 12 is shown whole instead of throwing.
        holder.setText(R.id.tixianxiangqing_money, c.money + "元");

        // 显示卡号后四位
        holder.setText(R.id.tixianxiangqing_yhk, c.bankName + "(尾号" + c.bankCard.substring(Math.max(0, c.bankCard.length() - 4)) + ")");
        holder.setText(R.id.tixianxiangqing_shouxufei, c.cashFee + "元");
    }

    private void initView() {
        // Clearing first keeps a repeated call from stacking a second timeline under the first.
        view_content.removeAllViews();
        int length = 5;
        // Steps below complete are done, the step equal to complete is the failed one, and later
        // steps are pending; with 2, steps 0 and 1 get the check icon, step 2 gets the error icon,
        // its tip and a half-complete connector, and steps 3 and 4 stay gray.
        int complete = 2;
        for (int i = 0; i < length; i++) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_detial_tixian, view_content, false);
            View view_top = item.findViewById(R.id.view_top);
            View view_bottom = item.findViewById(R.id.view_bottom);
            ImageView iv = (ImageView) item.findViewById(R.id.iv);
            TextView tv_title = (TextView) item.findViewById(R.id.tv_title);
            TextView tv_tip = (TextView) item.findViewById(R.id.tv_tip);
            // Hiding the top connector of the first step and the bottom connector of the last
            // leaves the line only between steps; the index 4 test relies on length being 5.
            if (i == 0) {
                view_top.setVisibility(View.INVISIBLE);
            }
            if (i == 4) {
                view_bottom.setVisibility(View.INVISIBLE);
            }
            if (i < complete) {
                view_top.setBackgroundResource(R.color.complete);
                view_bottom.setBackgroundResource(R.color.complete);
                iv.setImageResource(R.drawable.ic_true);
                tv_title.setTextColor(mContext.getResources().getColor(R.color.complete));
            } else if (i == complete) {
                view_top.setBackgroundResource(R.color.complete);
                view_bottom.setBackgroundResource(R.color.un_complete);
                iv.setImageResource(R.drawable.error);
                tv_title.setTextColor(mContext.getResources().getColor(R.color.error));
                tv_tip.setVisibility(View.VISIBLE);
            } else {
                view_top.setBackgroundResource(R.color.un_complete);
                view_bottom.setBackgroundResource(R.color.un_complete);
                iv.setImageResource(R.drawable.ic_true_uncheck);
                tv_title.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            }
            view_content.addView(item);
        }
    }

}
