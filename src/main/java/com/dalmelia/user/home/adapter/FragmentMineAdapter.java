/*
 * Fills a profile layout with a user's nickname, real name, phone and signature from
 * Ruserziliao.DataBean items. Each text view is set only when the bean and that value are present.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.Ruserziliao;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class FragmentMineAdapter extends WNAdapter<Ruserziliao.DataBean> {

    public FragmentMineAdapter(Context mContext,List<Ruserziliao.DataBean> dataX) {
        super(mContext, R.layout.fragment_mine, dataX
        );
    }

    @Override
    public void setData(ViewHolder holder, Ruserziliao.DataBean s) {
            TextView tv_nickName = holder.getView(R.id.tv_nickName);
            TextView tv_realName = holder.getView(R.id.tv_realName);
            TextView tv_phone = holder.getView(R.id.tv_phone);
            TextView tv_sign = holder.getView(R.id.tv_sign);
            // A null bean or a null value skips the setText call, so that view keeps whatever text
            // it already had.
            if (s!=null&&s.getNickName()!=null) {
                tv_nickName.setText(s.getNickName());
            }
            if (s!=null&&s.getName()!=null) {
                tv_realName.setText(s.getName());
            }
            if (s!=null&&s.getPhone()!=null) {
                tv_phone.setText(s.getPhone());
            }
            if (s!=null&&s.getSign()!=null) {
                tv_sign.setText(s.getSign());
            }
    }
}
