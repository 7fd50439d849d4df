/*
 * Shows a flash-sale goods list. init starts the DownTimeView countdown from the int "nowTime"
 * extra, sets up a vertical RecyclerView over mDatas, wires the title icons and row clicks, then
 * fetches the first 20 flash goods once. Each returned goods entry becomes a Firstqgmodel that
 * carries a sold percentage. Tapping a row opens ShopDetailsActivity for that goods id. The back
 * icon closes the screen, and the message icon opens MessageActivity.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.adapter.QiangGouRecyclerAdapter;
import com.dalmelia.user.home.model.Firstqgmodel;
import com.dalmelia.user.home.model.FlashGoodsModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.mine.activity.MessageActivity;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.views.DownTimeView;

import java.util.ArrayList;
import java.util.List;

public class XinShiqgActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rev_xianshi_qg)
    RecyclerView rev_xianshi_qg;
    @BindView(R.id.iv_title_left)
     ImageView iv_title_left;
    @BindView(R.id.tv_title_name)
     TextView tv_title_name;
    @BindView(R.id.iv_title_rightMsg)
     ImageView iv_title_rightMsg;
    @BindView(R.id.xianshiDownTime)
    DownTimeView xianshiDownTime;
    private int nowTime;
    private LinearLayoutManager layoutManager;
    /**
     * Passed to the adapter and refilled in place, so the adapter has to be notified after each
     * change.
     */
    private List<Firstqgmodel> mDatas;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_xianshi_qg;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nowTime = getIntent().getIntExtra("nowTime",0);
        // A missing extra starts the countdown from 0.
        xianshiDownTime.startDown(nowTime);
        initView();
        initListener();
        getData();
    }

    private QiangGouRecyclerAdapter qgadapter;

    private void initView() {
        tv_title_name.setVisibility(View.GONE);
        xianshiDownTime.setVisibility(View.VISIBLE);
        iv_title_rightMsg.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(mContext);
        rev_xianshi_qg.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDatas = new ArrayList<>();
        qgadapter = new QiangGouRecyclerAdapter(R.layout.item_qg_list_view3, mDatas);
        rev_xianshi_qg.setAdapter(qgadapter);
    }
    private void initListener() {
        iv_title_rightMsg.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        qgadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                // Reads mDatas at the clicked position; this matches the row because the adapter
                // renders this same list.
                intent.putExtra("goodId", mDatas.get(position).getGoodID());
                startActivity(intent);
            }
        });
    }
    private void getData(){
        getListData();
    }

    private void getListData() {
        // Asks for page 1 with 20 items; no further pages are fetched.
        rxDestroy(DalmeLiaAPI.getFlashGoods(1, 20))
                .subscribe(flashGoodsModel -> {
                    if (flashGoodsModel.getMeta().isSuccess()) {
                        // An empty data list leaves the earlier rows in place instead of clearing
                        // them.
                        if (flashGoodsModel.getData().size() > 0) {
                            mDatas.clear();
                            for (FlashGoodsModel.DataBean db : flashGoodsModel.getData()) {
                                // Integer percentage of stock sold, rounded down: 37 sold out of
                                // 120 gives 3700 / 120 = 30. Multiplying before dividing keeps
                                // small ratios from becoming 0 too early.
                                int baifenbi = db.getSellCount() * 100 / db.getStoreNum();
                                // Raises 0 or below to 1, so an item with 0 sold out of 50 still
                                // shows 1.
                                if (baifenbi <= 0) {
                                    baifenbi = 1;
                                }
                                // The percentage and sell count are passed to the model as
                                // strings.
                                mDatas.add(new Firstqgmodel(db.getId(), db.getShowImg(), db.getGoodsName(), db.getPrice(), db.getMarketPrice(), "" + baifenbi, "" + db.getSellCount()));
                            }
                        }
                        qgadapter.notifyDataSetChanged();

                    } else {
                        toast(flashGoodsModel.getMeta().getMessage());
                    }
                }, e -> {
                    Throwable throwable = HttpErrorToast.unifiedError(e, mContext);//网络加载错误报错处理
                    toast(throwable.getMessage());
                });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                onBackPressed();
                break;
            case R.id.iv_title_rightMsg:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
        }
    }

}
