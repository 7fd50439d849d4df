/*
 * Loads the list of accounts the user follows and shows it in a RecyclerView through
 * FollowAdapter. init creates the backing list and the title listener, then requests the data;
 * each successful reply replaces the list and attaches a new adapter. datah receives a followed
 * account's id in msg.obj and sends it to setFocus to change that follow state. A tap on the right
 * title goes back.
 */
package com.dalmelia.user.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.adapter.FollowAdapter;
import com.dalmelia.user.mine.model.GuanZhuAdapterModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/*
我关注列表
 */
public class FollowActivity extends ToolbarActivity implements View.OnClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.root_view)
    View root_view;

    @BindView(R.id.tv_main_title_right)
    TextView tv_main_title_right;


    /**
     * Created in initView before getData runs, so the network callback always finds it.
     */
    private List<GuanZhuAdapterModel.DataBean> list;
    private FollowAdapter followAdapter;


    @Override
    protected void initToolBar() {
        setTitles(R.string.title_text10);
    }

    @Override
    protected int getLayoutID() {
      return R.layout.activity_guanzu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        getData();
    }

    private void initView() {
        list=new ArrayList<>();
        tv_main_title_right.setOnClickListener(this);

    }

    /**
     * 获取关注数据，
     */
    private void getData() {
        getGuanZhuList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_main_title_right:
                onBackPressed();
                break;
        }

    }


    /**
     * 获取关注列表
     */
    private void getGuanZhuList() {
        rxDestroy(DalmeLiaAPI.focus()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                GuanZhuAdapterModel focusModel = (GuanZhuAdapterModel) o;
                // The list is replaced only when the reply carries at least one entry; an empty
                // reply keeps what was shown before.
                if (focusModel.getMeta().isSuccess()) {
                    Log.d("OkHttp  ","    关注列表数据Succ ");
                    if (focusModel.getData().size()>0){
                        if (list.size()>0){
                            list.clear();
                        }
                        list.addAll(focusModel.getData());
                    }
                    Log.d("OkHttp  ","    关注列表getGuanZhuList: size "+list.size());
                    if (!list.isEmpty()) {
                        Log.d("OkHttp  ","    关注列表getGuanZhuList: name "+list.get(0).getName());
                        Log.d("OkHttp  ","    关注列表getGuanZhuList: img "+list.get(0).getImg());
                    }
                    // A fresh layout manager and adapter are attached on every successful load,
                    // over any previous adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(FollowActivity.this));
                    followAdapter = new FollowAdapter(FollowActivity.this, list);
                    recyclerView.setAdapter(followAdapter);
                    followAdapter.notifyDataSetChanged();
                } else {
                    toast(focusModel.getMeta().getMessage());
                }
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                Log.d("OkHttp  ","    关注列表数据Throw ");
            }
        });

    }



/*
 收到关注人ID，调用接口切换关注状态
 */
    Handler datah=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(">>>>>>>>>>",">>>>>关注ID>>>>>"+msg.obj+"状态改变了");
            updateGuangZhu(msg.obj+"");
        }
    };

    /**
     * Shows a toast only when the change succeeds; a failing response or error does not reload the
     * list, so it may no longer match the server.
     */
    private void updateGuangZhu(String id){
        rxDestroy(DalmeLiaAPI.setFocus(id)).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                BaseModel baseModel= (BaseModel) o;
                if (baseModel.isSuccess()){
                    toast("修改成功");

                }
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                Log.d("OkHttp  ","    修改关注状态Throw ");
            }
        });
    }
}
