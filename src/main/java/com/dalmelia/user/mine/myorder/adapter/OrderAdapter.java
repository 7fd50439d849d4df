/*
 * Binds order rows into the item_mydingdan layout through the WNAdapter base, which calls setData
 * for each row and sends taps on a whole row back here as the registered item listener. Each row's
 * status string, parsed as an integer, picks a status label, the captions and visibility of two
 * buttons, and what those buttons do when tapped. A tap either starts another activity with the
 * order's id or express number, or hands the order id to the ShouCangClickInterface set by the
 * caller. For cancelling, that hand-off happens only after a confirmation dialog. If no callback
 * is set, the cancel and confirm-receipt taps do nothing beyond showing the dialog.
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
import com.dalmelia.model.response.RspOrderList.DataBean.ListBean;
import com.dalmelia.model.response.RspOrderList.DataBean.ListBean.OrderGoodsBean;
import com.dalmelia.user.home.activity.TaoCanJieSuan;
import com.dalmelia.user.mine.myorder.activity.LogisticsActivity;
import com.dalmelia.user.mine.myorder.activity.MyOrderDetailActivity;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class OrderAdapter extends WNAdapter<ListBean> implements WNAdapter.OnItemClickListener {
    /**
     * Created on the first cancel tap and reused for later ones, so one dialog object serves every
     * row.
     */
    DialogView dialogView;
    private ShouCangClickInterface shouCangClickInterface;
    LayoutInflater layoutInflater;
    private Handler mHandler;

    public void setShouCangClickInterface(ShouCangClickInterface shouCangClickInterface) {
        this.shouCangClickInterface = shouCangClickInterface;
    }

    public OrderAdapter(Context mContext, List<ListBean> mData, Handler handler) {
        super(mContext, R.layout.item_mydingdan, mData);
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mHandler = handler;
        // Registers this adapter as its own row-tap listener, so onItemClick below receives taps
        // on whole rows.
        setOnItemClickLitener(this);
    }

    @Override
    public void setData(final ViewHolder holder, final ListBean orderlist) {
        holder.setText(R.id.mydingdan_goosDanhao, "订单号 " + orderlist.orderNo);
        holder.setText(R.id.mydingdan_time, TimeUtils.getStrTimeDay(orderlist.createDate + ""));
        TextView mydingdan_btn1 = holder.getView(R.id.mydingdan_btn1);
        TextView mydingdan_btn2 = holder.getView(R.id.mydingdan_btn2);

        // New listeners and tags are set on every bind because row views are reused. This keeps
        // each button tied to the order now shown, not to one bound earlier.
        mydingdan_btn1.setOnClickListener(new LeftClick(orderlist));
        mydingdan_btn1.setTag(R.id.mydingdan_btn1, orderlist);

        mydingdan_btn2.setOnClickListener(new rightClick(orderlist));
        mydingdan_btn2.setTag(R.id.mydingdan_btn2, orderlist);
//        0，已下单，待付款  1，已付款  2，已发货(待收货)  3，完成，已收货

        holder.getView(R.id.taocanly).setVisibility(View.VISIBLE);
        // The visibility reset just above is needed because the last branch hides taocanly, and a
        // reused row would otherwise stay hidden for a status 0, 1 or 2 order. A status that is
        // not a decimal integer string makes Integer.parseInt throw NumberFormatException, which
        // ends the bind.
        if (Integer.parseInt(orderlist.status) == 0) {
            holder.setText(R.id.mydingdan_goosType, "待付款");
            mydingdan_btn1.setVisibility(View.VISIBLE);
            holder.setText(R.id.mydingdan_btn1, "取消订单");
            holder.setText(R.id.mydingdan_btn2, "立即付款");
        } else if (Integer.parseInt(orderlist.status) == 1) {
            holder.setText(R.id.mydingdan_goosType, "已付款");
            // Status 1 hides the left button, so a reused row that came from status 0 or 2 does
            // not keep its old caption.
            mydingdan_btn1.setVisibility(View.GONE);
            holder.setText(R.id.mydingdan_btn2, "提醒发货");
        } else if (Integer.parseInt(orderlist.status) == 2) {
            holder.setText(R.id.mydingdan_goosType, "已发货");
            mydingdan_btn1.setVisibility(View.VISIBLE);
            holder.setText(R.id.mydingdan_btn1, "查看物流");
            holder.setText(R.id.mydingdan_btn2, "确认收货");
        } else {
            int status = Integer.parseInt(orderlist.status);
            // Codes 3, 4 and 5 get labels. Any other code, such as 7, leaves the label empty.
            holder.setText(R.id.mydingdan_goosType, status == 3 ? "已完成" : status == 4 ? "已关闭" : status == 5 ? "退款中" : "");
            holder.getView(R.id.taocanly).setVisibility(View.GONE);
        }
        // Every goods entry writes into the same views, so after the loop the row shows the last
        // entry. An order with three goods displays the third.
        for (OrderGoodsBean OrderListDetail : orderlist.orderGoods) {
            ImageView iv_img = holder.getView(R.id.mydingdan_goosPic);
            String img = "";
            if (!TextUtils.isEmpty(OrderListDetail.goodsImage)) {
                // Only the first comma-separated part is loaded: for "a.jpg,b.jpg" the picture
                // comes from "a.jpg". An empty or null value leaves img as the empty string.
                String[] ss = OrderListDetail.goodsImage.split(",");
                if (ss.length > 0)
                    img = ss[0];
            }
            PicLoadController.loadPicWithRadius(mContext, img, iv_img, R.dimen.dp_5);
            holder.setText(R.id.mydingdan_goosName, OrderListDetail.goodsName);
            holder.setText(R.id.mydingdan_goosMoney, "¥" + OrderListDetail.goodsPrice);
            holder.setText(R.id.mydingdan_goosNum, "×" + OrderListDetail.goodsNum + "件");
            holder.setText(R.id.mydingdan_fukuanMoney, "¥" + OrderListDetail.goodsPayPrice);
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes mData directly, so it must fall within the list the base adapter is
        // showing.
        ListBean orderlist = mData.get(position);
        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
        intent.putExtra("dingdanid", orderlist.id);
        intent.putExtra("type", "2");
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    private class rightClick implements View.OnClickListener {
        private ListBean orderlist;

        public rightClick(ListBean orderlist) {
            this.orderlist = orderlist;
        }

        @Override
        public void onClick(View view) {
            // Status 0 sends the order id with type "3" to the TaoCanJieSuan screen.
            if (Integer.parseInt(orderlist.status) == 0) {
                Intent intent = new Intent(mContext, TaoCanJieSuan.class);
                intent.putExtra("orderId", orderlist.id);
                intent.putExtra("type", "3");
                mContext.startActivity(intent);
            } else if (Integer.parseInt(orderlist.status) == 1) {

            } else if (Integer.parseInt(orderlist.status) == 2) {
                // The tag holds the same bean that was passed to the constructor, because both are
                // set in the same bind.
                ListBean orderlist = (ListBean) view.getTag(R.id.mydingdan_btn2);
                // With status 2 the right button reads 确认收货, and the tap passes the order id as
                // text to activitysure.
                if (shouCangClickInterface != null)
                    shouCangClickInterface.activitysure(orderlist.id + "");
            }
        }
    }

    private class LeftClick implements View.OnClickListener {
        private ListBean orderlist;

        public LeftClick(ListBean orderlist) {
            this.orderlist = orderlist;
        }

        @Override
        public void onClick(View view) {
            Log.e("aaaaaaaa", "code=" + orderlist.status);
            // Only statuses 0 and 2 act. Status 0 asks to cancel, and status 2 opens logistics
            // with the order's express number under "deliveryCode".
            if (Integer.parseInt(orderlist.status) == 0) {
                Log.e("aaaaaaaa", "取消定单");
                canceld(view);
            } else if (Integer.parseInt(orderlist.status) == 2) {
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                intent.putExtra("deliveryCode", orderlist.expressNo);
                mContext.startActivity(intent);
            }
        }
    }

    private void canceld(View view) {
        if (dialogView == null) {
            dialogView = new DialogView(mContext);
        }
        // The handler acts only on a message whose what is 1. The order id is read from the
        // button's tag at that moment, not when the dialog opens.
        dialogView.showSure("确认取消订单？", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ListBean orderlist = (ListBean) view.getTag(R.id.mydingdan_btn1);
                    if (shouCangClickInterface != null)
                        shouCangClickInterface.shouCangClick(orderlist.id + "");
                }
            }
        }, 1);
    }

    /**
     * Both callbacks receive the order id as text: shouCangClick after a cancel is confirmed, and
     * activitysure on a status 2 right-button tap.
     */
    public interface ShouCangClickInterface {
        void shouCangClick(String oid);

        void activitysure(String oid);
    }
}
