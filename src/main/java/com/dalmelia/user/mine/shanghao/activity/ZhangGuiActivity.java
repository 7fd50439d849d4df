/*
 * Fetches the staff list on init, on each onResume and on every switch back to normal mode. Each
 * successful fetch can replace dataList and always replaces the adapter. In delete mode, the
 * checked entries' user ids are joined into delIDs and a confirmation dialog is shown with hadler.
 * The handler's message then calls deletedy, and a successful delete returns to normal mode, which
 * fetches the list again. removeList and delIDs carry state from the click to the handler, so they
 * must be set before the dialog is shown.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.FinddyModel;
import com.dalmelia.user.mine.shanghao.adapter.ZhangGuiAdapter;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Shows the list from DalmeLiaAPI.finddy() in two modes: normal, and a delete mode where items can be
 * checked and removed.
 */
public class ZhangGuiActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.tv_main_title_right)TextView tv_main_title_right;
    @BindView(R.id.view_normal_state)View view_normal_state;
    @BindView(R.id.view_delete_state)View view_delete_state;
    @BindView(R.id.view_delete)View view_delete;
    @BindView(R.id.view_add)View view_add;
    @BindView(R.id.bt_delete_state)TextView bt_delete_state;
    @BindView(R.id.tv_check)TextView tv_check;
    @BindView(R.id.tv_count)TextView tv_count;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    ZhangGuiAdapter adapter;
    /**
     * getHuiYuanList may point this field at the list from the response instead of filling it, so
     * code holding the old reference may not see the new list.
     */
    List<FinddyModel.DataBean> dataList = new ArrayList<>();
    @Override
    protected void initToolBar() {
        setTitles("掌柜管理");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_zhanggui;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // initView must run before switchState below, because switchState calls adapter.setState
        // and the adapter is created there.
        initView();
        initList();
        initListener();
        tv_main_title_right.setText("取消");
        tv_main_title_right.setOnClickListener(this);
        // Normal mode also fetches the list, so initList and this call each send a request.
        switchState(ZhangGuiAdapter.STATE_NORMAL);
    }

    private void initListener() {
        view_add.setOnClickListener(this);
        view_delete.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        bt_delete_state.setOnClickListener(this);
    }

    private void initList() {

        getHuiYuanList();
    }


    private void initView() {

        dialogView = new DialogView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZhangGuiAdapter(this,R.layout.item_zhanggui,dataList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.view_add:
                startActivity(new Intent(ZhangGuiActivity.this,AddZhangGuiActivity.class));
                break;
            case R.id.view_delete:
                switchState(ZhangGuiAdapter.STATE_DELETE);
                break;
            case R.id.tv_main_title_right:
                switchState(ZhangGuiAdapter.STATE_NORMAL);
                break;
            case R.id.tv_check:
                // setAllCheck returns the number of selected items, and setCountView shows that
                // number and updates the checkbox icon.
                setCountView(adapter.setAllCheck());
                break;
            case R.id.bt_delete_state:
                removeList = adapter.getCheckList();
                // With nothing checked, the delete button does nothing and no dialog appears.
                if (removeList.size() > 0){
                    StringBuffer sb = new StringBuffer();
                    for (FinddyModel.DataBean db:removeList){
                        // For user ids 12 and 15 this builds "12,15,", including the trailing
                        // comma.
                        sb.append(db.getUserid()+",");
                    }
                    delIDs = sb.toString();
                    dialogView.showDetermine(hadler,"您确定删除店员吗？",0);
                }


                break;
        }
    }

    /**
     * The box shows as checked only when the list is non-empty and every item is selected. With 3
     * items and 3 selected it is on; with 0 items and 0 selected it stays off because of the first
     * test.
     */
    public void setCountView(int selectCount){

        tv_count.setText(""+selectCount);
        if(adapter.getItemCount()>0 && adapter.getItemCount() == selectCount)
            tv_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_on,0,0,0);
        else tv_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_off,0,0,0);
    }

    List<FinddyModel.DataBean> removeList ;
    private DialogView dialogView;

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the list again on every return to this screen, e.g. after AddZhangGuiActivity
        // closes.
        getHuiYuanList();
    }

    private void switchState(int state){

        // STATE_NORMAL reloads the list. Any other value is delete mode, which shows the title button
        // and the delete bar.
        if(state == ZhangGuiAdapter.STATE_NORMAL){
            tv_main_title_right.setVisibility(View.GONE);
            view_normal_state.setVisibility(View.VISIBLE);
            view_delete_state.setVisibility(View.GONE);
            adapter.setState(state);
            getHuiYuanList();

        }else{
            tv_main_title_right.setVisibility(View.VISIBLE);
            view_normal_state.setVisibility(View.GONE);
            view_delete_state.setVisibility(View.VISIBLE);
            adapter.setState(state);
        }
    }

    /**
     * On success the old entries are cleared, and if the response holds data, dataList becomes
     * that list. A successful but empty response leaves the screen empty, while a failed one keeps
     * the old entries. Either way a new adapter is built and set.
     */
    private void getHuiYuanList(){

        rxDestroy(DalmeLiaAPI.finddy()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                FinddyModel finddyModel = (FinddyModel) o;
                if (finddyModel.isSuccess()){
                    if (dataList.size() > 0){
                        dataList.clear();
                    }
                    if (finddyModel.getData()!= null && finddyModel.getData().size() > 0 ) {
                        dataList = finddyModel.getData();
                    }

                }
                adapter = new ZhangGuiAdapter(ZhangGuiActivity.this,R.layout.item_zhanggui,dataList);
                recyclerView.setAdapter(adapter);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    // 确认对话框回调后执行删除
    Handler hadler = new Handler(){
        // The message content is ignored; any message deletes whatever ids delIDs holds at that
        // moment.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            delShopPeople(delIDs);

        }
    };

    /**
     * Only on success is a toast shown and normal mode restored, which also reloads the list. A
     * non-success response shows nothing.
     */
    private void delShopPeople(final String ids){
        rxDestroy(DalmeLiaAPI.deletedy(ids)).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                BaseModel baseModel = (BaseModel) o;
                if (baseModel.isSuccess()) {
                    toast("删除成功");
                    switchState(ZhangGuiAdapter.STATE_NORMAL);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }
    /**
     * Holds the comma-terminated ids built in onClick; it is read later by hadler after
     * confirmation.
     */
    private String delIDs;

}
