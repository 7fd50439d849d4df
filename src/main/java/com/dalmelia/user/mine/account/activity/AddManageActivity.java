/*
 * Shows the user's saved addresses in a list and lets the user add, edit, delete or set a default
 * address, or pick one to hand back to the calling screen. init registers with EventBus, reads
 * whether the screen was opened for picking, sets up the RecyclerView and loads the list. The
 * adapter reports row actions back through mHandler as message codes whose obj is the tapped
 * address. Server calls go through DalmeLiaAPI, and on success mList is refilled or updated and
 * the adapter is notified. The list reloads on onRestart and on EventBus event 1000, and a chosen
 * address is returned through setResult under the key "address".
 */
package com.dalmelia.user.mine.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspAddressList;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.adapter.AddressManageAdapter;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddManageActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.btn_xinzengaddress)
    Button                       xinzengaddress;
    @BindView(R.id.recycler_addList)
    RecyclerView                 recyclerAddList;
    private   AddressManageAdapter mAdapter;
    /**
     * refreshData clears and refills this same list object rather than replacing it, then notifies
     * the adapter, which was given this list at construction.
     */
    private List<RspAddressList.AddressListItemInfo> mList = new ArrayList<>();

    DialogView dialogView;
    @BindView(R.id.view_empty)
    View       view_empty;
    /**
     * The address most recently made the default on this screen; when it is set, onDestroy puts it
     * into the activity result.
     */
    private RspAddressList.AddressListItemInfo defaultAdd;

    @Override
    protected void initToolBar() {
        setTitles("管理地址");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dialogView = new DialogView(this);
        // Registered here and unregistered in onDestroy; onEvent only receives events while this
        // registration holds.
        EventBus.getDefault().register(this);
        // Picking mode is on only when the launching intent has no non-empty formType extra. Any
        // non-empty value turns it off, so a row tap (code 4) then does nothing.
        isSelect = TextUtils.isEmpty(getIntent().getStringExtra("formType"));
        initView();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // If a default was set during this visit, the same "address" result is set again before
        // the activity goes away.
        if (defaultAdd != null) {
            Log.d(TAG, "地址销毁onDestroy: ");
            Bundle      bundle = new Bundle();
            bundle.putSerializable("address", defaultAdd);
            Intent      intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        recyclerAddList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives mHandler, so row actions come back as messages handled below.
        mAdapter = new AddressManageAdapter(this, mList, mHandler);
        recyclerAddList.setAdapter(mAdapter);
        xinzengaddress.setOnClickListener(this);
    }

    /**
     * Defaults to true, but init overwrites it before the list is shown.
     */
    boolean isSelect = true;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RspAddressList.AddressListItemInfo info;
            // Every code expects msg.obj to be an address item, and the cast happens before the
            // switch.
            info = (RspAddressList.AddressListItemInfo)msg.obj;
            switch (msg.what) {
                case 1:
                    Log.d(TAG, "选择了地址handleMessage:1 ");
                    // Code 1 asks the server to make this address the default; the local flags
                    // change only when the reply reports success.
                    rxDestroy(DalmeLiaAPI.setDefaultAddress(info.id)).subscribe(baseModel -> {
                        Log.d("OkHttp", "   地址设置成功refreshData: ");
                        if (baseModel.isSuccess()) {
                            Log.d(TAG, "选择了地址handleMessage:11 ");
                            // Clears the flag on every row before marking the chosen one, so at
                            // most one row shows as default. For example, rows flagged 1,0,0
                            // become 0,0,1 when the third row is chosen.
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).isDefault = 0;
                            }
                            info.isDefault = 1;
                            defaultAdd = info;
                            mAdapter.notifyDataSetChanged();
                            dismissProgress();
                            toast("设置成功");
                            // Returns the new default to the caller and closes the screen at once.
                            Bundle      bundle = new Bundle();
                            bundle.putSerializable("address", info);
                            Intent      intent = new Intent();
                            intent.putExtras(bundle);
                            setResult(Activity.RESULT_OK, intent);
                           finish();
                        } else {
                            toast(baseModel.getMessage());
                        }
                    }, throwable -> {
                        Log.d(TAG, "   地址设置失败refreshData: " + HttpErrorToast.unifiedError(throwable, AddManageActivity.this).getMessage());
                        toast(HttpErrorToast.unifiedError(throwable, AddManageActivity.this).getMessage());
                    });
                    break;
                case 2:
                    // Code 2 opens UpdateAddActivity with the item as "data"; when this screen
                    // restarts afterwards, the list reloads.
                    toEitAddress(info);
                    break;
                case 3:
                    // Code 3 asks for confirmation first. The delete request runs when the dialog
                    // posts to this inner handler, and success reloads the whole list rather than
                    // removing a single row.
                    dialogView.showSure("确定删除地址？", new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            rxDestroy(DalmeLiaAPI.addressDelete(info.id)).subscribe(baseModel -> {
                                if (baseModel.isSuccess()) {
                                    toast("删除成功");
                                    refreshData();
                                } else {
                                    toast(baseModel.getMessage());
                                }
                            }, throwable -> {
                                toast(HttpErrorToast.unifiedError(throwable, AddManageActivity.this).getMessage());
                            });
                        }
                    }, 5);
                    break;
                case 4:
                    Log.d(TAG, "选择了地址handleMessage:4 ");
                    // Code 4 returns the tapped address only in picking mode; otherwise the tap is
                    // ignored.
                    if (isSelect) {
                        Log.d(TAG, "选择了地址handleMessage:44 ");
                        Bundle      bundle = new Bundle();
                        bundle.putSerializable("address", info);
                        Intent      intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    };

    // 刷新
    private void refreshData() {
        // Progress is dismissed in every outcome below: success, server-side failure or network
        // error.
        showProgress();
        rxDestroy(DalmeLiaAPI.addressList()).subscribe(myOrderModel -> {
            Log.d("OkHttp", "   地址请求成功refreshData: ");
            dismissProgress();
            if (myOrderModel.isSuccess()) {
                // On success the old rows are cleared first, so a null or empty data field leaves
                // an empty list and shows the empty view.
                mList.clear();
                List<RspAddressList.AddressListItemInfo> data = myOrderModel.data;
                if (data != null && !data.isEmpty()) {
                    mList.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
                setEmptyView();
            } else {
                // A server-side failure leaves the previous rows in place and only shows the
                // message.
                toast(myOrderModel.getMessage());
            }
        }, throwable -> {
            Log.d("OkHttp", "   地址请求失败refreshData: " + HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            dismissProgress();
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            // On a network error the current rows stay, and the empty view follows whatever they
            // are.
            setEmptyView();
        });
    }

    private void toEitAddress(RspAddressList.AddressListItemInfo info) {
        Intent intent = new Intent(this, UpdateAddActivity.class);
        // A null item means a new address, so no "data" extra is sent; the add button takes this
        // path.
        if (info != null) {
            intent.putExtra("data", info);
        }
        startActivity(intent);
    }

    // 设置空布局
    private void setEmptyView() {
        if (mList.isEmpty()) {
            view_empty.setVisibility(View.VISIBLE);
        } else {
            view_empty.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(EventModel base) {
        switch (base.what) {
            // Event code 1000 triggers a reload; every other code is ignored.
            case 1000:
                refreshData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Reloads when returning from another screen, such as the edit screen, so changes made
        // there appear.
        super.onRestart();
        refreshData();
    }

    @Override
    public void onClick(View view) {
        // Only the add button registers this listener, so any click opens a blank edit screen.
        toEitAddress(null);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
