/*
 * Runs a keyword search screen with two views. While the input is empty, it shows hot-search tags
 * from DalmeLiaAPI.hotSearch() and a history list stored through SharedUtil under "history". After
 * a search, it shows results from DalmeLiaAPI.search() in a PullLoadMoreRecyclerView. Picking a
 * tag or history item fills the input, and they and the search button lead to search(), whose
 * reply fills dataList. setEmptyView() then picks the view from dataList and the input text.
 * Clearing the input returns to tags and history and reloads history from storage. SearchAdapter
 * calls collect() to favourite an item, after which the search is repeated.
 */
package com.dalmelia.user.home.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.adapter.SearchAdapter;
import com.dalmelia.user.home.model.InvitationModel;
import com.dalmelia.user.home.model.SearchModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.SharedUtil;
import com.dalmelia.user.views.flowlayout.FlowLayout;
import com.dalmelia.user.views.flowlayout.TagAdapter;
import com.dalmelia.user.views.flowlayout.TagFlowLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class HomesousuoActivity extends BaseActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener, SearchAdapter.CollectInterface {
    @BindView(R.id.sousuo_fanhui)
    ImageView sousuo_fanhui;
    @BindView(R.id.home_sousuo)
    EditText et_search_input;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.iv_deleteHistory)
    ImageView deleteHistory;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_home_sousuo)
    TextView tv_home_sousuo;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;
    /**
     * Filled by initTestData; read by the TagAdapter to draw tags and by the select listener to
     * turn a position back into text.
     */
    List<String> tagList = new ArrayList<>();
    TagAdapter<String> tagAdapter;
    SearchAdapter adapter;
    /**
     * Shared with SearchAdapter; getData empties it and each successful search reply replaces its
     * contents.
     */
    private List<SearchModel.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * A result count below this turns load-more off; no page number is ever sent, so this is the
     * only use.
     */
    private final int PAGESIZE = 10;
    /**
     * The "-" joined form of historyList, as saved under "history".
     */
    private String historyStr;
    /**
     * Rebuilt by each initHistoryView call; it backs historyAdapter, and onItemClick indexes it
     * with the row position.
     */
    private List<String> historyList;
    private ArrayAdapter<String> historyAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.main_home_sousuo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both adapters must exist before initTestData, because its reply calls setEmptyView,
        // which notifies the search adapter.
        initlister();
        initTagView();
        initHistoryView();
        initListView();
        initTestData();
    }

    private void initHistoryView() {
        historyList = new ArrayList<>();
        historyStr = SharedUtil.getString("history");
        if (historyStr != null && historyStr.length() > 0) {
            // Stored "a-b-c" gives three rows a, b and c; a null or empty string leaves the list
            // empty.
            String[] split = historyStr.split("-");
            for (int i = 0; i < split.length; i++) {
                historyList.add(split[i]);
            }
        }
        // A new list and adapter are made on each call, so later calls show whatever storage holds
        // at that moment.
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_expandable_list_item_1, historyList);
        listView.setAdapter(historyAdapter);
        listView.setOnItemClickListener(this);
    }

    private void initTagView() {
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(HomesousuoActivity.this)
                        .inflate(R.layout.layout_tag, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position in the set is used, and an empty set does nothing; a
                // chosen tag is not added to the history.
                Iterator<Integer> iterator = selectPosSet.iterator();
                if (iterator.hasNext()) {
                    Integer position = iterator.next();
                    et_search_input.setText(tagList.get(position));
                    et_search_input.setSelection(et_search_input.getText().toString().length());
                    // The results view is shown before the reply arrives, so tags and history
                    // disappear at once.
                    changeView(false);
                    getData();
                }
            }
        });
        flowLayout.setAdapter(tagAdapter);
    }

    private void initTestData() {
        rxDestroy(DalmeLiaAPI.hotSearch())
                .subscribe(rspTypeList -> {
                            if (rspTypeList.getMeta().isSuccess()) {
                                if (rspTypeList.getData() != null && !rspTypeList.getData().isEmpty()) {
                                    for (int i = 0; i < rspTypeList.getData().size(); i++) {
                                        // Tag names are appended after any already in tagList.
                                        tagList.add(rspTypeList.getData().get(i).getTagName());
                                    }
                                    tagAdapter.notifyDataChanged();
                                }
                            } else {
                                toast(rspTypeList.getMeta().getMessage());
                            }
                            // At startup both the input and dataList are empty, so this puts up
                            // the tags and history view.
                            setEmptyView();
                        }
                        , throwable -> {
                            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                            setEmptyView();
                        });
    }

    private void initListView() {
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        // Both gestures are off, and the listener below only ends the progress state, so the list
        // only ever shows the latest reply.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);//设置进度圆圈颜色
        adapter = new SearchAdapter(this, dataList);
        adapter.setCollectInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

    }


    private void initlister() {
        sousuo_fanhui.setOnClickListener(this);
        et_search_input.addTextChangedListener(this);
        tv_home_sousuo.setOnClickListener(this);
        deleteHistory.setOnClickListener(this);
    }

    /**
     * 改变数据显示界面
     *
     * @param showTagTxt true显示热门标签和历史记录，false显示搜索结果
     */
    private void changeView(boolean showTagTxt) {
        if (showTagTxt) {
            pullLoadMoreRecyclerView.setVisibility(View.GONE);
            tv_hint.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            ll_history.setVisibility(View.VISIBLE);
        } else {
            pullLoadMoreRecyclerView.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            ll_history.setVisibility(View.GONE);
        }
    }

    public void getData() {
        // The list is emptied before the request, but the adapter is notified only in setEmptyView
        // after the reply.
        dataList.clear();
        search();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sousuo_fanhui: {
                onBackPressed();
            }
            break;
            case R.id.tv_home_sousuo: {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden even when the input is empty; an empty input is neither
                // saved nor searched.
                imm.hideSoftInputFromWindow(et_search_input.getWindowToken(), 0);
                if (et_search_input.getText().toString().length() > 0) {
                    addHistory();
                    search();
                }
            }
            break;
            case R.id.iv_deleteHistory: {
                // Storage and the in-memory copies are cleared together, so a later
                // initHistoryView also finds nothing.
                SharedUtil.putString("history", "");
                historyList.clear();
                historyStr = "";
                historyAdapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }
    }

    private void addHistory() {
        String keyWorld = et_search_input.getText().toString();
        if (keyWorld != null && !TextUtils.isEmpty(keyWorld)) {
            // indexOf compares with equals, so only an exact match counts as already present.
            int old = historyList.indexOf(keyWorld);
            //如果不在历史记录中，放在第一位，如果是第一位，不做处理
            if (old == -1) {
                if (historyList != null || historyList.size() == 0) {
                    historyList.add(0, keyWorld);
                }
            } else {//如果已经存在，移到第一位
                // Example: ["a","b","c"] and term "c" gives old=2; inserting at 0 gives
                // ["c","a","b","c"], and the original, now shifted to old+1=3, is removed, leaving
                // ["c","a","b"].
                historyList.add(0, historyList.get(old));
                historyList.remove(old + 1);
            }
            //历史记录用"-"拼接后保存
            for (int i = 0; i < historyList.size(); i++) {
                // Example: ["c","a","b"] is joined to "c-a-b", the form initHistoryView splits
                // again.
                if (i == 0) {
                    historyStr = historyList.get(i);
                } else {
                    historyStr = historyStr + "-" + historyList.get(i);
                }
            }
            if (historyStr != null && TextUtils.isEmpty(historyStr)) {
                historyStr = keyWorld;
            }
            // Saved on each button search, so the next initHistoryView, run when the input is
            // cleared, shows it.
            SharedUtil.putString("history", historyStr);
        }
    }

    private void search() {
        // The term is read from the input at call time; onStart and collect repeat the search with
        // whatever the input holds then.
        rxDestroy(DalmeLiaAPI.search(et_search_input.getText().toString()))
                .subscribe(rspLiveList -> {

                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            Log.d("OkHttp", "   搜索成功" + "search: ");
                            if (rspLiveList.getMeta().isSuccess()) {
                                int rspSize = 0;
                                if (rspLiveList.getData() != null && rspLiveList.getData().getList() != null && !rspLiveList.getData().getList().isEmpty()) {
                                    rspSize = rspLiveList.getData().getList().size();
                                }
                                // A successful reply replaces the results, so an empty one
                                // leaves no items of the previous term on screen.
                                dataList.clear();
                                if (rspSize > 0) {
                                    dataList.addAll(rspLiveList.getData().getList());
                                }

                                // Example: 3 results is below 10, so load-more is switched off;
                                // nothing here switches it back on.
                                if (rspSize < PAGESIZE) {
                                    pullLoadMoreRecyclerView.setHasMore(false);
                                }

                            } else {
                                // dataList is left as it was on this branch: the previous results,
                                // or empty after getData.
                                toast(rspLiveList.getMeta().getMessage());
                            }
                            setEmptyView();
                        }
                        , throwable -> {
                            Log.d("OkHttp", "   搜索失败" + "search: " + HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                            setEmptyView();
                        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only a fully cleared field reacts; typing alone never searches. History is reloaded from
        // storage so terms searched since the last load appear.
        if (editable.length() == 0) {
            changeView(true);
            initHistoryView();
        }
    }

    /**
     * 设置emptyView的显示与隐藏
     */
    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        // The tags and history view is shown only when there are no results and no term; an empty
        // result for a typed term keeps the result view with a blank list.
        if (dataList.isEmpty() && et_search_input.getText().toString().length() == 0) {
            changeView(true);
        } else {
            changeView(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The history order is not changed here, unlike a search from the button.
        et_search_input.setText(historyList.get(position));
        et_search_input.setSelection(et_search_input.getText().toString().length());
        changeView(false);
        getData();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the search each time the screen becomes visible while a term is present; an
        // empty input sends no request.
        if (et_search_input.getText().toString().length() > 0) {
            search();
        }
    }

    @Override
    public void collect(String id) {
        // Called by SearchAdapter with the item id. A successful reply re-runs the search so the
        // list reflects the change; a reply that is not a success shows nothing, and only a thrown
        // error shows a toast.
        rxDestroy(DalmeLiaAPI.favoriteadd(id))
                .subscribe(rspLiveList -> {
                            if (rspLiveList.isSuccess()) {
                                search();
                            }
                        }
                        , throwable -> {

                            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                        });
    }
}
