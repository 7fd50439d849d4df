/*
 * Shows the shopping cart: each time the screen resumes with a logged-in token, the cart is
 * fetched from the server and turned into BuyCarModel rows for BuyCarAdapter. The adapter reports
 * check toggles, quantity changes and row taps back through checkHandle, and updateView then
 * recomputes the selected total, item count and select-all box from the adapter's list. A title
 * button switches the footer between checkout mode (linearjs) and edit mode (linearbj). Delete,
 * favorite and checkout each walk the adapter's list and build a request from only the checked
 * rows.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.buycar.adapter.BuyCarAdapter;
import com.dalmelia.user.buycar.model.BuyCarModel;
import com.dalmelia.user.buycar.model.BuyCarShopListBean;
import com.dalmelia.user.buycar.model.DeleShopModel;
import com.dalmelia.user.buycar.model.GoodCarListModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.UtilsAll;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
  购物车界面
 * */
public class BuyCarActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_buyCarSc)
    Button btn_buyCarSc;
    @BindView(R.id.btn_buyCarDel)
    Button btn_buyCarDel;
    @BindView(R.id.iv_title_rightMsg)
    ImageView iv_title_rightMsg;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_compile)
    TextView tv_title_compile;
    @BindView(R.id.check_buyCarqx)
    CheckBox check_buyCarqx;
    @BindView(R.id.buyCarSumPrice)
    TextView buyCarSumPrice;
    @BindView(R.id.buyCarJieSuan)
    Button buyCarJieSuan;
    @BindView(R.id.lina_buyCarJS)
    LinearLayout linearjs;//结算父布局
    @BindView(R.id.lina_buyCarBJ)
    LinearLayout linearbj;//编辑父布局

    @BindView(R.id.lv_buyCarList)
    ListView lv_buyCarList;
    @BindView(R.id.lina_buyCarMH)
    LinearLayout linearmh;//0购物车模糊界面
    @BindView(R.id.buyCarlinaLayout)
    LinearLayout buyCarlinaLayout;
    @BindView(R.id.rev_buy_xq)
    RecyclerView rev_first_tsh;


    /**
     * Reused for every checkout; countShop replaces its order list and the whole bean is passed to
     * SettlementActivity.
     */
    private BuyCarShopListBean buyCarShopListBean;
    private BuyCarAdapter bcadapter;
    /**
     * Re-read from bcadapter.getList() before each pass rather than kept in step with the adapter.
     */
    private List<BuyCarModel> checkList;
    /**
     * Backing list for every adapter built in this screen; getData clears and refills it when the
     * server returns items.
     */
    private List<BuyCarModel> buyCarData = new ArrayList<>();
    /**
     * deleList and deleModel are reused by each delete request; deleListData clears the list
     * first.
     */
    private List<DeleShopModel.BatchListBean> deleList;
    private DeleShopModel deleModel;
    /**
     * Same list object that countShop hands to buyCarShopListBean, so it is cleared and refilled
     * instead of replaced.
     */
    private List<BuyCarShopListBean.OrderGoodsListBean> buyCarModelList;
    /**
     * sumNumb and sumPrice are reset to zero and summed again on every updateView call.
     */
    private int sumNumb;//商品个数
    private double sumPrice;//价格
    /**
     * True while the edit footer with the delete button is shown.
     */
    private boolean isCompile = false;//编辑状态
    /**
     * Mirrors the select-all box; flipped by clicks, recomputed by updateView and reset in
     * onResume.
     */
    private boolean isCheckAll = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_buycar;
    }


    /**
     * initView must install an adapter before anything calls updateView, because updateView reads
     * bcadapter without a null check.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        deleModel = new DeleShopModel();
        deleList = new ArrayList<>();
        buyCarShopListBean = new BuyCarShopListBean();
        buyCarModelList = new ArrayList<>();


        initView();
        initListener();
    }

    /**
     * If the request completes later, this updateView works on the previous list; getData's
     * success path calls updateView again once the rows are rebuilt.
     */
    public void updateData() {
        getData();

        updateView();
    }


    /**
     * On success with items, replaces buyCarData, shows the list and edit button, hides the
     * empty-cart layout and rebuilds the adapter. An empty list or a failed request shows the
     * empty-cart layout instead; a response not marked successful only shows its message.
     */
    private void getData() {
        rxDestroy(DalmeLiaAPI.getGoodsCarList()).subscribe(goodCarListModel -> {
                if (goodCarListModel.getMeta().isSuccess()) {
                    if (goodCarListModel.getData().getUplist().size() > 0) {
                        if (buyCarData.size() > 0) {
                            buyCarData.clear();
                        }
                        lv_buyCarList.setVisibility(View.VISIBLE);
                        tv_title_compile.setVisibility(View.VISIBLE);
                        linearmh.setVisibility(View.GONE);
                        buyCarlinaLayout.setVisibility(View.VISIBLE);

                        for (GoodCarListModel.DataBean.UplistBean uplist : goodCarListModel.getData().getUplist()) {
                            Log.d(">>>>>>>>>>>", ">>>>>come on getdata buyCarData>>>>>");
                            // Blank price, amount or stock strings fall back to "0" so that
                            // Double.valueOf and Integer.valueOf get a number instead of an empty
                            // string.
                            String pic="0",amount="0",storeNum="0";
                            if(!TextUtils.isEmpty(uplist.getUnitPrice())){
                                 pic = uplist.getUnitPrice();
                            }
                            if(!TextUtils.isEmpty(uplist.getAmount())){
                                 amount = uplist.getAmount();
                            }
                            if(!TextUtils.isEmpty(uplist.getStoreNum())){
                                 storeNum = uplist.getStoreNum();
                            }
                            buyCarData.add(new BuyCarModel(uplist.getId(), uplist.getProductsId(), uplist.getSellerGoodsId(), uplist.getSellerProductsId(), uplist.getGoodsId(), uplist.getGoodsImg(), uplist.getGoodsName(), uplist.getProductsSpec(), Double.valueOf(pic), Integer.valueOf(amount), Integer.valueOf(storeNum)));
                            bcadapter = new BuyCarAdapter(mContext, buyCarData, checkHandle);
                            lv_buyCarList.setAdapter(bcadapter);
                        }
                        // Totals and the select-all box must match the freshly built rows.
                        updateView();
                    } else {
                        lv_buyCarList.setVisibility(View.GONE);
                        tv_title_compile.setVisibility(View.GONE);
                        linearmh.setVisibility(View.VISIBLE);
                        buyCarlinaLayout.setVisibility(View.GONE);
                    }

                } else {
                    Log.d(">>>>>>>>>>>", ">>>>>come on error getdata buyCarData>>>>>");
                    toast(goodCarListModel.getMeta().getMessage());
                }

        }, e -> {
            Throwable throwable = HttpErrorToast.unifiedError(e, mContext);
            toast(throwable.getMessage());
            Log.d(">>>>>>>>>>>", ">>>>>getGoodsCarList>>>>>" + throwable.getMessage());
            lv_buyCarList.setVisibility(View.GONE);
            tv_title_compile.setVisibility(View.GONE);
            linearmh.setVisibility(View.VISIBLE);
            buyCarlinaLayout.setVisibility(View.GONE);
        });

    }

    /**
     * Refreshes the cart each time the screen returns, for example after settlement. The
     * select-all reset runs right after the request starts, so a later updateView can check the
     * box again if every returned row is checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(">>>>>>>>>>", ">>>>>>come on buycar onResume>>>>");
        if (SPEngine.getSPEngine().getUserModel().data.token != null) {
            getData();
        }
        isCheckAll = false;
        check_buyCarqx.setChecked(false);
    }

    private void initView() {
        tv_title_name.setText("购物车");
        tv_title_compile.setVisibility(View.VISIBLE);
        iv_title_rightMsg.setVisibility(View.VISIBLE);
        // An empty adapter is installed first, so updateView can run before any data arrives.
        bcadapter = new BuyCarAdapter(mContext, buyCarData, checkHandle);
        lv_buyCarList.setAdapter(bcadapter);
        // Before any data arrives the price shows "0" and the checkout label gets an empty count.
        buyCarSumPrice.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiage), "0"));
        buyCarJieSuan.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiesuan), ""));

    }


    private void initListener() {
        tv_title_compile.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        iv_title_rightMsg.setOnClickListener(this);
        btn_buyCarSc.setOnClickListener(this);
        btn_buyCarDel.setOnClickListener(this);
        check_buyCarqx.setOnClickListener(this);
        buyCarJieSuan.setOnClickListener(this);
    }

    // 购物车选择状态的handler
    private Handler checkHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:// 信息发生改变
                    updateView();
                    Log.d(">>>>>", ">>>>msg what 0>>>>>>");
                    break;
                case 1:// 商品数量改变
                    String id = (String) msg.obj;
                    int anumb = msg.arg1;
                    Log.d(">>>>>", ">>>>msg bund id and size>>>>id:" + id + ">>>size:" + anumb);
                    // The server update is sent without waiting for it; totals are recomputed at
                    // once from the adapter's local quantity, and a failure only shows a toast.
                    updateBuyCar(id, anumb);
                    updateView();
                    break;
                case 2://商品item
                    BuyCarModel ben = (BuyCarModel) msg.obj;
                    Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                    intent.putExtra("goodId", ben.getGoodsId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    };

    // 更新整个界面
    private void updateView() {
        // Example: row A checked with size 2 at 3.5 and row B unchecked with size 1 at 10 gives
        // sumPrice 7.0 and sumNumb 2. Because sumPrice is a double, the label receives "7.0".
        sumNumb = 0;
        sumPrice = 0;
        checkList = bcadapter.getList();
        if (checkList.size() >= 1) {
            for (BuyCarModel model : checkList) {
                if (model.isCheck()) {
                    sumPrice += model.getSize() * model.getJiage();// 累加总价
                    sumNumb += model.getSize();
                }
            }
            buyCarSumPrice.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiage), "" + sumPrice));
            buyCarJieSuan.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiesuan), "" +sumNumb));
            int sumTrue = 0;
            // The first unchecked row clears the box and returns; the box is set only when sumTrue
            // reaches the list size, so every row must be checked. With A and B above, the loop
            // stops at B.
            for (int i = 0; i < checkList.size(); i++) {
                if (!checkList.get(i).isCheck()) {
                    isCheckAll = false;
                    check_buyCarqx.setChecked(false);
                    return;
                } else {
                    sumTrue++;
                    if (sumTrue == checkList.size()) {
                        isCheckAll = true;
                        check_buyCarqx.setChecked(true);
                    }
                }
            }
        } else {
            // With an empty list both labels show the zero values, "0.0" for the price and "0" for
            // the count.
            buyCarSumPrice.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiage), "" + sumPrice));
            buyCarJieSuan.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiesuan), "" +sumNumb));
            isCheckAll = false;
            check_buyCarqx.setChecked(false);
        }

    }

    //全选函数
    private void updateListCheck(boolean isCheck) {
        // The adapter sets every row's check state, then the same list is handed back to it;
        // totals are not recomputed here directly.
        bcadapter.ischeckAll(isCheck);
        checkList = bcadapter.getList();
        bcadapter.setList(checkList);

    }

    /**
     * Builds one order line per checked row, with the quantity as a string. Two checked rows of
     * sizes 2 and 1 give two entries with goodsNums "2" and "1"; unchecked rows are left out.
     */
    private void countShop() {
        buyCarModelList.clear();
        checkList = bcadapter.getList();
        Iterator<BuyCarModel> it = checkList.iterator();
        while (it.hasNext()) {
            BuyCarModel buyModel = it.next();
            if (buyModel.isCheck()) {
                BuyCarShopListBean.OrderGoodsListBean ordelb = new BuyCarShopListBean.OrderGoodsListBean();
                ordelb.setGoodsId(buyModel.getGoodsId());
                ordelb.setProductId(buyModel.getProductId());
                ordelb.setSellerGoodsId(buyModel.getSellerGoodsId());
                ordelb.setSellerProductId(buyModel.getSellerProductId());
                Log.d(">>>>>>>>>", ">>>>>>>model size>>>>>" + buyModel.getSize());
                ordelb.setGoodsNums("" + buyModel.getSize());
                buyCarModelList.add(ordelb);
            }
        }
        buyCarShopListBean.setOrderGoodsList(buyCarModelList);
    }

    /**
     * Collects the ids of checked rows and removes those rows from the local list before the
     * delete request is sent. On success the adapter gets the shortened list and an EventModel is
     * posted on the default EventBus. A network error reloads the cart from the server, while a
     * response not marked successful only shows its message.
     */
    private void deleListData() {
        deleList.clear();
        checkList = bcadapter.getList();
        Iterator<BuyCarModel> it = checkList.iterator();
        while (it.hasNext()) {
            BuyCarModel buyModel = it.next();
            if (buyModel.isCheck()) {
                DeleShopModel.BatchListBean batch = new DeleShopModel.BatchListBean();
                batch.setId(buyModel.getId());
                deleList.add(batch);

                // Removing now, before the server answers, is what lets onClick read the shortened
                // size right after calling deleListData.
                it.remove();
            }
        }
        deleModel.setBatchList(deleList);
        rxDestroy(DalmeLiaAPI.deleteCart(deleModel)).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                bcadapter.setList(checkList);
                EventBus.getDefault().post(new EventModel(6670, null));
            } else {
                toast(baseModel.getMessage());
            }

        }, e -> {
            Throwable throwable = HttpErrorToast.unifiedError(e, mContext);
            toast(throwable.getMessage());
            getData();
        });


    }

  @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The CheckBox toggles itself on click; setChecked then forces it to match the flipped
            // isCheckAll so both stay in step.
            case R.id.check_buyCarqx://全选
                if (!isCheckAll) {
                    isCheckAll = true;
                } else {
                    isCheckAll = false;
                }
                check_buyCarqx.setChecked(isCheckAll);
                updateListCheck(isCheckAll);
                break;
            case R.id.btn_buyCarSc://收藏
                checkList = bcadapter.getList();
                // Checked goods ids are joined with a trailing comma, so ids a and b become
                // "a,b,". A toast is shown for each checked row.
                StringBuffer sb = new StringBuffer();
                for (BuyCarModel model : checkList) {
                    if (model.isCheck()) {
                        toast(model.getSizeInfo() + "收藏");
                       sb.append(model.getGoodsId()+",");

                    }
                }
                addColle(sb.toString());
                break;
            case R.id.btn_buyCarDel://删除
                // The size is read straight after deleListData, which has already removed the
                // checked rows, so deleting every row switches to the empty-cart layout and leaves
                // edit mode at once.
                deleListData();
                int size = bcadapter.getList().size();
                if (size < 1) {
                    lv_buyCarList.setVisibility(View.GONE);
                    tv_title_compile.setVisibility(View.GONE);
                    linearmh.setVisibility(View.VISIBLE);
                    linearjs.setVisibility(View.VISIBLE);
                    linearbj.setVisibility(View.GONE);
                    buyCarlinaLayout.setVisibility(View.GONE);
                    isCompile = false;
                    tv_title_compile.setText("编辑");
                    linearjs.setVisibility(View.VISIBLE);
                    linearbj.setVisibility(View.GONE);
                }

                updateView();
                break;
            case R.id.buyCarJieSuan://结算
                // countShop must run first so that buyCarModelList and buyCarShopListBean hold the
                // current selection.
                countShop();
                Log.d(">>>>>", ">>>>>buyCarModelList>>>>>" + buyCarModelList.size());
                if (buyCarModelList.size() > 0) {

                    Intent intent = new Intent(mContext, SettlementActivity.class);
                    Bundle bundle = new Bundle();
                    // The shared bean goes into the intent's extras, and the extra "buyCar" is
                    // added next to it under the same name.
                    bundle.putSerializable("buyCarModel", buyCarShopListBean);
                    intent.putExtras(bundle);
                    intent.putExtra("buyCar","buyCar");
                    startActivity(intent);

                    // Only the select-all box and price label are cleared here; the rows keep
                    // their check states until onResume reloads the cart.
                    check_buyCarqx.setChecked(false);
                    buyCarSumPrice.setText("");

                } else {
                    toast("请选择要购买的商品");
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_compile:
                // Entering edit mode hides the favorite button and shows delete; leaving it only
                // swaps the two footers back.
                if (!isCompile) {
                    isCompile = true;
                    tv_title_compile.setText("完成");
                    linearjs.setVisibility(View.GONE);
                    linearbj.setVisibility(View.VISIBLE);
                    btn_buyCarSc.setVisibility(View.GONE);//收藏隐藏
                    btn_buyCarDel.setVisibility(View.VISIBLE);//删除出现
                } else {
                    isCompile = false;
                    tv_title_compile.setText("编辑");
                    linearjs.setVisibility(View.VISIBLE);
                    linearbj.setVisibility(View.GONE);
                }

                break;
            case R.id.iv_title_rightMsg:
                // Opens MainActivity with the extra "msg" set to true.
                startActivity(new Intent(mContext, MainActivity.class).putExtra("msg", true));
                break;
        }
    }
    /**
     * Sends the new amount for one cart row; a successful reply changes nothing on screen.
     */
    private void updateBuyCar(String id, int size) {

        rxDestroy(DalmeLiaAPI.updateAmount(id, size)).subscribe(baseModel -> {
            if (!baseModel.isSuccess()) {
                toast(baseModel.getMessage());
            }
        }, e -> {
            // Hides the progress indicator before showing the error message.
            dismissProgress();
            Throwable throwable = HttpErrorToast.unifiedError(e, mContext);
            toast(throwable.getMessage());
        });
    }
    /**
     * Sends the comma-joined goods ids to the favorites request. On success a toast is shown, and
     * the screen leaves edit mode only when every row was selected; a reply not marked successful
     * shows nothing.
     */
    private void addColle(String id) {

        rxDestroy(DalmeLiaAPI.collectionadd(id)).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                toast("已收藏");
                if(isCheckAll){
                    isCompile = false;
                    tv_title_compile.setText("编辑");
                    linearjs.setVisibility(View.VISIBLE);
                    linearbj.setVisibility(View.GONE);
                }


            }

        }, e -> {
            Throwable throwable = HttpErrorToast.unifiedError(e, mContext);
            toast(throwable.getMessage());
        });
    }
}
