package com.dalmelia.user.home.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;

/**
 * Map place screen: a map with a keyword search. Nothing opens it, and the map is a stand-in
 * service, so only the back button acts.
 */
public class MapActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.rv_map_keyword)
    RecyclerView mRv;
    @BindView(R.id.lv_map_data)
    ListView mLv;
    @BindView(R.id.mv_baidu)
    MapView mMapView;
    @BindView(R.id.lay_map_search)
    LinearLayout mLaySearch;
    @BindView(R.id.tv_locationCity)
    TextView mTvRight;
    @BindView(R.id.iv_map_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_map_plus)
    ImageView mIvPlus;
    @BindView(R.id.iv_map_reduce)
    ImageView mIvReduce;
    @BindView(R.id.et_search_input)
    EditText et_search_input;
    @BindView(R.id.config_hidden)
    TextView config_hidden;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        iv_title_back.setOnClickListener(v -> finish());
    }
}
