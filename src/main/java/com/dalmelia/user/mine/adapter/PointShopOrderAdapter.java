/*
 * Shows the member's orders as item_mydingdan rows, where the order status code picks the status
 * label and which of two action buttons appear and what they say. Each bind hands the row's order
 * to a LeftClick and a rightClick listener. Those listeners either open another screen
 * (settlement, logistics, review) or pass the order id out through the ShouCangClickInterface or
 * Remindinterface callbacks the host sets. Cancelling goes through a confirmation dialog first,
 * and tapping the row itself opens the order detail screen.
 */
package com.dalmelia.user.mine.adapter;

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
import com.dalmelia.user.home.activity.SettlementActivity;
import com.dalmelia.user.mine.model.PointShopOrderModel;
import com.dalmelia.user.mine.myorder.activity.LogisticsActivity;
import com.dalmelia.user.mine.myorder.activity.MyOrderDetailActivity;
import com.dalmelia.user.mine.myorder.activity.PingJiaActivity;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功 能: 会员订单adapter
 */

public class PointShopOrderAdapter extends WNAdapter<PointShopOrderModel.DataBean.ListBean> implements WNAdapter.OnItemClickListener {
    LayoutInflater layoutInflater;
    DialogView dialogView;
    private Handler mHandler;
    /**
     * Receives cancel and confirm-receipt requests by order id; while unset, those buttons do
     * nothing after their checks.
     */
    private ShouCangClickInterface shouCangClickInterface;
    /**
     * Receives remind-to-ship requests for paid orders; while null, that tap is ignored.
     */
    private Remindinterface remindinterface;

    public void setRemindinterface(Remindinterface remindinterface) {
        this.remindinterface = remindinterface;
    }

    public void setShouCangClickInterface(ShouCangClickInterface shouCangClickInterface) {
        this.shouCangClickInterface = shouCangClickInterface;
    }

    public PointShopOrderAdapter(Context mContext, List<PointShopOrderModel.DataBean.ListBean> mData, Handler handler) {
        super(mContext, R.layout.item_mydingdan, mData);
        layoutInflater = LayoutInflater.from(mContext);
        mHandler = handler;
        // The adapter registers itself as its own item click listener, so row taps arrive at
        // onItemClick below.
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(ViewHolder holder, PointShopOrderModel.DataBean.ListBean orderlist) {
        holder.setText(R.id.mydingdan_goosDanhao, "订单号 " + orderlist.orderNo);
        holder.setText(R.id.mydingdan_time, TimeUtils.getStrTimeDay(orderlist.createTime + ""));
        TextView mydingdan_btn1 = holder.getView(R.id.mydingdan_btn1);
        TextView mydingdan_btn2 = holder.getView(R.id.mydingdan_btn2);
        // New listeners and tags are attached on every bind because rows are reused; the tag keyed
        // by each button's own id carries the order for the cancel and confirm-receipt paths,
        // which read it back from the clicked view.
        mydingdan_btn1.setOnClickListener(new PointShopOrderAdapter.LeftClick(orderlist));
        mydingdan_btn1.setTag(R.id.mydingdan_btn1, orderlist);
        mydingdan_btn2.setOnClickListener(new PointShopOrderAdapter.rightClick(orderlist));
        mydingdan_btn2.setTag(R.id.mydingdan_btn2, orderlist);
        holder.getView(R.id.taocanly).setVisibility(View.VISIBLE);
        // orderStatus must be non-null since equals is called on it. DFK shows cancel and pay, DFH
        // only remind, DSH logistics and confirm receipt, DPJ only review, and YGB, YWC and TKZ
        // show no buttons; an unknown code hides the taocanly block.
        if (orderlist.orderStatus.equals("DFK")) {
            mydingdan_btn1.setVisibility(View.VISIBLE);
            mydingdan_btn2.setVisibility(View.VISIBLE);
            holder.setText(R.id.mydingdan_goosType, "待付款");
            holder.setText(R.id.mydingdan_btn1, "取消订单");
            holder.setText(R.id.mydingdan_btn2, "立即付款");
        } else if (orderlist.orderStatus.equals("DFH")) {
            holder.setText(R.id.mydingdan_goosType, "已付款");
            mydingdan_btn1.setVisibility(View.GONE);
            mydingdan_btn2.setVisibility(View.VISIBLE);
            holder.setText(R.id.mydingdan_btn2, "提醒发货");
        } else if (orderlist.orderStatus.equals("DSH")) {
            holder.setText(R.id.mydingdan_goosType, "已发货");
            mydingdan_btn1.setVisibility(View.VISIBLE);
            mydingdan_btn2.setVisibility(View.VISIBLE);
            holder.setText(R.id.mydingdan_btn1, "查看物流");
            holder.setText(R.id.mydingdan_btn2, "确认收货");
        } else if (orderlist.orderStatus.equals("DPJ")) {
            holder.setText(R.id.mydingdan_goosType, "待评价");
            mydingdan_btn1.setVisibility(View.GONE);
            mydingdan_btn2.setVisibility(View.VISIBLE);
            holder.setText(R.id.mydingdan_btn2, "待评价");
        } else if (orderlist.orderStatus.equals("YGB")) {
            holder.setText(R.id.mydingdan_goosType, "已关闭");
            mydingdan_btn1.setVisibility(View.GONE);
            mydingdan_btn2.setVisibility(View.GONE);
        } else if (orderlist.orderStatus.equals("YWC")) {
            holder.setText(R.id.mydingdan_goosType, "已完成");
            mydingdan_btn1.setVisibility(View.GONE);
            mydingdan_btn2.setVisibility(View.GONE);
        } else if (orderlist.orderStatus.equals("TKZ")) {
            holder.setText(R.id.mydingdan_goosType, "退款中");
            mydingdan_btn1.setVisibility(View.GONE);
            mydingdan_btn2.setVisibility(View.GONE);
        } else {
            holder.getView(R.id.taocanly).setVisibility(View.GONE);
        }


        // Every goods entry writes to the same picture, name, price, count and subtotal views, so
        // the row ends up showing the last entry in orderGoodsList.
        for (final PointShopOrderModel.DataBean.ListBean.OrderGoodsListBean OrderListDetail : orderlist.orderGoodsList) {
            ImageView iv_img = holder.getView(R.id.mydingdan_goosPic);
            String img = "";
            // goodsPhotos is a comma-separated list and only its first URL is loaded, e.g.
            // "a.jpg,b.jpg" gives "a.jpg"; an empty value passes "" to the loader.
            if (!TextUtils.isEmpty(OrderListDetail.goodsPhotos)) {
                String[] ss = OrderListDetail.goodsPhotos.split(",");
                if (ss.length > 0) {
                    img = ss[0];
                }
            }
            PicLoadController.loadPicWithRadius(mContext, img, iv_img, R.dimen.dp_5);
            holder.setText(R.id.mydingdan_goosName, OrderListDetail.goodsName);
            holder.setText(R.id.mydingdan_goosMoney, "¥" + OrderListDetail.goodsPrice);
            holder.setText(R.id.mydingdan_goosNum, "×" + OrderListDetail.goodsNums + "件");
            // The subtotal is unit price times quantity as doubles, e.g. goodsPrice "12.5" and
            // goodsNums "2" show "¥25.0"; non-numeric strings throw NumberFormatException.
            double v = Double.parseDouble(OrderListDetail.goodsPrice) * Double.parseDouble(OrderListDetail.goodsNums);
            holder.setText(R.id.mydingdan_fukuanMoney, "¥" + v);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The order id goes under "dingdanid", and type is always "3" for this list.
        final PointShopOrderModel.DataBean.ListBean orderlist = mData.get(position);
        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
        intent.putExtra("dingdanid", orderlist.id);
        intent.putExtra("type", "3");
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * One DialogView is created lazily and reused. The order is read from the clicked button's tag
     * only after the handler receives what == 1, and its id then goes to shouCangClick.
     */
    private void canceld(final View view) {
        if (dialogView == null) {
            dialogView = new DialogView(mContext);
        }
        dialogView.showSure("确认取消订单？", new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 1) {

                    PointShopOrderModel.DataBean.ListBean listBean = (PointShopOrderModel.DataBean.ListBean) view.getTag(R.id.mydingdan_btn1);
                    if (shouCangClickInterface!=null){
                        shouCangClickInterface.shouCangClick(""+listBean.id);

                    }
                }
            }
        }, 1);
    }

    /**
     * The left button cancels a DFK order through the confirmation dialog and opens logistics for
     * a DSH order with its deliveryCode; other statuses have this button hidden and do nothing
     * here.
     */
    private class LeftClick implements View.OnClickListener {
        private PointShopOrderModel.DataBean.ListBean orderlist;


        public LeftClick(PointShopOrderModel.DataBean.ListBean orderlist) {
            this.orderlist = orderlist;
        }

        @Override
        public void onClick(View view) {
            Log.e("aaaaaaaa", "code=" + orderlist.orderStatus);
            if (orderlist.orderStatus.equals("DFK")) {
                canceld(view);
            } else if (orderlist.orderStatus.equals("DSH")) {
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                intent.putExtra("deliveryCode",orderlist.deliveryCode);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * DFK opens settlement with a one-element "batchList" holding the order id, DFH calls remind,
     * DPJ opens the review screen, and DSH calls activitysure with the id from the button's tag.
     */
    private class rightClick implements View.OnClickListener {
        private com.dalmelia.user.mine.model.PointShopOrderModel.DataBean.ListBean orderlist;

        public rightClick(com.dalmelia.user.mine.model.PointShopOrderModel.DataBean.ListBean orderlist) {
            this.orderlist = orderlist;
        }

        @Override
        public void onClick(final View view) {

            if (orderlist.orderStatus.equals("DFK")) {
                Intent intent = new Intent(mContext, SettlementActivity.class);
                ArrayList<String> idList = new ArrayList<>();
                idList.add(orderlist.id);
                intent.putExtra("batchList", idList);
                mContext.startActivity(intent);
            } else if (orderlist.orderStatus.equals("DFH")) {
                 if (remindinterface!=null){
                     remindinterface.remind(orderlist.id);
                 }
            } else if (orderlist.orderStatus.equals("DPJ")) {
                String orderId = "";
                String img = "";
                String title = "";
                // Any exception, such as an empty goods list or null photos, is swallowed so the
                // review screen still opens with whatever was set before the failure; with an
                // empty list, orderId is set while title and img stay "".
                try {

                    orderId = orderlist.id;
                    title = orderlist.orderGoodsList.get(0).goodsName;
                    img = orderlist.orderGoodsList.get(0).goodsPhotos.split(",")[0];
                } catch (Exception e) {

                }
                mContext.startActivity(new Intent(mContext, PingJiaActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("img", img)
                        .putExtra("title", title));
            } else if (orderlist.orderStatus.equals("DSH")) {
                PointShopOrderModel.DataBean.ListBean listBean = (PointShopOrderModel.DataBean.ListBean) view.getTag(R.id.mydingdan_btn2);
                if (shouCangClickInterface!=null){
                  shouCangClickInterface.activitysure(""+listBean.id);
                }
            }
        }
    }
    /**
     * activitysure fires for confirm-receipt and shouCangClick for a confirmed cancel, each with
     * the order id as a string.
     */
    public interface ShouCangClickInterface{
        void activitysure(String id);

        void shouCangClick(String id);
    }
    public interface Remindinterface{
        void remind(String id);

    }
}
