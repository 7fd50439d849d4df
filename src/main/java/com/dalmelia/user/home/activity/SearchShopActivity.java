package com.dalmelia.user.home.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.adapter.NearShopAdapter;

/**
 * Shop search: the nearby shops (weimishop/nearbyshop), narrowed by the typed keyword. Nothing opens
 * it. The city would come from the map service, which can't be had, so it keeps its label.
 */
public class SearchShopActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.prv_search_list)
    ListView mPrvList;
    @BindView(R.id.tv_locationCity)
    TextView mTvRight;
    @BindView(R.id.et_search_input)
    EditText mEtInput;
    @BindView(R.id.lay_map_search)
    LinearLayout mLaySearch;
    @BindView(R.id.iv_search_down)
    ImageView iv_search_down;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_shop;
    }

    private NearShopAdapter adapter = new NearShopAdapter();

    @Override
    protected void init(Bundle savedInstanceState) {
        iv_title_back.setOnClickListener(v -> finish());
        adapter.show(this, mPrvList, mEtInput);
    }
}
