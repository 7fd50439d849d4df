/*
 * Loads one order's details by the order number passed in the starting Intent and fills the screen
 * with them. init reads the extra, prepares the date formatter and, only for a non-empty number,
 * starts getOrderDatail. Its success callback writes the text views, stores the buyer id and order
 * number for the click handlers, and rebuilds the goods list shown by the RecyclerView. Taps then
 * open a chat with the buyer, copy the order number or open BeizhuActivity; the first two do
 * nothing until a response has stored those ids.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.demo.session.SessionHelper;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.ShaoHorderModel;
import com.dalmelia.user.mine.model.wimiorderDetailModel;
import com.dalmelia.user.mine.shanghao.adapter.ShanghaoOrderDetailAdapter;
import com.dalmelia.user.utils.HttpErrorToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class ShaoHaoOrderDetailActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.tv_shDshouhuoren)
    TextView tv_shouhuoren;
    @BindView(R.id.tv_shDaddress)
    TextView tv_shDaddress;
    @BindView(R.id.tv_shDPhone)
    TextView tv_shDPhone;
    @BindView(R.id.tv_shDsendBuy)
    TextView tv_shDsendBuy;
    @BindView(R.id.tv_shDorderNo)
    TextView tv_shDorderNo;
    @BindView(R.id.tv_shDxiaOtime)
    TextView tv_shDxiaOtime;
    @BindView(R.id.tv_shDfapiaoType)
    TextView tv_shDfapiaoType;
    @BindView(R.id.tv_shDuserBz)
    TextView tv_shDuserBz;
    @BindView(R.id.tv_shDConts)
    TextView tv_shDConts;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShanghaoOrderDetailAdapter ShanghaoOrderDetailAdapter;
    private List<ShaoHorderModel> shoModels = new ArrayList<>();

    @BindView(R.id.tv_beizhu)
    View tv_beizhu;

    /**
     * sdf and date are created once in init and reused for every response, with date reset through
     * setTime before each format.
     */
    private SimpleDateFormat sdf;
    private Date date;
    private String orderNumb;

    @BindView(R.id.tv_shDCopy)
    TextView tv_shDCopy;
    /**
     * buyPeopleID and orderID stay null until a successful response sets them, which is why the
     * click handlers test them with TextUtils.isEmpty.
     */
    private String buyPeopleID;

    private String orderID;

    @Override
    protected void initToolBar() {
        setTitles(R.string.my_order_txt_16);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shanghao_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //获取传过来的订单编号
        orderNumb = getIntent().getStringExtra("orderNumb");
        // 把传递过来的时间类型转换
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = new Date();

        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so no request is
        // made.
        if (!TextUtils.isEmpty(orderNumb)) {

            getOrderDatail();
        }


        tv_beizhu.setOnClickListener(this);
        initWuLiuView();
        initList();
    }

    private void initList() {

        tv_shDsendBuy.setOnClickListener(this);
        tv_shDCopy.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initWuLiuView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shDsendBuy:
                if (!TextUtils.isEmpty(buyPeopleID)) {
                    SessionHelper.startP2PSession(mContext, buyPeopleID);
                }

                break;
            case R.id.tv_shDCopy:
                if (!TextUtils.isEmpty(orderID)) {
                    copyString(orderID);
                }

                break;
            case R.id.tv_beizhu:
                startActivity(new Intent(this, BeizhuActivity.class));
                break;
            default:
                break;
        }
    }

    private void getOrderDatail() {

        // rxDestroy wraps the request before subscribing. The first Action1 handles each response,
        // and the second handles a failed request by toasting the message
        // HttpErrorToast.unifiedError builds from the throwable.
        rxDestroy(DalmeLiaAPI.wimiorderDetail(orderNumb)).subscribe(new Action1<wimiorderDetailModel>() {
            @Override
            public void call(wimiorderDetailModel detailModel) {
                // Fields are written only when meta reports success. On failure the server message
                // is toasted and the text views keep what they had.
                if (detailModel.getMeta().isSuccess()) {
                    tv_shouhuoren.setText("收货人：" + detailModel.getData().getAcceptName());
                    tv_shDPhone.setText("电话：" + detailModel.getData().getMobile());
                    tv_shDaddress.setText("收货地址：" + detailModel.getData().getReceivingAddress());
                    buyPeopleID = detailModel.getData().getBuyerId();
                    orderID = detailModel.getData().getOrderNo();
                    String tp_shop_counts = mContext.getResources().getString(R.string.text_tp_shop_counts);

                    // The format string receives the goods count as text, then the payable amount,
                    // then the payable freight; for example, three goods give "3" as the first
                    // argument.
                    tv_shDConts.setText(String.format(tp_shop_counts, detailModel.getData().getOrderGoodsList().size() + "", detailModel.getData().getPayableAmount(), detailModel.getData().getPayableFreight()));

                    // Maps the invoice code to a label. PT, VAT and DZFP each get their own text,
                    // and any other code leaves the view unchanged.
                    switch (detailModel.getData().getInvoiceType()) {
                        case "PT":
                            tv_shDfapiaoType.setText("发票类型  ：普通发票");
                            break;
                        case "VAT":
                            tv_shDfapiaoType.setText("发票类型  ：增值税发票");
                            break;
                        case "DZFP":
                            tv_shDfapiaoType.setText("发票类型  ：电子发票");
                            break;
                        default:
                            break;
                    }

                    tv_shDorderNo.setText("订单编号：" + orderID);

                    // createTime is a count of milliseconds since the epoch held in a string,
                    // trimmed before parsing. For example, " 60000 " becomes 60000 ms, one minute
                    // after the epoch, printed as yyyy-MM-dd HH:mm:ss in the device's default time
                    // zone. An empty value shows the label alone.
                    if (!TextUtils.isEmpty(detailModel.getData().getCreateTime().trim())) {
                        date.setTime(Long.valueOf(detailModel.getData().getCreateTime().trim()));
                        tv_shDxiaOtime.setText("下单时间: " + sdf.format(date));
                    } else {
                        tv_shDxiaOtime.setText("下单时间: ");
                    }


                    tv_shDuserBz.setText("买家备注：" + detailModel.getData().getUserPostscript());

                    // Rows are only rebuilt when the response has goods. Clearing first keeps a
                    // repeated response from doubling the rows, while an empty goods list leaves
                    // the previous rows in place.
                    if (detailModel.getData().getOrderGoodsList().size() > 0) {
                        if (shoModels.size() > 0) {
                            shoModels.clear();
                        }
                        for (wimiorderDetailModel.DataBean.OrderGoodsListBean olb : detailModel.getData().getOrderGoodsList()) {
                            ShaoHorderModel shm = new ShaoHorderModel(olb.getGoodsPhotos(), olb.getGoodsName(), olb.getGoodsPrice(), olb.getGoodsNums());
                            shoModels.add(shm);
                        }
                    }

                } else {
                    toast(detailModel.getMeta().getMessage());
                }
                // Runs for both outcomes, so after a failed first response the RecyclerView still
                // gets an adapter, over an empty list.
                ShanghaoOrderDetailAdapter = new ShanghaoOrderDetailAdapter(R.layout.product_view3, shoModels);

                recyclerView.setAdapter(ShanghaoOrderDetailAdapter);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });

    }

}
