/*
 * Renders one fixed header row at the top of the recent-contacts list, a system message entry, and
 * keeps it updated from broadcasts with action "com.aibao.sms". Each convert call rebuilds the row
 * from item_news_msg and stores its text views in fields. A receiver, created on the first bind
 * only, writes the incoming text and timestamp into whichever views those fields hold. An
 * attach-state listener unregisters the receiver while the header is off the window and registers
 * it again on return. Tapping the row sends its tag to the adapter's handler.
 */
package com.netease.nim.uikit.recent.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.recent.adapter.RecentContactAdapter;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TopViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {
    BaseQuickAdapter adapter;
    protected LinearLayout view_top;
    /**
     * Keeps the receiver and attach listener from being set up again on later binds of the same
     * holder.
     */
    boolean isFirst=true;
    Context context;
    /**
     * Reassigned on every convert, so the receiver always writes into the most recently inflated
     * row.
     */
    private TextView tv_newMsgCont,tv_newsMsgDay,tv_newsMsgs;
    public TopViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
        this.adapter = adapter;

        Log.d("OkHttp", "TopViewHolder:  初始化");
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact data, int position, boolean isScrolling) {


        view_top =  holder.getView(R.id.view_top);
       context = holder.getContext();
        // Clears the previous bind's row so rebinding does not stack duplicate rows.
        view_top.removeAllViews();
        // Only index 0 is built; the index becomes the view's tag and, on click, the message code
        // sent to the handler.
        for (int i = 0; i < 1; i++) {
            // Inflated without attaching so layout params come from view_top; it is added
            // explicitly after setup.
            View v = LayoutInflater.from(context).inflate(R.layout.item_news_msg, view_top, false);
            v.setTag(i);
            ImageView img_NewMsgIcon=v.findViewById(R.id.img_NewMsgIcon);
            TextView tv_NewMsgUser=v.findViewById(R.id.tv_NewMsgUser);
             tv_newsMsgs=v.findViewById(R.id.tv_NewsMsgs);
              tv_newMsgCont=v.findViewById(R.id.tv_NewMsgCont);
               tv_newsMsgDay=v.findViewById(R.id.tv_NewsMsgDay);
            Log.d("OkHttp", "convert: ");
            View view_bottom_line=v.findViewById(R.id.view_bottom_line);
            switch (i){
                case 0:
                    Log.d("OkHttp", "TopViewHolder  holder刷新: ");
                    view_bottom_line.setVisibility(View.GONE);
                    img_NewMsgIcon.setImageResource(R.drawable.sys_message);
                    tv_NewMsgUser.setText("系统消息");
                    tv_newsMsgs.setText("");
                    tv_newMsgCont.setVisibility(View.GONE);

                    break;

            }

            v.setOnClickListener(clickListener);
            view_top.addView(v);

        }

        if (isFirst){
            BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {




                    String name=intent. getStringExtra("MsgCont");
                    Bundle bundle= intent.getExtras();
                    // A missing extra yields 0, which hides the date below.
                    long msgDate= intent.getLongExtra("MsgDate",0);
                    String msgContent=intent.getStringExtra("MsgContent");
                    Log.d("OkHttp", "TOP接收onReceive: name   "+name+" bundle  "+bundle);
                    // The string "0" is treated the same as no value.
                    if (name != null && !TextUtils.isEmpty(name)&&!name.equals("0")) {

                        tv_newMsgCont.setVisibility(View.GONE);
                        tv_newMsgCont.setText(name);

                    } else {

                        tv_newMsgCont.setVisibility(View.GONE);

                    }
                    if (msgContent != null && !TextUtils.isEmpty(msgContent)) {
                        tv_newsMsgs.setVisibility(View.VISIBLE);
                        tv_newsMsgs.setText(msgContent);
                    } else {

                        tv_newsMsgs.setVisibility(View.GONE);

                    }

                    // msgDate is in seconds: for example 90 becomes 90000 ms before formatting in
                    // the device's time zone.
                    if (msgDate>0){
                        SimpleDateFormat sdf =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );

                        tv_newsMsgDay.setVisibility(View.VISIBLE);
                        tv_newsMsgDay.setText(  sdf.format(  new Date((msgDate)*1000l)));
                    } else {

                        tv_newsMsgDay.setVisibility(View.GONE);

                    }


                }
            };
            //注册广播接收者（即不能放在清单文件中注册的广播）
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.aibao.sms");
            // Android 13 and later accept an export flag; RECEIVER_NOT_EXPORTED keeps broadcasts
            // from other apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(mBroadcastReceiver, intentFilter);
            }
            // The receiver follows the header row: released when it leaves the window, registered
            // again when it returns.
            final Context regContext = context;
            // One-element array so the anonymous listener can update it; starts true because
            // registration happened just above.
            final boolean[] registered = {true};
            view_top.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Guards against registering the same receiver twice when attach fires while
                    // it is still registered.
                    if (!registered[0]) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            regContext.registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            regContext.registerReceiver(mBroadcastReceiver, intentFilter);
                        }
                        registered[0] = true;
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (registered[0]) {
                        // unregisterReceiver throws IllegalArgumentException for a receiver that
                        // is not registered, which the flag prevents.
                        regContext.unregisterReceiver(mBroadcastReceiver);
                        registered[0] = false;
                    }
                }
            });

            isFirst=false;
        }


    }

    View.OnClickListener  clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

              // The tag is the Integer loop index set during convert; the cast unboxes it.
              int tag=(int)v.getTag();
            // Throws ClassCastException if the holder was built with any other adapter type.
            RecentContactAdapter ad= (RecentContactAdapter)adapter;
            // With no handler set, the click is ignored.
            if (ad.getHandle()!=null){
                ad.getHandle().sendEmptyMessage(tag);
            }

        }
    };
}
