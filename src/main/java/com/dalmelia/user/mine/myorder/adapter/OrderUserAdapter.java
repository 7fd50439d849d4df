/*
 * Binds rows of type SellerOrderList.ListBean into the item_mydingdanuser layout through the
 * WNAdapter base, which calls setData for each row and sends whole-row taps to onItemClick. Each
 * row shows the order number, a date built by DataUtil.stampToDate, a status label and goods
 * details. Tapping a row opens the order detail screen. The adapter is itself the click listener
 * for both row buttons and tells them apart by view id in onClick.
 */
package com.dalmelia.user.mine.myorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspSellerOrderList.SellerOrderList;
import com.dalmelia.user.mine.myorder.activity.MyOrderDetailActivity;
import com.dalmelia.user.utils.DataUtil;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class OrderUserAdapter extends WNAdapter<SellerOrderList.ListBean> implements WNAdapter.OnItemClickListener, View.OnClickListener {
    DialogView dialogView;
    private ShouCangClickInterface shouCangClickInterface;
    LayoutInflater layoutInflater;
    private Handler mHandler;

    public void setShouCangClickInterface(ShouCangClickInterface shouCangClickInterface) {
        this.shouCangClickInterface = shouCangClickInterface;
    }

    public OrderUserAdapter(Context mContext, List<SellerOrderList.ListBean> mData, Handler handler) {
        super(mContext, R.layout.item_mydingdanuser, mData);
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mHandler = handler;
        // Registers the adapter as its own row-tap listener, so onItemClick receives taps on whole
        // rows.
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(final ViewHolder holder, final SellerOrderList.ListBean orderlist) {
        holder.setText(R.id.userorder_goosDanhao, "订单号 " + orderlist.orderNo);
        holder.setText(R.id.userorder_time, DataUtil.stampToDate(orderlist.createDate + ""));
        TextView userorder_btn1 = holder.getView(R.id.userorder_lianxiyonghu);
        TextView userorder_btn2 = holder.getView(R.id.userorder_fuzhidindan);
        // One listener object serves every row, so a tap cannot rely on a captured bean. It can
        // only find its order through the view tag, which is set here on the first button.
        userorder_btn1.setOnClickListener(this);
        userorder_btn1.setTag(R.id.userorder_lianxiyonghu, orderlist);
        userorder_btn2.setOnClickListener(this);
        // Here status is compared as a number. Only codes 0, 3 and 4 set a label, and other codes
        // clear the label text.
        if (orderlist.status == 0) {
            holder.setText(R.id.userorder_type, "待付款");
        } else if (orderlist.status == 3) {
            holder.setText(R.id.userorder_type, "已完成");
        } else if (orderlist.status == 4) {
            holder.setText(R.id.userorder_type, "已关闭");
        } else {
            holder.setText(R.id.userorder_type, "");
        }
        // Each goods entry overwrites the same views, so the row ends up showing the last entry.
        // An order with two goods displays the second.
        for (SellerOrderList.ListBean.OrderGoodsBean OrderListDetail : orderlist.orderGoods) {
            ImageView iv_img = holder.getView(R.id.userorder_goosPic);
            String img = "";
            if (!TextUtils.isEmpty(OrderListDetail.goodsImage)) {
                // Only the first comma-separated image is loaded. An empty or null value loads the
                // empty string instead.
                String[] ss = OrderListDetail.goodsImage.split(",");
                if (ss.length > 0)
                    img = ss[0];
            }
            PicLoadController.loadPicWithRadius(mContext, img, iv_img, R.dimen.dp_5);

            holder.setText(R.id.userorder_goosName, OrderListDetail.goodsName);
            holder.setText(R.id.userorder_goosMoney, "¥" + OrderListDetail.goodsPrice);
            holder.setText(R.id.userorder_goosNum, "×" + OrderListDetail.goodsNum + "件");
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes mData directly, so it must fall within the list being shown.
        SellerOrderList.ListBean orderlist = mData.get(position);
        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
        // Passes the order id under "dingdanid" with type "2", the same extras the other order
        // adapters send to this screen.
        intent.putExtra("dingdanid", orderlist.id);
        intent.putExtra("type", "2");
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view, which is one of the two buttons registered in
        // setData.
        switch (view.getId()) {
            case R.id.userorder_lianxiyonghu:
                break;
            case R.id.userorder_fuzhidindan:

                break;

        }
    }

    public interface ShouCangClickInterface {
        void shouCangClick(String code);
    }
}
