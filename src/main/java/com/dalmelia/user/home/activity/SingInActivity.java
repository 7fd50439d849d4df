/*
 * Shows the daily check-in screen. Init loads the user's avatar and nickname, then requests
 * today's check-in state and recommended goods, and a tap on the check-in button sends the
 * check-in request. Both responses write the same widgets, so the score, streak message, day image
 * and button state reflect whichever request finished last. The isSing flag and the button's
 * enabled state both record whether today is already signed, and the button is disabled once it
 * is. Goods from the first response fill mDatas, which backs a two-column grid whose items open
 * ShopDetailsActivity.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.home.adapter.TeSeGridViewAdapter;
import com.dalmelia.user.home.model.FristTsmodel;
import com.dalmelia.user.home.model.GotoSingModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.mine.model.SignedModel;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.ScreenUtil;
import com.dalmelia.user.views.recycleview.GridDividerItemDecoration2;
import com.dalmelia.user.views.recycleview.ScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

//签到
public class SingInActivity extends ToolbarActivity {
    //签到
    @BindView(R.id.singin_tvQiandao)
    TextView singin_tvQiandao;
    //放置视图的
    @BindView(com.lzy.imagepicker.R.id.scrollView)
    ScrollView scrollView;
    //特色列表
    @BindView(R.id.Tuijgrid_view)
    RecyclerView grid_view;
    @BindView(R.id.singImgHead)
    ImageView singImgHead;
    //用户昵称
    @BindView(R.id.singTvNece)
    TextView singTvNece;
    //积分
    @BindView(R.id.singTVDayF)
    TextView singTVDayF;
    //已连签x天，获得y积分；
    @BindView(R.id.singTvDayMsg)
    TextView singTvDayMsg;
    @BindView(R.id.singImgDayNumb)
    ImageView singImgDayNumb;

    /**
     * Format pattern read from resources in init and filled with the streak length and its points;
     * both requests use it to build the streak message.
     */
    private String singDayInfo;
    /**
     * True once the server reports today as signed or a check-in succeeds.
     */
    private boolean isSing=false;
    private DialogView dialogView;
    /**
     * Backing list for the goods grid; the adapter shows this list, and item clicks read goodId
     * from it by position.
     */
    private List<FristTsmodel> mDatas = new ArrayList<>();

    @Override
    protected void initToolBar() {
        setTitles("签到");
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_sing_in;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Loaded before initView starts the day-info request, so the pattern is ready when a
        // response formats the streak text.
        singDayInfo=mContext.getResources().getString(R.string.text_tp_sing_day);
        getData();
        initView();
        initListener();
    }

    private void getData() {

    }

    private void initView() {
        dialogView=new DialogView(mContext);
        getDayData();
        // Posted to the view's queue so the scroll runs after the current layout pass, leaving the
        // page at its top once the content is measured.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // The header comes from the stored user model; its data is read here without checks, so it
        // must already be present.
        PicLoadController.loadCircleHead(this,getUserModel().data.headImg,singImgHead);
        singTvNece.setText(getUserModel().data.nickName);
    }

    private void initListener() {
        // Each tap sends a check-in; repeat taps are stopped only by the button being disabled
        // after a successful or already-recorded sign-in.
        singin_tvQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendQiandao();
                if(!isSing){
                }

            }
        });
    }

    /**
     * 获取今日签到信息
     */
    private void getDayData() {
        Observable<GotoSingModel> model = DalmeLiaAPI.gotosigned();
        // When the request fails, the empty error handler runs, so neither the widgets nor the
        // grid are set up.
        rxDestroy(model).subscribe(gotoSingModel -> {
            if (gotoSingModel.isSuccess()) { //如果获取签到数据成功
                if (gotoSingModel.data != null) { //如果签到信息不为null


                    singin_tvQiandao.setVisibility(View.VISIBLE);
                   singTVDayF.setText(gotoSingModel.data.score);
                    // isSigned arrives as a string; only "1" counts as signed, so any other value,
                    // null included, leaves the button enabled.
                    if("1".equals(gotoSingModel.data.isSigned)){//是否签到;0表示未签到， 1表示已签到
                        isSing=true;
                       singin_tvQiandao.setTextColor(ContextCompat.getColor(mContext, R.color.text_color10));
                       singin_tvQiandao.setText("已签到");
                       singin_tvQiandao.setEnabled(false);
                    }else {
                        isSing=false;
                        singin_tvQiandao.setTextColor(ContextCompat.getColor(mContext, R.color.text_color17));
                        singin_tvQiandao.setText("签到");
                        singin_tvQiandao.setEnabled(true);
                    }
                    // Example: with a lineDay of 3 and a dayScoreNum of 15, the pattern receives 3
                    // and then 15.
                    singTvDayMsg.setText(String.format(singDayInfo,gotoSingModel.data.lineDay,gotoSingModel.data.dayScoreNum));

                    //进行UI操作，根据连签天数来获取是第几天的例如 第一天的笔记图片
                    switch (gotoSingModel.data.lineDay+""){
                        case "1":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day1);
                            break;
                        case "2":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day2);
                            break;
                        case "3":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day3);
                            break;
                        case "4":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day4);
                            break;
                        case "5":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day5);
                            break;
                        case "6":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day6);
                            break;
                        case "7":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day7);
                            break;
                        default:
                            //如果处于未签到天数，或者签到天数大于7天，均显示0
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day0);
                            break;
                    }

                    //显示商品列表
                    if(gotoSingModel.data.goodsList.size()>0){
                        if(mDatas.size()>0){
                            mDatas.clear();
                        }
                        for(GotoSingModel.DataBean.GoodsListBean bean:gotoSingModel.data.goodsList){
                            // sellCount is turned into text for FristTsmodel; the other fields
                            // pass through as given.
                            mDatas.add(new FristTsmodel(bean.id,bean.showImg,bean.goodsName,bean.sellCount+"",bean.sellPrice,bean.marketPrice));
                        }
                    }
                }
                //设置特色列表的布局管理
                grid_view.setLayoutManager(new ScrollGridLayoutManager(this, 2));
                // 5 dp of spacing is converted to pixels for the screen density and drawn in a
                // transparent colour, so it acts only as a gap.
                grid_view.addItemDecoration(new GridDividerItemDecoration2(ScreenUtil.dip2px(mContext, 5),
                        ContextCompat.getColor(this, R.color.transparent)));
                TeSeGridViewAdapter adapter = new TeSeGridViewAdapter(R.layout.tuijian_item_2, mDatas);
                grid_view.setAdapter(adapter);
                //点击商品进入详情
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent=new Intent(mContext,ShopDetailsActivity.class);
                        // The clicked position indexes mDatas, the same list the adapter shows, so
                        // the id matches the tapped item.
                        intent.putExtra("goodId",mDatas.get(position).getGoodID());
                        startActivity(intent);
                    }
                });

            }

        }, throwable -> {
        });
    }

    /**
     * 进行签到操作
     */
    private void sendQiandao() {
        Observable<SignedModel> modelObservable = DalmeLiaAPI.signed();
        rxDestroy(modelObservable).subscribe(signedModel -> {
            if (signedModel.getMeta().isSuccess()) { //如果签到成功
                // A successful meta with null data changes nothing on screen and shows no message.
                if (signedModel.getData() != null) { //如果签到状态信息不为null
                    singTVDayF.setText(signedModel.getData().getScore());
                    singTvDayMsg.setText(String.format(singDayInfo,signedModel.getData().getLineDay(),signedModel.getData().getDayScoreNum()));
                    //进行UI操作，根据连签天数来获取是第几天的例如 第一天的笔记图片
                    switch (signedModel.getData().getLineDay()){
                        case "1":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day1);
                            break;
                        case "2":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day2);
                            break;
                        case "3":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day3);
                            break;
                        case "4":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day4);
                            break;
                        case "5":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day5);
                            break;
                        case "6":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day6);
                            break;
                        case "7":
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day7);
                            break;
                        default:
                            //如果处于未签到天数，或者签到天数大于7天，均显示0
                            singImgDayNumb.setImageResource(R.drawable.ic_singin_day0);
                            break;
                    }
                    //添加弹出成功提示层
                    dialogView.showQianDao(signedModel.getData().getLineScoreNum(),signedModel.getData().getLineDay());
                    isSing=true;

                    singin_tvQiandao.setVisibility(View.VISIBLE);
                    singin_tvQiandao.setTextColor(ContextCompat.getColor(mContext, R.color.text_color10));
                    singin_tvQiandao.setText("已签到");
                    singin_tvQiandao.setEnabled(false);

                }
            }else { //如果签到失败
                // A failed meta and a request error end in the same toast and leave isSing and the
                // button as they were.
                toast("签到失败");
            }
        }, throwable -> toast("签到失败"));
    }
}
