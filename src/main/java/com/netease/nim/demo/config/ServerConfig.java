package com.netease.nim.demo.config;

/**
 * Which IM server the app talks to.
 */
public class ServerConfig {

    /** The app uses the production server. */
    private static final boolean TEST_SERVER = false;

    public static boolean testServer() {
        return TEST_SERVER;
    }
}
