/*
 * Supplies ListView rows for package goods, each with a quantity editor, name, sales count, price
 * and image. The quantity chosen in a row is written into that entry's editCount field. After each
 * change the Handler passed to the constructor receives message 120, so the host can recompute
 * totals from the shared entries.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspPackagegoodslist;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.ShopCountEditVIew;

import java.util.List;

public class WMPrivilegeAdapter extends BaseAdapter {
    private List<RspPackagegoodslist.DataBen.ListBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The host's handler, sent an empty message with what 120 whenever any row's quantity changes;
     * it may be null.
     */
    Handler handler;

    public WMPrivilegeAdapter(Context context, List<RspPackagegoodslist.DataBen.ListBean> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty; getItem does not have this guard.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; otherwise the old row view is rebound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.wmprivilege_adapter_item, null);
        }
        RspPackagegoodslist.DataBen.ListBean bean = dataList.get(position);


        ShopCountEditVIew shopCountEditVIew = convertView.findViewById(R.id.view_count);
        shopCountEditVIew.setMin(0);
        // A new callback is installed on every bind so that it captures this position's bean;
        // otherwise a recycled row view would keep writing into the entry it showed before.
        shopCountEditVIew.setCallBack(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                bean.editCount = shopCountEditVIew.getCount();
                L.d("View数量变化："+ bean.editCount);
                if (handler != null)
                    handler.sendEmptyMessage(120);

            }
        });

        // Shows the quantity stored on the entry, so counts survive scrolling; setMin(0) above
        // lets it go down to zero.
        shopCountEditVIew.setCount(bean.editCount);

        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        tv_title.setText(bean.goodsName);
        TextView tv_sellCount = (TextView) convertView.findViewById(R.id.tv_sellCount);

        tv_sellCount.setText(bean.sellCount + "人已经购买");

        TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        tv_price.setText("￥" + bean.price);

        ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
        PicLoadController.loadCenterCrop(context, bean.showImg, iv);

        return convertView;
    }
}
