/*
 * Shows a three-column grid built from four empty LikeModel entries. init sets a GridLayoutManager
 * and a spacing decoration, then hands ShowAdapter the list and a map of two item layouts. The
 * toolbar shows a save label, but no click listener is attached to it in this class.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.mine.model.LikeModel;
import com.dalmelia.user.mine.shanghao.adapter.ShowAdapter;
import com.dalmelia.user.views.recycleview.GridDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowActivity extends ToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initToolBar() {
        setTitles("商号展示");
        setRightText("保存");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_zhanshi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 设置管理器
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // 添加格子
        recyclerView.addItemDecoration(new GridDividerItemDecoration2(15, getResources().getColor(R.color.transparent)));
        // The loop adds three entries and the next line adds a fourth, so the adapter receives
        // four items.
        List<LikeModel> list = new ArrayList<>();
        for (int i = 0; i < 3; i++){
            list.add(new LikeModel());
        }
        list.add(new LikeModel());
        // Keys 0 and 1 pick between the two add-picture item layouts. How a key is matched to an
        // item is decided inside ShowAdapter.
        Map<Integer, Integer> layoutIds = new HashMap<>();
        layoutIds.put(0, R.layout.view_add_pic_3);
        layoutIds.put(1, R.layout.view_add_pic_4);
        recyclerView.setAdapter(new ShowAdapter(this, layoutIds, list));
    }
}
