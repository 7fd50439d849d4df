package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.netease.nim.uikit.recent.adapter.RecentContactAdapter;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dalmelia.model.response.RspSystemMsg;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 消息: the recent-chat list, topped by the 系统消息 row (TopViewHolder), which opens
 * SystemMsgActivity. Chats come from NIM, which this build has no service for, so the list of
 * recent contacts stays empty. Each time the screen shows, the newest system message and the
 * unread count go to the top row by its "com.aibao.sms" broadcast.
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

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(getUserModel().data.token)) {
            getSystemMsg();
        }
    }

    /**
     * MsgCont is the unread count, MsgContent and MsgDate (seconds) the newest message.
     */
    private void getSystemMsg() {
        rxDestroy(Observable.zip(DalmeLiaAPI.msglist(), DalmeLiaAPI.readCount(), (list, count) -> {
            Intent intent = new Intent("com.aibao.sms").setPackage(getPackageName());
            intent.putExtra("MsgCont", String.valueOf(count.data));
            if (list.isSuccess() && list.data != null && list.data.msgList != null && !list.data.msgList.isEmpty()) {
                RspSystemMsg.DataBen.MsgListBean newest = list.data.msgList.get(0);
                intent.putExtra("MsgContent", newest.content);
                intent.putExtra("MsgDate", Long.parseLong(newest.sendTime));
            }
            return intent;
        })).subscribe(this::sendBroadcast, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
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
