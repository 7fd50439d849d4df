/*
 * Search screen for account entries: a flow of tag chips sits above an empty text box, and picking
 * a tag copies its text into the box, hides the tags and hint, and shows the result list. Clearing
 * the box, or leaving only spaces in it, swaps back to the tags. init wires the listeners, then
 * builds the tag adapter and the list before filling tagList, so both adapters exist before
 * anything notifies them. The list adapter holds its own empty list, separate from dataList.
 */
package com.dalmelia.user.mine.account.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.mine.account.adapter.DetailAdapter;
import com.dalmelia.user.views.flowlayout.FlowLayout;
import com.dalmelia.user.views.flowlayout.TagAdapter;
import com.dalmelia.user.views.flowlayout.TagFlowLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ScreenActivity extends BaseActivity implements View.OnClickListener {

    DetailAdapter adapter;
    RecyclerView mRecyclerView;
    private List<String> dataList = new ArrayList<>();
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.et_search_input)
    EditText et_search_input;
    @BindView(R.id.recycleView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Wraps tagList itself, so later adds to tagList appear once notifyDataChanged is called, as
     * initTestData does.
     */
    TagAdapter<String> tagAdapter;
    List<String> tagList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_screen;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tv_search.setOnClickListener(this);
        iv_title_back.setOnClickListener(this);
        et_search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box rather than s, and trim makes a box holding only spaces count as
                // empty. Non-empty text never switches to the list here; only a tag pick does
                // that.
                if (et_search_input.getText().toString().trim().length() == 0) {
                    changeView(true);
                }
            }
        });
        // Order matters: initTestData calls tagAdapter.notifyDataChanged, which would throw a
        // NullPointerException if it ran before initTagView had created the adapter.
        initTagView();
        initListView();
        initTestData();
    }

    private void initTestData() {
        tagList.add("消费");
        tagList.add("吃饭");
        // Repeats are kept. The tag view and the select listener both work by position, so each
        // copy becomes its own chip, and picking any of them writes the same text.
        tagList.add("吃饭");
        tagList.add("吃饭");
        tagList.add("吃饭");
        tagList.add("吃饭");
        tagList.add("吃饭");
        tagList.add("吃饭");
        tagList.add("线上消费");
        tagList.add("线上消费");
        tagList.add("线上消费");
        tagList.add("红包");
        tagAdapter.notifyDataChanged();
    }

    /**
     * Clears before adding, so repeated tag picks keep exactly ten placeholder entries ("0" to "9")
     * instead of growing the list; the adapter shows none of them.
     */
    public void getData() {
        dataList.clear();
        for (int i = 0; i < 10; i++) {
            dataList.add(i + "");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Uses a linear layout with both pull-to-refresh and load-more turned off, so the listener
        // below only matters if they are enabled again.
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark,
                android.R.color.holo_blue_dark);

        // The list binds bill items, and no request loads any here, so it starts and stays empty.
        adapter = new DetailAdapter(this, new ArrayList<>());
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            // Both callbacks only end the loading state; no data is fetched.
            @Override
            public void onRefresh() {
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });
        // Ends any loading state left from setup, so the list starts idle.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    /**
     * 初始化TagView
     */
    private void initTagView() {

        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false: the flow layout adds the returned view itself, while
                // flowlayout still supplies layout params for the inflated root.
                TextView tv = (TextView) LayoutInflater.from(ScreenActivity.this).inflate(R.layout.layout_tag,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };

        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position in the set is used. An empty set, as on deselecting,
                // does nothing and leaves the current view as it is.
                Iterator<Integer> iterator = selectPosSet.iterator();
                if (iterator.hasNext()) {
                    Integer position = iterator.next();
                    // setText fires afterTextChanged, but with non-empty tag text the watcher
                    // leaves the view alone; changeView(false) then switches to the list.
                    et_search_input.setText(tagList.get(position));
                    // Puts the cursor after the inserted text, for example at 4 for 线上消费.
                    et_search_input.setSelection(et_search_input.getText().toString().length());
                    changeView(false);
                    getData();
                }
            }
        });
        flowlayout.setAdapter(tagAdapter);
    }

    /**
     * isHead true shows the tag area (hint and tags) and hides the list; false does the reverse,
     * so exactly one of the two is visible.
     */
    private void changeView(boolean isHead) {
        if (isHead) {
            pullLoadMoreRecyclerView.setVisibility(View.GONE);
            tv_hint.setVisibility(View.VISIBLE);
            flowlayout.setVisibility(View.VISIBLE);
        } else {
            pullLoadMoreRecyclerView.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.GONE);
            flowlayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
