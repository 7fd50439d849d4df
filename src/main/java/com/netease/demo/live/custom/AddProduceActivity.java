/*
 * Shows a pageable, pull-to-refresh list of goods for the categoryId passed in the intent, lets
 * the user tick some of them, and submits the ticked ids under the publishId from the intent. Each
 * page fetched with anchorGoods is appended to dataList, which is the same list object the adapter
 * draws from. The adapter's selection changes and this activity's reloads both post to a shared
 * Handler, which recomputes the selected count and the check-all icon. A successful submit posts
 * EventModel code 555 on the default EventBus and closes the screen.
 */
package com.netease.demo.live.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspAnchorGoods;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.L;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class AddProduceActivity extends ToolbarActivity implements View.OnClickListener,PullLoadMoreRecyclerView.PullLoadMoreListener {

    String categoryId;
    @BindView(R.id.tv_check_all)
    TextView tv_check_all;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    String publishId;

    AddProduceAdapter adapter;
    RecyclerView mRecyclerView;
    /**
     * This exact list instance is handed to the adapter, so it must be mutated in place and never
     * reassigned, or the adapter would keep drawing the old list.
     */
    List<RspAnchorGoods.DataBean.ListBean> dataList = new ArrayList<>();
    int pageSize = 10;
    /**
     * Number of the next page to request; onRefresh resets it to 1 and each successful response
     * moves it forward by one.
     */
    int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_produce;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        categoryId = getIntent().getStringExtra("categoryId");
        publishId = getIntent().getStringExtra("publishId");
        tv_check_all.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        initRecyclerView();
        // Shows the refresh indicator for the first load; both callbacks of getNetData end it with
        // setPullLoadMoreCompleted.
        recyclerView.setRefreshing(true);
        onRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView = recyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setLinearLayout();
        recyclerView.setColorSchemeResources(android.R.color.holo_red_dark,android.R.color.holo_blue_dark);
        recyclerView.setPushRefreshEnable(true);
        // The handler lets the adapter report selection changes back here so the counter and
        // check-all icon stay in step.
        adapter = new AddProduceAdapter(this, dataList,handler);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnPullLoadMoreListener(this);
    }


    /**
     * Requests page `page` with pageSize rows; both the success and the error path stop the
     * spinner and redraw, so a failed request never leaves the indicator running.
     */
    public void getNetData() {
        rxDestroy(DalmeLiaAPI.anchorGoods(page, pageSize, categoryId))
                .subscribe(rspAnchorGoods -> {
                    recyclerView.setPullLoadMoreCompleted();
                    if(rspAnchorGoods.isSuccess()){
                        if (page == 1) { //加载第一页，清空数据
                            dataList.clear();
                            recyclerView.setHasMore(true);
                        }
                        // The page advances only on a success response, even one with no rows;
                        // after a failure or an unsuccessful response the next load-more asks for
                        // the same page again.
                        page++;
                        int rspSize = 0;
                        if(rspAnchorGoods.data != null && rspAnchorGoods.data.list != null && !rspAnchorGoods.data.list.isEmpty()){
                            rspSize = rspAnchorGoods.data.list.size();
                        }
                        if(rspSize > 0){
                            dataList.addAll(rspAnchorGoods.data.list);
                        }
                        // Example with pageSize 10: 7 rows come back, so load-more is turned off;
                        // a last page of exactly 10 rows keeps it on until the next request
                        // returns 0 rows.
                        if(rspSize < pageSize){ //如果我服务器返回的数据小于pageSize,说明现在无数据了
                            L.d("xxx", "数据加载完毕");
                            recyclerView.setHasMore(false);
                        }
                    }else {
                        toast(rspAnchorGoods.getMessage());
                    }
                    setEmptyView();
                }, throwable -> {
                    recyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                    setEmptyView();
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNetData();
    }

    @Override
    public void onLoadMore() {
        getNetData();
    }

    private void setEmptyView() {
        adapter.notifyDataSetChanged();
        // The value 789 itself does not matter, because handleMessage ignores msg.what and only
        // recounts the selection.
        handler.sendEmptyMessage(789);
        if(dataList.isEmpty()){
        }
    }


    @Override
    protected void initToolBar() {
        setTitles("添加商品");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_check_all:
                adapter.onCheckAll();
                break;
            case R.id.tv_add:
                submit();
                break;
        }
    }

    /**
     * Ids are collected in the order they were checked; when nothing is checked, no request is
     * sent and no message is shown.
     */
    private void submit() {
        List<String> list = new ArrayList<>();
        for (RspAnchorGoods.DataBean.ListBean b : adapter.getCheck()){
            list.add(b.id);
        }
        if(!list.isEmpty()){
            rxDestroy(DalmeLiaAPI.addRelGoodsList(publishId,list)).subscribe(new Action1<BaseModel>() {
                @Override
                public void call(BaseModel baseModel) {
                    if(baseModel.isSuccess()){
                        toast("保存成功");
                        // The event is posted before finish() so it is sent while this screen is
                        // still open.
                        EventBus.getDefault().post(new EventModel(555,null));
                        finish();
                    }else {
                        toast(baseModel.getMessage());
                    }
                }
            }, throwable -> {
                toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
            });
        }
    }


    /**
     * Created on the main thread as a field initializer, so messages from the adapter and from
     * setEmptyView are handled on the UI thread, where the views can be touched.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int checkSize = adapter.getCheck().size();
            tv_count.setText("" + checkSize);
            // The checkSize != 0 test keeps the icon off for an empty list, where 0 selected would
            // otherwise equal 0 rows; with 5 rows, 5 selected shows it on and 4 shows it off.
            if(checkSize != 0 && checkSize == adapter.getItemCount()){
                tv_check_all.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_on,0,0,0);
            }else {
                tv_check_all.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_off,0,0,0);
            }
        }
    };
}
