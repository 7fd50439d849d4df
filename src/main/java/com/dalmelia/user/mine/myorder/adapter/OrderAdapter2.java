/*
 * Binds order rows into the item_mydingdan layout as a plain RecyclerView adapter with its own
 * holder class. Each bind maps the status string, parsed as an integer, to a label and button
 * captions through showTypeUi. It then fills the row from the first goods entry and the order's
 * total paid. A tap on the goods area opens order details, the right button starts payment or
 * confirms receipt, and the left button either starts a cancel behind a confirm dialog or opens
 * logistics. Cancelling and confirming receipt only pass the order id to the
 * ShouCangClickInterface set by the caller, and do nothing if none is set.
 */
package com.dalmelia.user.mine.myorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspOrderList.DataBean.ListBean;
import com.dalmelia.model.response.RspOrderList.DataBean.ListBean.OrderGoodsBean;
import com.dalmelia.user.home.activity.JieSuanOrder;
import com.dalmelia.user.mine.myorder.activity.LogisticsActivity;
import com.dalmelia.user.mine.myorder.activity.MyOrderDetailActivity;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;

import java.util.List;

public class OrderAdapter2 extends RecyclerView.Adapter<OrderAdapter2.ViewHolder> {
    /**
     * Built on the first cancel tap and reused afterwards.
     */
    DialogView dialogView;
    /**
     * Not passed to the constructor. It stays null until onCreateViewHolder takes it from the
     * first parent, and the click handlers that start activities can only run after a holder
     * exists.
     */
    private Context mContext;

    private ShouCangClickInterface shouCangClickInterface;
    private List<ListBean> mData;

    public void setShouCangClickInterface(ShouCangClickInterface shouCangClickInterface) {
        this.shouCangClickInterface = shouCangClickInterface;
    }

    public OrderAdapter2(List<ListBean> mData) {
        this.mData = mData;
    }

    @Override
    public OrderAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Inflated with no parent, so the layout parameters on the XML root are not applied by
        // this call.
        View view = View.inflate(mContext, R.layout.item_mydingdan, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderAdapter2.ViewHolder holder, int position) {
        final ListBean bean = mData.get(position);
        holder.time.setText(TimeUtils.getStrTime(bean.createDate + ""));
        holder.No.setText("订单号 " + bean.orderNo);
//        0，已下单，待付款  1，已付款  2，已发货(待收货)  3，已完成  4,关闭  5,退款中
        switch (Integer.parseInt(bean.status)) {
            // Integer.parseInt throws NumberFormatException for a status that is not a decimal
            // integer string, which ends the bind.
            case 0:
                showTypeUi(holder, "待付款", true, "取消订单", "立即付款");
                break;
            case 1:
                showTypeUi(holder, "已付款", false, "", "提醒发货");
                break;
            case 2:
                showTypeUi(holder, "已发货", true, "查看物流", "确认收货");
                break;
            case 3:
                // Because both captions are empty, showTypeUi hides both buttons, even though true
                // is passed for the left one.
                showTypeUi(holder, "已完成", true, "", "");
                break;
            case 4:
                showTypeUi(holder, "已关闭", true, "", "");
                break;
            case 5:
                showTypeUi(holder, "退款中", true, "", "");
                break;
            // Codes outside 0 to 5 empty the label and hide both buttons.
            default:
                showTypeUi(holder, "", false, "", "");
                break;
        }
        // Only the first goods entry is shown. An empty orderGoods list makes get(0) throw
        // IndexOutOfBoundsException.
        OrderGoodsBean orderDetail = bean.orderGoods.get(0);
        // Any exception from image loading is dropped, so the rest of the row is still filled.
        try {
            PicLoadController.loadPic(mContext, orderDetail.goodsImage, holder.icon);
        } catch (Exception e) {
        }
        Log.d("orderdbg", "onBindViewHolder:orderDetail.goodsName    " + orderDetail.goodsName);
        holder.name.setText(orderDetail.goodsName);
        holder.price.setText(orderDetail.goodsPrice);
        // The paid amount comes from the order's totalpay, not from the goods entry.
        holder.payPrice.setText("¥" + bean.totalpay);
        holder.num.setText(orderDetail.goodsNum);
        // Listeners are recreated on each bind and capture this bean, so a reused holder acts on
        // the order it now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(bean);
            }
        });
        holder.leftBtn.setOnClickListener(new LeftClick(bean));
        holder.rightBtn.setOnClickListener(new RightBtnClick(bean));
    }

    private void showTypeUi(OrderAdapter2.ViewHolder holder, String str, boolean s, String left, String right) {
        holder.type.setText(str);
        // The branch below replaces this setting, so the left button's visibility ends up
        // depending only on whether left has text. For status 3, s is true but left is "", so the
        // button is hidden.
        holder.leftBtn.setVisibility(s ? View.VISIBLE : View.GONE);

        // A button with text is made visible again, which undoes a GONE left over from an earlier
        // bind of this holder.
        if (left != null && !TextUtils.isEmpty(left)) {
            holder.leftBtn.setVisibility(View.VISIBLE);
            holder.leftBtn.setText(left);
        } else {
            holder.leftBtn.setVisibility(View.GONE);
        }
        if (right != null && !TextUtils.isEmpty(right)) {
            holder.rightBtn.setVisibility(View.VISIBLE);
            holder.rightBtn.setText(right);
        } else {
            holder.rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Opens the detail screen with the order id under "dingdanid" and type "2".
     */
    public void onItemClick(ListBean bean) {
        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
        intent.putExtra("dingdanid", bean.id);
        intent.putExtra("type", "2");
        mContext.startActivity(intent);
    }

    /**
     * Looks up each row view once per holder, so onBindViewHolder only sets text and listeners on
     * these fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView time;
        private TextView No;
        private TextView leftBtn;
        private TextView rightBtn;
        private TextView name;
        private TextView price;
        private TextView num;
        private TextView payPrice;
        private LinearLayout layout;
        private ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.mydingdan_goosType);
            time = (TextView) itemView.findViewById(R.id.mydingdan_time);
            No = (TextView) itemView.findViewById(R.id.mydingdan_goosDanhao);
            leftBtn = (TextView) itemView.findViewById(R.id.mydingdan_btn1);
            rightBtn = (TextView) itemView.findViewById(R.id.mydingdan_btn2);
            name = (TextView) itemView.findViewById(R.id.mydingdan_goosName);
            price = (TextView) itemView.findViewById(R.id.mydingdan_goosMoney);
            num = (TextView) itemView.findViewById(R.id.mydingdan_goosNum);
            payPrice = (TextView) itemView.findViewById(R.id.mydingdan_fukuanMoney);
            layout = (LinearLayout) itemView.findViewById(R.id.goods_layout);

            icon = (ImageView) itemView.findViewById(R.id.mydingdan_goosPic);
        }
    }

    private class RightBtnClick implements View.OnClickListener {
        private ListBean orderlist;

        public RightBtnClick(ListBean orderlist) {
            this.orderlist = orderlist;
        }

        @Override
        public void onClick(View view) {
            // Status 0 opens JieSuanOrder with the order id and type "1". Status 2 hands the id to
            // activitysure.
            if (Integer.parseInt(orderlist.status) == 0) {
                Intent intent = new Intent(mContext, JieSuanOrder.class);
                intent.putExtra("orderId", orderlist.id);
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            } else if (Integer.parseInt(orderlist.status) == 1) {

            } else if (Integer.parseInt(orderlist.status) == 2) {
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
            // with expressNo under "deliveryCode".
            if (Integer.parseInt(orderlist.status) == 0) {
                Log.e("aaaaaaaa", "取消定单");
                // The bean is passed in, so the dialog's handler reports this order's id without
                // reading a view tag.
                canceld(view, orderlist);
            } else if (Integer.parseInt(orderlist.status) == 2) {
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                intent.putExtra("deliveryCode", orderlist.expressNo);
                mContext.startActivity(intent);
            }
        }
    }

    private void canceld(View view, final ListBean listBean) {
        if (dialogView == null) {
            dialogView = new DialogView(mContext);
        }
        // Only a message whose what is 1 reports the cancel, and the bean captured here supplies
        // the id.
        dialogView.showSure("确认取消订单？", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (shouCangClickInterface != null)
                        shouCangClickInterface.shouCangClick(listBean.id + "");
                }
            }
        }, 1);
    }

    /**
     * shouCangClick receives the order id as text after a cancel is confirmed. activitysure
     * receives it on a status 2 right-button tap.
     */
    public interface ShouCangClickInterface {
        void shouCangClick(String oid);

        void activitysure(String oid);
    }
}
