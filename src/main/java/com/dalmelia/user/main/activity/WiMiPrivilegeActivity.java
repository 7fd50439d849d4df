/*
 * Lets the user pick quantities of package goods and apply for a membership level by buying them.
 * init gives the grid an adapter that shares dataList and handler, then getNetData fills dataList.
 * Each message the adapter sends to handler recomputes totalPrice. submit checks that total
 * against the 1500 and 20000 thresholds, and submit2 asks for confirmation before handing the
 * non-zero lines to SettlementActivity. The help icon and the terms link both open
 * WebViewShowActivity in type 6, with different vipType values.
 */
package com.dalmelia.user.main.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.RspPackagegoodslist.DataBen.ListBean;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.buycar.model.BuyCarShopListBean;
import com.dalmelia.user.buycar.model.BuyCarShopListBean.OrderGoodsListBean;
import com.dalmelia.user.home.activity.SettlementActivity;
import com.dalmelia.user.home.adapter.WMPrivilegeAdapter;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.ToastUtil;
import com.dalmelia.user.utils.UtilsAll;
import com.dalmelia.user.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class WiMiPrivilegeActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.grid_view)
    MyGridView grid_view;
    @BindView(R.id.tv_weimxiey)
    TextView tv_weimxiey;
    @BindView(com.lzy.imagepicker.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_main_title_help)
    ImageView img_main_title_help;
    @BindView(R.id.view_submit)
    View view_submit;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_total_wmb)
    TextView tv_total_wmb;
    @BindView(R.id.chekb_ageree)
    CheckBox chekb_ageree;

    WMPrivilegeAdapter adapter;
    /**
     * This list instance is shared with the adapter and appended to in place rather than replaced,
     * so the adapter sees new items after notifyDataSetChanged.
     */
    List<ListBean> dataList = new ArrayList<>();
    /**
     * Sum of editCount times price over dataList. Only handler recomputes it, so submit sees the
     * value from the last message.
     */
    double totalPrice = 0;
    DialogView dialogView;

    /**
     * Level string passed by WebViewShowActivity's JS callback; "0" sends the help icon to the
     * gold page, and anything else, including null, to the platinum page.
     */
    private String vipType;

    @Override
    protected void initToolBar() {
        setTitles(R.string.title_text13);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_dalmelia_privilege;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        vipType = getIntent().getStringExtra("vipType");
        view_submit.setOnClickListener(this);
        img_main_title_help.setVisibility(View.VISIBLE);
        img_main_title_help.setOnClickListener(this);
        tv_weimxiey.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        adapter = new WMPrivilegeAdapter(this, dataList, handler);
        grid_view.setAdapter(adapter);
        tv_weimxiey.setOnClickListener(this);
        // The scroll is posted so it runs after layout, leaving the view at the top once the grid
        // has been measured.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        getNetData();
    }


    private void getNetData() {
        // Requests page 1 with a page size of 10000, so all package goods come back in one call. A
        // missing or empty list leaves the grid as it is, and a failed response or error shows a
        // toast.
        rxDestroy(DalmeLiaAPI.packagegoodslist(1, 10000)).subscribe(rspPackagegoodslist -> {
            if (rspPackagegoodslist.isSuccess()) {
                if (rspPackagegoodslist.data != null && rspPackagegoodslist.data.list != null && !rspPackagegoodslist.data.list.isEmpty()) {
                    dataList.addAll(rspPackagegoodslist.data.list);
                    adapter.notifyDataSetChanged();
                }
            } else {
                toast(rspPackagegoodslist.getMessage());
            }
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
        });
    }

    // 数量变化时重新计算总价和微米币
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message triggers a full recomputation from dataList; msg.what is not examined.
            totalPrice = 0;
            for (ListBean b : dataList) {
                double price = 0;
                try {
                    // A price that fails to parse counts as 0. For example, price "12.5" with
                    // editCount 3 adds 37.5, which shows as ￥ with two decimals and as 37 coins,
                    // since the int cast truncates.
                    price = Double.parseDouble(b.price);
                } catch (Exception e) {
                }
                totalPrice += b.editCount * price;
            }
            int tB = (int) totalPrice;
            tv_total_price.setText("￥" + UtilsAll.formatNumber(totalPrice, 2));
            tv_total_wmb.setText("(获" + tB + "个微米币)");
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_submit:
                submit();
                break;
            case R.id.tv_weimxiey:
                Intent intent = new Intent(mContext, WebViewShowActivity.class);
                // No vipType extra is sent, so WebViewShowActivity falls back to 0 and shows the
                // collection-agreement page.
                intent.putExtra("type", 6);
                startActivity(intent);

                break;
            case R.id.img_main_title_help:

                // Putting the constant first keeps a null vipType from throwing; null takes the
                // platinum branch.
                if ("0".equals(vipType)) {
                    Intent intent2 = new Intent(mContext, WebViewShowActivity.class);
                    intent2.putExtra("type", 6);
                    intent2.putExtra("vipType", 1);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(mContext, WebViewShowActivity.class);
                    intent2.putExtra("type", 6);
                    intent2.putExtra("vipType", 2);
                    startActivity(intent2);
                }
                break;
        }

    }

    private void submit() {
        // With no goods selected, or with every price at zero, submit returns without any
        // feedback.
        if (totalPrice == 0) {
            return;
        }
        String tip = "";
        if (!chekb_ageree.isChecked()) {
            ToastUtil.showToastAvoidRepeated(mContext, "申请需选择同意协议");
        } else if (totalPrice < 1500) {
            ToastUtil.showToastAvoidRepeated(mContext, "消费价格未满足申请条件");
        } else {
            if (totalPrice >= 1500 && totalPrice < 20000) {
                tip = "消费价格满足申请黄金微米条件，确定去申请？";
            } else if (totalPrice >= 20000) {
                tip = "消费价格满足申请白金微米条件，确定去申请？";
            }
            submit2(tip);
        }
    }


    private void submit2(String tip) {
        // The dialog is created once and reused on later submissions.
        if (dialogView == null) {
            dialogView = new DialogView(mContext);
        }
        dialogView.showSure2(tip, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                List<OrderGoodsListBean> orderGoodsList = new ArrayList<>();
                for (ListBean ben : dataList) {
                    ListBean.OrderGoodsListBean benInside = ben.orderGoodsList;
                    // Only goods with a non-zero chosen quantity become order lines, and their
                    // quantity is sent as text.
                    if (ben.editCount != 0) {
                        OrderGoodsListBean submitBen = new OrderGoodsListBean();
                        submitBen.setGoodsId(benInside.goodsId);
                        submitBen.setProductId(benInside.productId);
                        submitBen.setSellerGoodsId(benInside.sellerGoodsId);
                        submitBen.setSellerProductId(benInside.sellerProductId);
                        submitBen.setGoodsNums(ben.editCount + "");
                        orderGoodsList.add(submitBen);
                    }
                }
                BuyCarShopListBean buyCarShopBean = new BuyCarShopListBean();
                buyCarShopBean.setOrderGoodsList(orderGoodsList);
                Intent intent = new Intent(mContext, SettlementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("buyCarModel", buyCarShopBean);
                intent.putExtras(bundle);
                // The cart travels as a Serializable under "buyCarModel", alongside the "vip"
                // marker extra.
                intent.putExtra("vip", "vip");
                startActivity(intent);
            }
        });
    }
}
