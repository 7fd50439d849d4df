/*
 * Shows shipment tracking for an order. init reads the intent extras, shows progress and picks one
 * of two network queries. Each query fills the shared fields data, dataList and pic, then calls
 * updataView when its response reports success. updataView writes carrier, waybill number and
 * status into the header and rebuilds a vertical timeline of entries in view_content, or shows a
 * no-information text. Failures only show a toast.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspChaKanWuLiu;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.PointShopWuLiuModel;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class LogisticsActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.view_content)
    LinearLayout view_content;
    @BindView(R.id.iv_call)
    ImageView iv_call;
    @BindView(R.id.iv_headImg)
    ImageView iv_headImg;
    @BindView(R.id.tv_tip_top)
    TextView tv_tip_top;
    @BindView(R.id.tv_danhao)
    TextView tv_danhao;
    @BindView(R.id.tv_kuaidi)
    TextView tv_kuaidi;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;
    /**
     * Header source for updataView (carrier name and status code). It stays null unless a
     * successful response carries data, and while null the header is left untouched.
     */
    RspChaKanWuLiu.ChaKanWuLiu data;
    /**
     * Timeline rows, replaced only when a response has a non-null list. A null or empty value
     * makes updataView hide the timeline.
     */
    List<RspChaKanWuLiu.ChaKanWuLiu.DataBean> dataList;
    private String expressCode;
    private String expressNo;
    /**
     * Product image path. It starts as the intent extra and is overwritten by goodsPhoto on the
     * point-shop path.
     */
    private String pic;
    /**
     * Status label, assigned only by a matching case in updataView, so an unmatched code leaves
     * the previous value on screen.
     */
    private String zt;
    private String deliveryCode;

    @Override
    protected void initToolBar() {
        setTitles(R.string.my_order_txt_14);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Whether deliveryCode is present is the only thing that chooses between the two queries.
        expressCode = getIntent().getStringExtra("expressCode");
        expressNo = getIntent().getStringExtra("expressNo");
        pic = getIntent().getStringExtra("pic");
        deliveryCode = getIntent().getStringExtra("deliveryCode");
        // Shown before either request. Every success and error callback dismisses it first.
        showProgress();
        if (deliveryCode==null){
            taocanData();
        }else {
            // updataView shows expressNo as the waybill number, so on this path it is replaced
            // with deliveryCode.
            expressNo=deliveryCode;
            pointData();
        }
    }

    /**
     * Queries point-shop tracking by deliveryCode and converts the reply into the RspChaKanWuLiu
     * types used by the other path, so updataView renders both alike.
     */
    private void pointData() {
        rxDestroy(DalmeLiaAPI.pointWuliu(deliveryCode))
                .subscribe(new Action1<PointShopWuLiuModel>() {
                               @Override
                               public void call(PointShopWuLiuModel rspChaKanWuLiu) {
                                   dismissProgress();
                                   if (rspChaKanWuLiu.meta.success) {
                                       if (rspChaKanWuLiu.data != null) {
                                           // Each logisticInfo entry becomes a DataBean built from
                                           // its time and context, with an empty middle argument.
                                           // A null logisticInfo leaves dataList unassigned.
                                           List<RspChaKanWuLiu.ChaKanWuLiu.DataBean> list = new ArrayList<>();
                                           if (rspChaKanWuLiu.data.logisticInfo != null) {
                                               for (int i = 0; i < rspChaKanWuLiu.data.logisticInfo.size(); i++) {
                                                   RspChaKanWuLiu.ChaKanWuLiu.DataBean dataBean = new RspChaKanWuLiu.ChaKanWuLiu.DataBean(rspChaKanWuLiu.data.logisticInfo.get(i).time,
                                                           "", rspChaKanWuLiu.data.logisticInfo.get(i).context);
                                                   list.add(dataBean);
                                               }
                                           }
                                           if (rspChaKanWuLiu.data != null) {
                                               if (rspChaKanWuLiu.data.logisticInfo != null) {
                                                   dataList = list;
                                               }
                                           }
                                           // The header object is rebuilt from deliveryCode and
                                           // deliveryCompanyName, with an empty third argument and
                                           // the converted list.
                                           data = new RspChaKanWuLiu.ChaKanWuLiu(rspChaKanWuLiu.data.deliveryCode,
                                                   rspChaKanWuLiu.data.deliveryCompanyName,
                                                   "", list);
                                           pic = rspChaKanWuLiu.data.goodsPhoto;
                                       }
                                       // This runs for any successful meta, even with null data,
                                       // so the screen then falls back to the no-information text.
                                       updataView();
                                   } else {
                                       // updataView is skipped here, so the call icon never
                                       // receives its click listener.
                                       toast(rspChaKanWuLiu.meta.message);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissProgress();
                                toast(HttpErrorToast.unifiedError(throwable, LogisticsActivity.this).getMessage());

                            }
                        });

    }

    /**
     * Queries tracking by carrier code and waybill number, and uses the response's data object and
     * list as they are.
     */
    private void taocanData() {
        rxDestroy(DalmeLiaAPI.chakanwuliu(expressCode, expressNo))
                .subscribe(new Action1<RspChaKanWuLiu>() {
                               @Override
                               public void call(RspChaKanWuLiu rspChaKanWuLiu) {
                                   dismissProgress();
                                   if (rspChaKanWuLiu.isSuccess()) {
                                       if (rspChaKanWuLiu.data != null) {
                                           data = rspChaKanWuLiu.data;
                                       }
                                       if (rspChaKanWuLiu.data != null) {
                                           if (rspChaKanWuLiu.data.list != null) {
                                               dataList = rspChaKanWuLiu.data.list;
                                           }
                                       }
                                       updataView();
                                   } else {
                                       toast(rspChaKanWuLiu.getMessage());
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissProgress();
                                toast(HttpErrorToast.unifiedError(throwable, LogisticsActivity.this).getMessage());

                            }
                        });
    }

    @Override
    public void onClick(View view) {

        // Only iv_call is registered, inside updataView. ACTION_DIAL opens the dialer with the
        // fixed number filled in and leaves placing the call to the user.
        switch (view.getId()) {
            case R.id.iv_call:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + "10010"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Rebuilds the screen from data, dataList and pic. removeAllViews runs before adding rows, so
     * a repeated call replaces the timeline instead of appending to it.
     */
    private void updataView() {
        if (data != null) {
            PicLoadController.loadPic(this, pic, iv_headImg);
            tv_kuaidi.setText("承运来源：" + data.com);
            tv_danhao.setText("运单编号：" + expressNo);
            // Codes "0" to "7" map to in transit, collected, problem, signed for, rejected on
            // receipt, same-city delivery, returned and transferred.
            switch (data.state) {
                case "0":
                    zt = "在途中";
                    break;
                case "1":
                    zt = "已揽收";
                    break;
                case "2":
                    zt = "疑难";
                    break;
                case "3":
                    zt = "已签收";
                    break;
                case "4":
                    zt = "退签";
                    break;
                case "5":
                    zt = "同城派送中";
                    break;
                case "6":
                    zt = "退回";
                    break;
                case "7":
                    zt = "转单";
                    break;
            }
            zhuangtai.setText(zt);
        }

        iv_call.setOnClickListener(this);
        view_content.removeAllViews();
        if (dataList!=null&&!dataList.isEmpty()){
            // With at least one entry the tip text is my_order_txt_13 and the container is shown.
            tv_tip_top.setText(getString(R.string.my_order_txt_13));
            view_content.setVisibility(View.VISIBLE);
            for (int i = 0; i < dataList.size(); i++) {
                View item = LayoutInflater.from(this).inflate(R.layout.item_logistic, view_content, false);
                View view_top = item.findViewById(R.id.view_top);
                View view_bottom = item.findViewById(R.id.view_bottom);
                View view_circle = item.findViewById(R.id.view_circle);
                TextView tv_title = (TextView) item.findViewById(R.id.tv_title);
                TextView tv_time = (TextView) item.findViewById(R.id.tv_time);
                tv_title.setText(dataList.get(i).context);
                tv_time.setText(dataList.get(i).time);

                // Row 0 hides its upper connector and the last row hides its lower one. With three
                // entries, row 0 has no top line and row 2 no bottom line, and a single entry
                // shows neither. Only row 0 gets the red dot and highlight colour, in the order
                // the list was received.
                if (i == 0)
                    view_top.setVisibility(View.INVISIBLE);
                if (i == dataList.size() - 1)
                    view_bottom.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    view_circle.setBackgroundResource(R.drawable.shape_round_red_1);
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.bg_color16));
                    tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.bg_color16));
                } else {
                    view_circle.setBackgroundResource(R.drawable.shape_round_gray);
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.un_complete2));
                    tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.un_complete2));
                }

                view_content.addView(item);
            }
        }else {
            // A null or empty dataList shows the no-logistics text and hides the container.
            tv_tip_top.setText("暂无物流信息");
            view_content.setVisibility(View.GONE);
        }


    }

}
