package com.dalmelia.user.utils;

import com.dalmelia.user.http.DalmeLiaAPI;

/**
 * Server and H5 addresses. domain is read from the "app.domain" setting so that it points at the
 * server on this machine; every H5 page lives under it.
 */
public class AppConfig {

    /**
     * Base URL of the API; must end in "/". Read once when the class loads (DalmeLiaAPI.url copies
     * it).
     */
    public static String domain = System.getProperty("app.domain", "http://127.0.0.1:8080/");

    /**
     * The object store OssUpload puts pictures in ("app.oss"; unset, the server the API talks to,
     * DalmeLiaAPI.url), its bucket and placeholder keys; read at each upload.
     */
    public static String oss_endpoint = System.getProperty("app.oss");
    public static String oss_bucket = "app-imgs";
    public static String oss_key_id = "YOUR_OSS_KEY_ID";
    public static String oss_key_secret = "YOUR_OSS_KEY_SECRET";
    /**
     * Base address of the uploaded pictures ("app.ossImg"; unset, the bucket above on the object
     * store, path style): base + key serves a picture. Read at each use.
     */
    public static String ossImgUrl() {
        return System.getProperty("app.ossImg", ossEndpoint().replaceAll("/$", "") + "/" + oss_bucket + "/");
    }

    /** The object store that OssUpload talks to: oss_endpoint, or unset, the API's server. */
    public static String ossEndpoint() {
        return oss_endpoint != null ? oss_endpoint : DalmeLiaAPI.url;
    }

    /** Base address of WeChat's sign-in API ("app.wxApi"; unset, WeChat's own); ends in "/". Read at each use. */
    public static String wxApiUrl() {
        return System.getProperty("app.wxApi", "https://api.weixin.qq.com/");
    }

    /** App id and token that sign every request (a and s of the query). */
    public static String net_appid = "YOUR_NET_APPID";
    public static String net_token = "YOUR_NET_TOKEN";

    /** H5 pages; callers append their own path and query. */
    public static String h5_base_url = domain + "h5/";
    /** Goods page; the goods id follows. */
    public static String url_produce_detail = h5_base_url + "productDetail?id=";
    /** Invite page; the user's promote code follows. */
    public static String h5_tuiguang = h5_base_url + "inviteFriends?qrCode=";
    /** Sign-up page shared by a user; the inviter's phone follows. */
    public static String getH5_register = h5_base_url + "register?phone=";
    /** Registration agreement. */
    public static String h5_register = h5_base_url + "registerProtocol";
    public static String h5_about = h5_base_url + "about";
    public static String h5_shangwuhezuo = h5_base_url + "cooperation";
    public static String h5_kefu = h5_base_url + "customerService";
    /** Rules of the receipt subsidy. */
    public static String h5_butie = h5_base_url + "subsidyRules";
}
