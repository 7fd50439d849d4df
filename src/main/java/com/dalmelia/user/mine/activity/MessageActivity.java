package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.netease.nim.uikit.recent.adapter.RecentContactAdapter;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dalmelia.user.base.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the recent-chat list, topped by the 系统消息 row (TopViewHolder), which opens
 * SystemMsgActivity. Chats come from NIM, which this build has no service for, so the list of
 * recent contacts stays empty.
 */
public class MessageActivity extends ToolbarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<RecentContact> items = new ArrayList<>();

    @Override
    protected void initToolBar() {
        setTitles("消息");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecentContactAdapter adapter = new RecentContactAdapter(recyclerView, items);
        adapter.setHandle(topHandler);
        recyclerView.setAdapter(adapter);
    }

    /**
     * TopViewHolder sends the index of the tapped top row; row 0 is 系统消息.
     */
    private Handler topHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                startActivity(new Intent(mContext, SystemMsgActivity.class));
            }
        }
    };
}
