/*
 * Binds seller order search results into a list of order cards and opens the order detail screen
 * when a card is tapped. The constructor registers the adapter as its own item-click listener, so
 * a row tap reaches onItemClick, which reads the order straight from mData by position. setData
 * fills one card from a ListBean with the order number, the formatted creation time, a status
 * label and the goods views. It also makes this adapter the click listener of both row buttons and
 * stores the order as a tag on the first button only.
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
import com.dalmelia.model.response.RspSellerOrderList;
import com.dalmelia.user.mine.myorder.activity.MyOrderDetailActivity;
import com.dalmelia.user.utils.DataUtil;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class SouSuoOrderAdapter extends WNAdapter<RspSellerOrderList.SellerOrderList.ListBean> implements WNAdapter.OnItemClickListener, View.OnClickListener {

    LayoutInflater layoutInflater;
    private Handler mHandler;
    DialogView dialogView;

    public void setShouCangClickInterface(SouSuoOrderAdapter.ShouCangClickInterface shouCangClickInterface) {
        this.shouCangClickInterface = shouCangClickInterface;
    }

    private SouSuoOrderAdapter.ShouCangClickInterface shouCangClickInterface;

    public interface ShouCangClickInterface {
        void shouCangClick(String iid);

    }

    /**
     * Calling setOnItemClickLitener(this) here is what routes row taps to onItemClick; every row
     * is inflated from item_mydingdanuser.
     */
    public SouSuoOrderAdapter(Context mContext, List<RspSellerOrderList.SellerOrderList.ListBean> mData, Handler handler) {
        super(mContext, R.layout.item_mydingdanuser, mData);
        layoutInflater = LayoutInflater.from(mContext);
        mHandler = handler;
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, RspSellerOrderList.SellerOrderList.ListBean orderlist) {
        holder.setText(R.id.userorder_goosDanhao, "订单号 " + orderlist.orderNo);
        holder.setText(R.id.userorder_time, DataUtil.stampToDate("" + orderlist.createDate));
        TextView userorder_btn1 = (TextView) holder.getView(R.id.userorder_lianxiyonghu);
        TextView userorder_btn2 = (TextView) holder.getView(R.id.userorder_fuzhidindan);
        userorder_btn1.setOnClickListener(this);
        // The tag is keyed by the button's own resource id, so the order can later be read back
        // from this view with getTag(R.id.userorder_lianxiyonghu).
        userorder_btn1.setTag(R.id.userorder_lianxiyonghu, orderlist);
        userorder_btn2.setOnClickListener(this);
        // Only status 0, 3 and 4 set a label; any other code clears it.
        if (orderlist.status == 0) {
            holder.setText(R.id.userorder_type, "待付款");
        } else if (orderlist.status == 3) {
            holder.setText(R.id.userorder_type, "已完成");
        } else if (orderlist.status == 4) {
            holder.setText(R.id.userorder_type, "已关闭");
        } else {
            holder.setText(R.id.userorder_type, "");
        }
        // Every goods entry writes into the same single set of goods views, so after the loop the
        // card shows the last entry of orderGoods; orderGoods must be non-null or the loop throws.
        for (RspSellerOrderList.SellerOrderList.ListBean.OrderGoodsBean OrderListDetail : orderlist.orderGoods) {

            ImageView iv_img = (ImageView) holder.getView(R.id.userorder_goosPic);
            String img = "";
            if (!TextUtils.isEmpty(OrderListDetail.goodsImage)) {
                // goodsImage may hold several URLs separated by commas and only the first is
                // loaded, e.g. "a.jpg,b.jpg" yields "a.jpg"; when goodsImage is empty, img keeps
                // its initial value and is passed to the loader as is.
                String[] ss = OrderListDetail.goodsImage.split(",");
                if (ss.length > 0) {
                    img = ss[0];
                }
            }
            PicLoadController.loadPicWithRadius(mContext, img, iv_img, R.dimen.dp_5);
            holder.setText(R.id.userorder_goosName, OrderListDetail.goodsName);
            holder.setText(R.id.userorder_goosMoney, "¥" + OrderListDetail.goodsPrice);
            holder.setText(R.id.userorder_goosNum, "×" + OrderListDetail.goodsNum + "件");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The detail screen receives the order id under "dingdanid" and type "2", where the
        // package-order adapter sends "1" for the same screen.
        RspSellerOrderList.SellerOrderList.ListBean orderlist = mData.get(position);
        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
        intent.putExtra("dingdanid", orderlist.id);
        intent.putExtra("type", "2");
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userorder_lianxiyonghu:

                break;
            case R.id.userorder_fuzhidindan:

                break;
        }
    }
}
