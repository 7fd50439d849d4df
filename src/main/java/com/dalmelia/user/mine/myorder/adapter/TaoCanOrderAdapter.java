/*
 * Shows package orders as cards whose status string, "0" to "3", decides the status label and the
 * text, visibility and action of the two buttons. setData binds one ListBean and gives each button
 * a new LeftClick or rightClick that holds that order. A click therefore acts on the order the row
 * was last bound to. The button actions either start another screen or call the
 * ShouCangClickInterface set by the host, and cancelling goes through a DialogView first. Tapping
 * the card itself opens MyOrderDetailActivity.
 */
package com.dalmelia.user.mine.myorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspTaoCanOrder;
import com.dalmelia.user.home.activity.TaoCanJieSuan;
import com.dalmelia.user.mine.myorder.activity.LogisticsActivity;
import com.dalmelia.user.mine.myorder.activity.MyOrderDetailActivity;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.utils.ToastUtil;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

/**
 * 套餐列表
 */
public class TaoCanOrderAdapter extends WNAdapter<RspTaoCanOrder.TaoCanOrder.ListBean> implements WNAdapter.OnItemClickListener {
    LayoutInflater layoutInflater;
    private Handler mHandler;
    DialogView dialogView;
    /**
     * Each setData call overwrites these, so they hold the express values of the most recently
     * bound row rather than of any particular row.
     */
    private String expressNo, expressCode;
    private String pic;

    public void setShouCangClickInterface(ShouCangClickInterface shouCangClickInterface) {
        this.shouCangClickInterface = shouCangClickInterface;
    }

    private ShouCangClickInterface shouCangClickInterface;
    private String Btn1;
    private String Btn2;

    /**
     * Host-supplied actions, each receiving an id as a String: shouCangClickTaocan runs after the
     * canceld handler gets code 1, Taocansure is fired by the right button of a shipped order, and
     * buyAgan by the right button of a completed one with the first goods' goodsId.
     */
    public interface ShouCangClickInterface {
        void shouCangClickTaocan(String iid);

        void Taocansure(String id);

        void buyAgan(String id);

    }

    public TaoCanOrderAdapter(Context mContext, List<RspTaoCanOrder.TaoCanOrder.ListBean> mData, Handler handler) {
        super(mContext, R.layout.item_mydingdan, mData);
        layoutInflater = LayoutInflater.from(mContext);
        mHandler = handler;
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, RspTaoCanOrder.TaoCanOrder.ListBean orderlist) {
        expressCode = orderlist.expressCode;
        expressNo = orderlist.expressNo;

        holder.setText(R.id.mydingdan_goosDanhao, "订单号 " + orderlist.orderNo);
        holder.setText(R.id.mydingdan_time, TimeUtils.getStrTimeDay("" + orderlist.createDate));
        TextView mydingdan_btn1 = (TextView) holder.getView(R.id.mydingdan_btn1);
        TextView mydingdan_btn2 = (TextView) holder.getView(R.id.mydingdan_btn2);
        // A new listener is made on every bind and captures this row's order, so a recycled view
        // acts on the order it now shows; the same order is also stored as a tag keyed by each
        // button's id, which the click paths read back.
        mydingdan_btn1.setOnClickListener(new LeftClick(orderlist));
        mydingdan_btn1.setTag(R.id.mydingdan_btn1, orderlist);
        mydingdan_btn2.setOnClickListener(new rightClick(orderlist));
        mydingdan_btn2.setTag(R.id.mydingdan_btn2, orderlist);
        // status must be non-null because equals is called on it; a code outside "0" to "3"
        // matches no branch and leaves the label and buttons as they were.
        if (orderlist.status.equals("0")) {//待付款
            mydingdan_btn1.setVisibility(View.VISIBLE);
            holder.setText(R.id.mydingdan_goosType, "待付款");
            holder.setText(R.id.mydingdan_btn1, "取消订单");
            holder.setText(R.id.mydingdan_btn2, "立即付款");
        } else if (orderlist.status.equals("1")) {//待发货
            mydingdan_btn1.setVisibility(View.GONE);
            holder.setText(R.id.mydingdan_goosType, "待发货");
            holder.setText(R.id.mydingdan_btn2, "提醒发货");
        } else if (orderlist.status.equals("2")) {//已发货
            mydingdan_btn1.setVisibility(View.VISIBLE);
            holder.setText(R.id.mydingdan_goosType, "已发货");
            // The logistics button appears only once an express number exists, e.g. status "2"
            // with an empty expressNo shows only the confirm-receipt button.
            if (orderlist.expressNo != null && !TextUtils.isEmpty(orderlist.expressNo)) {
                mydingdan_btn1.setVisibility(View.VISIBLE);
                holder.setText(R.id.mydingdan_btn1, "查看物流");
            } else {
                mydingdan_btn1.setVisibility(View.GONE);
            }
            holder.setText(R.id.mydingdan_btn2, "确认收货");
        } else if (orderlist.status.equals("3")) {//已完成
            mydingdan_btn1.setVisibility(View.VISIBLE);
            holder.setText(R.id.mydingdan_goosType, "已完成");
            if (orderlist.expressNo != null && !TextUtils.isEmpty(orderlist.expressNo)) {
                mydingdan_btn1.setVisibility(View.VISIBLE);
                holder.setText(R.id.mydingdan_btn1, "查看物流");
            } else {
                mydingdan_btn1.setVisibility(View.GONE);
            }
            holder.setText(R.id.mydingdan_btn2, "再次购买");
        }

        // As in the summary fields, each goods entry writes into the same views, so the row shows
        // the last entry of orderGoods, including its goodsPayPrice as the paid amount.
        for (RspTaoCanOrder.TaoCanOrder.ListBean.OrderGoodsBean OrderListDetail : orderlist.orderGoods) {

            ImageView iv_img = (ImageView) holder.getView(R.id.mydingdan_goosPic);
            String img = "";
            if (!TextUtils.isEmpty(OrderListDetail.goodsImage)) {
                String[] ss = OrderListDetail.goodsImage.split(",");
                if (ss.length > 0) {
                    img = ss[0];
                }
            }
            pic = OrderListDetail.goodsImage;
            PicLoadController.loadPicWithRadius(mContext, img, iv_img, R.dimen.dp_5);
            holder.setText(R.id.mydingdan_goosName, OrderListDetail.goodsName);
            holder.setText(R.id.mydingdan_goosMoney, "¥" + OrderListDetail.goodsPrice);
            holder.setText(R.id.mydingdan_goosNum, "×" + OrderListDetail.goodsNum + "件");
            holder.setText(R.id.mydingdan_fukuanMoney, "¥" + OrderListDetail.goodsPayPrice);
        }
    }

    private void showUi(ViewHolder holder, boolean visi, String text, String tex1, String tex2) {
        holder.getView(R.id.mydingdan_btn1).setVisibility(visi ? View.VISIBLE : View.GONE);
        holder.setText(R.id.mydingdan_goosType, "已收货");
        holder.setText(R.id.mydingdan_btn1, "查看物流");
        holder.setText(R.id.mydingdan_btn2, "再次购买");

    }

    @Override
    public void onItemClick(View view, int position) {
        RspTaoCanOrder.TaoCanOrder.ListBean orderlist = mData.get(position);
        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
        intent.putExtra("dingdanid", orderlist.id);
        intent.putExtra("type", "1");
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    private class rightClick implements View.OnClickListener {
        private RspTaoCanOrder.TaoCanOrder.ListBean orderlist;

        public rightClick(RspTaoCanOrder.TaoCanOrder.ListBean orderlist) {
            this.orderlist = orderlist;
        }

        @Override
        public void onClick(View view) {
            // Right button: "0" opens TaoCanJieSuan for this order with type "1", and "1" only
            // shows a toast and sends no request. "2" and "3" hand off to the host callback and do
            // nothing if none is set.
            if (orderlist.status.equals("0")) {//待付款
                Intent intent = new Intent(mContext, TaoCanJieSuan.class);
                intent.putExtra("orderId", orderlist.id);
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            } else if (orderlist.status.equals("1")) {//待发货
                ToastUtil.shortToast(mContext, "已提醒卖家发货!");
            } else if (orderlist.status.equals("2")) {//已发货
                RspTaoCanOrder.TaoCanOrder.ListBean listBean = (RspTaoCanOrder.TaoCanOrder.ListBean) view.getTag(R.id.mydingdan_btn2);
                if (shouCangClickInterface != null) {
                    shouCangClickInterface.Taocansure("" + listBean.id);
                }

            } else if (orderlist.status.equals("3")) {//已完成
                RspTaoCanOrder.TaoCanOrder.ListBean listBean = (RspTaoCanOrder.TaoCanOrder.ListBean) view.getTag(R.id.mydingdan_btn2);
                if (shouCangClickInterface != null) {
                    // Buying again uses the first goods entry, so orderGoods must be non-empty or
                    // get(0) throws.
                    shouCangClickInterface.buyAgan("" + listBean.orderGoods.get(0).goodsId);
                }
            }

        }
    }

    private class LeftClick implements View.OnClickListener {
        private RspTaoCanOrder.TaoCanOrder.ListBean orderlist;

        public LeftClick(RspTaoCanOrder.TaoCanOrder.ListBean orderlist) {
            this.orderlist = orderlist;
        }

        @Override
        public void onClick(View view) {
            Log.e("OkHttp", "code=" + orderlist.status);
            // Left button: "0" asks before cancelling, and "2" and "3" open LogisticsActivity with
            // expressNo as deliveryCode; setData hides this button for the other cases.
            if (orderlist.status.equals("0")) {
                Log.e("OkHttp", "取消定单");
                canceld(view);
            } else if (orderlist.status.equals("2") || orderlist.status.equals("3")) {
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                intent.putExtra("deliveryCode", orderlist.expressNo);
                mContext.startActivity(intent);
            }
        }
    }

    private void canceld(final View view) {
        // One DialogView is created on first use and reused for every later cancel request from
        // this adapter.
        if (dialogView == null)
            dialogView = new DialogView(mContext);
        dialogView.showSure("确认取消订单？", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only a message whose what is 1 reaches the callback; the order comes from the
                // left button's tag set in setData, and its id is passed as a String.
                if (msg.what == 1) {
                    RspTaoCanOrder.TaoCanOrder.ListBean listBean = (RspTaoCanOrder.TaoCanOrder.ListBean) view.getTag(R.id.mydingdan_btn1);
                    if (shouCangClickInterface != null) {
                        shouCangClickInterface.shouCangClickTaocan("" + listBean.id);
                    }
                }

            }
        }, 1);
    }
}
