/*
 * Shows a paged list of upload records in a pull-to-refresh, load-more list, with a total shown in
 * tv_points. init sets up the list and adapter and sends the first request. getData asks
 * DalmeLiaAPI.uploadRecord for page pageNum of size pageSize and adds the rows to the adapter.
 * onRefresh goes back to page 1 before fetching. onLoadMore fetches whatever page pageNum already
 * points to, because each successful response advances it. A page shorter than pageSize turns off
 * further loading.
 */
package com.dalmelia.user.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.adapter.InvoiceRecordAdapter;
import com.dalmelia.user.home.model.UploadRecordModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRecordActivity  extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener{

    @BindView(R.id.iv_main_title_back)
    ImageView iv_main_title_back;
    @BindView(R.id.tv_main_title_right)
    TextView tvRight;
    @BindView(R.id.recordList)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_points)
    TextView tv_points;

    /**
     * The list handed to the adapter. A successful response for page 1 clears it.
     */
    private List<UploadRecordModel.DataBean.VoucherListBean.ListBean> recordList;
    private InvoiceRecordAdapter invoiceRecordAdapter;

    private RecyclerView mRecyclerView;

    /**
     * Used both as the request size and as the test for the last page.
     */
    private int pageSize = 5;  //每页数量
    /**
     * The next page to request. It starts at 1, goes up after each successful response, and
     * setRefresh puts it back to 1.
     */
    private int pageNum = 1; //页码
    @Override
    protected int getLayoutID() {
        return R.layout.activity_invoice_record;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        getListener();
    }

    private void initView() {
        tvRight.setVisibility(View.GONE);
        tvTitle.setText(R.string.text6);
        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        //垂直滚动条
        mRecyclerView.setVerticalScrollBarEnabled(true);

        pullLoadMoreRecyclerView.setLinearLayout();
        // Turns on the refreshing indicator before the first getData. The response callbacks turn
        // it off.
        pullLoadMoreRecyclerView.setRefreshing(true);

        pullLoadMoreRecyclerView.setFooterViewText("loading");      //设置底部加载文本

        pullLoadMoreRecyclerView.setFooterViewTextColor(R.color.white);  //设置底部加载文字颜色
        pullLoadMoreRecyclerView.setFooterViewBackgroundColor(R.color.text_color18);  //设置底部加载背景颜色
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);

        recordList = new ArrayList<>();
        // The adapter gets mHandler so item actions can post messages 1 and 2, which are handled
        // below.
        invoiceRecordAdapter = new InvoiceRecordAdapter(this, recordList,mHandler);
        //绑定适配器
        pullLoadMoreRecyclerView.setAdapter(invoiceRecordAdapter);
        getData();
    }
    private void getData() {
        rxDestroy(DalmeLiaAPI.uploadRecord(pageNum,pageSize))
                .subscribe(rspLiveList -> {
                            // Called first on both the success and error paths, so the loading
                            // indicator stops whatever the result.
                            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            if (rspLiveList.getMeta().isSuccess()) {
                                Log.d("OkHttp", " 帖子分类getNetData: isSuccess");
                                // Page 1 is a fresh load. Old rows are dropped and load-more is
                                // turned back on, because an earlier short page may have turned it
                                // off.
                                if (pageNum == 1) {
                                    recordList.clear();
                                    pullLoadMoreRecyclerView.setHasMore(true);
                                }
                                // Advances on every successful response, even an empty one, so the
                                // next load asks for the following page.
                                pageNum++;
                                int rspSize = 0;
                                // rspSize stays 0 if any level of the response is null or the list
                                // is empty.
                                if (rspLiveList.getData() != null
                                        && rspLiveList.getData().getVoucherList() !=null
                                        && rspLiveList.getData().getVoucherList().getList() != null
                                        && !rspLiveList.getData().getVoucherList().getList().isEmpty()) {
                                    rspSize = rspLiveList.getData().getVoucherList().getList().size();
                                }
                                if (rspSize > 0) {
                                    invoiceRecordAdapter.addAllData(rspLiveList.getData().getVoucherList().getList());
                                }
                                // Example: with pageSize 5, three rows give 3 < 5, so load-more is
                                // turned off. Exactly five rows keep it on, and the next load may
                                // return zero rows and turn it off then.
                                if (rspSize < pageSize) {
                                    pullLoadMoreRecyclerView.setHasMore(false);
                                }
                                tv_points.setText(rspLiveList.getData().getTotalVoucher());
                            } else {
                                // A failed meta leaves pageNum as it was, so the next load asks
                                // for the same page again.
                                toast(rspLiveList.getMeta().getMessage());
                            }
                        },
                        throwable -> {
                           // A network error also leaves pageNum unchanged. The message shown
                           // comes from HttpErrorToast.unifiedError.
                           pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                           toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                        });
    }
    private void getListener() {
        iv_main_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
    }
    /**
     * Created when the activity object is constructed, so it already exists when initView passes
     * it to the adapter. Codes 1 and 2 show toasts and any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    toast("删除");
                    break;
                case 2:
                    toast("撤销");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Empties the adapter and redraws the list. Unlike setRefresh, it leaves pageNum unchanged.
     */
    public void clearData() {
            invoiceRecordAdapter.clearData();
            invoiceRecordAdapter.notifyDataSetChanged();
    }
    @Override
    public void onRefresh() {
        Log.e("wxl", "onRefresh");
        // The page must be reset before getData, or the refresh would fetch the next page instead
        // of the first.
        setRefresh();
        getData();


    }

    @Override
    public void onLoadMore() {
        Log.e("wxl", "onLoadMore");
        // pageNum already advanced after the previous successful load
        getData();
    }
    /**
     * Clears the adapter rows at once, before any response arrives, and points back to page 1.
     */
    private void setRefresh() {
        invoiceRecordAdapter.clearData();
        pageNum = 1;
    }


}
