/*
 * Shows the shopping cart: it loads cart lines from the server into a list backed by BuyCarAdapter
 * and keeps a running price and item count over the checked lines. From there the user can check
 * all lines, delete them, collect them or check them out. The list buyCarData is handed to the
 * adapter, and checkList is re-read from adapter.getList() before each pass. The flags isCheckAll
 * and isCompile mirror the select-all box and the edit mode, which decides whether the settle bar
 * (linearjs) or the edit bar (linearbj) is visible. Quantity changes arrive as messages on
 * checkHandle, which sends them to the server and recomputes the totals, while checkout packs the
 * checked lines into buyCarShopListBean for SettlementActivity.
 */
package com.dalmelia.user.buycar.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.buycar.adapter.BuyCarAdapter;
import com.dalmelia.user.buycar.model.BuyCarModel;
import com.dalmelia.user.buycar.model.BuyCarShopListBean;
import com.dalmelia.user.buycar.model.DeleShopModel;
import com.dalmelia.user.buycar.model.GoodCarListModel;
import com.dalmelia.user.home.activity.SettlementActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.activity.MessageActivity;
import com.dalmelia.user.mine.myorder.adapter.TuiJianGridViewAdapter;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.UtilsAll;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class BuyCarFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_compile)
    TextView tv_title_compile;
    @BindView(R.id.lv_buyCarList)
    ListView lv_buyCarList;
    @BindView(R.id.buyCarSumPrice)
    TextView buyCarSumPrice;
    @BindView(R.id.buyCarJieSuan)
    Button buyCarJieSuan;
    @BindView(R.id.lina_buyCarMH)
    LinearLayout linearmh;
    @BindView(R.id.lina_buyCarJS)
    LinearLayout linearjs;
    @BindView(R.id.lina_buyCarBJ)
    LinearLayout linearbj;
    @BindView(R.id.btn_buyCarSc)
    Button btn_buyCarSc;
    @BindView(R.id.btn_buyCarDel)
    Button btn_buyCarDel;
    @BindView(R.id.buyCarlinaLayout)
    LinearLayout buyCarlinaLayout;
    @BindView(R.id.check_buyCarqx)
    CheckBox check_buyCarqx;
    @BindView(R.id.iv_title_rightMsg)
    ImageView iv_title_rightMsg;
    @BindView(R.id.rev_buy_xq)
    RecyclerView rev_first_tsh;

    private DeleShopModel deleModel;
    private BuyCarShopListBean buyCarShopListBean;
    private BuyCarAdapter bcadapter ;
    /**
     * Backing list given to every BuyCarAdapter built here; getData clears and refills it in place
     * rather than replacing it.
     */
    private List<BuyCarModel> buyCarData = new ArrayList<>();
    private List<DeleShopModel.BatchListBean> deleList;
    private List<String> tsDatas = new ArrayList<> ();
    private List<BuyCarShopListBean.OrderGoodsListBean> buyCarModelList;
    /**
     * True while the title toggle shows the edit bar (linearbj) instead of the settle bar
     * (linearjs).
     */
    private boolean isCompile = false;
    /**
     * Tracks the select-all box; updateView sets it to true only when every line is checked, and
     * onClick flips it.
     */
    private boolean isCheckAll = false;
    /**
     * Holds whatever bcadapter.getList() last returned; each method that walks the lines re-reads
     * it first.
     */
    private List<BuyCarModel> checkList;
    /**
     * Sum of unit price times amount over checked lines, rebuilt from zero on each updateView
     * call.
     */
    private double sumPrice;
    private int sumNumb;
    private LinearLayoutManager tslayoutManager;
    TuiJianGridViewAdapter tuijianAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_buycar;
    }

    @Override
    protected void init(View parent, Bundle data) {
        // The request models and the order list are created once here and then cleared and
        // refilled on each use, so they must exist before any click can reach deleListData or
        // countShop.
        deleModel = new DeleShopModel();
        deleList = new ArrayList<DeleShopModel.BatchListBean>();
        buyCarShopListBean = new BuyCarShopListBean();
        buyCarModelList = new ArrayList<BuyCarShopListBean.OrderGoodsListBean>();
        initView();
        initListener();
    }

    /**
     * getData is asynchronous, so the updateView here recomputes totals from the current list at
     * once, and getData runs updateView again when the server's lines arrive.
     */
    public void updateData(){
        getData();
        updateView();
    }

    private void getData() {
        rxDestroy(DalmeLiaAPI.getGoodsCarList())
                .subscribe(new Action1<GoodCarListModel>() {
                    @Override
                    public void call(GoodCarListModel goodCarListModel) {
                        // Three outcomes: a successful reply with lines fills the list, a
                        // successful reply with no lines shows the empty panel (linearmh), and a
                        // failed reply only toasts its message.
                        if (goodCarListModel.getMeta().isSuccess()) {
                            if (goodCarListModel.getData().getUplist().size() > 0) {
                                if(buyCarData.size()>0){
                                    buyCarData.clear();
                                }
                                lv_buyCarList.setVisibility(View.VISIBLE);
                                tv_title_compile.setVisibility(View.VISIBLE);
                                linearmh.setVisibility(View.GONE);
                                buyCarlinaLayout.setVisibility(View.VISIBLE);

                                for (GoodCarListModel.DataBean.UplistBean uplist : goodCarListModel.getData().getUplist()) {
                                    Log.d(">>>>>>>>>>>", ">>>>>come on getdata buyCarData>>>>>");
                                    // Blank price, amount or stock text falls back to "0" so the
                                    // parses below yield 0; text that is not a number still makes
                                    // Double.valueOf or Integer.valueOf throw
                                    // NumberFormatException.
                                    String pic="0";
                                    String amount="0";
                                    String storeNum="0";
                                    if(!TextUtils.isEmpty(uplist.getUnitPrice())){
                                        pic=uplist.getUnitPrice();
                                    }
                                    if (!TextUtils.isEmpty(uplist.getAmount())) {
                                        amount= uplist.getAmount();
                                    }
                                    if(!TextUtils.isEmpty(uplist.getStoreNum())){
                                        storeNum=uplist.getStoreNum();
                                    }
                                    buyCarData.add(new BuyCarModel(uplist.getId(), uplist.getProductsId(), uplist.getSellerGoodsId(), uplist.getSellerProductsId(),
                                            uplist.getGoodsId(), uplist.getGoodsImg(), uplist.getGoodsName(),
                                            uplist.getProductsSpec(), Double.valueOf(pic), Integer.valueOf(amount), Integer.valueOf(storeNum)));
                                    // The adapter is rebuilt over the same buyCarData list and
                                    // gets checkHandle, so messages posted to that handler reach
                                    // this fragment.
                                    bcadapter = new BuyCarAdapter(mContext, buyCarData,checkHandle);
                                    lv_buyCarList.setAdapter(bcadapter);
                                }
                                // Totals and the select-all box are recomputed only after every
                                // line has been added.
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
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any network failure leaves the cart showing the empty panel, the same as
                        // a cart with no lines.
                        Throwable unifiedError = HttpErrorToast.unifiedError(throwable, mContext);
                        toast(unifiedError.getMessage());
                        Log.d(">>>>>>>>>>>", ">>>>>getGoodsCarList>>>>>" + unifiedError.getMessage());

                        lv_buyCarList.setVisibility(View.GONE);
                        tv_title_compile.setVisibility(View.GONE);
                        linearmh.setVisibility(View.VISIBLE);
                        buyCarlinaLayout.setVisibility(View.GONE);
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(">>>>>>>>>>",">>>>>>come on buycar onResume>>>>");
        // The cart is fetched only when a token is stored, so a user with no token keeps whatever
        // the list already held.
        if (SPEngine.getSPEngine().getUserModel().data.token != null) {
        getData();
        }
        // Only the box and its flag are cleared here. The per-line check states come from whatever
        // getData builds.
        isCheckAll = false;
        check_buyCarqx.setChecked(false);
    }

    /**
     * Sets the initial price text to 0 and the settle button text with an empty count before any
     * data arrives.
     */
    private void initView(){
        tv_title_name.setText("购物车");
        iv_title_left.setVisibility(View.GONE);
        tv_title_compile.setVisibility(View.VISIBLE);
        iv_title_rightMsg.setVisibility(View.VISIBLE);
        bcadapter = new BuyCarAdapter(mContext,buyCarData,checkHandle);
        lv_buyCarList.setAdapter(bcadapter);
        buyCarSumPrice.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiage),"0"));
        buyCarJieSuan.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiesuan),""));
    }

    private void initListener(){
        tv_title_compile.setOnClickListener(this);
        iv_title_rightMsg.setOnClickListener(this);
        btn_buyCarSc.setOnClickListener(this);
        btn_buyCarDel.setOnClickListener(this);
        check_buyCarqx.setOnClickListener(this);
        buyCarJieSuan.setOnClickListener(this);
    }

    /**
     * For example, checked lines at 12.5 times 2 and 3.0 times 1 give sumPrice 28.0 and sumNumb 3,
     * while unchecked lines add nothing.
     */
    private void updateView(){
        sumNumb=0;
        sumPrice=0;
         checkList = bcadapter.getList();
        if (checkList.size()>=1){
        for (BuyCarModel model : checkList){
            if(model.isCheck()){
                sumPrice+= model.getSize()*model.getJiage();
                sumNumb += model.getSize();
            }
        }
        buyCarSumPrice.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiage),""+sumPrice));
        buyCarJieSuan.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiesuan), ""+sumNumb));

        // sumTrue counts checked lines; the box is set checked only when that count reaches the
        // list size, and the first unchecked line unchecks it and stops the loop.
        for (int i = 0,sumTrue=0; i < checkList.size(); i++) {
            if(!checkList.get(i).isCheck()){
                isCheckAll=false;
                check_buyCarqx.setChecked(isCheckAll);
                break;
            }else{
                sumTrue+=1;
                if (sumTrue==checkList.size()){
                    isCheckAll=true;
                    check_buyCarqx.setChecked(isCheckAll);
                }
            }
        }
        }else{
            buyCarSumPrice.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiage),""+sumPrice));
            buyCarJieSuan.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiesuan), ""+sumNumb));
            isCheckAll=false;
            check_buyCarqx.setChecked(isCheckAll);
        }
    }

    /**
     * Sets every line's check state through the adapter, then hands it the same list back so the
     * rows redraw.
     */
    private void updateListCheck(boolean isCheck){
        bcadapter.ischeckAll(isCheck);
        checkList = bcadapter.getList();
        bcadapter.setList(checkList);
    }

    /**
     * Message 1 carries the line id in obj and the new amount in arg1; it sends the amount to the
     * server and then recomputes totals from the local list without waiting for the reply. Message
     * 0 only recomputes totals.
     */
    private Handler checkHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    String id = (String) msg.obj;
                    int anumb = msg.arg1;
                    Log.d(">>>>>",">>>>msg bund id and size>>>>id:"+id+">>>size:"+anumb);
                    updateBuyCar(id,anumb);
                    updateView();
                    break;
                case 0:
                    updateView();
                    Log.d(">>>>>",">>>>msg what 0>>>>>>");
                    break;
            }
        }
    };

    /**
     * Rebuilds buyCarModelList from the checked lines; clearing it first keeps repeated checkout
     * taps from adding the same lines twice. The bean keeps a reference to this list.
     */
    private void countShop(){
        buyCarModelList.clear();
        checkList = bcadapter.getList();
        for (Iterator<BuyCarModel> it = checkList.iterator(); it.hasNext();) {
            BuyCarModel buyModel = it.next();
            if(buyModel.isCheck()){
                BuyCarShopListBean.OrderGoodsListBean ordelb = new BuyCarShopListBean.OrderGoodsListBean();
                ordelb.setGoodsId(buyModel.getGoodsId());
                ordelb.setProductId(buyModel.getProductId());
                ordelb.setSellerGoodsId(buyModel.getSellerGoodsId());
                ordelb.setSellerProductId(buyModel.getSellerProductId());
                Log.d(">>>>>>>>>",">>>>>>>model size>>>>>"+buyModel.getSize());
                // The amount is sent as text, e.g. size 3 becomes "3".
                ordelb.setGoodsNums(""+buyModel.getSize());
                buyCarModelList.add(ordelb);
            }
        }
        buyCarShopListBean.setOrderGoodsList(buyCarModelList);
    }

    /**
     * Collects the ids of the checked lines and removes those lines through the iterator of the
     * list that getList returned, before the delete request is sent.
     */
    private void deleListData(){
        deleList.clear();
        checkList = bcadapter.getList();
        for (Iterator<BuyCarModel> it = checkList.iterator(); it.hasNext();) {
            BuyCarModel buyModel = it.next();
            if(buyModel.isCheck()){
                DeleShopModel.BatchListBean batch = new DeleShopModel.BatchListBean();
                batch.setId(buyModel.getId());
                deleList.add(batch);
            it.remove();
            }
        }
        deleModel.setBatchList(deleList);
        rxDestroy(DalmeLiaAPI.deleteCart(deleModel))
                .subscribe(new Action1<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.isSuccess()) {
                            // On success the adapter is given the reduced list so the rows redraw.
                            bcadapter.setList(checkList);
                        }else {
                            toast(baseModel.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Throwable unifiedError = HttpErrorToast.unifiedError(throwable, mContext);
                        toast(unifiedError.getMessage());
                        // On a network error the cart is reloaded from the server, which restores
                        // any lines the server still holds.
                        getData();
                    }
                });

    }

    /**
     *  购物车 btn_buyCarSc 收藏商品/btn_buyCarDel 删除商品/check_buyCarqx全选按钮
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.check_buyCarqx:
                // The flag is flipped here and written back to the box so the box and isCheckAll
                // agree before every line is updated.
                if(!isCheckAll){
                    isCheckAll=true;
                }else{
                    isCheckAll=false;
                }
                check_buyCarqx.setChecked(isCheckAll);
                updateListCheck(isCheckAll);
                break;
            case R.id.btn_buyCarSc:
                checkList = bcadapter.getList();
                // Checked goods ids are joined with a trailing comma, e.g. "12,15,"; with nothing
                // checked the string is empty and is still sent to addColle.
                StringBuffer sb = new StringBuffer();
                for ( BuyCarModel model : checkList){
                    if(model.isCheck()){
                        toast(model.getSizeInfo()+"收藏");
                        sb.append(model.getGoodsId()+",");
                    }
                }
                addColle(sb.toString());

                break;
            case R.id.btn_buyCarDel:
                // deleListData has already dropped the checked lines from the list, so the size
                // read next is the count left after deletion.
                deleListData();
                int size = bcadapter.getList().size();
                // Once the cart is empty, the empty panel is shown and edit mode is left, so the
                // settle bar returns.
                if (size<1){
                    lv_buyCarList.setVisibility(View.GONE);
                    tv_title_compile.setVisibility(View.GONE);
                    linearmh.setVisibility(View.VISIBLE);
                    linearjs.setVisibility(View.VISIBLE);
                    linearbj.setVisibility(View.GONE);
                    buyCarlinaLayout.setVisibility(View.GONE);

                    isCompile=false;
                    tv_title_compile.setText("编辑");
                    linearjs.setVisibility(View.VISIBLE);
                    linearbj.setVisibility(View.GONE);
                }
                // Recomputes totals for the lines that remain.
                updateView();
                break;
            case R.id.buyCarJieSuan:
                countShop();
                Log.d(">>>>>",">>>>>buyCarModelList>>>>>"+buyCarModelList.size());
                // Checkout opens only when at least one line is checked; the bean travels as a
                // Serializable under "buyCarModel" together with the "buyCar" extra.
                if(buyCarModelList.size()>0) {
                    Intent intent = new Intent(mContext, SettlementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("buyCarModel", buyCarShopListBean);
                    intent.putExtras(bundle);
                    intent.putExtra("buyCar", "buyCar");
                    startActivity(intent);
                    // Only the box and the price text are cleared here; isCheckAll and each line's
                    // check state are left as they were.
                    check_buyCarqx.setChecked(false);
                    buyCarSumPrice.setText("");
                }else{
                    toast("请选择要购买的商品");
                }
                break;
            case R.id.tv_title_compile:
                // Edit mode swaps the settle bar for the edit bar, and the title text flips
                // between "完成" and "编辑" to match.
                if (!isCompile){
                    isCompile=true;
                    tv_title_compile.setText("完成");
                    linearjs.setVisibility(View.GONE);
                    linearbj.setVisibility(View.VISIBLE);
                }else{
                    isCompile=false;
                    tv_title_compile.setText("编辑");
                    linearjs.setVisibility(View.VISIBLE);
                    linearbj.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_title_rightMsg:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
        }
    }

    /**
     * 修改购物车物品数量
     * @param id
     * @param size
     */
    private void updateBuyCar(String id,int size ){
        // Nothing is done on success; a failed reply toasts its message, and a network error also
        // calls dismissProgress before toasting.
        rxDestroy(DalmeLiaAPI.updateAmount(id,size))
                .subscribe(new Action1<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        if(!baseModel.isSuccess()){
                            toast(baseModel.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissProgress();
                        Throwable unifiedError = HttpErrorToast.unifiedError(throwable, mContext);
                        toast(unifiedError.getMessage());
                    }
                });

    }

    /**
     * 购物车收藏
     * @param id
     */
    private void addColle(String id){
        rxDestroy(DalmeLiaAPI.collectionadd(id))
                .subscribe(new Action1<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        // After a successful collect, edit mode is left only when the select-all
                        // flag is set; otherwise the edit bar stays open.
                        if(baseModel.isSuccess()){
                            toast("已收藏");
                            if(isCheckAll){
                                isCompile=false;
                                tv_title_compile.setText("编辑");
                                linearjs.setVisibility(View.VISIBLE);
                                linearbj.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Throwable unifiedError = HttpErrorToast.unifiedError(throwable, mContext);
                        toast(unifiedError.getMessage());
                    }
                });
    }

}
