/*
 * Runs a checkout screen that asks the server to verify an order and shows the resulting address,
 * goods, freight, balances and total. It then submits the order and hands off to payment or to a
 * result screen. Data enters on one of two paths: a list of existing order ids (batchList) goes
 * through getOderSubmitDataFromId, and cart data (buyCarModel) goes through getOrderSubmitData.
 * Both paths fill the same views and the shared commitModel that becomes the submit request.
 * Address and invoice screens return through onActivityResult, where a new address triggers
 * updateOrderAdd and then updateYunFei to refresh freight and total. Submitting goes through
 * orderCommit, which either calls ordersSubmitOrder directly or opens a password dialog whose
 * handler messages reach setCashPwd or checkPaypassword before ordersSubmitOrder runs.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.jaltaro.android.wxapi.PaymentsClass;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspAddressList;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.base.WXPayInfo;
import com.dalmelia.user.buycar.activity.InvoiceInfoActivity;
import com.dalmelia.user.buycar.model.BuyCarShopListBean;
import com.dalmelia.user.buycar.model.CalculHttpModel;
import com.dalmelia.user.buycar.model.CalculateFreihtModel;
import com.dalmelia.user.buycar.model.ComitStateActivity;
import com.dalmelia.user.buycar.model.ComitStateBean;
import com.dalmelia.user.buycar.model.CommitOrderModel;
import com.dalmelia.user.buycar.model.CountShopAdapter;
import com.dalmelia.user.buycar.model.InvoiceInfoBean;
import com.dalmelia.user.buycar.model.OrderMoenyBean;
import com.dalmelia.user.buycar.model.ShopListBean;
import com.dalmelia.user.buycar.model.VerifyOrderModel;
import com.dalmelia.user.home.model.OrderUpdateAddModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.activity.AddManageActivity;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.SPEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Acts as its own click listener for every tappable row and the submit button. It also receives
 * CountShopAdapter callbacks: changednum when a cart quantity changes, and pointErr or pintRight
 * when the adapter judges the points entered in a row. State is kept in plain fields that the
 * asynchronous callbacks write and the click handlers read, all on the main thread.
 */
public class SettlementActivity extends ToolbarActivity implements View.OnClickListener, CountShopAdapter.NumChangeInterface, CountShopAdapter.pointExeptionInterface {
    @BindView(R.id.relaAddMagnage)
    RelativeLayout relaAddMagnage;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerView_order;
    @BindView(R.id.settleLinaZhifub)
    LinearLayout settleLinaZhifub;
    @BindView(R.id.settleLinaWeixin)
    LinearLayout settleLinaWeixin;
    @BindView(R.id.selctZfDalmeLiaBi)
    LinearLayout selctZfDalmeLiaBi;
    @BindView(R.id.settleLinaYuE)
    LinearLayout settleLinaYuE;
    @BindView(R.id.tv_zhifubao)
    TextView tv_zhifubao;
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.ImgZhifub)
    ImageView ImgZhifub;
    @BindView(R.id.ImgWeiXi)
    ImageView ImgWeiXi;
    @BindView(R.id.ImgDalmeLiaB)
    ImageView ImgDalmeLiaB;
    @BindView(R.id.ImgYuE)
    ImageView ImgYuE;
    @BindView(R.id.settleTvDalmeLiaCount)
    TextView settleTvDalmeLiaCount;
    @BindView(R.id.settleTvYuECount)
    TextView settleTvYuECount;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_totalAmount)
    TextView tv_totalAmount;
    @BindView(R.id.tv_totalRealFreight)
    TextView tv_totalRealFreight;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_commitOrder)
    TextView tv_commitOrder;
    @BindView(R.id.lineSetFaPiao)
    LinearLayout lineSetFaPiao;
    @BindView(R.id.invoTvInfo)
    TextView invoTvInfo;
    @BindView(R.id.buyply)
    EditText buyply;
    @BindView(R.id.ll_liuyan)
    LinearLayout ll_liuyan;
    @BindView(R.id.gr_tihuo)
    RadioGroup gr_tihuo;
    @BindView(R.id.rb_zit)
    RadioButton rb_zit;
    @BindView(R.id.rb_shangm)
    RadioButton rb_shangm;
    @BindView(R.id.linaQuHuo)
    LinearLayout linaQuHuo;
    /**
     * Goods total parsed from the verify response's totalAmount; updateYunFei adds freight to it
     * to rebuild countPrice.
     */
    private double orderPrice;
    /**
     * Freight amount. It is first set from totalRealFreight and later replaced by the freight that
     * calculateFreight returns after an address change.
     */
    private double yunfei;
    private boolean isIsCanAliPay;
    private boolean isIsCanWxPay;
    private LinearLayoutManager linearLayoutManager;
    private CountShopAdapter countShopAdapter;
    private BuyCarShopListBean buyCarShopBean;
    /**
     * Payable total shown in tv_amount and written into comitStateBean as the order money. It
     * comes from the response's amount, or from orderPrice plus yunfei after a freight
     * recalculation: 100.0 plus 8.0 gives 108.0, shown as "¥108.0".
     */
    private double countPrice;
    /**
     * Request body built up across the screen's life. It gets goods from init or the order-id
     * callback, address id from the load callbacks or the address result, pickup type, invoice
     * fields, pay type, message and used points, and is sent whole by ordersSubmitOrder.
     */
    private CommitOrderModel commitModel;
    private List<CommitOrderModel.OrderGoodsListBean> orderGoodsList;
    private PaymentsClass paymentsClass;
    private DialogView dialogView;
    /**
     * Carries pay-type label, money, order number, time and final state into ComitStateActivity or
     * into the PaymentsClass calls.
     */
    private ComitStateBean comitStateBean;
    /**
     * Order ids passed in as "batchList". When non-empty, the screen loads by id and onClick
     * refuses address changes.
     */
    private ArrayList<String> batchLists;
    private double weimibi;
    private double balance;

    @Override
    protected void initToolBar() {
        setTitles(R.string.title_text14);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_settlement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The models are built before any request starts, because the response callbacks write
        // into commitModel and orderGoodsList.
        dialogView = new DialogView(mContext);
        orderGoodsList = new ArrayList();
        commitModel = new CommitOrderModel();
        comitStateBean = new ComitStateBean();
        // PaymentsClass gets both the context and this activity; ordersSubmitOrder uses it for the
        // two external payment branches.
        paymentsClass = new PaymentsClass(mContext, this);

        linaQuHuo.setVisibility(View.GONE);//取货方式布局隐藏
        // A non-empty "buyCar" extra tags the submit request with from "goodscar"; without it the
        // model's default is left as is.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("buyCar"))) {
            commitModel.setFrom("goodscar");
        }

        // The isWeiMibPay field initializer has already run by now, so it starts true and only a
        // non-empty "vip" extra clears it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("vip"))) {
            isWeiMibPay = false;
        }

        batchLists = getIntent().getStringArrayListExtra("batchList");
        Log.d(TAG, "init:batchLists    " + batchLists);
        // The order-id path wins whenever batchList has entries, even if buyCarModel is also
        // present.
        if (batchLists != null && batchLists.size() > 0) {
            // setOnClickListener in getListener makes this row clickable again, so the early
            // return in onClick is what actually keeps the address fixed.
            relaAddMagnage.setClickable(false);//从订单进入 地址不允许更改
            getOderSubmitDataFromId(batchLists);
        } else {
            Bundle bundle = getIntent().getExtras();
            // With no extras at all, nothing is loaded, but the listeners below are still
            // attached.
            if (bundle != null) {
                // buyCarModel must be present whenever extras exist and batchList is empty,
                // because the loop below dereferences it.
                buyCarShopBean = (BuyCarShopListBean) bundle.get("buyCarModel");
                if (orderGoodsList.size() > 0) {
                    orderGoodsList.clear();
                }
                //转换模型 将buycar模型转换成commitModel
                for (BuyCarShopListBean.OrderGoodsListBean olb : buyCarShopBean.getOrderGoodsList()) {
                    // Copies the five ids and the quantity of each cart line, in cart order, so
                    // commitModel's goods list lines up index for index with buyCarShopBean for
                    // changednum.
                    CommitOrderModel.OrderGoodsListBean orb = new CommitOrderModel.OrderGoodsListBean();
                    orb.setGoodsId(olb.getGoodsId());
                    orb.setProductId(olb.getProductId());
                    orb.setGoodsNums(olb.getGoodsNums());
                    orb.setSellerGoodsId(olb.getSellerGoodsId());
                    orb.setSellerProductId(olb.getSellerProductId());
                    orderGoodsList.add(orb);
                }
                commitModel.setOrderGoodsList(orderGoodsList);
                // The verify request also fills mDatas and the adapter, so the goods rows appear
                // only after it succeeds.
                getOrderSubmitData(buyCarShopBean);//从购物车过来
            }
        }
        // Runs on both paths, after loading has started; the responses arrive later on the main
        // thread.
        getListener();
    }

    /**
     * Routes all row taps to onClick, and adds a pickup-type radio listener and two layout
     * listeners that move the message box clear of the soft keyboard.
     */
    private void getListener() {
        tv_commitOrder.setOnClickListener(this);
        relaAddMagnage.setOnClickListener(this);
        settleLinaZhifub.setOnClickListener(this);
        settleLinaWeixin.setOnClickListener(this);
        selctZfDalmeLiaBi.setOnClickListener(this);
        settleLinaYuE.setOnClickListener(this);
        lineSetFaPiao.setOnClickListener(this);

        gr_tihuo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Pickup type is sent as a string, "0" for rb_zit and "1" for rb_shangm. If
                // neither button is ever checked, qhType keeps whatever CommitOrderModel starts
                // with.
                switch (checkedId) {
                    case R.id.rb_zit:
                        if (commitModel != null) {
                            commitModel.setQhType("0");
                        }

                        break;
                    case R.id.rb_shangm:
                        if (commitModel != null) {
                            commitModel.setQhType("1");
                        }
                        break;
                }
            }
        });

        //监听软键盘逻辑
        ll_liuyan.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Fires on every layout pass of the tree. It only acts while the message field
                // buyply has focus, leaving the other case to the scrollView listener below.
                if (buyply.hasFocus()) {
                    Rect r = new Rect();
                    //获取当前界面可视部分
                    ll_liuyan.getWindowVisibleDisplayFrame(r);
                    //获取屏幕的高度
                    int screenHeight = ll_liuyan.getRootView().getHeight();
                    //此处就是用来获取键盘的高度，在键盘没有弹出的时候 r.bottom减r.top应该和screenHeight相等。
                    // 随着键盘高度的改变，r.bottom变小，所以screenHeight - r.bottom的差值就是键盘高度。
                    int heightDifference = screenHeight - r.bottom;
                    // Example: root height 1920 and visible bottom 1100 give 820, above 200, so
                    // the keyboard counts as shown. A gap of 200 or less counts as hidden.
                    if (heightDifference > 200) {
                        //证明键盘弹起有可能

                        int recordKeyboardHeight = SPEngine.getSPEngine().getRecordKeyboardHeight();
                        Log.d("devtag", "软键盘显示 :    " + recordKeyboardHeight);
                        scrollView.fullScroll(View.FOCUS_DOWN);
                        // The bottom padding is the keyboard height stored in SPEngine, not the
                        // gap just measured, so the scroll range grows enough to lift the message
                        // box above the keyboard.
                        scrollView.setPadding(0, 0, 0, recordKeyboardHeight);
                        // Keeps the caret in the message box after fullScroll, which can move
                        // focus.
                        buyply.requestFocus();
                    } else {
                        //证明键盘隐藏了
                        int recordKeyboardHeight = SPEngine.getSPEngine().getRecordKeyboardHeight();
                        Log.d("devtag", "软键盘隐藏 :    " + recordKeyboardHeight);
                        scrollView.fullScroll(View.FOCUS_DOWN);
                        // Removing the padding when the keyboard closes restores the normal scroll
                        // range.
                        scrollView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        });
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Covers the case the ll_liuyan listener skips: once focus has left the message
                // box, the padding is dropped as soon as the keyboard gap is 200 or less. If the
                // gap is larger, the padding is left alone.
                if (!buyply.hasFocus()) {
                    Rect r = new Rect();
                    //获取当前界面可视部分
                    scrollView.getWindowVisibleDisplayFrame(r);
                    //获取屏幕的高度
                    int screenHeight = scrollView.getRootView().getHeight();
                    //此处就是用来获取键盘的高度，在键盘没有弹出的时候 r.bottom减r.top应该和screenHeight相等。
                    // 随着键盘高度的改变，r.bottom变小，所以screenHeight - r.bottom的差值就是键盘高度。
                    int heightDifference = screenHeight - r.bottom;
                    if (heightDifference <= 200) {
                        //证明键盘隐藏了
                        int recordKeyboardHeight = SPEngine.getSPEngine().getRecordKeyboardHeight();
                        Log.d("devtag", "软键盘隐藏 :    " + recordKeyboardHeight);
                        scrollView.fullScroll(View.FOCUS_DOWN);
                        scrollView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Handler is created on the main thread, so the Runnable runs there. This happens on
        // every onStart, including the return from the address and invoice screens.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 500 ms delay lets pending layout, such as the padding changes above, settle
                // before jumping to the top.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 500);
    }

    //是否有支付权限
    private void showPayment() {
        Log.d("OkHttp", "showPayment:能否支付宝    " + isIsCanAliPay);
        // An allowed method gets an enabled row, a colored icon and an unchecked box; a disallowed
        // one is disabled and gets a gray icon. Its checkbox is not touched here.
        if (isIsCanAliPay) {
            settleLinaZhifub.setClickable(true);
            settleLinaZhifub.setEnabled(true);
            ImgZhifub.setImageResource(R.drawable.checkbox_off);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_zfb_icon);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to the drawable's own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zhifubao.setCompoundDrawables(drawable, null, null, null);
        } else {
            settleLinaZhifub.setClickable(false);
            settleLinaZhifub.setEnabled(false);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_zfb_icon_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zhifubao.setCompoundDrawables(drawable, null, null, null);
        }
        if (isIsCanWxPay) {
            settleLinaWeixin.setClickable(true);
            settleLinaWeixin.setEnabled(true);
            ImgWeiXi.setImageResource(R.drawable.checkbox_off);
            Drawable drawable1 = getResources().getDrawable(R.drawable.ic_weixin_icon);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_weixin.setCompoundDrawables(drawable1, null, null, null);
        } else {
            settleLinaWeixin.setClickable(false);
            settleLinaWeixin.setEnabled(false);
            Drawable drawable1 = getResources().getDrawable(R.drawable.ic_weixin_icon_gray);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_weixin.setCompoundDrawables(drawable1, null, null, null);
        }
        if (isWeiMibPay) {
            //能否微米币支付
        }

        // Sets exactly one of the four checkboxes on for values 1 to 4. For any other playType
        // this switch changes no checkbox.
        switch (playType) {
            case 1:
                ImgZhifub.setImageResource(R.drawable.checkbox_on);
                ImgWeiXi.setImageResource(R.drawable.checkbox_off);
                ImgDalmeLiaB.setImageResource(R.drawable.checkbox_off);
                ImgYuE.setImageResource(R.drawable.checkbox_off);
                break;
            case 2:
                ImgZhifub.setImageResource(R.drawable.checkbox_off);
                ImgWeiXi.setImageResource(R.drawable.checkbox_on);
                ImgDalmeLiaB.setImageResource(R.drawable.checkbox_off);
                ImgYuE.setImageResource(R.drawable.checkbox_off);
                break;
            case 3:
                ImgZhifub.setImageResource(R.drawable.checkbox_off);
                ImgWeiXi.setImageResource(R.drawable.checkbox_off);
                ImgDalmeLiaB.setImageResource(R.drawable.checkbox_on);
                ImgYuE.setImageResource(R.drawable.checkbox_off);
                break;
            case 4:
                ImgZhifub.setImageResource(R.drawable.checkbox_off);
                ImgWeiXi.setImageResource(R.drawable.checkbox_off);
                ImgDalmeLiaB.setImageResource(R.drawable.checkbox_off);
                ImgYuE.setImageResource(R.drawable.checkbox_on);
                break;
        }
    }

    //根据传递过来的单号 拿到列表数据进行显示
    private void getOderSubmitDataFromId(ArrayList<String> batchLists) {
        Log.d(TAG, "通过订单ID获取数据getOderSubmitDataFromId: ");
        rxDestroy(DalmeLiaAPI.verifyOrderById(batchLists))
                .subscribe(new Action1<VerifyOrderModel>() {
                               @Override
                               public void call(VerifyOrderModel verifyOrderModel) {
                                   Log.d(TAG, "getOrderSubmitData: if");
                                   if (verifyOrderModel.isSuccess()) {
                                       // The address id, the goods copy and isRelCheck = false all
                                       // depend on the default address having isDefault "1".
                                       // Otherwise a tap-to-add prompt is shown and isRelCheck =
                                       // true blocks submit.
                                       if ("1".equals(verifyOrderModel.data.defaultAddress.isDefault)) {
                                           commitModel.setRecevieAddressId(verifyOrderModel.data.defaultAddress.id);

                                           //转换模型 将订单商品转换成commitModel
                                           if (orderGoodsList.size() > 0) {
                                               orderGoodsList.clear();
                                           }
                                           for (VerifyOrderModel.DataBean.OrderGoodsListBean olb : verifyOrderModel.data.orderGoodsList) {
                                               CommitOrderModel.OrderGoodsListBean orb = new CommitOrderModel.OrderGoodsListBean();
                                               orb.setGoodsId(olb.goodsId);
                                               orb.setProductId(olb.productId);
                                               orb.setGoodsNums(olb.goodsNums);
                                               orb.setSellerGoodsId(olb.sellerGoodsId);
                                               orb.setSellerProductId(olb.sellerProductId);
                                               orderGoodsList.add(orb);
                                           }
                                           commitModel.setOrderGoodsList(orderGoodsList);

                                           tv_name.setText(verifyOrderModel.data.defaultAddress.name);
                                           tv_phone.setText(verifyOrderModel.data.defaultAddress.mobil);

                                           Log.d(TAG, "getOrderSubmitData:地址   " + verifyOrderModel.data.defaultAddress.province + verifyOrderModel.data.defaultAddress.city +
                                                   verifyOrderModel.data.defaultAddress.area + verifyOrderModel.data.defaultAddress.address);

                                           // Province, city, area and street are concatenated with
                                           // no separator.
                                           tv_address.setText(verifyOrderModel.data.defaultAddress.province + verifyOrderModel.data.defaultAddress.city +
                                                   verifyOrderModel.data.defaultAddress.area + verifyOrderModel.data.defaultAddress.address);
                                           isRelCheck = false;
                                       } else {
                                           tv_address.setText("点击添加收货地址");
                                           isRelCheck = true;
                                       }

                                       Log.d(">>>>>>>>>>>", ">>>>>>>come on >>>>>>" + verifyOrderModel.data.amount);

                                       // Amounts arrive as strings. parseDouble throws on null or
                                       // non-numeric text, and only dalmeliaBalance is checked for
                                       // null. Display is "¥" plus the double, so 12 shows as
                                       // "¥12.0".
                                       orderPrice = Double.parseDouble(verifyOrderModel.data.totalAmount);
                                       tv_totalAmount.setText("¥" + orderPrice);

                                       yunfei = Double.parseDouble(verifyOrderModel.data.totalRealFreight);
                                       tv_totalRealFreight.setText("¥" + yunfei);
                                       Log.d("devtag", "getOderSubmitDataFromId:余额   " + verifyOrderModel.data.dalmeliaBalance);
                                       if (verifyOrderModel.data.dalmeliaBalance != null) {
                                           weimibi = Double.parseDouble(verifyOrderModel.data.dalmeliaBalance);
                                       }
                                       // Unlike the other amounts, this label shows totalPoints
                                       // from the user model held by the base class, not a field
                                       // of the verify response.
                                       settleTvDalmeLiaCount.setText("¥" + getUserModel().data.totalPoints);
                                       balance = Double.parseDouble(verifyOrderModel.data.balance);
                                       settleTvYuECount.setText("¥" + balance);

                                       countPrice = Double.parseDouble(verifyOrderModel.data.amount);
                                       tv_amount.setText("¥" + countPrice);

                                       isIsCanAliPay = verifyOrderModel.data.isCanAliPay;
                                       isIsCanWxPay = verifyOrderModel.data.isCanWxPay;

                                       // mDatas is cleared and rebuilt so that a repeated load
                                       // does not stack duplicate rows.
                                       if (mDatas.size() > 0) {
                                           mDatas.clear();
                                       }
                                       for (VerifyOrderModel.DataBean.OrderGoodsListBean olb : verifyOrderModel.data.orderGoodsList) {
                                           ShopListBean selm = new ShopListBean();
                                           selm.setOrderimg(olb.goodsPhotos);
                                           selm.setShopName(olb.goodsName);
                                           selm.setNumber(olb.goodsNums);
                                           selm.setPrice(olb.goodsPrice);

                                           // Every row gets the order-wide points and pointScale,
                                           // and its own litterScore as the per-item maximum; the
                                           // adapter uses these to judge the points a row uses.
                                           selm.setMinePoint(verifyOrderModel.data.points);
                                           selm.setScalePoint(verifyOrderModel.data.pointScale);
                                           selm.setMaxPoint(olb.litterScore);
                                           mDatas.add(selm);

                                       }
                                       linearLayoutManager = new LinearLayoutManager(mContext);
                                       linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                       recyclerView_order.setLayoutManager(linearLayoutManager);
                                       // Passes false where the cart path passes true, and
                                       // registers only the points callbacks, not the quantity
                                       // callback.
                                       countShopAdapter = new CountShopAdapter(R.layout.product_view, mDatas, false);
                                       countShopAdapter.setPointExeptionInterface(SettlementActivity.this);
                                       recyclerView_order.setAdapter(countShopAdapter);
                                       // Called last so the payment rows reflect the flags just
                                       // read.
                                       showPayment();
                                   } else {
                                       Log.d(TAG, "getOrderSubmitData:  else ");
                                       // A server-side failure only shows its message, so every
                                       // field keeps its previous value.
                                       toast(verifyOrderModel.getMessage());
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                Log.d(TAG, "getOrderSubmitData:  throws");
                                toast(e.getMessage());
                            }
                        });
    }

    //提交订单数据获取
    private void getOrderSubmitData(BuyCarShopListBean buyCarShopBean) {
        Log.d("OkHttp", "getOrderSubmitData: ");
        rxDestroy(DalmeLiaAPI.verifyOrder(buyCarShopBean))
                .subscribe(new Action1<VerifyOrderModel>() {
                               @Override
                               public void call(VerifyOrderModel verifyOrderModel) {
                                   Log.d(TAG, "getOrderSubmitData: if");
                                   if (verifyOrderModel.isSuccess()) {
                                       // The cart goods are already in the commit model from init,
                                       // so only the address id is taken here, and only until the
                                       // user picks one: a later quantity change keeps the pick.
                                       if (addressInfo == null && "1".equals(verifyOrderModel.data.defaultAddress.isDefault)) {
                                           commitModel.setRecevieAddressId(verifyOrderModel.data.defaultAddress.id);
                                           tv_name.setText(verifyOrderModel.data.defaultAddress.name);
                                           tv_phone.setText(verifyOrderModel.data.defaultAddress.mobil);

                                           Log.d(TAG, "getOrderSubmitData:地址   " + verifyOrderModel.data.defaultAddress.province + verifyOrderModel.data.defaultAddress.city +
                                                   verifyOrderModel.data.defaultAddress.area + verifyOrderModel.data.defaultAddress.address);

                                           tv_address.setText(verifyOrderModel.data.defaultAddress.province + verifyOrderModel.data.defaultAddress.city +
                                                   verifyOrderModel.data.defaultAddress.area + verifyOrderModel.data.defaultAddress.address);
                                           isRelCheck = false;
                                       } else if (addressInfo == null) {
                                           tv_address.setText("点击添加收货地址");
                                           isRelCheck = true;
                                       }

                                       Log.d(">>>>>>>>>>>", ">>>>>>>come on >>>>>>" + verifyOrderModel.data.amount);

                                       orderPrice = Double.parseDouble(verifyOrderModel.data.totalAmount);
                                       tv_totalAmount.setText("¥" + orderPrice);

                                       yunfei = Double.parseDouble(verifyOrderModel.data.totalRealFreight);
                                       tv_totalRealFreight.setText("¥" + yunfei);

                                       if (verifyOrderModel.data.dalmeliaBalance != null) {
                                           weimibi = Double.parseDouble(verifyOrderModel.data.dalmeliaBalance);
                                       }
                                       settleTvDalmeLiaCount.setText("¥" + getUserModel().data.totalPoints);

                                       balance = Double.parseDouble(verifyOrderModel.data.balance);
                                       settleTvYuECount.setText("¥" + balance);

                                       countPrice = Double.parseDouble(verifyOrderModel.data.amount);
                                       tv_amount.setText("¥" + countPrice);

                                       isIsCanAliPay = verifyOrderModel.data.isCanAliPay;
                                       isIsCanWxPay = verifyOrderModel.data.isCanWxPay;

                                       if (mDatas.size() > 0) {
                                           mDatas.clear();
                                       }
                                       for (VerifyOrderModel.DataBean.OrderGoodsListBean olb : verifyOrderModel.data.orderGoodsList) {
                                           ShopListBean selm = new ShopListBean();
                                           selm.setOrderimg(olb.goodsPhotos);
                                           selm.setShopName(olb.goodsName);
                                           selm.setNumber(olb.goodsNums);
                                           selm.setPrice(olb.goodsPrice);

                                           selm.setMinePoint(verifyOrderModel.data.points);
                                           selm.setScalePoint(verifyOrderModel.data.pointScale);
                                           selm.setMaxPoint(olb.litterScore);
                                           mDatas.add(selm);

                                       }
                                       linearLayoutManager = new LinearLayoutManager(mContext);
                                       linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                       recyclerView_order.setLayoutManager(linearLayoutManager);
                                       // This adapter also gets the quantity callback below, which
                                       // makes changednum reachable on this path.
                                       countShopAdapter = new CountShopAdapter(R.layout.product_view, mDatas, true);
                                       countShopAdapter.setPointExeptionInterface(SettlementActivity.this);
                                       countShopAdapter.setNumChangeInterface(SettlementActivity.this);
                                       recyclerView_order.setAdapter(countShopAdapter);
                                       showPayment();
                                   } else {
                                       Log.d(TAG, "getOrderSubmitData:  else ");
                                       toast(verifyOrderModel.getMessage());
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                Log.d(TAG, "getOrderSubmitData:  throws");
                                toast(e.getMessage());
                            }
                        });
    }

    /**
     * Rows shown in recyclerView_order. On the cart path, index i matches index i of commitModel's
     * goods list and of buyCarShopBean's goods list, which changednum relies on.
     */
    private List<ShopListBean> mDatas = new ArrayList<>();

    /**
     * Set by the load callbacks and cleared by a returned address.
     */
    private boolean isRelCheck = false;//是否需要选择地址 true时没有收货地址，不能提交

    /**
     * Carries only the chosen address id to updateOrders.
     */
    private OrderUpdateAddModel orderList = new OrderUpdateAddModel();// 订单地址模型
    /**
     * Null until the address screen returns a result; getOrderSubmitData checks it so a reload
     * does not overwrite the user's pick.
     */
    private RspAddressList.AddressListItemInfo addressInfo;

    /**
     * Starts at 3. The two toggle rows in onClick can set it to 0, which matches no case in
     * orderCommit or showPayment.
     */
    private int playType = 3;//新建一个int值，表示支付方式 1：表示支付宝 2：微信 3：微米币 4:余额
    private boolean isWeiMibPay=true;

    /**
     * Single entry point for all row taps and the submit button, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relaAddMagnage:
                // Opening from existing orders locks the address; this return is what enforces it,
                // since the row is clickable again once a listener is set.
                if (batchLists != null) {
                    if (batchLists.size() > 0) {
                        Log.d("devtag", "onClick:从订单进入,不允许更改地址 ");
                        return;
                    }
                }
                Log.d("devtag", "onClick:商城结算中心进入地址管理 ");
                Intent intent = new Intent(this, AddManageActivity.class);
                intent.putExtra("formType", true);
                // 1012 is the request code that onActivityResult matches to read back the chosen
                // address.
                startActivityForResult(intent, 1012);
                break;
            case R.id.settleLinaZhifub://支付宝选择
                // Rows 1 and 2 set the type without toggling; showPayment disables their rows when
                // the server disallows them.
                playType = 1;
                showPayment();
                break;
            case R.id.settleLinaWeixin://微信选择
                playType = 2;
                showPayment();
                break;
            case R.id.selctZfDalmeLiaBi://微米币选择
                // Tapping this row a second time clears the choice to 0; the balance row below
                // behaves the same way with 4.
                if (playType == 3) {
                    playType = 0;
                } else {
                    playType = 3;
                }
                showPayment();
                break;
            case R.id.settleLinaYuE://余额选择
                if (playType == 4) {
                    playType = 0;
                } else {
                    playType = 4;
                }
                showPayment();
                break;
            case R.id.lineSetFaPiao://发票信息
                Intent intent1 = new Intent(mContext, InvoiceInfoActivity.class);
                // 6666 is the request code that onActivityResult matches to read the invoice
                // choice.
                startActivityForResult(intent1, 6666);
                break;
            case R.id.tv_commitOrder:
                // Submit is blocked only by isRelCheck; the points check in pointErr blocks it by
                // making this button non-clickable instead.
                if (!isRelCheck) {
                    orderCommit();
                } else {
                    toast("请选择地址!");
                }

                break;
        }
    }

    //更新地址
    private void updateOrderAdd(final OrderUpdateAddModel model) {
        Log.d("OkHttp", "updateOrderAdd: ");
        rxDestroy(DalmeLiaAPI.updateOrders(model))
                .subscribe(new Action1<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.isSuccess()) {
                            //计算运费
                            CalculateFreihtModel calculateFreihtModel = new CalculateFreihtModel();
                            calculateFreihtModel.setAddressId(model.getRecevieAddressId());
                            List<CalculateFreihtModel.ProductsBean> pbs = new ArrayList<>();
                            // buyCarShopBean is null on the order-id path; in that case the
                            // freight request is sent with an empty product list.
                            if (buyCarShopBean != null) {
                                for (BuyCarShopListBean.OrderGoodsListBean ogb : buyCarShopBean.getOrderGoodsList()) {
                                    CalculateFreihtModel.ProductsBean pb = new CalculateFreihtModel.ProductsBean();
                                    pb.setId(ogb.getProductId());
                                    // Quantities come from buyCarShopBean, which changednum keeps
                                    // current, so the freight matches the quantities on screen.
                                    pb.setNum(ogb.getGoodsNums());
                                    pbs.add(pb);
                                }
                            }
                            calculateFreihtModel.setProducts(pbs);

                            updateYunFei(calculateFreihtModel);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        toast(e.getMessage());
                    }
                });
    }

    //更新运费
    private void updateYunFei(CalculateFreihtModel model) {
        Log.d("OkHttp", "updateYunFei: ");
        rxDestroy(DalmeLiaAPI.calculateFreight(model))
                .subscribe(new Action1<CalculHttpModel>() {
                    @Override
                    public void call(CalculHttpModel baseModel) {
                        if (baseModel.getMeta().isSuccess()) {
                            toast("订单地址设置成功");
                            yunfei = baseModel.getData().getFreight();
                            tv_totalRealFreight.setText("¥" + yunfei);
                            // The new total is computed locally from the stored goods total, not
                            // taken from the server's amount field.
                            countPrice = orderPrice + yunfei;
                            tv_amount.setText("¥" + countPrice);
                        } else {
                            toast(baseModel.getMeta().getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1012:
                Log.d(TAG, "地址接收onActivityResult: 111");
                if (data != null) {
                    // Submit is unblocked as soon as an address comes back, before the server has
                    // confirmed it in updateOrderAdd.
                    isRelCheck = false;
                    Log.d(TAG, "地址接收onActivityResult: 222");
                    // Expects a Serializable or Parcelable AddressListItemInfo under "address"; a
                    // missing extra makes addressInfo null and the next line throws.
                    addressInfo = (RspAddressList.AddressListItemInfo) data.getExtras().get("address");
                    tv_name.setText(addressInfo.name);
                    tv_phone.setText(addressInfo.phone);
                    tv_address.setText(addressInfo.address);

                    orderList.setRecevieAddressId(addressInfo.id);
                    // The same id goes into orderList for the address update and into commitModel
                    // for the eventual submit.
                    commitModel.setRecevieAddressId(addressInfo.id);

                    //更新后台
                    updateOrderAdd(orderList);
                }
                break;
            case 6666:
                if (data != null) {
                    InvoiceInfoBean invoiceInfoBean = (InvoiceInfoBean) data.getExtras().get("faPao");
                    commitModel.setInvoiceType(invoiceInfoBean.getInvoiceType());
                    commitModel.setInvoiceHeader(invoiceInfoBean.getInvoiceHeader());
                    String invoiceKind = "";
                    // A switch on a String throws NullPointerException if getInvoiceType returns
                    // null. A code outside the three cases leaves the label empty, so the text
                    // shows only the bracketed header type.
                    switch (invoiceInfoBean.getInvoiceType()) {
                        case "PT"://纸质发票
                            invoiceKind = "纸质发票";
                            break;
                        case "DZFP"://电子发票
                            invoiceKind = "电子发票";
                            break;
                        case "VAT"://增值税发票
                            invoiceKind = "增值税发票";
                            break;
                    }

                    String headerType = "";
                    // Any header other than "GR", including an empty one, shows the second label.
                    // A null header throws here.
                    if (invoiceInfoBean.getInvoiceHeader().equals("GR")) {
                        headerType = "个人";
                    } else {
                        headerType = "单位";
                    }

                    // Builds text such as the kind label followed by the header label in brackets.
                    invoTvInfo.setText(invoiceKind + "(" + headerType + ")");

                    commitModel.setEnterpriseName(invoiceInfoBean.getEnterpriseName());
                    commitModel.setTaxPayerCode(invoiceInfoBean.getTaxPayerCode());
                    commitModel.setMailbox(invoiceInfoBean.getMailbox());
                    commitModel.setTaxCode(invoiceInfoBean.getTaxCode());
                    commitModel.setBankAccount(invoiceInfoBean.getBankAccount());

                    commitModel.setBankName(invoiceInfoBean.getBankName());
                    commitModel.setOpenBank(invoiceInfoBean.getOpenBank());
                    commitModel.setRegistAddress(invoiceInfoBean.getRegistAddress());
                    commitModel.setRegistPhone(invoiceInfoBean.getRegistPhone());
                    commitModel.setGainName(invoiceInfoBean.getGainName());
                    commitModel.setGainPhone(invoiceInfoBean.getGainPhone());
                    commitModel.setGainAddress(invoiceInfoBean.getGainAddress());
                }
                break;
        }
    }

    // 结算提交 orderCommit
    private void orderCommit() {
        Log.d("OkHttp", "orderCommit:   " + playType);
        switch (playType) {
            case 1://选择支付宝，调起支付宝模块
                comitStateBean.setPayType("支付宝");
                commitModel.setPayType("alipay");
                ordersSubmitOrder(1);
                break;
            case 2://选择微信，调起微信模块
                comitStateBean.setPayType("微信");
                commitModel.setPayType("wechant_pay");
                ordersSubmitOrder(2);
                break;
            case 3://选择微米币，调起微米币模块（设置或者输入支付密码）
                comitStateBean.setPayType("积分");
                commitModel.setPayType("wimibi_pay");
                // The dialog reports back through handler with what 1 (set a new password) or what
                // 2 or 22 (enter an existing one), each carrying the password string in obj.
                dialogView.showJiFenPayPwd(handler);
                break;
            case 4://选择余额，调起支付密码输入
                comitStateBean.setPayType("余额");
                commitModel.setPayType("balance_pay");
                dialogView.showJiFenPayPwd(handler);
                break;
        }
    }

    //设置支付密码
    private void setCashPwd(final String pwd) {
        Log.d("OkHttp", "setCashPwd: ");
        rxDestroy(DalmeLiaAPI.setCashPwd(pwd, ""))
                .subscribe(new Action1<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.isSuccess()) {
                            EventBus.getDefault().post(new EventModel(6666, null));
                            // After the password is first set, the order goes straight to
                            // submission as type 3 with no separate check. If setting fails,
                            // the server message is shown.
                            ordersSubmitOrder(3);
                        } else {
                            toast(baseModel.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        toast(e.getMessage());
                    }
                });
    }

    //验证支付密码
    private void checkPaypassword(final String pwd) {
        Log.d("OkHttp", "checkPaypassword: ");
        rxDestroy(DalmeLiaAPI.checkPaypassword(pwd))
                .subscribe(new Action1<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.isSuccess()) {//验证密码通过
                            Log.d("OkHttp", "checkPaypassword:  Success");
                            ordersSubmitOrder(3);
                        } else {
                            Log.d("OkHttp", "checkPaypassword:  defeated   " + baseModel.getMessage());
                            // A rejected password still submits the order, with type 4, and the
                            // result screen then shows the failed state; the server message is
                            // toasted as well.
                            ordersSubmitOrder(4);//结算失败
                            toast(baseModel.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A transport error only toasts, so the user stays on this screen and can
                        // submit again.
                        toast(e.getMessage());
                    }
                });
    }

    //订单提交积分商城
    private void ordersSubmitOrder(final int type) {
        // Money text is the double followed by the yuan sign, so 108.0 becomes "108.0元".
        comitStateBean.setOrderMoney(countPrice + "元");
        Log.d("OkHttp", "积分商城 ordersSubmitOrder: " + type);
        // The message box text is read at submit time, so edits made after loading are included.
        commitModel.setUserPostscript(buyply.getText().toString());

        // Adds each row's usePoint and skips rows that have none. Example: 20.0, null and 5.0 give
        // 25.0, sent as "25.0". With no points used, "0.0" is sent.
        Double used = 0d;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getUsePoint() != null) {
                used += mDatas.get(i).getUsePoint();
            }
        }
        commitModel.setUseIntegral(used + "");
        rxDestroy(DalmeLiaAPI.ordersSubmitOrder(commitModel))
                .subscribe(new Action1<OrderMoenyBean>() {
                    @Override
                    public void call(OrderMoenyBean orderMoenyBean) {
                        if (orderMoenyBean.getMeta().isSuccess()) {
                            // Event 6670 is posted before the type switch, so subscribers hear of
                            // every successful submission, whatever the pay route.
                            EventBus.getDefault().post(new EventModel(6670, null));
                            comitStateBean.setOrderNo(orderMoenyBean.getData().getOrderNumber());
                            comitStateBean.setOrderTime(orderMoenyBean.getData().getCreateTime());
                            Intent intent = null;
                            Bundle bundle;
                            switch (type) {
                                case 1:
                                    //请求支付宝支付
                                    paymentsClass.genAliPay(orderMoenyBean.getData().getOrderstring(), comitStateBean);
                                    break;
                                case 2:
                                    //请求微信支付
                                    Log.d(TAG, "ordersSubmitOrder: 微信支付");
                                    WXPayInfo wxpayInfo = new WXPayInfo();
                                    // All seven fields come from payParams in the response, and
                                    // packageX is copied into the packages field.
                                    wxpayInfo.setAppID(orderMoenyBean.getData().getPayParams().getAppid());
                                    wxpayInfo.setSign(orderMoenyBean.getData().getPayParams().getSign());
                                    wxpayInfo.setPrepayid(orderMoenyBean.getData().getPayParams().getPrepayid());
                                    wxpayInfo.setPartnerid(orderMoenyBean.getData().getPayParams().getPartnerid());
                                    wxpayInfo.setNoncestr(orderMoenyBean.getData().getPayParams().getNoncestr());

                                    wxpayInfo.setPackages(orderMoenyBean.getData().getPayParams().getPackageX());
                                    wxpayInfo.setTimestamp(orderMoenyBean.getData().getPayParams().getTimestamp());
                                    Log.d(TAG, "ordersSubmitOrder: 微信支付参数 comitStateBean" + comitStateBean);
                                    paymentsClass.genPayReq(wxpayInfo, comitStateBean);
                                    break;
                                case 3://支付密码验证通过，结算成功
                                    comitStateBean.setOrderState("成功");
                                    intent = new Intent(mContext, ComitStateActivity.class);
                                    bundle = new Bundle();
                                    bundle.putSerializable("comitBean", comitStateBean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // finish removes the checkout screen, so back navigation from
                                    // the result screen does not return here.
                                    finish();
                                    break;
                                case 4://支付密码验证失败，结算失败
                                    Log.d(TAG, "积分商城ordersSubmitOrder: case=4");
                                    comitStateBean.setOrderState("失败");
                                    intent = new Intent(mContext, ComitStateActivity.class);
                                    bundle = new Bundle();
                                    bundle.putSerializable("comitBean", comitStateBean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                    break;
                                case 5:
                                    comitStateBean.setOrderState("成功");
                                    intent = new Intent(mContext, ComitStateActivity.class);
                                    bundle = new Bundle();
                                    bundle.putSerializable("comitBean", comitStateBean);
                                    bundle.putBoolean("showIM", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                    break;

                            }
                        } else {
                            // A server-side rejection shows the failed result screen for every
                            // type, including the external payment types.
                            Log.d(TAG, "积分商城ordersSubmitOrder:    else");
                            comitStateBean.setOrderState("失败");
                            Intent intent = new Intent(mContext, ComitStateActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("comitBean", comitStateBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                // A transport error only toasts; the activity stays open and
                                // commitModel keeps all its fields for a retry.
                                Log.d(TAG, "积分商城getOrderSubmitData:  throws");
                                toast(e.getMessage());
                            }
                        });
    }

    /*
        支付密码弹窗回调
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://设置支付密码点击确定，先设置支付密码，然后回调的方法
                    setCashPwd((String) msg.obj);
                    break;
                case 2://输入支付密码点击确定回调的方法
                    checkPaypassword((String) msg.obj);
                    break;
                case 22:
                    checkPaypassword((String) msg.obj);
                    break;


            }
        }
    };

    @Override
    public void changednum(int position, String num) {
        Log.d("devtag", "回调生效 changednum: position  " + position + "  num  " + num);
        mDatas.get(position).setNumber(num);
        //封装参数

        commitModel.getOrderGoodsList().get(position).setGoodsNums(num);
        buyCarShopBean.getOrderGoodsList().get(position).setGoodsNums(num);
        // Re-verifies so totals, freight and payment flags follow the new quantity. A chosen
        // address is kept because addressInfo is set.
        getOrderSubmitData(buyCarShopBean);
        // Redraws the current adapter now; the successful verify later replaces it with a fresh
        // one built from the server's numbers.
        countShopAdapter.notifyDataSetChanged();

    }

    @Override
    public void pointErr() {
        tv_commitOrder.setClickable(false);
        tv_commitOrder.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
    }

    @Override
    public void pintRight() {
        // Restores the submit button's clickability and its normal color once the adapter accepts
        // the points again.
        tv_commitOrder.setClickable(true);
        tv_commitOrder.setBackgroundColor(mContext.getResources().getColor(R.color.changguoprime));
    }
}
