/*
 * Shows the join screen: a vertical RecyclerView of franchise types fetched from the home-page
 * info endpoint. Tapping an item opens ApplyInfoActivity with that item's type code. init runs
 * initView, initListener and getData in that order, because initListener needs the adapter created
 * in initView. On a successful response, handleHomePageInfo rebuilds datas, swaps in a new
 * JoinListAdapter and registers the listeners again, so the list and the click handler read the
 * same datas list by position.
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
import com.dalmelia.user.home.adapter.JoinListAdapter;
import com.dalmelia.user.home.model.HomePageInfoModel;
import com.dalmelia.user.home.model.JoinModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要加盟
 */

public class JoinActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.rev_jiamengList)
    RecyclerView rev_jiamengList;

    private LinearLayoutManager layoutManager;
    private JoinListAdapter joinListAdapter;
    /**
     * Backing list shared with the adapter built in handleHomePageInfo and read by the item click
     * handler, so an adapter position indexes straight into it. It stays unassigned until getData
     * runs.
     */
    private List<JoinModel> datas;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_join;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initListener();
        getData();
    }

    private void getData() {
        // Allocated before the request is sent, because handleHomePageInfo calls datas.size() as
        // soon as a successful response arrives.
        datas = new ArrayList<>();
        getFuncTionList();
    }

    private void getFuncTionList() {
        // On success the model goes to handleHomePageInfo. On any error, HttpErrorToast turns the
        // throwable into a message that is shown as a toast.
        rxDestroy(DalmeLiaAPI.getHomePageInfo()).subscribe(model -> handleHomePageInfo(model), throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    // 按类型名映射加盟类型: 1 供应商, 2 采购商, 3 微米商号
    void handleHomePageInfo(HomePageInfoModel homePageInfoModel) {
        if (homePageInfoModel.getMeta().isSuccess()) {
            if (homePageInfoModel.getData().size() > 0) {
                // Cleared before refilling, so a repeated response replaces the entries instead of
                // appending to them.
                if (datas.size() > 0) {
                    datas.clear();
                }
                for (HomePageInfoModel.DataBean db : homePageInfoModel.getData()) {
                    JoinModel jm = null;
                    switch (db.getTypeName()) {
                        case "供应商":
                            jm = new JoinModel(db.getImg(), db.getTitle(), db.getContent(), 1);
                            break;
                        case "采购商":
                            jm = new JoinModel(db.getImg(), db.getTitle(), db.getContent(), 2);
                            break;
                        case "微米商号":
                            jm = new JoinModel(db.getImg(), db.getTitle(), db.getContent(), 3);
                            break;
                    }
                    datas.add(jm);
                }

            }
            // A new adapter is built over datas, so the child-click listener attached to the
            // adapter from initView no longer applies. That is why initListener is called again
            // right after.
            joinListAdapter = new JoinListAdapter(R.layout.item_join_list, datas);
            rev_jiamengList.setAdapter(joinListAdapter);
            //添加监听
            initListener();
        } else {
            // When meta reports failure, the adapter is left as it was and only the server's
            // message is shown.
            toast(homePageInfoModel.getMeta().getMessage());
        }
    }

    private void initView() {
        tv_title_name.setText("我要加盟");
        layoutManager = new LinearLayoutManager(mContext);
        rev_jiamengList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // datas is not assigned yet at this point, because getData runs after initView. This
        // adapter exists so that initListener has something to attach to before the response
        // arrives.
        joinListAdapter = new JoinListAdapter(R.layout.item_join_list, datas);
        rev_jiamengList.setAdapter(joinListAdapter);
    }

    private void initListener() {
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 申请加盟
        joinListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ApplyInfoActivity.class);
                // Passes the type code mapped in handleHomePageInfo as the "info" extra. For
                // example, tapping the row built from a 采购商 entry sends 2.
                intent.putExtra("info", datas.get(position).getType());
                startActivity(intent);
            }
        });

    }
}
