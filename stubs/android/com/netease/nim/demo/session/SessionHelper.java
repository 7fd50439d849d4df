package com.netease.nim.demo.session;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the NIM (NetEase IM) chat sessions, which can't be had here: opening a chat only
 * says that chat is not available.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        Toast.makeText(context, "聊天功能暂不可用", Toast.LENGTH_SHORT).show();
    }
}
