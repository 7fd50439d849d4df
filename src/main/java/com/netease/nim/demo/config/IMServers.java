/*
 * Builds the base URL for the server API, and the chat room endpoint as that base with
 * "/chatroom/" appended.
 */
package com.netease.nim.demo.config;

public class IMServers {
    private static final String API_SERVER_TEST = "https://api.netease.im/nimserver";
    private final static String API_SERVER = "https://api.netease.im/nimserver";

    public static final String apiServer() {
        return ServerConfig.testServer() ? API_SERVER : API_SERVER;
    }

    // 获取聊天室地址
    public static final String chatRoomAPIServer() {
        return apiServer() + "/chatroom/";
    }

}
