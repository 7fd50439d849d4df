/*
 * Shows the details and progress of a refund for the order id passed in the "orderId" extra.
 * getNetInfo() fetches them through DalmeLiaAPI.tuikuanxq and stores the result in data.
 * updataView() then draws the order number, the amount and a timeline of refund messages. The
 * cancel button calls cancelRefund and reloads on success. The modify button opens TuiKuanActivity
 * for the same order, whose event 558 comes back through onEvent() and triggers another reload.
 * EventBus registration happens in init() and is undone in onDestroy().
 */
package com.dalmelia.user.mine.myorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspMaiJiaTuiKuan;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TuikuanDetailActivity extends ToolbarActivity implements View.OnClickListener {


    String orderId;

    @BindView(R.id.tv_order_id)
    TextView tv_order_id;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_meney)
    TextView tv_meney;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.view_content)
    LinearLayout view_content;

    /**
     * Holds the last successfully loaded details. It is set to null after a cancel and replaced
     * only when a reload succeeds.
     */
    RspMaiJiaTuiKuan.MaiJiaTuiKuan data;

    @BindView(R.id.tv_xiugai)
    TextView tv_xiugai;

    @Override
    protected void initToolBar() {
        setTitles("退款详情");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_tuikuan_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        Log.d(TAG, "接收到的订单ID init:   " + orderId);
        // Paired with the unregister in onDestroy(); without it the bus would keep a reference to
        // this activity.
        EventBus.getDefault().register(this);
        tv_cancel.setOnClickListener((view)->{
                    showProgress();
                    rxDestroy(DalmeLiaAPI.cancelRefund(orderId)).subscribe(
                            baseModel -> {
                                dismissProgress();
                                if (baseModel.isSuccess()) {
                                    toast("取消退款成功");
                                    // On success the button is disabled so the refund cannot be
                                    // cancelled again from this screen, and then the details are
                                    // fetched again.
                                    tv_cancel.setText("已取消");
                                    tv_cancel.setEnabled(false);
                                    data = null;
                                    getNetInfo();
                                } else {
                                    toast(baseModel.getMessage());
                                }
                            },
                            throwable -> {
                                dismissProgress();
                                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                            });
                });



        tv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the id under "orderNo", the first key that TuiKuanActivity looks for.
                startActivity(new Intent(mContext, TuiKuanActivity.class).putExtra("orderNo", orderId));
            }
        });
        getNetInfo();
    }

    private void getNetInfo() {
        showProgress();
        rxDestroy(DalmeLiaAPI.tuikuanxq(orderId)).subscribe(
                rspMaiJiaTuiKuan -> {
                    dismissProgress();
                    // updataView() runs only on success, so a failed load leaves the content
                    // already on screen.
                    if (rspMaiJiaTuiKuan.isSuccess()) {
                        data = rspMaiJiaTuiKuan.data;
                        updataView();
                    } else {
                        toast(rspMaiJiaTuiKuan.getMessage());
                    }
                },
                throwable -> {
                    dismissProgress();
                    toast(HttpErrorToast.unifiedError(throwable, TuikuanDetailActivity.this).getMessage());
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void updataView() {
        // Does nothing while data is null, for example after a cancel whose reload failed.
        if (data != null) {
            tv_order_id.setText(data.orderNo);
            tv_time.setText(data.buyerId);
            // Appends a currency suffix to the raw amount value.
            tv_meney.setText(data.amount + "元");
            // Clears earlier timeline rows so a reload does not duplicate them.
            view_content.removeAllViews();
            if (data.refundMessage != null && !data.refundMessage.isEmpty()) {
                view_content.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.refundMessage.size(); i++) {
                    RspMaiJiaTuiKuan.MaiJiaTuiKuan.RefundMessageBean ben = data.refundMessage.get(i);
                    // Inflated against view_content but not attached, so the row gets that
                    // container's layout params before addView().
                    View item = LayoutInflater.from(this).inflate(R.layout.item_logistic, view_content, false);
                    View view_top = item.findViewById(R.id.view_top);
                    View view_bottom = item.findViewById(R.id.view_bottom);
                    View view_circle = item.findViewById(R.id.view_circle);
                    TextView tv_title = item.findViewById(R.id.tv_title);
                    TextView tv_time = item.findViewById(R.id.tv_time);

                    tv_title.setText(ben.content);
                    // createTime is turned into a string for TimeUtils.getStrTime by concatenating
                    // it with an empty string.
                    tv_time.setText(TimeUtils.getStrTime(ben.createTime + ""));

                    // The first row hides its upper connector and the last row hides its lower
                    // one. With a single message, both connectors are hidden.
                    if (i == 0) {
                        view_top.setVisibility(View.INVISIBLE);
                    }
                    if (i == data.refundMessage.size() - 1) {
                        view_bottom.setVisibility(View.INVISIBLE);
                    }

                    // Only the first entry gets the red dot and the highlight colour; every later
                    // entry uses the grey style.
                    if(i==0){
                        view_circle.setBackgroundResource(R.drawable.shape_round_red_1);
                        tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.bg_color16));
                        tv_time.setTextColor(ContextCompat.getColor(mContext,R.color.bg_color16));
                    }else {
                        view_circle.setBackgroundResource(R.drawable.shape_round_gray);
                        tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.un_complete2));
                        tv_time.setTextColor(ContextCompat.getColor(mContext,R.color.un_complete2));
                    }
                    view_content.addView(item);
                }
            } else {
                // With no messages, the timeline container is removed from the layout entirely.
                view_content.setVisibility(View.GONE);
            }

        }
    }

    @Subscribe
    public void onEvent(EventModel base) {
        // Other event codes posted on the bus are ignored here.
        switch (base.what) {
            // refund applied or changed, reload details
            case 558:
                getNetInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
