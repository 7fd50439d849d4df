/*
 * Offers a search box and two five-column grids of fixed example terms; submitting typed text,
 * through the keyboard's search key or the shopSelectLeft view, or tapping a grid item starts
 * SearchInfoActivity with the term in the "info" extra and then finishes this screen. Both grids
 * draw from the one datas list, and a single click listener serves both. init runs initData first
 * because the adapters are built from datas, and initListener last because it needs those
 * adapters.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.adapter.ServiceItemAdapter;
import com.dalmelia.user.home.model.ServiceItemModel;
import com.dalmelia.user.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class ShopSearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.shopSelectBack)
    ImageView shopSelectBack;
    @BindView(R.id.edit_shopSelect)
    EditText edit_shopSelect;
    @BindView(R.id.shopSelectLeft)
    TextView shopSelectLeft;

    @BindView(R.id.serviceitemList)
    RecyclerView serviceitemList;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.clienitemList)
    RecyclerView clienitemList;
    private GridLayoutManager cgridLayoutManager;

    /**
     * Fixed list of ten entries with repeats; both adapters hold it, so an item's position indexes
     * datas directly.
     */
    private List<ServiceItemModel> datas;
    private ServiceItemAdapter serviceItemAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initView();
        initListener();
    }

    private void initData() {
        datas = new ArrayList<>();
        datas.add((new ServiceItemModel("洗衣粉",1)));
        datas.add((new ServiceItemModel("垃圾袋",1)));
        datas.add((new ServiceItemModel("牛奶",1)));
        datas.add((new ServiceItemModel("葡萄干",1)));
        datas.add((new ServiceItemModel("垃圾袋",1)));
        datas.add((new ServiceItemModel("洗衣粉",1)));
        datas.add((new ServiceItemModel("洗洁精",2)));
        datas.add((new ServiceItemModel("洗衣粉",1)));
        datas.add((new ServiceItemModel("三只松鼠",2)));
        datas.add((new ServiceItemModel("洗衣粉",1)));
    }

    private void initView() {
        KeyBoardUtil.hideKeyBoard(edit_shopSelect, this);
        // Five columns, so the ten entries fill two rows in each grid.
        gridLayoutManager = new GridLayoutManager(mContext, 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        serviceitemList.setLayoutManager(gridLayoutManager);
        serviceItemAdapter = new ServiceItemAdapter(R.layout.item_service_item_list, datas);
        serviceitemList.setAdapter(serviceItemAdapter);

        cgridLayoutManager = new GridLayoutManager(mContext, 5);
        cgridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        clienitemList.setLayoutManager(cgridLayoutManager);
        // Both lists show the same datas list. The field now holds the clienitemList adapter, and
        // the click listener below is attached to both lists.
        serviceItemAdapter = new ServiceItemAdapter(R.layout.item_service_item_list, datas);
        clienitemList.setAdapter(serviceItemAdapter);
    }

    private void initListener() {
        shopSelectLeft.setOnClickListener(this);
        shopSelectBack.setOnClickListener(this);
        edit_shopSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so other editor actions keep their
                // default behaviour.
                boolean ishandler = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        ishandler = true;
                        KeyBoardUtil.hideKeyBoard(edit_shopSelect, ShopSearchActivity.this);
                        search();
                        break;
                }
                return ishandler;
            }
        });

        BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SearchInfoActivity.class);
                // The position is valid for datas in either grid, since both adapters were built
                // on that list; getInfo supplies the term that SearchInfoActivity reads back from
                // "info".
                intent.putExtra("info", datas.get(position).getInfo());
                startActivity(intent);
                // Finishing means back from the results screen does not return here.
                finish();
            }
        };
        // This targets the clienitemList adapter; the next line reaches the serviceitemList one
        // through its RecyclerView.
        serviceItemAdapter.setOnItemClickListener(itemClickListener);
        ((BaseQuickAdapter) serviceitemList.getAdapter()).setOnItemClickListener(itemClickListener);
    }

    private void search() {
        String names = edit_shopSelect.getText().toString().trim();
        // Whitespace-only input counts as empty after trim, so a toast is shown and nothing is
        // started.
        if (TextUtils.isEmpty(names)) {
            toast("输入框为空，请输入");
        } else {
            // The box is cleared before leaving; the trimmed term travels on in the extra.
            edit_shopSelect.setText("");
            Intent intent = new Intent(mContext, SearchInfoActivity.class);
            intent.putExtra("info", names);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopSelectBack:
                onBackPressed();
                break;
            // Tapping shopSelectLeft runs the same search as the keyboard's search key.
            case R.id.shopSelectLeft:
                search();
                break;

        }
    }

}
