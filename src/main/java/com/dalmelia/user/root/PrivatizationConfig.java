/*
 * Holds two static lookups, server addresses and an app key, and each returns null as written.
 */
package com.dalmelia.user.root;

import com.netease.nimlib.sdk.ServerAddresses;

class PrivatizationConfig {

    /**
     * 私有化版本默认使用的 server 地址配置。
     */
    static ServerAddresses getServerAddresses() {
        return null;
    }

    /**
     * 私有化版本默认使用的 App Key
     */
    static String getAppKey() {
        return null;
    }

}
