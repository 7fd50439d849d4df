/*
 * Shows a bottom-anchored dialog where a logged-in user picks one value per specification group of
 * a goods item. The user then either adds the chosen seller product to the cart or opens the
 * settlement screen with it. The public showSpecifications fetches the goods detail once per goods
 * id. The private overload builds one tag row per group, wires the submit button and shows the
 * window. Each tap on an enabled tag runs onSeletct, which recomputes which tags stay enabled and,
 * once every group has a choice, stores the matching seller product in submitInfo. The submit
 * handler reads submitInfo, type and isOnline at click time, so these fields are the state the
 * calls share.
 */
package com.dalmelia.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.buycar.model.BuyCarShopListBean;
import com.dalmelia.user.home.activity.SettlementActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.model.ShopDeailsModel;
import com.dalmelia.user.views.ShopCountEditVIew;
import com.dalmelia.user.views.flowlayout.FlowLayout;
import com.dalmelia.user.views.flowlayout.TagAdapter;
import com.dalmelia.user.views.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SpecificationDialog {
    /**
     * Owning activity, used for inflating, toasts, starting the settlement screen, tying requests
     * to its lifecycle through rxDestroy, and running dismissal on its UI thread.
     */
    private BaseActivity mContext;
    /*对话框*/
    private Dialog mAlertDialog;
    /*对话框window*/
    Window window;
    /*关闭页面*/
    View view_colse;
    /*价格*/
    TextView tv_price;
    /*库存*/
    TextView tv_kucun;
    /*已选择的规格*/
    TextView tv_select;
    /*数量*/
    ShopCountEditVIew shopCountEditVIew;
    /*图片*/
    ImageView produce_iv;
    /*规格选择布局容器*/
    LinearLayout view_guige;
    /*提交*/
    View view_submit;
    /*请求商品id*/
    private String goodID = "";
    /*是否已初始化数据*/
    boolean isInitDailog;
    /*与用户所选规格完全匹配的商品信息 用户选全规格时赋值*/
    private ShopDeailsModel.Data.SellerProductsBean submitInfo;
    /*显示页面的状态 1:加入购物车  其他：直接下单*/
    private int type;
    /*是否是线上活动*/
    private boolean isOnline = false;
    private String oneYuanId;
    /*提交商品集合*/
    private List<BuyCarShopListBean.OrderGoodsListBean> orderGoodsList = new ArrayList<>();
    /*购物车BEAN*/
    private BuyCarShopListBean buyCarShopListBean;

    /*设置是否是线上活动*/
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setOneYuanId(String oneYuanId) {
        this.oneYuanId = oneYuanId;
    }

    /**
     * Needs no null check because the constructor always creates the dialog.
     */
    public boolean isShowing() {
        return this.mAlertDialog.isShowing();
    }

    public void show() {
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            // runOnUiThread runs the dismissal at once when called on the UI thread and otherwise
            // posts it there, so network result callbacks can call this from whatever thread they
            // arrive on.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAlertDialog.dismiss();
                }
            });
        }
    }

    /**
     * The dialog is created and its views are bound only here; later showSpecifications calls
     * refill and re-show the same window.
     */
    public SpecificationDialog(BaseActivity context) {
        this.mContext = context;
        mAlertDialog = new Dialog(mContext, R.style.my_dialog);
        init();
    }

    /**
     * 显示
     *
     * @param type 1:加入购物车  其他：直接下单
     */
    public void showSpecifications(String id, int type) {
        // Nothing happens when the user is not logged in.
        if (APPUtils.checkIsLogin(mContext)) {// 用户是否登录
            // Stored before the cache check so the submit listener, which reads this field when
            // clicked, follows the latest call even when the cached dialog is reused for the same
            // goods.
            this.type = type;
            // A different goods id drops the cached selection and cart data and forces a new
            // detail request, while the same id keeps the earlier tag choices. For example, two
            // calls with id "A" fetch once, and a following call with "B" fetches again.
            if (!goodID.equals(id)) {
                goodID = id;
                isInitDailog = false;
                submitInfo = null;
                orderGoodsList.clear();
                buyCarShopListBean = null;
            }
            if (isInitDailog) {// 已经初始化了就直接显示
                show();
            } else {
                // The result handler calls the private overload, which builds and shows the
                // dialog. An unsuccessful response or an error only shows a toast and leaves
                // isInitDailog false, so the next call sends the request again.
                mContext.rxDestroy(DalmeLiaAPI.goodsDetail(goodID))
                        .subscribe(shopDeailsModel -> {
                                    if (shopDeailsModel.isSuccess()) {
                                        showSpecifications(shopDeailsModel);
                                    } else {
                                        mContext.toast(shopDeailsModel.getMessage());
                                    }
                                }, throwable -> {
                                    mContext.toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                                }
                        );
            }
        }
    }


    /**
     * Binds the fixed views of the dialog layout once. Tapping the close view or outside the
     * dialog dismisses it without clearing any selection.
     */
    private void init() {
        View outerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_3, null);
        window = mAlertDialog.getWindow();
        window.setContentView(outerView);
        window.setWindowAnimations(R.style.AnimBottom);
        mAlertDialog.setCanceledOnTouchOutside(true);
        view_colse = outerView.findViewById(R.id.view_colse);
        view_colse.setOnClickListener(v -> {// 关闭
            mAlertDialog.dismiss();
        });
        tv_price = (TextView) outerView.findViewById(R.id.tv_price);
        tv_kucun = (TextView) outerView.findViewById(R.id.tv_kucun);
        tv_select = (TextView) outerView.findViewById(R.id.tv_select);
        shopCountEditVIew = (ShopCountEditVIew) outerView.findViewById(R.id.shopCountEditVIew);
        produce_iv = (ImageView) outerView.findViewById(R.id.produce_iv);
        view_guige = (LinearLayout) outerView.findViewById(R.id.view_guige);
        // The submit view gets its listener later, per loaded goods, because that listener needs
        // the goods' data.
        view_guige.removeAllViews();
        view_submit = outerView.findViewById(R.id.view_submit);// 提交
    }

    /*显示购买规格*/
    private void showSpecifications(ShopDeailsModel shopDeailsModel) {
        // 登陆才可以购买
        if (APPUtils.checkIsLogin(mContext)) {
            List<List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean>> allShowSpecBean;
            // A missing or failed model leads only to the "获取数据失败" toast at the end, and the
            // dialog stays unshown and uninitialised.
            if (shopDeailsModel != null && shopDeailsModel.isSuccess() && shopDeailsModel.data != null) {
                // 商品展示的所有规格集合
                allShowSpecBean = new ArrayList<>();
                // 商品的所有规格
                List<ShopDeailsModel.Data.GoodsBean.ProductsListBean> allProduceSpec;
                // An absent products list becomes an empty list, so the later loops run zero
                // times.
                if (shopDeailsModel.data.goods != null && shopDeailsModel.data.goods.productsList != null) {
                    allProduceSpec = shopDeailsModel.data.goods.productsList;
                } else {
                    allProduceSpec = new ArrayList<>();
                }
                List<GuiGerTagAdapter> adapterList = new ArrayList<>();
                List<String> specList = new ArrayList<>();
                // 商品图片
                String img = shopDeailsModel.data.goods.showImg;
                try {
                    // Group names come only from the first product's spec list, in its order and
                    // without duplicates. For example, a first product with specs 颜色 and 尺码 yields
                    // two groups, and with no products the goods counts as having no specs.
                    if (allProduceSpec != null && !allProduceSpec.isEmpty()) { // 所有规格不为空
                        for (ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean sb : allProduceSpec.get(0).specList) {
                            if (!specList.contains(sb.specName)) {
                                specList.add(sb.specName);
                            }
                        }
                        L.d("规格列表数：" + specList.size());
                    } else {
                        L.d("规格列表数为空");
                    }

                    // For each group name, gathers every distinct spec bean with that name across
                    // all products, so a row lists each value once even when many products share
                    // it. Distinctness relies on the bean's equals through contains.
                    for (String type : specList) {
                        List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> list = new ArrayList<>();
                        for (ShopDeailsModel.Data.GoodsBean.ProductsListBean bb : shopDeailsModel.data.goods.productsList) {
                            for (ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean b : bb.specList) {
                                if (b.specName.equals(type)) {
                                    if (!list.contains(b)) {
                                        list.add(b);
                                    }
                                }
                            }
                        }
                        allShowSpecBean.add(list);
                    }
                    L.d("规格分类后的数据：" + new Gson().toJson(allShowSpecBean));
                } catch (Exception e) {
                    L.d("数据筛选失败：" + e.toString());
                }
                // Price and stock start from the goods price and the first seller product;
                // onSeletct replaces them once a full match is found.
                tv_price.setText(shopDeailsModel.data.goods.price);
                tv_kucun.setText("库存：" + shopDeailsModel.data.sellerProducts.get(0).storeNum);
                PicLoadController.loadPicWithRadius(mContext, img, produce_iv, com.chad.library.R.dimen.dp_4);
                // Replaces any listener from an earlier goods and captures this fetch's model and
                // group names.
                view_submit.setOnClickListener(v -> {
                    Map<String, Object> map = null;
                    // submitInfo is non-null only after onSeletct has found a product matching a
                    // choice in every group, so a partial choice falls through to the no-spec
                    // check.
                    if (submitInfo != null) {// 说明用户已经选择了属性 ,取出符合用户所选择属性的商品信息
                        map = new HashMap<>();
                        map.put("goodsId", submitInfo.goodsId);
                        map.put("amount", shopCountEditVIew.getCount());
                        map.put("sellerGoodsId", submitInfo.sellerGoodsId);
                        map.put("sellerProductId", submitInfo.id);
                        map.put("productsId", submitInfo.productsId);
                        Log.d(">>>>>>>>>>", ">>>>>>come on submitInfo>>>>>>");
                    } else {
                        // 判断是否无规格
                        if (shopDeailsModel.data.sellerProducts != null &&
                                specList.isEmpty() && !shopDeailsModel.data.sellerProducts.isEmpty()) {// 用户无属性，默认取列表第一个
                            // 用户无属性
                            map = new HashMap<>();
                            // Reached only when the goods has no spec groups, so the first seller
                            // product is the one to buy.
                            ShopDeailsModel.Data.SellerProductsBean bInfo = shopDeailsModel.data.sellerProducts.get(0);
                            map.put("goodsId", bInfo.goodsId);
                            map.put("amount", shopCountEditVIew.getCount());
                            map.put("sellerGoodsId", bInfo.sellerGoodsId);
                            map.put("sellerProductId", bInfo.id);
                            map.put("productsId", bInfo.productsId);
                        } else {
                            ToastUtil.showToastAvoidRepeated(mContext, "请选择商品规格");
                        }
                    }
                    // The map carries the four ids and the amount from either branch into the cart
                    // or buy-now path below; amount is the count from the quantity view.
                    if (map != null) {
                        // Reads the field type, which holds the value from the latest
                        // showSpecifications call rather than the value when this listener was
                        // set.
                        if (type == 1) { // 添加购物车
                            String goodsId = (String) map.get("goodsId");
                            int amount = (int) map.get("amount");
                            String sellerGoodsId = (String) map.get("sellerGoodsId");
                            String sellerProductsId = (String) map.get("sellerProductId");
                            String productsId = (String) map.get("productsId");

                            // On success the dialog closes and a cart-changed event is posted on
                            // the EventBus. On failure the dialog stays open with a toast, so the
                            // user can submit again.
                            mContext.rxDestroy(DalmeLiaAPI.addToGoodsCar(goodsId, amount, sellerGoodsId, sellerProductsId, productsId))
                                    .subscribe(baseModel -> {
                                                if (baseModel.isSuccess()) {
                                                    // 发送购物车数量改变通知
                                                    EventBus.getDefault().post(new EventModel(6670, null));
                                                    mContext.toast("已加入购物车");
                                                    dismiss();
                                                } else {
                                                    mContext.toast(baseModel.getMessage());
                                                }
                                            }, throwable -> {
                                                mContext.toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                                            }
                                    );
                        } else {
                            // 立即购买
                            String lj_goodsId = (String) map.get("goodsId");
                            int lj_amount = (int) map.get("amount");
                            String lj_sellerGoodsId = (String) map.get("sellerGoodsId");
                            String lj_sellerProductsId = (String) map.get("sellerProductId");
                            String lj_productsId = (String) map.get("productsId");
                            // The buy-now order always holds exactly one line, so any entry from
                            // an earlier tap is cleared first.
                            if (orderGoodsList.size() > 0) {// 多选一
                                orderGoodsList.clear();
                            }
                            BuyCarShopListBean.OrderGoodsListBean ob = new BuyCarShopListBean.OrderGoodsListBean();
                            ob.setGoodsId(lj_goodsId);
                            ob.setSellerProductId(lj_sellerProductsId);
                            ob.setSellerGoodsId(lj_sellerGoodsId);
                            // The quantity goes into the order line as a string; for example, a
                            // count of 2 becomes "2".
                            ob.setGoodsNums(lj_amount + "");
                            ob.setProductId(lj_productsId);
                            orderGoodsList.add(ob);
                            buyCarShopListBean = new BuyCarShopListBean();
                            buyCarShopListBean.setOrderGoodsList(orderGoodsList);
                            Intent intent = new Intent(mContext, SettlementActivity.class);
                            Bundle bundle = new Bundle();
                            // The settlement screen receives the order as a serialized
                            // BuyCarShopListBean under "buyCarModel", plus the "buyCar" marker.
                            bundle.putSerializable("buyCarModel", buyCarShopListBean);
                            intent.putExtras(bundle);
                            intent.putExtra("buyCar", "buyCar");// 标记购物车数据
                            // The isOnline extra is added only when true, so for ordinary goods
                            // the receiver finds it absent.
                            if (isOnline) { // 是否是线上活动
                                intent.putExtra("isOnline", isOnline);
                            }
                            mContext.startActivity(intent);
                            // The bean has been handed off in the intent, so the field is cleared
                            // and the next buy-now builds a fresh one.
                            buyCarShopListBean = null;
                            dismiss();
                        }
                    }
                });
                // The rows of the goods shown before go, so only this goods' specs act on the dialog.
                view_guige.removeAllViews();
                try {
                    // Each group becomes one inflated row titled with its first value's specName.
                    // Its adapter is added to adapterList in group order, and onSeletct walks that
                    // list to read the choices.
                    for (List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> item : allShowSpecBean) {
                        View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_tag_flow_layout, null);
                        TagFlowLayout flowlayout = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
                        TextView tv_titile = (TextView) itemView.findViewById(R.id.tv_titile);
                        tv_titile.setText(item.get(0).specName);
                        GuiGerTagAdapter tagAdapter = new GuiGerTagAdapter(mContext, item);

                        flowlayout.setAdapter(tagAdapter);
                        adapterList.add(tagAdapter);
                        view_guige.addView(itemView);

                        // The break means only the first position in the reported set is handled.
                        // A tap on a disabled tag changes no choice, and a tap on the already
                        // chosen tag clears it through setCheckPostion.
                        flowlayout.setOnSelectListener(selectPosSet -> {
                            for (Integer position : selectPosSet) {
                                if (tagAdapter.getItem(position).isEnabled) {
                                    tagAdapter.setCheckPostion(position);
                                    onSeletct(adapterList, allShowSpecBean, allProduceSpec, shopDeailsModel, tv_select, tv_kucun, tv_price);
                                }
                                break;
                            }

                        });
                    }
                } catch (Exception e) {
                    L.d("规格数据显示失败:" + e.toString());
                }
                // The window spans the full screen width and 400 dp in height and is pinned to the
                // bottom; the gravity is set on the same window after show.
                WindowManager.LayoutParams wParams = window.getAttributes();
                wParams.width = ScreenUtil.getScreenWidth(mContext);
                wParams.height = ScreenUtil.dip2px(mContext, 400);
                window.setAttributes(wParams);
                mAlertDialog.show();
                window.setGravity(Gravity.BOTTOM);
                // From here on, a repeated call with the same goods id just re-shows this window.
                isInitDailog = true;// 表示已初始化好弹出窗数据 再次点击的时候不需要网络请求
                // 刷新规格的选中与可点击状态
                onSeletct(adapterList, allShowSpecBean, allProduceSpec, shopDeailsModel, tv_select, tv_kucun, tv_price);
            } else {
                // 信息获取失败
                ToastUtil.showToastAvoidRepeated(mContext, "获取数据失败");
            }
        }
    }

    /**
     * 选择商品属性后
     */
    private void onSeletct(List<GuiGerTagAdapter> adapterList,
                           List<List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean>> allShowSpecBean,
                           List<ShopDeailsModel.Data.GoodsBean.ProductsListBean> allProduceSpec,
                           ShopDeailsModel shopDeailsModel,
                           TextView tv_select,
                           TextView tv_kucun,
                           TextView tv_price) {
        // Rebuilds the selection summary and the enabled state of every tag from the adapters'
        // current choices. Any exception is only logged, and the tags stay as last drawn.
        try {
            StringBuilder sb = new StringBuilder();
            List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> checkBen = new ArrayList<>();
            for (GuiGerTagAdapter ad : adapterList) {
                // A group without a choice adds nothing, so checkBen holds at most one bean per
                // group, in group order. For example, choosing 红 and L gives the label 已选：“红” “L”.
                if (ad.getCheck() != null) {
                    checkBen.add(ad.getCheck());
                    sb.append("“");
                    sb.append(ad.getCheck().specValue);
                    sb.append("” ");
                }
            }
            tv_select.setText(sb.length() > 0 ? "已选：" + sb.toString() : "");
            // 规格 价格 库存
            tv_kucun.setText("库存: " + shopDeailsModel.data.sellerProducts.get(0).storeNum);
            tv_price.setText(shopDeailsModel.data.goods.price);

            // Because checkBen holds at most one bean per group, this is true only when every
            // group has a choice. With no spec groups both sizes are 0, so it is also true, but no
            // product matches and submitInfo stays null.
            if (checkBen.size() >= allShowSpecBean.size()) {
                submitInfo = null;
                // 全部选中， 找出与用户所选完全匹配的选项
                all:
                for (ShopDeailsModel.Data.GoodsBean.ProductsListBean ben : allProduceSpec) {
                    // A product matches when it contains each chosen bean, and the first such
                    // product in list order wins.
                    List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> list = ben.specList;
                    int matchCoun = 0;
                    for (ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean bb : checkBen) {
                        if (list.contains(bb)) {
                            matchCoun++;
                            if (matchCoun >= allShowSpecBean.size()) { // 找到
                                String id = ben.id;// 完全匹配的productsId
                                // Looks the matched product up again by id to get its sellPrice,
                                // then finds the seller product whose productsId equals that id to
                                // get the stock and the submission data.
                                List<ShopDeailsModel.Data.GoodsBean.ProductsListBean> productsList = shopDeailsModel.data.goods.productsList;
                                for (ShopDeailsModel.Data.GoodsBean.ProductsListBean bean : productsList) {
                                    if (bean.id.equals(id)) {
                                        tv_price.setText("￥" + bean.sellPrice);
                                        List<ShopDeailsModel.Data.SellerProductsBean> sellerProducts = shopDeailsModel.data.sellerProducts;
                                        for (ShopDeailsModel.Data.SellerProductsBean sben : sellerProducts) {
                                            if (sben.productsId.equals(id)) {
                                                tv_kucun.setText("库存：" + sben.storeNum);
                                                submitInfo = sben;
                                                break all;
                                            }
                                        }
                                        // Stops searching even when no seller product carries this
                                        // id; submitInfo then stays null and submit asks for a
                                        // choice.
                                        break all;
                                    }
                                }
                                break all;
                            }
                        }
                    }
                }
            } else {
                // While a group is still open nothing can be submitted, and the tags of open
                // groups are recalculated below.
                submitInfo = null;
                // 选项没有选全，找出未选的规格类型
                List<String> unCheckType = new ArrayList<>();
                // Collects the names of groups that have no chosen value yet.
                for (List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> item : allShowSpecBean) {
                    String type = item.get(0).specName;
                    boolean unChek = true;
                    for (ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean ben : checkBen) {
                        if (type.equals(ben.specName)) {
                            unChek = false;
                            break;
                        }
                    }
                    if (unChek) {
                        unCheckType.add(type);
                    }
                }
                // 整体置灰
                for (List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> item : allShowSpecBean) {
                    // Every tag in an open group is first disabled, and only values that still fit
                    // the current choices are re-enabled below. Tags of groups that already have a
                    // choice keep their previous state.
                    if (unCheckType.contains(item.get(0).specName)) {
                        for (ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean bbbb : item) {
                            bbbb.isEnabled = false;
                        }
                    }
                }
                // 把用户选中以外的选项设置为可点击
                List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> canClick = new ArrayList<>();
                // A product is compatible when it contains all chosen beans, and its values in
                // open groups become clickable. Example: with products 红-S, 红-M and 蓝-S and 蓝
                // chosen, only 蓝-S is compatible, so S is enabled and M stays grey. With 红 chosen,
                // both S and M are enabled. With nothing chosen every product is compatible, so
                // every tag is enabled.
                for (ShopDeailsModel.Data.GoodsBean.ProductsListBean ben : allProduceSpec) {
                    List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> list = ben.specList;
                    int matchCoun = 0;
                    for (ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean bb : checkBen) {
                        if (list.contains(bb)) {
                            matchCoun++;
                        }
                    }
                    if (matchCoun >= checkBen.size()) { // 用户选中的都存在规格里面
                        for (ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean bb : list) {
                            if (unCheckType.contains(bb.specName)) { // 说明用户没有选中的规格在里面有相关数据,可再次匹配
                                if (!canClick.contains(bb)) {
                                    canClick.add(bb);
                                }
                            }
                        }
                    }
                }
                for (List<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> list : allShowSpecBean) {
                    for (ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean bb : list) {
                        if (canClick.contains(bb)) {
                            if (unCheckType.contains(bb.specName)) {
                                bb.isEnabled = true;
                            }
                        }
                    }
                }
            }
            // Redraws every row so the new enabled flags and the checked highlight appear.
            for (GuiGerTagAdapter ad : adapterList) {
                ad.notifyDataChanged();
            }
        } catch (Exception e) {
            L.d("xxx", "333:" + e.toString());
        }
    }

    /**
     * Adapter for one group's row. It keeps the chosen position itself, while the enabled flag
     * lives on each spec bean that onSeletct also changes.
     */
    public static class GuiGerTagAdapter extends TagAdapter<ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean> {
        private Context context;
        /**
         * -1 means no value in this group is chosen.
         */
        private int checkPostion = -1;

        public GuiGerTagAdapter(Context context, List datas) {
            super(datas);
            this.context = context;
        }

        public int getCheckPostion() {
            return checkPostion;
        }

        public ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean getCheck() {
            return -1 == checkPostion ? null : getItem(checkPostion);
        }

        /**
         * Choosing the same position again sets it back to -1; for example, tapping 红 twice leaves
         * the group with no choice.
         */
        public void setCheckPostion(int checkPostion) {
            if (this.checkPostion != checkPostion) {
                this.checkPostion = checkPostion;
            } else {
                this.checkPostion = -1;
            }
        }

        /**
         * Inflates a fresh tag view for each position. The chosen tag is always drawn checked and
         * enabled whatever its bean's flag says, while every other tag takes its enabled state and
         * text color from isEnabled.
         */
        @Override
        public View getView(FlowLayout parent, int position, ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean s) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tag_1, parent, false);
            tv.setText(s.specValue);
            if (checkPostion == position) {
                tv.setBackgroundResource(R.drawable.shape_tag_check);
                tv.setTextColor(context.getResources().getColor(R.color.white));
                tv.setEnabled(true);
            } else {
                tv.setBackgroundResource(R.drawable.shape_tag_uncheck);
                if (s.isEnabled) {
                    tv.setEnabled(true);
                    tv.setTextColor(context.getResources().getColor(R.color.text_color));
                } else {
                    tv.setEnabled(false);
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                }
            }

            return tv;
        }
    }
}
