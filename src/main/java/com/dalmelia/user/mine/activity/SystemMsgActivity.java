/*
 * Shows the user's system messages in a paged pull-to-refresh list, and lets the user open them,
 * mark them read, or select and delete them. onStart reloads the list through getNetFresh, and
 * pull-to-refresh and load-more go through getNetData. Both fill dataList, which the adapter
 * renders, and setEmptyView redraws the list. A popup menu either starts a selection mode with
 * every row checked or marks every unread loaded message read. Checkboxes report to msgCheck,
 * which maintains checkList, and the delete button sends checkList to the server. When a batch
 * call succeeds on the server, the list reloads from page 1.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.cloud.nos.android.core.WanAccelerator;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.mine.account.activity.CanPinTaoCanActivity;
import com.dalmelia.user.mine.adapter.SystemMsgAdapter;
import com.dalmelia.user.mine.model.MsgListModel;
import com.dalmelia.user.mine.model.StateModel;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.views.SelectPopupWindow;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Title: 系统消息
 */

public class SystemMsgActivity extends ToolbarActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, SystemMsgAdapter.MsgClickInterface, SystemMsgAdapter.MsgCheckInterface, SelectPopupWindow.SelectDismissInterface {


    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Rows requested per page. A response shorter than this switches load-more off.
     */
    private final int PAGESIZE = 10;
    /**
     * The next page getNetData asks for. onRefresh resets it to 1, and it advances only after a
     * successful response.
     */
    private int page = 1;
    private SystemMsgAdapter adapter;
    /**
     * Passed to the adapter in init. Every change here is followed by setEmptyView or
     * notifyDataSetChanged so the list redraws.
     */
    private List<MsgListModel.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Messages chosen for deletion. msgCheck and selectAll fill it, and batchDelete sends it and
     * then empties it.
     */
    private List<MsgListModel.DataBean.ListBean> checkList = new ArrayList<>();
    RecyclerView mRecyclerView;
    @BindView(R.id.img_main_title_help)
    ImageView img_main_title_help;
    @BindView(R.id.tv_main_title_right)
    TextView tv_main_title_right;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    private boolean isShowCB = false;
    /**
     * Built in init and shown by the menu icon's click listener, so it must exist before the first
     * tap on that icon.
     */
    private SelectPopupWindow popupWindow;

    @Override
    protected void initToolBar() {
        // The toolbar starts in normal mode, with the menu icon visible and the cancel text
        // hidden; selection mode swaps these two.
        setTitles("系统消息");
        tv_main_title_right.setText("取消");
        img_main_title_help.setVisibility(View.VISIBLE);
        tv_main_title_right.setVisibility(View.GONE);
        img_main_title_help.setImageResource(R.drawable.ic_caidan);
        img_main_title_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAsDropDown(img_main_title_help);
            }
        });

        tv_main_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves selection mode by hiding the checkboxes and the delete button and
                // bringing back the menu icon. checkList and the rows' check flags are left as
                // they are.
                adapter.setIsShowCB(false);
                tv_delete.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                tv_main_title_right.setVisibility(View.GONE);
                img_main_title_help.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.ac_system;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mRecyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new SystemMsgAdapter(SystemMsgActivity.this, dataList);
        adapter.setMsgClickInterface(this);
        adapter.setMsgCheckInterface(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // No spinner at first; the first load comes from onStart.
        pullLoadMoreRecyclerView.setRefreshing(false);
        popupWindow = new SelectPopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(SystemMsgActivity.this).inflate(R.layout.popupwindow_select, null);
        popupWindow.setContentView(inflate);
        // A fully transparent background behind the popup's own layout.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setSelectDismissInterface(this);
        View selectAll = inflate.findViewById(R.id.tv_selectAll);
        View readAll = inflate.findViewById(R.id.tv_readAll);
        readAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every unread loaded message read through the no-argument batchRead.
                batchRead();
            }
        });
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters selection mode, checks every loaded row and fills checkList, then closes
                // the popup.
                adapter.setIsShowCB(true);
                tv_delete.setVisibility(View.VISIBLE);
                img_main_title_help.setVisibility(View.GONE);
                tv_main_title_right.setVisibility(View.VISIBLE);
                selectAll(true);
                all=true;
                popupWindow.dismiss();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves selection mode before the delete request is sent, so the toolbar is back
                // to normal whatever the server answers.
                adapter.setIsShowCB(false);
                tv_delete.setVisibility(View.GONE);
                tv_main_title_right.setVisibility(View.GONE);
                img_main_title_help.setVisibility(View.VISIBLE);
                batchDelete();
            }
        });
    }
    private boolean all;



    /**
     * 全选或全取消
     *
     * @param ischeck
     */
    private void selectAll(final boolean ischeck) {
        // Sets every row's flag first so the adapter redraws all checkboxes.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setCheck(ischeck);
        }
        adapter.notifyDataSetChanged();
        // Replaces checkList at once with every loaded row and sets each one's check flag to match
        // the selection, so a delete tapped afterwards sends every loaded row.
        Log.d("msgdebug", "run:checkList.size()    "+dataList.size() );
        checkList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            checkList.add(dataList.get(i));
            checkList.get(i).setCheck(ischeck);
        }


    }


    /**
     * Re-fetches page 1 with a page size equal to the rows already loaded. For example, with 23
     * rows loaded it asks for page 1 of size 23, so the list keeps its length when the screen
     * comes back. Unlike getNetData, it checks no meta success flag and leaves page unchanged.
     */
    public void getNetFresh() {
        rxDestroy(DalmeLiaAPI.msgList("-1", "sys", 1, dataList.size()))
                .subscribe(new Action1<MsgListModel>() {
                               @Override
                               public void call(MsgListModel rsp) {
                                   pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                   dataList.clear();
                                   // Paging is re-enabled after a fresh load even if the server
                                   // returned fewer rows.
                                   pullLoadMoreRecyclerView.setHasMore(true);
                                   dataList.addAll(rsp.getData().getList());
                                   setEmptyView();

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                                setEmptyView();
                            }
                        });
    }

    /**
     * 获取网络数据
     */
    public void getNetData() {
        // The page is captured so the callback can tell whether page moved on while this request
        // was in flight.
        final int requestPage = page;
        rxDestroy(DalmeLiaAPI.msgList("-1", "sys", requestPage, PAGESIZE))
                .subscribe(new Action1<MsgListModel>() {
                               @Override
                               public void call(MsgListModel rsp) {
                                   // For example, a page-3 load is pending when the user pulls to
                                   // refresh: page becomes 1, and the late page-3 result is
                                   // dropped instead of being appended to the fresh list.
                                   if (requestPage != page) {
                                       return;
                                   }
                                   pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                   if (rsp.getMeta().isSuccess()) {
                                       // A page-1 response is a refresh, so it replaces the list
                                       // instead of extending it.
                                       if (page == 1) {
                                           dataList.clear();
                                           pullLoadMoreRecyclerView.setHasMore(true);
                                       }
                                       // Advances on any successful response, even an empty one.
                                       page++;
                                       int rspSize = 0;
                                       if (rsp.getData() != null && rsp.getData().getList() != null && !rsp.getData().getList().isEmpty()) {
                                           rspSize = rsp.getData().getList().size();
                                       }

                                       if (rspSize > 0) {
                                           dataList.addAll(rsp.getData().getList());
                                       }

                                       // With PAGESIZE 10, page 1 returns 10 rows, so page becomes
                                       // 2 and more are allowed; page 2 returns 4, and since 4 <
                                       // 10 load-more switches off. A null or empty list counts as
                                       // 0.
                                       if (rspSize < PAGESIZE) {
                                           pullLoadMoreRecyclerView.setHasMore(false);
                                       }
                                   } else {
                                       toast(rsp.getMeta().getMessage());
                                   }
                                   setEmptyView();
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                                setEmptyView();
                            }
                        });
    }


    //网络请求，批量删除
    public void batchDelete() {
        // Builds an array of {"id": ...} objects, one for each message in checkList.
        JSONArray jsonArray = new JSONArray();
        Log.d("msgdebug", "一键删除 batchDelete: checkList.size()" + checkList.size());
        for (int i = 0; i < checkList.size(); i++) {
            WanAccelerator.map.put("id", checkList.get(i).getId());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", checkList.get(i).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        Log.d("msgdebug", "一键删除 jsonArray" + jsonArray);
        rxDestroy(DalmeLiaAPI.batchDelete(jsonArray)).subscribe(new Action1<StateModel>() {
            @Override
            public void call(StateModel rsp) {
                popupWindow.dismiss();
                // Success reloads from page 1 so deleted rows disappear; failure shows the
                // server's message.
                if (rsp.getMeta().isSuccess()) {

                    onRefresh();
                } else {
                    toast(rsp.getMeta().getMessage());
                }
                setEmptyView();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                popupWindow.dismiss();
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());

            }
        });
        // Runs right after the request is set up, not in a callback, so the selection is emptied
        // whatever the server answers.
        checkList.clear();
    }


    /**
     * Marks one message read. msgClick calls it before opening the message's target, and success
     * reloads page 1 so the row shows as read.
     */
    public void batchRead(final MsgListModel.DataBean.ListBean listBean) {

        JSONArray jsonArray = new JSONArray();
        WanAccelerator.map.put("id", listBean.getId());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", listBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);

        rxDestroy(DalmeLiaAPI.batchRead(jsonArray)).subscribe(new Action1<StateModel>() {
            @Override
            public void call(StateModel rsp) {
                popupWindow.dismiss();
                if (rsp.getMeta().isSuccess()) {
                    onRefresh();
                } else {
                    toast(rsp.getMeta().getMessage());
                }
                setEmptyView();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                popupWindow.dismiss();
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }


    public void batchRead() {
        Log.d("msgdebug", "batchRead:一键阅读 dataList.size()  " + dataList.size());
        JSONArray jsonArray = new JSONArray();

        // Only loaded rows whose isread is "0" are sent, so unread messages on pages not yet
        // loaded are not included. The array can be empty and is still sent.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getIsread().equals("0")) {
                WanAccelerator.map.put("id", dataList.get(i).getId());
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", dataList.get(i).getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }

        }
        Log.d("msgdebug", "batchRead:一键阅读 jsonArray  " + jsonArray);

        rxDestroy(DalmeLiaAPI.batchRead(jsonArray)).subscribe(new Action1<StateModel>() {
            @Override
            public void call(StateModel rsp) {
                popupWindow.dismiss();
                // A non-success meta only redraws the list and shows no toast, unlike the other
                // batch calls.
                if (rsp.getMeta().isSuccess()) {
                    onRefresh();
                }
                setEmptyView();

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                popupWindow.dismiss();
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        // With page back at 1, getNetData clears dataList before adding rows. The batch calls also
        // use this method to reload after success.
        page = 1;
        getNetData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the screen becomes visible, so read state changed by an opened message
        // shows on return.
        getNetFresh();
    }

    @Override
    public void onLoadMore() {
        // Uses the current page, which the previous successful load has already advanced.
        getNetData();
    }

    private void setEmptyView() {
        // Called after every load, refresh and batch outcome, so the redraw and the empty view's
        // visibility always follow dataList.
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {//pop关闭的方法

    }

    @Override
    public void msgCheck(MsgListModel.DataBean.ListBean data, boolean isChecked) {
        // The indexOf check keeps checkList free of duplicates when the same row is checked twice.
        // The flag is also set on the row in dataList so the stored state matches the checkbox.
        if (isChecked) {
            int i = checkList.indexOf(data);//获取下标
            Log.d("OkHttp", "msgCheck:获取下标返回  " + i);
            if (i == -1) {
                checkList.add(data);
            }
            int row = dataList.indexOf(data);
            if (row != -1) {
                dataList.get(row).setCheck(true);
            }


        } else {
            // Unchecking removes the message from checkList and clears the row's flag in
            // dataList.
            int i = checkList.indexOf(data);
            if (i != -1) {
                checkList.remove(i);
            }
            int row = dataList.indexOf(data);
            if (row != -1) {
                dataList.get(row).setCheck(false);
            }
        }
        Log.d("OkHttp ", "msgCheck:     " + data.getId() + "    check    " + isChecked);


    }

    @Override
    public void msgClick(MsgListModel.DataBean.ListBean dataBean) {
        // The message is marked read first; then the link type picks the screen to open. For post,
        // goods and combo, the message's url field is passed as the id extra.
        batchRead(dataBean);
        switch (dataBean.getLinkType()) {
            case "post":
                mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id", dataBean.getUrl()).putExtra("notitle", true));
                break;
            case "link":
                startActivity(new Intent(mContext, WebActity.class).putExtra("URL", dataBean.getUrl()));
                break;
            case "goods":
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                intent.putExtra("goodId", dataBean.getUrl());
                mContext.startActivity(intent);
                break;
            // goodslist, postlist and any type not listed open nothing, but the read request has
            // already been sent.
            case "goodslist":
                break;
            case "postlist":
                break;
            case "combo":
                mContext.startActivity(new Intent(mContext, CanPinTaoCanActivity.class).putExtra("id", dataBean.getUrl()));
                break;
        }
    }
}
