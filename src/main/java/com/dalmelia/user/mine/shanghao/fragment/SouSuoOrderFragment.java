/*
 * Shows a pull-to-refresh, paged list of orders matching the search text in datasech, loaded ten
 * at a time from DalmeLiaAPI.sousuoordersList and displayed through SouSuoOrderAdapter. The
 * refresh view click, initView, initData and event 559 each turn on the spinner and call
 * onRefresh, which resets page to 1 and increments refreshSeq before calling getNetData. Pulling
 * up calls getNetData with the current page. Each response is tagged with the refreshSeq it was
 * requested under and is dropped if a refresh has happened since. delOrder cancels an order and
 * then reloads from page 1.
 */
package com.dalmelia.user.mine.shanghao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.jaltaro.android.wxapi.PaymentsClass;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspSellerOrderList;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.buycar.model.ComitStateBean;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.OrderPayBean;
import com.dalmelia.user.mine.myorder.adapter.SouSuoOrderAdapter;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SouSuoOrderFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.pullLoadMoreRecyclerView_canyuuser)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

        RecyclerView mRecyclerView;

    SouSuoOrderAdapter adapter;

    @BindView(R.id.view_refresh_canyuuser)
    View view_refresh;

    @BindView(R.id.empty_view_order)
    View empty_view_order;

    /**
     * Rows shown by the adapter; only getNetData's success path changes it, clearing it when page
     * is 1 and appending otherwise.
     */
    private List<RspSellerOrderList.SellerOrderList.ListBean> dataList = new ArrayList<>();

    private final int PAGESIZE = 10;
    /**
     * Next page number to request, starting at 1; it advances only after an accepted successful
     * response, so a failed load retries the same page.
     */
    private int page = 1;
    /**
     * Bumped on every refresh so responses to requests made before it are ignored.
     */
    private int refreshSeq;

    public int type;
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Search text sent to sousuoordersList; initView requests at once, so text set after that
     * applies only from the next request.
     */
    public String datasech;
    public void setData(String data){
        this.datasech=data;
    }

    /**
     * 付款参数
     */
    int payType = 2;
    private PaymentsClass paymentsClass;
    private ComitStateBean comitStateBean;
    private OrderPayBean orderPayBean;
    private DialogView dialogView;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_order_canyuuser;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView();
    }

    protected void initView() {
        paymentsClass = new PaymentsClass(mContext, getActivity());
        comitStateBean = new ComitStateBean();
        orderPayBean = new OrderPayBean();
        dialogView = new DialogView(mContext);

        view_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pullLoadMoreRecyclerView.setRefreshing(true);
                onRefresh();
            }
        });

        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);

        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        // The adapter is built over dataList and the handler; setEmptyView notifies it after each
        // response.
        adapter = new SouSuoOrderAdapter(getActivity(),dataList,handler);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        // The first page is requested as soon as the views are configured.
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
    }

    protected void initData() {
        pullLoadMoreRecyclerView.setRefreshing(true);
        onRefresh();
    }

    public void getNetData(){
        // Ties this request to the refresh generation that was current when it was sent.
        final int seq = refreshSeq;
        rxDestroy(DalmeLiaAPI.sousuoordersList(page, PAGESIZE,datasech))
                .subscribe(rspSellerOrderList -> {
                    // For example, if a load-more for page 3 is in flight and the user refreshes,
                    // refreshSeq goes from 4 to 5 and page to 1, so the page-3 response sees 4 !=
                    // 5 and returns without touching page or dataList.
                    if (seq != refreshSeq) {
                        return;
                    }
                    // Stops the refresh or load-more indicator for both a successful result and a
                    // server-reported failure.
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (rspSellerOrderList.isSuccess()) {
                        // A first page replaces the list and turns load-more back on, because an
                        // earlier short page may have switched it off.
                        if (page == 1) {
                            dataList.clear();
                            pullLoadMoreRecyclerView.setHasMore(true);
                        }
                        page++;
                        // rspSize stays 0 when data, its list or the list's contents are missing,
                        // so such a response counts as an empty page.
                        int rspSize = 0;
                        if (rspSellerOrderList.data != null && rspSellerOrderList.data.list != null && !rspSellerOrderList.data.list.isEmpty()) {
                            rspSize = rspSellerOrderList.data.list.size();
                        }
                        if (rspSize > 0) {
                            dataList.addAll(rspSellerOrderList.data.list);
                        }
                        // A page shorter than PAGESIZE ends paging: with 10 requested, 10 rows
                        // keep load-more on, while 7 or 0 rows turn it off.
                        if (rspSize < PAGESIZE) {
                            pullLoadMoreRecyclerView.setHasMore(false);
                        }
                    } else {
                        // On a server-side failure, page and dataList keep their values and only
                        // the message is shown.
                        toast(rspSellerOrderList.getMessage());
                    }
                    setEmptyView();
                }, throwable -> {
                    // Errors from a superseded request are dropped too, so they neither stop the
                    // newer refresh's spinner nor show a toast.
                    if (seq != refreshSeq) {
                        return;
                    }
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    setEmptyView();
                });
    }

    @Override
    public void onRefresh() {
        // Both page and refreshSeq are set before getNetData, so the new request captures the new
        // sequence number and asks for page 1.
        page = 1;
        refreshSeq++;
        getNetData();
    }

    @Override
    public void onLoadMore() {
        // Reuses the current refreshSeq and asks for the page after the last one loaded.
        getNetData();
    }

    @Subscribe
    public void onEvent(EventModel base) {
        // Only an event whose what is 559 triggers a reload; all others are ignored.
        switch (base.what) {
            case 559: {
                pullLoadMoreRecyclerView.setRefreshing(true);
                onRefresh();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops further onEvent calls from reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setEmptyView() {
        // Notifies the adapter on every outcome, then shows the empty view only when no rows
        // remain.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view_order.setVisibility(View.VISIBLE);
        } else {
            empty_view_order.setVisibility(View.GONE);
        }
    }
    /**
     * o is the order identifier passed to ordersCancel; a success reloads from page 1, an
     * unsuccessful result shows nothing, and only transport errors produce a toast.
     */
    public void delOrder(String o) {
        rxDestroy(DalmeLiaAPI.ordersCancel(o)).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                toast("取消成功");
                onRefresh();
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    /**
     * Handed to the adapter; the switch has no cases, so every message gets only the default
     * Handler handling.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
            }
        }
    };
}
