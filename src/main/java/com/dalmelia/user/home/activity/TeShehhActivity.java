/*
 * Shows a vertical list of goods fetched from the index endpoint and opens a product detail screen
 * when one is tapped. init runs initView, which creates the shared mDatas list and the adapter
 * over it. It then runs initListener, which needs that adapter to exist, and finally the network
 * request. The request's success callback refills mDatas and notifies the adapter, while server
 * failures and request errors are shown as toasts.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.adapter.TeSeGridViewAdapter;
import com.dalmelia.user.home.model.FirstIndexModel;
import com.dalmelia.user.home.model.FristTsmodel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

public class TeShehhActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rev_xianshi_qg)
    RecyclerView rev_xianshi_qg;
    private TeSeGridViewAdapter qgadapter;
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place, and
     * item clicks index into it by position.
     */
    private List<FristTsmodel> mDatas;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.iv_title_rightMsg)
    ImageView iv_title_rightMsg;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_teshe_hh;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initListener();
        getData();
    }
    private LinearLayoutManager layoutManager;

    private void initView() {
        this.tv_title_name.setText("特色好货");
        iv_title_rightMsg.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(mContext);
        rev_xianshi_qg.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDatas = new ArrayList<>();
        qgadapter = new TeSeGridViewAdapter(R.layout.tuijian_item_3, mDatas);
        rev_xianshi_qg.setAdapter(qgadapter);
        ImageView imgv = new ImageView(mContext);
        imgv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        imgv.setImageResource(R.drawable.ic_data_over_icon);
        // A fixed end-of-data image is added as a footer below the list items.
        qgadapter.addFooterView(imgv);
    }
    private void initListener() {
        iv_title_rightMsg.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        qgadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intentX = new Intent(mContext, ShopDetailsActivity.class);
                // The tapped item's good ID is passed to ShopDetailsActivity under the key goodId.
                intentX.putExtra("goodId",mDatas.get(position).getGoodID());
                startActivity(intentX);
            }

        });
    }
    private void getData() {
        getListData();
    }

    private void getListData() {
        rxDestroy(DalmeLiaAPI.getindex()).subscribe(firstIndexModel -> {
            if (firstIndexModel.getMeta().isSuccess()) {
                // mDatas is replaced only when the response holds at least one good; an empty list
                // keeps whatever was shown before. For example, three goods in the response leave
                // exactly three FristTsmodel entries.
                if (firstIndexModel.getData().getGoodList().getList().size()>0) {
                    mDatas.clear();
                    for (FirstIndexModel.DataBean.GoodListBean.ListBean bean : firstIndexModel.getData().getGoodList().getList()) {
                        // sellCount is appended to an empty string to turn it into text, the form
                        // FristTsmodel takes for it.
                        mDatas.add(new FristTsmodel(bean.getId(), bean.getShowImg(), bean.getGoodsName(), bean.getSellCount() + "", bean.getPrice(), bean.getMarketPrice()));
                    }
                }
                // This runs on every successful response, even when the list was left unchanged.
                qgadapter.notifyDataSetChanged();
            } else {
                toast(firstIndexModel.getMeta().getMessage());
            }
        }, e -> {
            // Errors pass through HttpErrorToast.unifiedError with the context, and the message of
            // the Throwable it returns is shown as a toast.
            Throwable throwable = HttpErrorToast.unifiedError(e, mContext);
            toast(throwable.getMessage());
        });
    }

    @Override
    public void onClick(View v) {
        // Only the left title icon has an action here; clicks on the right icon reach the default
        // branch and do nothing.
        switch (v.getId()){
            case R.id.iv_title_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
