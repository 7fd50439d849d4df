/*
 * Builds and sends the app's HTTP requests to its backend, with one static method per endpoint
 * that returns an RxJava Observable. init() must run once before any request method: it sets up an
 * OkHttp client with 15-second timeouts, a 10 MB response cache, a header interceptor and body
 * logging, then creates the Retrofit service kept in the static API field. Apart from the two
 * methods that take a full URL, each request method puts its arguments into a JSONObject or
 * serializes a model with Gson, encrypts that JSON text with AESOperator, and uses the resulting
 * string twice: as the request body through getBody and as the input to getUrlMap, which produces
 * the signing values. The service call is then wrapped by thread(), so the request runs on an IO
 * thread and results arrive on the Android main thread once something subscribes. Most builders
 * catch exceptions raised while filling the JSON and only print them, so a failed put still sends
 * whatever keys were added before it.
 */
package com.dalmelia.user.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.response.GoodList;
import com.dalmelia.model.response.OrderGoodList;
import com.dalmelia.model.response.Raddbankcard;
import com.dalmelia.model.response.Rjiaoyimingxi;
import com.dalmelia.model.response.Rlianjieyonghu;
import com.dalmelia.model.response.RsHomeData;
import com.dalmelia.model.response.RsIndexData;
import com.dalmelia.model.response.Rshimingrenzheng;
import com.dalmelia.model.response.Rshipingbiaoqian;
import com.dalmelia.model.response.RspAdddizhi;
import com.dalmelia.model.response.RspAddressList;
import com.dalmelia.model.response.RspAnchorGoods;
import com.dalmelia.model.response.RspBalance;
import com.dalmelia.model.response.RspChaKanWuLiu;
import com.dalmelia.model.response.RspChannelAdd;
import com.dalmelia.model.response.RspChannelList;
import com.dalmelia.model.response.RspDetail;
import com.dalmelia.model.response.RspJieShuanOrder;
import com.dalmelia.model.response.RspLiveBack;
import com.dalmelia.model.response.RspLiveList;
import com.dalmelia.model.response.RspLogisticsList;
import com.dalmelia.model.response.RspMaiJiaTuiKuan;
import com.dalmelia.model.response.RspMingXi;
import com.dalmelia.model.response.RspOrderDetailInfo;
import com.dalmelia.model.response.RspOrderList;
import com.dalmelia.model.response.RspPackagegoodslist;
import com.dalmelia.model.response.RspSellerOrderList;
import com.dalmelia.model.response.RspStartLive;
import com.dalmelia.model.response.RspSystemMsg;
import com.dalmelia.model.response.RspTaoCanJieSuan;
import com.dalmelia.model.response.RspTaoCanOrder;
import com.dalmelia.model.response.RspTuikuanDeatail;
import com.dalmelia.model.response.RspTypeList;
import com.dalmelia.model.response.RspUpdata;
import com.dalmelia.model.response.RspVideoInfo;
import com.dalmelia.model.response.RspWeiXinXianDan;
import com.dalmelia.model.response.RspZhiFu;
import com.dalmelia.model.response.RspZhiFuBaoXianDan;
import com.dalmelia.model.response.RsptaocanDetail;
import com.dalmelia.model.response.Rtixianxiangqing;
import com.dalmelia.model.response.Ruserziliao;
import com.dalmelia.model.response.Rvideo;
import com.dalmelia.model.response.Rzhifubao;
import com.dalmelia.user.buycar.model.BuyCarShopListBean;
import com.dalmelia.user.buycar.model.CalculHttpModel;
import com.dalmelia.user.buycar.model.CalculateFreihtModel;
import com.dalmelia.user.buycar.model.CommitOrderModel;
import com.dalmelia.user.buycar.model.DeleShopModel;
import com.dalmelia.user.buycar.model.GoodCarListModel;
import com.dalmelia.user.buycar.model.OrderMoenyBean;
import com.dalmelia.user.buycar.model.VerifyOrderModel;
import com.dalmelia.user.home.model.AuthPermissionModel;
import com.dalmelia.user.home.model.ChildpageModel;
import com.dalmelia.user.home.model.ClassifyModel;
import com.dalmelia.user.home.model.ClasssfyLikeModel;
import com.dalmelia.user.home.model.CompanyDetailsDownModel;
import com.dalmelia.user.home.model.CompanyDetailsTopModel;
import com.dalmelia.user.home.model.CompanyModel;
import com.dalmelia.user.home.model.FaQiModel;
import com.dalmelia.user.home.model.FansModel;
import com.dalmelia.user.home.model.FirstIndexModel;
import com.dalmelia.user.home.model.FlashGoodsModel;
import com.dalmelia.user.home.model.GotoSingModel;
import com.dalmelia.user.home.model.HomePageInfoModel;
import com.dalmelia.user.home.model.InvitationModel;
import com.dalmelia.user.home.model.IsFansModel;
import com.dalmelia.user.home.model.LunTanModel;
import com.dalmelia.user.home.model.OrderUpdateAddModel;
import com.dalmelia.user.home.model.PersonalModel;
import com.dalmelia.user.home.model.RspQuXiaDan;
import com.dalmelia.user.home.model.RspTaoCanList;
import com.dalmelia.user.home.model.RspTaoCanXQ;
import com.dalmelia.user.home.model.Rspmianfeidingdan;
import com.dalmelia.user.home.model.SearchModel;
import com.dalmelia.user.home.model.ShopItemModel;
import com.dalmelia.user.home.model.SubjectMoreModel;
import com.dalmelia.user.home.model.TieZiFenLeiModel;
import com.dalmelia.user.home.model.UpLoadAddModel;
import com.dalmelia.user.home.model.UploadInitModel;
import com.dalmelia.user.home.model.UploadRecordModel;
import com.dalmelia.user.home.model.WodeFabuModel;
import com.dalmelia.user.home.model.ZhutiListModel;
import com.dalmelia.user.main.model.ShopDeailsModel;
import com.dalmelia.user.mine.account.modes.GetdefaultAdrModel;
import com.dalmelia.user.mine.account.modes.ListAddressModel;
import com.dalmelia.user.mine.account.modes.QueryregionModel;
import com.dalmelia.user.mine.account.modes.SetdefaultAdrModel;
import com.dalmelia.user.mine.account.modes.UpdateAddressModel;
import com.dalmelia.user.mine.account.modes.nearShopModel;
import com.dalmelia.user.mine.model.AddHistoryListModel;
import com.dalmelia.user.mine.model.AddPingLunModel;
import com.dalmelia.user.mine.model.ApilPayModel;
import com.dalmelia.user.mine.model.BankListModel;
import com.dalmelia.user.mine.model.CardListModel;
import com.dalmelia.user.mine.model.CleanListModel;
import com.dalmelia.user.mine.model.CollectionListModel;
import com.dalmelia.user.mine.model.DeletePingLunModel;
import com.dalmelia.user.mine.model.FavoriteListModel;
import com.dalmelia.user.mine.model.FinddyModel;
import com.dalmelia.user.mine.model.FocusModel;
import com.dalmelia.user.mine.model.FootPrintListModel;
import com.dalmelia.user.mine.model.GuanZhuAdapterModel;
import com.dalmelia.user.mine.model.LianjieYonhuModel;
import com.dalmelia.user.mine.model.MsgListModel;
import com.dalmelia.user.mine.model.OrderPayModel;
import com.dalmelia.user.mine.model.PingLunHuiFuModel;
import com.dalmelia.user.mine.model.PingLunlistModel;
import com.dalmelia.user.mine.model.PointShopDetailsModel;
import com.dalmelia.user.mine.model.PointShopOrderModel;
import com.dalmelia.user.mine.model.PointShopWuLiuModel;
import com.dalmelia.user.mine.model.QueryShopInfoModel;
import com.dalmelia.user.mine.model.ReadCountModel;
import com.dalmelia.user.mine.model.RspMoRen;
import com.dalmelia.user.mine.model.RspWeiXincz;
import com.dalmelia.user.mine.model.RspZhiFuBaocz;
import com.dalmelia.user.mine.model.SignedModel;
import com.dalmelia.user.mine.model.StateModel;
import com.dalmelia.user.mine.model.ToCashModel;
import com.dalmelia.user.mine.model.VipListModel;
import com.dalmelia.user.mine.model.WimiOrderListModel;
import com.dalmelia.user.mine.model.wimiorderDetailModel;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.root.login.model.RegisterModel;
import com.dalmelia.user.root.login.model.SmsModel;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.Constants;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.SPEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求封装
 */

public class DalmeLiaAPI {
    /**
     * Retrofit service created by init(). It stays null until init() has run, so calling any
     * request method first throws a NullPointerException at the API call. The field has the same
     * name as the service interface: in init(), API.class names the type, while calls such as
     * API.login in the methods below go through this instance.
     */
    private static API API;
    /**
     * Seconds applied to each of the connect, write and read timeouts in init(). With 15, a server
     * that accepts the connection but sends nothing for 15 seconds makes the call fail with a
     * timeout error on the Observable.
     */
    private static final int DEFAULT_TIMEOUT = 15;
    /**
     * Base address copied from AppConfig.domain when the class loads and read only by init().
     * Because the service is built from it once, assigning a new value later changes nothing until
     * init() runs again and rebuilds the service.
     */
    public static String url = AppConfig.domain;
    /**
     * Shared Gson with default settings, used to turn request models such as DeleShopModel,
     * CommitOrderModel and CalculateFreihtModel into JSON before encryption. Gson instances are
     * thread-safe, so one instance can serve calls from any thread.
     */
    public static Gson gson = new Gson();

    /**
     * Builds the HTTP stack and stores the resulting service in API. MyApplication.AppCtx must
     * already be set, because the cache directory is taken from its getCacheDir(). Calling this
     * again builds a new client and service and replaces the reference; Observables created
     * earlier came from the previous service object.
     */
    public static void init() {
        // JsonConverterFactory is registered to convert bodies, and RxJavaCallAdapterFactory lets
        // the service methods return Observable. Observables from that adapter do not send
        // anything until they are subscribed.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // All three timeouts share DEFAULT_TIMEOUT, so a slow connect, a stalled upload and a
        // stalled response each fail after the same 15 seconds.
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Cached responses go in an OkHttpCache folder inside the app's cache directory. Clearing
        // the app cache also clears these entries.
        File cacheDirectory = new File(MyApplication.AppCtx.getCacheDir(), "OkHttpCache");
        // 10 * 1024 * 1024 = 10,485,760 bytes is the most this cache keeps on disk; OkHttp evicts
        // older entries once that size is reached.
        httpClientBuilder.cache(new Cache(cacheDirectory, 10 * 1024
                * 1024)); // 10M Cache
        // The header interceptor is added before the logger. Application interceptors run in the
        // order they were added, so the logger sees the request after Content-Type, Accept and
        // X-Token have been attached.
        httpClientBuilder.addInterceptor(getCommonParamsInterceptor());
        //添加log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level BODY records the headers and bodies of requests and responses. The request bodies
        // recorded here are the encrypted strings, not the plain JSON built in each method.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = httpClientBuilder.build();
        builder.client(okHttpClient);
        // create() produces the implementation of the API interface. Every static request method
        // below depends on this assignment having happened.
        API = builder.build().create(API.class);
    }


    /**
     * Returns an interceptor that copies each outgoing request and adds JSON content headers and,
     * when a stored user token is present, an X-Token header. It is the only place that attaches
     * per-user identity to requests, so the methods that send an empty body rely on it.
     */
    private static Interceptor getCommonParamsInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Stays null only until proceed() returns; the interceptor never returns without
                // calling the chain.
                Response response = null;
                Request oriRequest = chain.request();
                // 添加新的请求头
                Headers.Builder header = oriRequest.headers().newBuilder();
                // Headers.Builder.add appends rather than replaces, so these values are added next
                // to any headers the original request already carries.
                header.add("Content-Type", "application/json; charset=utf-8");
                header.add("Accept", "application/json");
                // The token is read again for every request, so logging in or out takes effect on
                // the next call without rebuilding the client. A null anywhere along
                // getSPEngine().getUserModel().data throws inside this try; the exception is
                // caught, its text goes to L.d, and the request is still sent, without X-Token.
                try {
                    // 新的请求
                    String xToken = SPEngine.getSPEngine().getUserModel().data.token;
                    // TextUtils.isEmpty is true for null and for "", so a missing or blank token
                    // adds no header at all.
                    if (!TextUtils.isEmpty(xToken)) {
                        header.add("X-Token", xToken);
                    }
                } catch (Exception e) {
                    // Reached when no user model is stored, such as before login; the request
                    // continues with only the two content headers.
                    L.d("添加头信息失败：" + e.toString());
                }
                // The merged set contains the original headers plus the ones added above.
                Headers build = header.build();
                // Only the headers are replaced; the URL, method and body of the original request
                // are carried over unchanged.
                Request request = oriRequest.newBuilder().headers(build).build();

                // proceed() hands the rewritten request to the next interceptor, the logger, and
                // then to the network. An IOException from it is not caught here and reaches the
                // subscriber as onError.
                response = chain.proceed(request);

                // Returned unmodified; response headers and body are left for the logger and the
                // converter.
                return response;
            }
        };
    }

    /**
     * 设置订阅者,观察者在主线程中运行
     */
    private static <T> Observable<T> thread(Observable<T> o) {
        // subscribeOn(Schedulers.io()) moves the blocking HTTP call off the caller's thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and onCompleted on
        // the UI thread, so subscribers may update views directly. Nothing runs until a subscriber
        // attaches.
        return o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the four signing values sent with each body-carrying request: a is the app id, t the
     * timestamp, l the digest of data and s the signature. Callers pass the exact encrypted string
     * they put in the body, so the digest describes what is actually sent; building this map from
     * any other string would make l disagree with the body.
     */
    private static Map<String, String> getUrlMap(String data) {
        // A new map on each call, so one request's values never leak into another.
        Map<String, String> map = new HashMap<>();
        // The timestamp is read once from Constants.MILLIS and the same value is used both in the
        // signature and as t, so the two always agree within one request.
        long timeStamp = Constants.MILLIS;
        String md5;
        // A null or empty body is not hashed. The two-character literal made of two double-quote
        // marks is used as l instead, and that literal is also what goes into the signature.
        if (TextUtils.isEmpty(data)) {
            md5 = "\"\"";
        } else {
            // UrLMdUtlis.digest with "MD5" hashes the encrypted body text; the format of its
            // output is whatever that helper returns.
            md5 = UrLMdUtlis.digest(data, "MD5");
        }
        //计算签名
        String signature = UrLMdUtlis.generateSignature(AppConfig.net_appid, AppConfig.net_token, md5, timeStamp);
        // net_token only feeds the signature and is not put in the map.
        map.put("a", AppConfig.net_appid);
        map.put("t", String.valueOf(timeStamp));
        map.put("l", md5);
        map.put("s", signature);
        // Insertion order is not kept by HashMap; the keys are handed to the service method as an
        // unordered set.
        return map;
    }

    /**
     * Wraps a string as a body with a UTF-8 JSON media type. Every caller in this class passes the
     * encrypted string, and that same string must also be given to getUrlMap so the body and its
     * digest match.
     */
    private static RequestBody getBody(String data) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
    }

    //登录请求
    public static Observable<UserModel> login(String phone, String password, String openId) {
        // Credentials are optional: phone, password and openId are each added only when non-empty.
        // Example: phone "p", password "x", openId null gives {phone:"p", password:"x",
        // merchantinfoId:...}; openId "o" with the other two empty gives {openId:"o",
        // merchantinfoId:...}.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(phone)) {
                jsonObject.put("phone", phone);
            }
            if (!TextUtils.isEmpty(password)) {
                jsonObject.put("password", password);
            }
            if (!TextUtils.isEmpty(openId))
                jsonObject.put("openId", openId);
            // merchantinfoId is a fixed literal sent with this and many other requests. It is put
            // unconditionally and last, so it is present unless an earlier put threw.
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted before anything else is built, because the ciphertext is both
        // the body and the input to getUrlMap. Reusing the one body string is what keeps the two
        // in step.
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        // The Observable is cold: thread() only sets schedulers, so the login request is sent each
        // time a subscriber attaches. Subscribing twice sends two logins.
        return thread(API.login(urlMap, requestBody));
    }

    //微信登录请求
    public static Observable<UserModel> wxLogin(String openId) {
        // Builds the same body an openId-only login would: openId when non-empty plus
        // merchantinfoId, sent to the separate wxLogin endpoint. With an empty openId the body
        // holds only merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(openId))
                jsonObject.put("openId", openId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.wxLogin(urlMap, requestBody));
    }


    //注册
    public static Observable<RegisterModel> register(String phone, String password, String checkCode, String invitePhone, String openId) {
        // phone, password and checkCode are put unconditionally. On Android's JSONObject, put with
        // a null value removes the key, so a null argument leaves that field out rather than
        // sending null. invitePhone and openId are added only when non-empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
            jsonObject.put("checkCode", checkCode);
            jsonObject.put("merchantinfoId", "370218195857969152");
            if (!TextUtils.isEmpty(invitePhone))
                jsonObject.put("invitePhone", invitePhone);
            if (!TextUtils.isEmpty(openId))
                jsonObject.put("openId", openId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        // The response is parsed as RegisterModel rather than UserModel, so callers read a
        // different shape than after login.
        return thread(API.register(urlMap, requestBody));
    }

    //发送验证码
    public static Observable<SmsModel> getSmsCode(String phone, String tempCode) {
        // Sends phone, tempCode and merchantinfoId. tempCode is passed through unchanged; which
        // code is produced and how it is delivered are decided by the server.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("tempCode", tempCode);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getSmsCode(urlMap, requestBody));
    }

    //忘记密码设置密码（登录未设置）
    public static Observable<BaseModel> forgotPwd(String phone, String newPwd, String captcha) {
        // The body holds merchantinfoId, phone, newPwd and captcha. The new password appears only
        // inside the encrypted body, not in the signing map.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("phone", phone);
            jsonObject.put("newPwd", newPwd);
            jsonObject.put("captcha", captcha);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.forgotPwd(urlMap, requestBody));
    }

    //忘记支付密码设置密码
    public static Observable<BaseModel> forgotCashPwd(String phone, String newPwd, String captcha) {
        // The body holds cashPwd, filled from the newPwd argument, and captcha, with no
        // merchantinfoId. The response is a plain BaseModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cashPwd", newPwd);
            jsonObject.put("captcha", captcha);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.forgotCashPwd(urlMap, requestBody));
    }

    //更新用户信息
    public static Observable<UserModel> modifyUser(String data, String modifyType) {
        // modifyType is always sent, and the switch copies data under a key chosen by it: nickname
        // to nickName, email to email, address to address, sign to sign, headimg to headImg. Any
        // other type sends modifyType alone. A null modifyType makes the switch throw a
        // NullPointerException inside the try, so the encrypted body is just {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("modifyType", modifyType);
            // String cases are matched exactly and case-sensitively, so "NickName" falls to
            // default and data is not sent.
            switch (modifyType) {
                case "nickname":
                    jsonObject.put("nickName", data);
                    break;
                case "email":
                    jsonObject.put("email", data);
                    break;
                case "address":
                    jsonObject.put("address", data);
                    break;
                case "sign":
                    jsonObject.put("sign", data);
                    break;
                case "headimg":
                    jsonObject.put("headImg", data);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.modifyUser(urlMap, requestBody));
    }

    //个人资料
    public static Observable<Ruserziliao> Userziliao(String createByUserID) {
        // Requests profile data for the given createByUserID and parses it as Ruserziliao. A null
        // id drops the key and sends {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("createByUserID", createByUserID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.Userziliao(urlMap, requestBody));
    }

    //实名认证
    public static Observable<Rshimingrenzheng> realName(String realName, String cardNum, String bankCard) {
        // Sends realName, cardNum and bankCard together. Any null argument is left out of the
        // body, because put with null removes the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("realName", realName);
            jsonObject.put("cardNum", cardNum);
            jsonObject.put("bankCard", bankCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.realname(urlMap, requestBody));
    }

    //意见反馈
    public static Observable<BaseModel> adviceback(String advData, String phone) {
        // The feedback text goes under the key adcontent, not advData, together with phone.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adcontent", advData);
            jsonObject.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.adviceback(urlMap, requestBody));
    }

    //刷新用户信息
    public static Observable<UserModel> reflesh() {
        // No fields are put, so there is no try block; the body is the encryption of {}. The only
        // per-user data on this request is the X-Token header added by the interceptor.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.reflesh(urlMap, requestBody));
    }

    //获取access_token
    public static Observable<Object> getWXAccessToken(String url) {
        // Unlike the other methods, nothing is encrypted or signed: the caller's string is handed
        // straight to the service method and an untyped Object result comes back on the main
        // thread. The parameter url hides the static base-address field inside this method.
        return thread(API.getWXAccessToken(url));
    }

    //获取用户基本信息
    public static Observable<Object> getWXPersonInfo(String url) {
        // Works like getWXAccessToken: the caller builds the whole address and the raw Object
        // result is returned unchanged.
        return thread(API.getWXPersonInfo(url));
    }

    //退出登录
    public static Observable<BaseModel> logout() {
        // Reads the stored phone from the user model and sends it under the key mobil. Only
        // JSONException is caught, so if no user model or data is stored, the NullPointerException
        // leaves this method before any Observable is created.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobil", SPEngine.getSPEngine().getUserModel().data.phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.logout(urlMap, requestBody));
    }

    //申请提现
    public static Observable<ToCashModel> toCash() {
        // Sends an encrypted empty object, so the request depends on the X-Token header for the
        // user's identity. The result is parsed as ToCashModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.toCash(urlMap, requestBody));
    }

    //默认充值方式
    public static Observable<RspMoRen> morenCZ() {
        // Empty-object body, as in toCash; the response is parsed as RspMoRen.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.morenCZ(urlMap, requestBody));
    }

    //支付宝充值
    public static Observable<RspZhiFuBaocz> CZzhifubao(double payAmount) {
        // Puts payAmount as a double and payWay as 1. Android's JSONObject.put(String, double)
        // throws for NaN or infinite values; that exception is caught here and payWay is then
        // never added, so the body holds nothing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payAmount", payAmount);
            jsonObject.put("payWay", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.CZzhifubao(urlMap, requestBody));
    }

    //微信充值
    public static Observable<RspWeiXincz> CZweixin(double payAmount) {
        // Built like CZzhifubao except payWay is 2, and the response is parsed as RspWeiXincz from
        // the CZweixin endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payAmount", payAmount);
            jsonObject.put("payWay", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.CZweixin(urlMap, requestBody));
    }

    //设置密码
    public static Observable<BaseModel> setCashPwd(String cashPwd, String captcha) {
        // Whether captcha is present picks the type. With a non-empty captcha the body is
        // {cashPwd, captcha, type:2}; with null or "" it is {cashPwd, type:1} and captcha is not
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cashPwd", cashPwd);
            if (!TextUtils.isEmpty(captcha)) {
                jsonObject.put("captcha", captcha);
                jsonObject.put("type", 2);
            } else {
                jsonObject.put("type", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.setCashPwd(urlMap, requestBody));
    }

    //充值交易明细列表
    public static Observable<Rjiaoyimingxi> mmoneyjiaoyi(int pageNum, int pageSize) {
        // Paging request: pageNum and pageSize go out as JSON numbers, e.g. first page of 20 gives
        // {"pageNum":1,"pageSize":20}. The response is parsed as Rjiaoyimingxi.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.mmoneyjiaoyi(urlMap, requestBody));
    }

    //提现交易明细列表
    public static Observable<RspMingXi> mingxi(int pageNum, int pageSize) {
        // Same paging body as mmoneyjiaoyi, sent to the mingxi endpoint and parsed as RspMingXi.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.mingxi(urlMap, requestBody));
    }

    //余额提现
    public static Observable<ToCashModel> toMoney() {
        // Empty-object body like toCash and parsed into the same ToCashModel, but sent to the
        // toMoney endpoint.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.toMoney(urlMap, requestBody));
    }

    //设置默认银行卡
    public static Observable<BaseModel> setCard(String id) {
        // Sends only the card id, without merchantinfoId; a null id sends {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.setCard(urlMap, requestBody));
    }

    //删除银行卡
    public static Observable<BaseModel> delCard(String id) {
        // Same {id} body as setCard, sent to the delCard endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.delCard(urlMap, requestBody));
    }

    //银行卡列表
    public static Observable<CardListModel> listCard() {
        // Empty-object body; the list of cards comes back as CardListModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.listCard(urlMap, requestBody));
    }

    //提现信息确认
    public static Observable<BaseModel> sureCash(String id, String cashPwd, String cashMoney) {
        // Sends id, cashPwd and cashMoney. cashMoney is a String, so the amount travels as JSON
        // text exactly as the caller formatted it, e.g. "100.00" rather than the number 100.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("cashPwd", cashPwd);
            jsonObject.put("cashMoney", cashMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.sureCash(urlMap, requestBody));
    }

    //提现详情列表
    public static Observable<Rtixianxiangqing> cashList(String pageNum, String pageSize) {
        // Unlike mingxi, pageNum and pageSize are Strings here and are sent as JSON strings, e.g.
        // "1" and "20".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.cashList(urlMap, requestBody));
    }

    //返回用户信息
    public static Observable<BaseModel> myinfos() {
        // Empty-object body; the result is only parsed as BaseModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.myinfos(urlMap, requestBody));
    }

    //返回用户资金信息
    public static Observable<RspBalance> mybalance() {
        // Empty-object body; the response is parsed as RspBalance.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.mybalance(urlMap, requestBody));
    }

    //商品列表
    public static Observable<ShopItemModel> goodsList(String categoryId, String queryStr, String orderby) {
        // categoryId, queryStr and orderby are put unconditionally. A null value drops its key,
        // while an empty string is sent as "".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("categoryId", categoryId);
            jsonObject.put("queryStr", queryStr);
            jsonObject.put("orderby", orderby);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.goodsList(urlMap, requestBody));
    }

    //商品详情
    public static Observable<ShopDeailsModel> goodsDetail(String id) {
        // buyerId comes from the stored user model's userId. Only JSONException is caught, so a
        // missing user model throws a NullPointerException out of this method and no request is
        // made.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("buyerId", SPEngine.getSPEngine().getUserModel().data.userId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.goodsDetail(urlMap, requestBody));
    }

    //加入购物车
    public static Observable<BaseModel> addToGoodsCar(String goodsId, int amount, String sellerGoodsId, String sellerProductsId, String productsId) {
        // Sends goodsId, amount as a JSON number, sellerGoodsId, sellerProductsId, productsId and
        // merchantinfoId. Any null id is left out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("amount", amount);
            jsonObject.put("sellerGoodsId", sellerGoodsId);
            jsonObject.put("sellerProductsId", sellerProductsId);
            jsonObject.put("productsId", productsId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addToGoodsCar(urlMap, requestBody));
    }

    //获取购物车列表
    public static Observable<GoodCarListModel> getGoodsCarList() {
        // The body holds only merchantinfoId; the cart returned belongs to the user identified by
        // the X-Token header.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getGoodsCarList(urlMap, requestBody));
    }

    //删除购物车商品
    public static Observable<BaseModel> deleteCart(DeleShopModel deleteCartReq) {
        // The model is serialized by the shared Gson. With default settings Gson leaves null
        // fields out, so unset fields of DeleShopModel do not appear in the encrypted body. A null
        // model serializes to the text null, which is still encrypted and sent.
        String body = AESOperator.getInstance().encrypt(gson.toJson(deleteCartReq));
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.deleteCart(urlMap, requestBody));
    }

    //更新商品数量
    public static Observable<BaseModel> updateAmount(String id, int amount) {
        // Sends the cart entry id and the new amount as a number; no merchantinfoId is added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("amount", amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.updateAmount(urlMap, requestBody));
    }

    //获取地址库信息
    public static Observable<BaseModel> getarea(String id) {
        // id is optional: with a non-empty id the body is {"id":...}; with null or "" it is {}.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(id))
                jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getarea(urlMap, requestBody));
    }

    //添加收货地址
    public static Observable<RspAdddizhi> addressAdd(String provinceId, String cityId, String areaId, String address, String name, String phone, String province, String city, String area) {
        // areaId and area are the only optional fields; everything else is put even when empty.
        // Example: with areaId "" and area "" the body has the province and city ids and names,
        // address, name, phone and merchantinfoId, but no area keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("provinceId", provinceId);
            jsonObject.put("cityId", cityId);
            if (!TextUtils.isEmpty(areaId))
                jsonObject.put("areaId", areaId);
            jsonObject.put("address", address);
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            if (!TextUtils.isEmpty(area))
                jsonObject.put("area", area);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addressAdd(urlMap, requestBody));
    }

    //修改地址
    public static Observable<BaseModel> addressUpdate(String provinceId, String cityId, String areaId, String address, String name, String phone, String province, String city, String area, String id) {
        // Same fields as addressAdd plus id, the address being changed; areaId and area are again
        // left out when empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("provinceId", provinceId);
            jsonObject.put("cityId", cityId);
            if (!TextUtils.isEmpty(areaId))
                jsonObject.put("areaId", areaId);
            jsonObject.put("address", address);
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("id", id);
            if (!TextUtils.isEmpty(area))
                jsonObject.put("area", area);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addressUpdate(urlMap, requestBody));
    }

    //地址详情（编辑）
    public static Observable<BaseModel> addressDetail(String id) {
        // Sends id and merchantinfoId; the detail comes back as a plain BaseModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addressDetail(urlMap, requestBody));
    }

    //地址列表
    public static Observable<RspAddressList> addressList() {
        // Empty-object body; the list is parsed as RspAddressList.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addressList(urlMap, requestBody));
    }

    //设置默认地址
    public static Observable<BaseModel> setDefaultAddress(String id) {
        // Sends only {id}; the response is a BaseModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.setDefaultAddress(urlMap, requestBody));
    }

    //删除地址
    public static Observable<BaseModel> addressDelete(String id) {
        // Sends only {id} to the addressDelete endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addressDelete(urlMap, requestBody));
    }

    //商品收藏
    public static Observable<BaseModel> produceTocollection(String type, String businessId) {
        // type and businessId are passed through as given; null values drop their keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("businessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.produceTocollection(urlMap, requestBody));
    }

    //提交订单
    public static Observable<OrderMoenyBean> ordersSubmitOrder(CommitOrderModel orderModel) {
        // The order is serialized once for the Android log and again for the body. Both produce
        // the same text as long as the model is not changed between the two calls.
        Log.d(">>>>>>>", ">>>>>buycarac:>>>" + gson.toJson(orderModel));
        // Gson leaves null fields of CommitOrderModel out of the encrypted JSON.
        String body = AESOperator.getInstance().encrypt(gson.toJson(orderModel));
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.ordersSubmitOrder(urlMap, requestBody));
    }

    //获取订单详情
    public static Observable<RspOrderDetailInfo> dingdanxiangqing(String id) {
        // Sends only {id}; the response is parsed as RspOrderDetailInfo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.dingdanxiangqing(urlMap, requestBody));
    }

    //获取套餐订单详情
    public static Observable<RsptaocanDetail> taocanxiangqing(String orderId) {
        // Sends only {orderId}; the response is parsed as RsptaocanDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.taocanxiangqing(urlMap, requestBody));
    }

    //获取待付款订单信息
    public static Observable<RspJieShuanOrder> daifukaunorders(String orderId) {
        // Sends only {orderId}; the response is parsed as RspJieShuanOrder.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.daifukaunorders(urlMap, requestBody));
    }

    //套餐获取待付款订单信息
    public static Observable<RspTaoCanJieSuan> taocanordersfukuan(String type, String orderId, List<String> goodIds) {
        // Every id in goodIds becomes {"id": id} in a JSONArray before the type switch. Types "1"
        // and "3" send only orderId, type "2" sends only goodIds, and any other type sends {}.
        // Example: type "2" with goodIds ["a","b"] gives {"goodIds":[{"id":"a"},{"id":"b"}]}.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // The loop runs before the switch, so goodIds must be non-null even for types "1" and
            // "3"; a null list throws inside the try and the body stays {}.
            for (String item : goodIds) {
                JSONObject jsonObject1 = new JSONObject();
                String id = item;
                // putOpt does nothing for a null value, so a null element becomes an empty object
                // {} in the array.
                jsonObject1.putOpt("id", id);
                jsonArray.put(jsonObject1);
            }
            switch (type) {
                case "1":
                    jsonObject.put("orderId", orderId);
                    break;
                case "2":
                    jsonObject.put("goodIds", jsonArray);
                    break;
                case "3":
                    jsonObject.put("orderId", orderId);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.taocanordersfukuan(urlMap, requestBody));
    }

    //订单支付
    public static Observable<RspZhiFu> zhifu(String type, String orderId, int payWay, String addressid, int num, double totalpay, double realpay, List<OrderGoodList> orderGoodList, String state, String IsRedpacketPay) {
        // Two body shapes chosen by type. Type "1" pays an existing order with orderId, payWay,
        // state and isRedpacketPay. Type "2" sends payWay, addressid, num, totalpay, realpay, the
        // orderGoodList array, state and isRedpacketPay. Any other type sends {}.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // This local Gson hides the shared static one; both use default settings, so the
            // output is the same.
            Gson gson = new Gson();
            // Each OrderGoodList item is serialized with Gson and parsed back into a JSONObject so
            // it can be nested in the array; fields Gson leaves out as null are absent from that
            // element. orderGoodList must be non-null for either type, because this loop runs
            // first.
            for (OrderGoodList team : orderGoodList) {
                String json = gson.toJson(team);
                JSONObject jsonObject1 = new JSONObject(json);
                jsonArray.put(jsonObject1);
            }
            switch (type) {
                case "1":
                    jsonObject.put("orderId", orderId);
                    jsonObject.put("payWay", payWay);
                    jsonObject.put("state", state);
                    // The key is isRedpacketPay with a lowercase i, whatever the parameter is
                    // called.
                    jsonObject.put("isRedpacketPay", IsRedpacketPay);
                    break;
                case "2":
                    jsonObject.put("payWay", payWay);
                    jsonObject.put("addressid", addressid);
                    jsonObject.put("num", num);
                    // totalpay and realpay are doubles; a NaN or infinite value makes put throw,
                    // which is caught, and every key after it (orderGoodList, state,
                    // isRedpacketPay) is then missing from the body.
                    jsonObject.put("totalpay", totalpay);
                    jsonObject.put("realpay", realpay);
                    jsonObject.put("orderGoodList", jsonArray);
                    jsonObject.put("state", state);
                    jsonObject.put("isRedpacketPay", IsRedpacketPay);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.zhifu(urlMap, requestBody));
    }

    //微信支付待付款订单信息
    public static Observable<RspWeiXinXianDan> daifukaunordersWeiXin(double realpay, String orderNo) {
        // Sends realpay as a JSON number and orderNo as given; the response is parsed as
        // RspWeiXinXianDan.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("realpay", realpay);
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.daifukaunordersWeiXin(urlMap, requestBody));
    }

    //微信支付待付款订单信息
    public static Observable<RspWeiXinXianDan> daifukaunordersWeiXin2(String addresstype, String type, String publishId, String payPosition, String addressid, String reciverName, String reciverPhone, double totalpay, List<GoodList> goodList, double realpay, String orderId, int isYue) {
        // Builds the goods array first, one {goodsId, goodsNum, goodsPayPrice} object per GoodList
        // item, then picks a body by type. Type "1" sends only orderId. Type "2" sends publishId,
        // payPosition "actEnroll", addressid only when addresstype is "1", receiver name and
        // phone, totalpay, goodList, realpay and state. It goes to the same endpoint as
        // daifukaunordersWeiXin.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // goodList must be non-null even for type "1", because this loop runs before the
            // switch; a null list throws and the body stays {}.
            for (GoodList item : goodList) {
                JSONObject jsonObject1 = new JSONObject();
                String goodsId = item.getGoodsId();
                int goodsNum = item.getGoodsNum();
                double goodsPayPrice = item.getGoodsPayPrice();
                jsonObject1.putOpt("goodsId", goodsId);
                jsonObject1.putOpt("goodsNum", goodsNum);
                jsonObject1.putOpt("goodsPayPrice", goodsPayPrice);
                jsonArray.put(jsonObject1);
            }
            switch (type) {
                case "1":
                    jsonObject.put("orderId", orderId);
                    break;
                case "2":
                    jsonObject.put("publishId", publishId);
                    // payPosition is always the literal "actEnroll" in this branch.
                    jsonObject.put("payPosition", "actEnroll");
                    // equals is called on addresstype, so a null addresstype with type "2" throws
                    // here; the exception is caught and the body keeps only publishId and
                    // payPosition, which were put before it.
                    if (addresstype.equals("1"))
                        jsonObject.put("addressid", addressid);
                    jsonObject.put("reciverName", reciverName);
                    jsonObject.put("reciverPhone", reciverPhone);
                    jsonObject.put("totalpay", totalpay);
                    jsonObject.put("goodList", jsonArray);
                    jsonObject.put("realpay", realpay);
                    // The int isYue is sent under the key state.
                    jsonObject.put("state", isYue);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.daifukaunordersWeiXin(urlMap, requestBody));
    }

    //支付宝支付待付款订单信息
    public static Observable<RspZhiFuBaoXianDan> daifukaunordersZhiFuBao(String orderNo) {
        // Sends only {orderNo}; the response is parsed as RspZhiFuBaoXianDan.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.daifukaunordersZhiFuBao(urlMap, requestBody));
    }

    //支付宝支付待付款订单信息
    public static Observable<RspZhiFuBaoXianDan> daifukaunordersZhiFuBao2(String addresstype, String type, String publishId, String addressid, String reciverName, String reciverPhone, double totalpay, List<GoodList> goodList, double realpay, String orderId, int state) {
        // Built like daifukaunordersWeiXin2, with state taken from the state argument, and sent to
        // the daifukaunordersZhiFuBao endpoint. Example: type "2", addresstype "0" and one item
        // (goodsId g, 2 pieces, 9.5) give goodList [{goodsId:g, goodsNum:2, goodsPayPrice:9.5}]
        // and no addressid key.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (GoodList item : goodList) {
                JSONObject jsonObject1 = new JSONObject();
                String goodsId = item.getGoodsId();
                int goodsNum = item.getGoodsNum();
                double goodsPayPrice = item.getGoodsPayPrice();
                jsonObject1.putOpt("goodsId", goodsId);
                jsonObject1.putOpt("goodsNum", goodsNum);
                jsonObject1.putOpt("goodsPayPrice", goodsPayPrice);
                jsonArray.put(jsonObject1);
            }
            switch (type) {
                case "1":
                    jsonObject.put("orderId", orderId);
                    break;
                case "2":
                    jsonObject.put("publishId", publishId);
                    jsonObject.put("payPosition", "actEnroll");
                    // A null addresstype with type "2" throws here, leaving only publishId and
                    // payPosition in the body.
                    if (addresstype.equals("1"))
                        jsonObject.put("addressid", addressid);
                    jsonObject.put("reciverName", reciverName);
                    jsonObject.put("reciverPhone", reciverPhone);
                    jsonObject.put("totalpay", totalpay);
                    jsonObject.put("goodList", jsonArray);
                    jsonObject.put("realpay", realpay);
                    // state is the caller's int, sent as a JSON number.
                    jsonObject.put("state", state);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.daifukaunordersZhiFuBao(urlMap, requestBody));
    }

    //获取订单列表
    public static Observable<RspOrderList> ordersList(int pageNum, int pageSize, int status) {
        // pageNum and pageSize are always sent; status is added only when it is -1, 0, 1 or 2,
        // each copied unchanged. Any other value, e.g. 3, leaves the key out, so the body carries
        // paging alone.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);

            switch (status) {
                case -1:
                    jsonObject.put("status", -1);
                    break;
                case 0:
                    jsonObject.put("status", 0);
                    break;
                case 1:
                    jsonObject.put("status", 1);
                    break;
                case 2:
                    jsonObject.put("status", 2);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.ordersList(urlMap, requestBody));
    }

    //获取套餐订单列表
    public static Observable<RspTaoCanOrder> taocanordersList(int pageNum, int pageSize) {
        // status is fixed at -1 here, so callers choose only the page.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("status", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.taocanordersList(urlMap, requestBody));
    }

    //获取买家卖家订单列表
    public static Observable<RspSellerOrderList> sellerordersList(int pageNum, int pageSize, int status) {
        // The accepted status values differ from ordersList: -1, 0, 3 and 4. A status of 1 or 2 is
        // dropped, so that request carries only paging.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            switch (status) {
                case -1:
                    jsonObject.put("status", -1);
                    break;
                case 0:
                    jsonObject.put("status", 0);
                    break;
                case 3:
                    jsonObject.put("status", 3);
                    break;
                case 4:
                    jsonObject.put("status", 4);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.sellerordersList(urlMap, requestBody));
    }

    //获取搜索订单
    public static Observable<RspSellerOrderList> sousuoordersList(int pageNum, int pageSize, String keyword) {
        // Reuses the sellerordersList endpoint with status fixed at -1 and an added keyword. A
        // null keyword drops the key, giving the same body as sellerordersList with status -1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("status", -1);
            jsonObject.put("keyword", keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.sellerordersList(urlMap, requestBody));
    }

    //取消订单
    public static Observable<BaseModel> ordersCancel(String orderId) {
        // Sends only {orderId} to the ordersCancel endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.ordersCancel(urlMap, requestBody));
    }

    //取消套餐订单
    public static Observable<BaseModel> TaoCanordersCancel(String orderId) {
        // Same {orderId} body as ordersCancel; only the endpoint differs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.TaoCanordersCancel(urlMap, requestBody));
    }

    //确认收货
    public static Observable<BaseModel> TaoCansure(String orderId) {
        // Same {orderId} body, sent to the TaoCansure endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.TaoCansure(urlMap, requestBody));
    }

    //活动确认收货
    public static Observable<BaseModel> Activitysrue(String orderId) {
        // Same {orderId} body, sent to the Activitysrue endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.Activitysrue(urlMap, requestBody));
    }

    //订单支付
    public static Observable<OrderPayModel> orderPay(DeleShopModel zhifumodel) {
        // Uses DeleShopModel, the same model type deleteCart sends, serialized with the shared
        // Gson; the response is parsed as OrderPayModel.
        String body = AESOperator.getInstance().encrypt(gson.toJson(zhifumodel));
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.orderPay(urlMap, requestBody));
    }
    
    //首页
    public static Observable<FirstIndexModel> getindex() {
        // Sends the fixed modelCode "consumer_home" with merchantinfoId. homeIndex and home send
        // "app_home" and childpage sends "point_home", so the modelCode literal is what tells
        // these calls apart.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("modelCode", "consumer_home");
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getindex(urlMap, requestBody));
    }

    //获取限时购商品列表
    public static Observable<FlashGoodsModel> getFlashGoods(int pageNum, int pageSize) {
        // Paging body with pageNum, pageSize and merchantinfoId; the result is parsed as
        // FlashGoodsModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getFlashGoods(urlMap, requestBody));
    }

    //查看物流
    public static Observable<RspLogisticsList> checklogistics(String logisticsNo) {
        // Sends logisticsNo with merchantinfoId; the response is parsed as RspLogisticsList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logisticsNo", logisticsNo);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.checklogistics(urlMap, requestBody));
    }

    //查看物流
    public static Observable<RspChaKanWuLiu> chakanwuliu(String express_code, String express_no) {
        // The underscored arguments express_code and express_no are sent under the keys
        // expressCode and expressNo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("expressCode", express_code);
            jsonObject.put("expressNo", express_no);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.chakanwuliu(urlMap, requestBody));
    }

    //评价
    public static Observable<BaseModel> appraiseAdd(String isAnonymous, String goodsStarLevel, String appraiseText, String orderId, String imgArray) {
        // Rating fields are strings. imgArray is added only when non-empty, so an entry without
        // pictures has no imgArray key; when present it is one string, not a JSON array.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isAnonymous", isAnonymous);
            jsonObject.put("goodsStarLevel", goodsStarLevel);
            jsonObject.put("appraiseText", appraiseText);
            jsonObject.put("orderId", orderId);
            if (!TextUtils.isEmpty(imgArray))
                jsonObject.put("imgArray", imgArray);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.appraiseAdd(urlMap, requestBody));
    }

    //申请退款
    public static Observable<BaseModel> refundMentApplyRefund(String orderId, String orderGoodsId, String refundType, String refundReason, String voucherImg) {
        // All five fields are put. voucherImg is sent as "" when the caller passes an empty
        // string, and only a null drops the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("orderGoodsId", orderGoodsId);
            jsonObject.put("refundType", refundType);
            jsonObject.put("refundReason", refundReason);
            jsonObject.put("voucherImg", voucherImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.refundMentApplyRefund(urlMap, requestBody));
    }

    //申请退款套餐
    public static Observable<BaseModel> pointrefundMentApplyRefund(String orderId, String orderGoodsId, String refundType, String refundReason, String voucherImg) {
        // Sends orderId, refundType, refundReason and voucherImg to the pointrefundMentApplyRefund
        // endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("refundType", refundType);
            jsonObject.put("refundReason", refundReason);
            jsonObject.put("voucherImg", voucherImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.pointrefundMentApplyRefund(urlMap, requestBody));
    }

    //取消退款
    public static Observable<BaseModel> refundMentCancelRefund(String id) {
        // Sends the refund id with merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.refundMentCancelRefund(urlMap, requestBody));
    }

    //附近的门店
    public static Observable<nearShopModel> nearbyshop() {
        // The body holds only merchantinfoId; the response is parsed as nearShopModel.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.nearbyshop(urlMap, requestBody));
    }

    /**
     * Serializes OrderUpdateAddModel with the shared Gson, writes that JSON to the Android log,
     * then serializes it again for encryption. The result is a plain BaseModel.
     */
    public static Observable<BaseModel> updateOrders(OrderUpdateAddModel addModel) {
        Log.d(">>>>>>>>", ">>>>>>orderUpdateAddModel>>>>>" + gson.toJson(addModel));
        String body = AESOperator.getInstance().encrypt(gson.toJson(addModel));
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.updateOrders(urlMap, requestBody));
    }

    /**
     * address and businessClass are optional and skipped when empty; name, phone, businessflag and
     * enterpriseName are always put. memberId comes from the stored user model; a missing model
     * throws a NullPointerException here, which the catch absorbs, so the request goes out with
     * every key except memberId.
     */
    public static Observable<BaseModel> alliancebusiness(String name, String phone, String enterpriseName,
                                                         String businessflag, String businessClass, String address) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            if (!TextUtils.isEmpty(address))
                jsonObject.put("address", address);
            jsonObject.put("businessflag", businessflag);
            jsonObject.put("enterpriseName", enterpriseName);
            if (!TextUtils.isEmpty(businessClass))
                jsonObject.put("businessClass", businessClass);
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("memberId", SPEngine.getSPEngine().getUserModel().data.userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.alliancebusiness(urlMap, requestBody));
    }

    /**
     * publishTypeId is a fixed literal; channelName is added only when non-empty. The result is
     * parsed as RspChannelAdd.
     */
    public static Observable<RspChannelAdd> liveChannelAdd(String channelName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishTypeId", "328207255147253760");
            if (!TextUtils.isEmpty(channelName))
                jsonObject.put("channelName", channelName);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.liveChannelAdd(urlMap, requestBody));
    }

    /**
     * Sends channelId with merchantinfoId; the result is a plain BaseModel.
     */
    public static Observable<BaseModel> getAppStreamAddress(String channelId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelId", channelId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getAppStreamAddress(urlMap, requestBody));
    }

    /**
     * Same {channelId, merchantinfoId} body as getAppStreamAddress, sent to getChannelState.
     */
    public static Observable<BaseModel> getChannelState(String channelId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelId", channelId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getChannelState(urlMap, requestBody));
    }

    /**
     * needRecord and filename come from the caller; format 0 and duration 120 are fixed numbers
     * sent with every call.
     */
    public static Observable<BaseModel> setLiveRecord(String channelId, int needRecord, String filename) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelId", channelId);
            jsonObject.put("needRecord", needRecord);
            jsonObject.put("filename", filename);
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("format", 0);
            jsonObject.put("duration", 120);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.setLiveRecord(urlMap, requestBody));
    }

    /**
     * Sends cid, status, title, publishTypeId and titleImg with merchantinfoId; the result is
     * parsed as RspStartLive.
     */
    public static Observable<RspStartLive> setChannelState(String cid, int status, String title, String publishTypeId, String titleImg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cid", cid);
            jsonObject.put("status", status);
            jsonObject.put("title", title);
            jsonObject.put("publishTypeId", publishTypeId);
            jsonObject.put("titleImg", titleImg);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.setChannelState(urlMap, requestBody));
    }

    /**
     * Paging here uses the keys records and pnum instead of pageNum and pageSize.
     */
    public static Observable<RspLiveBack> getVideoList(String channelId, int records, int pnum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelId", channelId);
            jsonObject.put("records", records);
            jsonObject.put("pnum", pnum);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getVideoList(urlMap, requestBody));
    }

    //获取直播回放详情
    public static Observable<RspVideoInfo> getVideo(String vid, String publishId) {
        // Sends vid, publishId and merchantinfoId; the response is parsed as RspVideoInfo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            jsonObject.put("publishId", publishId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getVideo(urlMap, requestBody));
    }

    //获取带货页面列表
    public static Observable<RspAnchorGoods> anchorGoods(int pageNo, int pageSize, String categoryId) {
        // This method pages with the key pageNo, not pageNum; categoryId is put unconditionally.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("categoryId", categoryId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.anchorGoods(urlMap, requestBody));
    }

    //获取关联商品
    public static Observable<RspAnchorGoods> relGoodsList(int pageNo, int pageSize, String publishId) {
        // Pages with pageNo and pageSize for one publishId; the result shares the RspAnchorGoods
        // type with anchorGoods.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("publishId", publishId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.relGoodsList(urlMap, requestBody));
    }

    //获取直播商品
    public static Observable<RspAnchorGoods> liveGoods(int pageNo, int pageSize, String publishId) {
        // Same body as relGoodsList; only the endpoint differs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("publishId", publishId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.liveGoods(urlMap, requestBody));
    }

    //添加关联商品
    public static Observable<BaseModel> addRelGoodsList(String publishId, List<String> goodsIds) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishId", publishId);
            // The goodsIds list becomes a JSONArray of plain strings, unlike taocanordersfukuan,
            // which wraps each id in an object. Example: ["a","b"] gives "goodsIds":["a","b"].
            JSONArray jsonArray = new JSONArray(goodsIds);
            jsonObject.put("goodsIds", jsonArray);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addRelGoodsList(urlMap, requestBody));
    }

    //获取直播频道列表
    public static Observable<RspChannelList> channelList(int status, int pageNo, int pageSize) {
        // status and paging keys are sent as numbers with merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.channelList(urlMap, requestBody));
    }

    /**
     * publishType is fixed to "live"; videoitem sends "video" and classifyTiezi "post".
     */
    public static Observable<RspTypeList> liveTypeList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishType", "live");
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.liveTypeList(urlMap, requestBody));
    }

    //获取订单列表
    public static Observable<WimiOrderListModel> wimiorderList(String shopId, String orderStatus) {
        // Sends shopId and orderStatus as strings with merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopId", shopId);
            jsonObject.put("orderStatus", orderStatus);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.wimiorderList(urlMap, requestBody));
    }

    /**
     * The userid argument is sent under the key id.
     */
    public static Observable<QueryShopInfoModel> queryshopinfo(String userid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.queryshopinfo(urlMap, requestBody));
    }

    /**
     * type picks the content key: SHOP_INTRODUCTION puts content as description, SHOP_HOUR as
     * shophour, and any other type sends id and modifyType without the content. equals is called
     * on the constant, so a null type does not throw.
     */
    public static Observable<BaseModel> updateshopinfo(String id, String content, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if ("SHOP_INTRODUCTION".equals(type))
                jsonObject.put("description", content);
            else if ("SHOP_HOUR".equals(type))
                jsonObject.put("shophour", content);
            jsonObject.put("modifyType", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.updateshopinfo(urlMap, requestBody));
    }

    /**
     * Sends id with merchantinfoId; the list is parsed as VipListModel.
     */
    public static Observable<VipListModel> getviplist(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getviplist(urlMap, requestBody));
    }

    /**
     * leadUrl is optional. memberId comes from the stored user model; a missing model throws
     * inside the try, so both memberId and merchantinfoId, which is put after it, are absent from
     * the sent body.
     */
    public static Observable<BaseModel> saveleading(String type, String content, String leadUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leadType", type);
            jsonObject.put("content", content);
            if (!TextUtils.isEmpty(leadUrl)) {
                jsonObject.put("leadUrl", leadUrl);
            }
            jsonObject.put("memberId", SPEngine.getSPEngine().getUserModel().data.userId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.saveleading(urlMap, requestBody));
    }

    //店员
    public static Observable<FinddyModel> finddy() {
        // The body holds only merchantinfoId; the result is parsed as FinddyModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.finddy(urlMap, requestBody));
    }

    //删除店员
    public static Observable<BaseModel> deletedy(String ids) {
        // The ids argument is sent unchanged as one string under the key userid.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", ids);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.deletedy(urlMap, requestBody));
    }

    //新增店员
    public static Observable<BaseModel> savedy(String name, String phone, String hiredate) {
        // assistantStatus "0", assistantType "dy" and the remarks value are fixed literals; name,
        // phone and hiredate come from the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("assistantStatus", "0");
            jsonObject.put("remarks", "dddddddd");
            jsonObject.put("assistantType", "dy");
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("name", name);
            jsonObject.put("hiredate", hiredate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.savedy(urlMap, requestBody));
    }

    /**
     * Pages with pageNo and pageSize for a publishTypeId; the result is parsed as RspLiveList.
     */
    public static Observable<RspLiveList> zbList(int pageNo, int pageSize, String publishTypeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("publishTypeId", publishTypeId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.zbList(urlMap, requestBody));
    }

    /**
     * Sends publishId and vid; the response type is RspLiveList.
     */
    public static Observable<RspLiveList> delRecordVideo(String publishId, String vid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishId", publishId);
            jsonObject.put("vid", vid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.delRecordVideo(urlMap, requestBody));
    }

    //关注列表
    public static Observable<FocusModel> focuslist() {
        // The body holds only merchantinfoId; the result is parsed as FocusModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.focuslist(urlMap, requestBody));
    }

    //关注
    public static Observable<GuanZhuAdapterModel> focus() {
        // Same merchantinfoId-only body as focuslist, parsed as GuanZhuAdapterModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.focus(urlMap, requestBody));
    }

    //设为关注/取关
    public static Observable<BaseModel> setFocus(String id) {
        // Sends only {id} to the setFocus endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.setFocus(urlMap, requestBody));
    }

    //足迹列表
    public static Observable<FootPrintListModel> goodsFootprintList(int pageNum, int pageSize) {
        // Paging body with merchantinfoId; the result is parsed as FootPrintListModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.goodsFootprintList(urlMap, requestBody));
    }

    //清除足迹
    public static Observable<CleanListModel> removePrint(String id) {
        // With a non-empty id the body names that goodsId; with null or "" it holds only
        // merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(id))
                jsonObject.put("goodsId", id);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.removePrint(urlMap, requestBody));
    }

    //添加足迹
    public static Observable<AddHistoryListModel> addPrint(String publishId) {
        // publishId is added only when non-empty, otherwise only merchantinfoId is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(publishId))
                jsonObject.put("publishId", publishId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addPrint(urlMap, requestBody));
    }

    //催发货
    public static Observable<BaseModel> remindShipping(String id) {
        // Sends only {id} to the remindShipping endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.remindShipping(urlMap, requestBody));
    }

    //积分收入列表
    public static Observable<RspDetail> memberbillecords(int pageNum, int pageSize, String btype) {
        // btype is optional; an empty value leaves the key out and the request carries paging and
        // merchantinfoId alone.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (!TextUtils.isEmpty(btype))
                jsonObject.put("btype", btype);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.memberbillecords(urlMap, requestBody));
    }


    //收藏列表
    public static Observable<CollectionListModel> collectionList(String publishType, int pageNum, int pageSize) {
        // Sends publishType with paging and merchantinfoId; a null publishType drops that key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishType", publishType);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.collectionList(urlMap, requestBody));
    }

    //添加收藏
    public static Observable<BaseModel> favoriteadd(String publishId) {
        // Sends only publishId, without merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishId", publishId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.favoriteadd(urlMap, requestBody));
    }

    //删除收藏
    public static Observable<BaseModel> collectiondel(String businessId) {
        // Sends businessId with merchantinfoId to the collectiondel endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("businessId", businessId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.collectiondel(urlMap, requestBody));
    }

    //收藏
    public static Observable<BaseModel> collectionadd(String businessId) {
        // Same {businessId, merchantinfoId} body as collectiondel; only the endpoint differs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("businessId", businessId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.collectionadd(urlMap, requestBody));
    }

    //收藏帖子
    public static Observable<BaseModel> collectionaTiezi(String publishId) {
        // Sends publishId with merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishId", publishId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.collectionaTiezi(urlMap, requestBody));
    }

    //退款详细信息
    public static Observable<RspTuikuanDeatail> refundMentDetails(String orderId, String orderGoodsId) {
        // Both identifiers are optional and each is added only when non-empty, so a call with only
        // orderGoodsId sends that key plus merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(orderId))
                jsonObject.put("orderId", orderId);
            if (!TextUtils.isEmpty(orderGoodsId))
                jsonObject.put("orderGoodsId", orderGoodsId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.refundMentDetails(urlMap, requestBody));
    }

    //卖家退款详细信息
    public static Observable<RspMaiJiaTuiKuan> tuikuanxq(String orderId) {
        // Sends only {orderId}; the response is parsed as RspMaiJiaTuiKuan.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.tuikuanxq(urlMap, requestBody));
    }

    //买家取消退款
    public static Observable<BaseModel> cancelRefund(String orderId) {
        // Sends only {orderId} to the cancelRefund endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.cancelRefund(urlMap, requestBody));
    }

    //签到跳转
    public static Observable<GotoSingModel> gotosigned() {
        // Empty-object body; the response is parsed as GotoSingModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.gotosigned(urlMap, requestBody));
    }

    //签到
    public static Observable<SignedModel> signed() {
        // Empty-object body; the response is parsed as SignedModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.signed(urlMap, requestBody));
    }

    //订单详情
    public static Observable<wimiorderDetailModel> wimiorderDetail(String id) {
        // Sends id with merchantinfoId; the response is parsed as wimiorderDetailModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.wimiorderDetail(urlMap, requestBody));
    }

    //我的连结列表
    public static Observable<Rlianjieyonghu> myconnect(int pageNum, int pageSize) {
        // Paging body only, with no merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.myconnect(urlMap, requestBody));
    }


    //系统消息
    public static Observable<RspSystemMsg> msglist() {
        // The body holds only merchantinfoId; messages come back as RspSystemMsg.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.msglist(urlMap, requestBody));
    }

    //银行其他卡接口
    public static Observable<BankListModel> listBank() {
        // Empty-object body; the response is parsed as BankListModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.listBank(urlMap, requestBody));
    }

    //单个商品查看
    public static Observable<VerifyOrderModel> verifyOrder(BuyCarShopListBean buyCarShopBean) {
        // The cart bean is serialized directly with the shared Gson, whose default settings leave
        // null fields out of the body.
        String body = AESOperator.getInstance().encrypt(gson.toJson(buyCarShopBean));
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.verifyOrder(urlMap, requestBody));
    }

    //从购物车查看
    public static Observable<VerifyOrderModel> verifyOrderById(ArrayList<String> idList) {
        // Each id is wrapped as {"id": value} inside batchList. Example: ["7","9"] gives
        // {"batchList":[{"id":"7"},{"id":"9"}]}; an empty list sends {"batchList":[]}.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray idListArr = new JSONArray();
            // idList must be non-null; a null list throws at size() inside the try and the body
            // stays {}.
            for (int i = 0; i < idList.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("id", idList.get(i));
                idListArr.put(jsonObject1);
            }
            jsonObject.put("batchList", idListArr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.verifyOrderById(urlMap, requestBody));
    }

    /**
     * Serializes the freight model with the shared Gson and parses the reply as CalculHttpModel.
     */
    public static Observable<CalculHttpModel> calculateFreight(CalculateFreihtModel calculateFreihtModel) {
        String body = AESOperator.getInstance().encrypt(gson.toJson(calculateFreihtModel));
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.calculateFreight(urlMap, requestBody));
    }

    /**
     * The password is sent under the lowercase key cashpwd, while setCashPwd and sureCash use
     * cashPwd.
     */
    public static Observable<BaseModel> checkPaypassword(String cashPwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cashpwd", cashPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.checkPaypassword(urlMap, requestBody));
    }

    //确认订单
    public static Observable<BaseModel> confireOrder(String id) {
        // Sends only {id} to the confireOrder endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.confireOrder(urlMap, requestBody));
    }

    //套餐商品列表
    public static Observable<RspPackagegoodslist> packagegoodslist(int pageNum, int pageSize) {
        // Paging body with merchantinfoId; the result is parsed as RspPackagegoodslist.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.packagegoodslist(urlMap, requestBody));
    }

    //获取二级页面首页
    public static Observable<ChildpageModel> childpage(String categoryId) {
        // The body is fixed: modelCode "point_home" and merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("modelCode", "point_home");
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.childpage(urlMap, requestBody));
    }


    //商品兑换
    public static Observable<BaseModel> wimibipay(String wapOrderId, String orderAmount, String dealNumber, String paypassword) {
        // All four values are strings, including orderAmount; paypassword appears only inside the
        // encrypted body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wapOrderId", wapOrderId);
            jsonObject.put("orderAmount", orderAmount);
            jsonObject.put("dealNumber", dealNumber);
            jsonObject.put("paypassword", paypassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.wimibipay(urlMap, requestBody));
    }

    //活动报名
    public static Observable<BaseModel> dealpay(String wapOrderId, String orderAmount, String dealNumber, String paypassword) {
        // Same four fields as wimibipay, sent to the dealpay endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wapOrderId", wapOrderId);
            jsonObject.put("orderAmount", orderAmount);
            jsonObject.put("dealNumber", dealNumber);
            jsonObject.put("paypassword", paypassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.dealpay(urlMap, requestBody));
    }

    //获取支付宝支付
    public static Observable<ApilPayModel> getAlipayInfo(String wapOrderId, String orderAmount, String dealNumber) {
        // Same fields as wimibipay minus paypassword, plus merchantinfoId; the response is parsed
        // as ApilPayModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wapOrderId", wapOrderId);
            jsonObject.put("orderAmount", orderAmount);
            jsonObject.put("dealNumber", dealNumber);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getAlipayInfo(urlMap, requestBody));
    }

    //活动订单支付
    public static Observable<OrderMoenyBean> wx_pay(String wapOrderId, String orderAmount, String dealNumber) {
        // Same body as getAlipayInfo, but the response is parsed as OrderMoenyBean, the type
        // ordersSubmitOrder also returns.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wapOrderId", wapOrderId);
            jsonObject.put("orderAmount", orderAmount);
            jsonObject.put("dealNumber", dealNumber);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.wx_pay(urlMap, requestBody));
    }

    //收藏列表
    public static Observable<FavoriteListModel> favoritelist(int pageNum, int pageSize) {
        // Paging body with merchantinfoId; the result is parsed as FavoriteListModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.favoritelist(urlMap, requestBody));
    }

    //录播重播
    public static Observable<RspLiveBack> recordVideos(int pageNo, int pageSize) {
        // Pages with pageNo, not pageNum; the result shares the RspLiveBack type with
        // getVideoList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.recordVideos(urlMap, requestBody));
    }

    //四个tab的跳转
    public static Observable<HomePageInfoModel> getHomePageInfo() {
        // Empty-object body; the response is parsed as HomePageInfoModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getHomePageInfo(urlMap, requestBody));
    }

    /**
     * Sends publishId with merchantinfoId; the result is a plain BaseModel.
     */
    public static Observable<BaseModel> clickReads(String publishId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishId", publishId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.clickReads(urlMap, requestBody));
    }

    //最新首页（无限点）
    public static Observable<RsIndexData> homeIndex() {
        // homeIndex and home send the same body; they differ only in endpoint and response type,
        // RsIndexData here and RsHomeData there.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("modelCode", "app_home");
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.homeIndex(urlMap, requestBody));
    }

    //最新首页（无限点）
    public static Observable<RsHomeData> home() {
        // Same modelCode "app_home" body as homeIndex, parsed as RsHomeData.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("modelCode", "app_home");
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.home(urlMap, requestBody));
    }

    /**
     * Fixed body: merchantinfoId, type -1 and publishType "video".
     */
    public static Observable<Rshipingbiaoqian> videoitem() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("type", -1);
            jsonObject.put("publishType", "video");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.videoitem(urlMap, requestBody));
    }

    /**
     * The pageNo argument is sent under the key pageNum; publishType is fixed to "video".
     */
    public static Observable<Rvideo> videolist(int pageNo, int pageSize, String publishTypeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("publishType", "video");
            jsonObject.put("publishTypeId", publishTypeId);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.videolist(urlMap, requestBody));
    }

    /**
     * page and pageSize are turned into strings by concatenation, so page 2 goes out as "2" rather
     * than the number 2.
     */
    public static Observable<WodeFabuModel> fabuList(int page, int pageSize, String publishType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishType", publishType);
            jsonObject.put("pageNum", page + "");
            jsonObject.put("pageSize", pageSize + "");
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.fabuList(urlMap, requestBody));
    }

    /**
     * platform is an int and version a string, both passed through with merchantinfoId.
     */
    public static Observable<RspUpdata> upgrade(int platform, String version) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", platform);
            jsonObject.put("version", version);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.upgrade(urlMap, requestBody));
    }

    //帖子标签分类
    public static Observable<ClassifyModel> classifyTiezi() {
        // Fixed body: merchantinfoId, type 0 and publishType "post".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("type", 0);
            jsonObject.put("publishType", "post");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.classifyTiezi(urlMap, requestBody));
    }

    //帖子分类列表
    public static Observable<TieZiFenLeiModel> tieZiList(int pageNum, int pageSize, String tagId) {
        // tagId is checked only for null, so an empty tagId is still sent as publishTypeId "".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("publishType", "post");
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (tagId != null)
                jsonObject.put("publishTypeId", tagId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.tieZiList(urlMap, requestBody));
    }

    //论坛分类
    public static Observable<LunTanModel> lunTanList() {
        // Fixed body: merchantinfoId and modelCode "activity_home".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("modelCode", "activity_home");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.lunTanList(urlMap, requestBody));
    }

    //大公司排行
    public static Observable<CompanyModel> companyList() {
        // Fixed body: merchantinfoId and type 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("type", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.companyList(urlMap, requestBody));
    }

    //公司排行顶部
    public static Observable<CompanyDetailsTopModel> companyDetailsTop(String publishTypeId) {
        // Sends only publishTypeId, without merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishTypeId", publishTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.companyDetailsTop(urlMap, requestBody));
    }

    //公司详情下半部
    public static Observable<CompanyDetailsDownModel> companyDetailsDown(String publishType, int pageNum, int pageSize, String companyId) {
        // publishTypeId is added only when companyId is non-empty; publishType and paging are
        // always sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("publishType", publishType);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (companyId != null && !TextUtils.isEmpty(companyId)) {
                jsonObject.put("publishTypeId", companyId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.companyDetailsDown(urlMap, requestBody));
    }

    //发起世界
    public static Observable<FaQiModel> FaQiWorld(String publishTypeId, int pageNum, int pageSize) {
        // publishType is fixed to "post"; publishTypeId and paging come from the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("publishTypeId", publishTypeId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("publishType", "post");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.FaQiWorld(urlMap, requestBody));
    }

    //获取套餐列表
    public static Observable<RspTaoCanList> TaoCanlist() {
        // Empty-object body; the response is parsed as RspTaoCanList.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.TaoCanlist(urlMap, requestBody));
    }

    //获取套餐详情信息
    public static Observable<RspTaoCanXQ> TaoCanxiangqing(String id) {
        // Sends only {id}; the response is parsed as RspTaoCanXQ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.TaoCanxiangqing(urlMap, requestBody));
    }

    //搜索
    public static Observable<SearchModel> search(String tagName) {
        // Searches with publishType fixed to "post" and the caller's tagName.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("publishType", "post");
            jsonObject.put("tagName", tagName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.search(urlMap, requestBody));
    }

    //我的链接用户
    public static Observable<LianjieYonhuModel> connUsers(int pageNum, int pageSize, int status) {
        // status is sent as a number with paging; no merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.connUsers(urlMap, requestBody));
    }

    //主题列表
    public static Observable<ZhutiListModel> zhutilist(int pageNum, int pageSize) {
        // Paging body only; the response is parsed as ZhutiListModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.zhutilist(urlMap, requestBody));
    }

    //无道列表
    public static Observable<ZhutiListModel> wudaolist(int pageNum, int pageSize, String publishTypeId) {
        // Returns ZhutiListModel like zhutilist, but adds publishTypeId, publishType "post" and
        // merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("publishTypeId", publishTypeId);
            jsonObject.put("publishType", "post");
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.wudaolist(urlMap, requestBody));
    }

    //评论列表
    public static Observable<PingLunlistModel> pinglunlist(String publishId, int pageNum, int pageSize) {
        // Sends publishId with paging and merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishId", publishId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.pinglunlist(urlMap, requestBody));
    }

    //添加银行卡
    public static Observable<Raddbankcard> addBankCard(String bankCard, String bankId, String branch, String province, String city, String area) {
        // Sends bankCard, bankId, branch and the province, city and area names; a null value drops
        // its key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankCard", bankCard);
            jsonObject.put("bankId", bankId);
            jsonObject.put("branch", branch);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("area", area);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addBankCard(urlMap, requestBody));
    }

    //添加支付宝账号接口
    public static Observable<Rzhifubao> addzhifubao(String bankCard) {
        // bankCard carries the account string and cardType is fixed at 4.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankCard", bankCard);
            jsonObject.put("cardType", 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addzhifubao(urlMap, requestBody));
    }

    //添加评论
    public static Observable<AddPingLunModel> addpinglun() {
        // The body holds only merchantinfoId; the result is parsed as AddPingLunModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addpinglun(urlMap, requestBody));
    }

    //删除评论
    public static Observable<DeletePingLunModel> deletepinglun(String id) {
        // Sends id with merchantinfoId to the deletepinglun endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.deletepinglun(urlMap, requestBody));
    }

    //评论回复
    public static Observable<PingLunHuiFuModel> pinglunhuifu(String commentId, String commentUserid, String replyContent) {
        // Sends commentId, commentUserid and replyContent with merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commentId", commentId);
            jsonObject.put("commentUserid", commentUserid);
            jsonObject.put("replyContent", replyContent);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.pinglunhuifu(urlMap, requestBody));
    }

    //邀请码页面热搜
    public static Observable<InvitationModel> hotSearch() {
        // The body holds only merchantinfoId; the result is parsed as InvitationModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.hotSearch(urlMap, requestBody));
    }

    //删除主题
    public static Observable<BaseModel> deletezhuti(String id) {
        // Sends id with merchantinfoId to the deletezhuti endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.deletezhuti(urlMap, requestBody));
    }

    //查询地址库
    public static Observable<QueryregionModel> queryregion() {
        // The body holds only merchantinfoId; the result is parsed as QueryregionModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.queryregion(urlMap, requestBody));
    }

    //获取默认收货地址
    public static Observable<GetdefaultAdrModel> getDefaultAdr() {
        // Empty-object body; the response is parsed as GetdefaultAdrModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.getDefaultAdr(urlMap, requestBody));
    }

    //设置默认地址
    public static Observable<SetdefaultAdrModel> setDefaultAdr(String id) {
        // Returns SetdefaultAdrModel, unlike setDefaultAddress, which sends the same {id} to a
        // different endpoint and returns BaseModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.setDefaultAdr(urlMap, requestBody));
    }

    //获取收货地址列表
    public static Observable<ListAddressModel> listAddress(String id) {
        // Sends only {id}; the response is parsed as ListAddressModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.listAddress(urlMap, requestBody));
    }

    //新增地址
    public static Observable<SetdefaultAdrModel> addAddress(String name, String phone, String provinceId,
                                                            String cityId, String areaId, String province,
                                                            String city, String area, String address, String isDefault) {
        // Every field, including areaId, area and isDefault, is put unconditionally and no
        // merchantinfoId is added, unlike addressAdd. isDefault is a string, so the caller decides
        // its exact text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("provinceId", provinceId);
            jsonObject.put("cityId", cityId);
            jsonObject.put("areaId", areaId);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("area", area);
            jsonObject.put("address", address);
            jsonObject.put("isDefault", isDefault);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addAddress(urlMap, requestBody));
    }

    //地址删除
    public static Observable<BaseModel> deleteAddress() {
        // Sends an empty object to the deleteAddress endpoint.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.deleteAddress(urlMap, requestBody));
    }

    //地址编辑
    public static Observable<UpdateAddressModel> updateAddress(String name, String phone, String provinceId,
                                                               String cityId, String areaId, String province,
                                                               String city, String area, String address, String isDefault) {
        // Same ten fields as addAddress, sent to updateAddress and parsed as UpdateAddressModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("provinceId", provinceId);
            jsonObject.put("cityId", cityId);
            jsonObject.put("areaId", areaId);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("area", area);
            jsonObject.put("address", address);
            jsonObject.put("isDefault", isDefault);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.updateAddress(urlMap, requestBody));
    }

    //获取收货地址详情
    public static Observable<UpdateAddressModel> chaAddress(String id) {
        // Sends only {id}; the result shares the UpdateAddressModel type with updateAddress.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.chaAddress(urlMap, requestBody));
    }

    //分类猜你喜欢
    public static Observable<ClasssfyLikeModel> classisfyLike(String id) {
        // Sends only {id}; the response is parsed as ClasssfyLikeModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.classisfyLike(urlMap, requestBody));
    }

    //个人帖子
    public static Observable<PersonalModel> personalTiezi(String userId, int pageNum, int pageSize) {
        // publishType is sent as an empty string, which keeps the key present, where null would
        // remove it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publishType", "");
            jsonObject.put("createByUserID", userId);
            jsonObject.put("merchantinfoId", "370218195857969152");
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.personalTiezi(urlMap, requestBody));
    }

    //权限
    public static Observable<AuthPermissionModel> authPermission() {
        // Empty-object body; the response is parsed as AuthPermissionModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.authPermission(urlMap, requestBody));
    }

    //添加粉丝
    public static Observable<FansModel> addFans(String focusUserid) {
        // Sends only focusUserid; the response is parsed as FansModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("focusUserid", focusUserid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.addFans(urlMap, requestBody));
    }

    //查询是否粉丝
    public static Observable<IsFansModel> isFans(String focusUserid) {
        // Same {focusUserid} body as addFans, parsed as IsFansModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("focusUserid", focusUserid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.isFans(urlMap, requestBody));
    }

    //专题页二级页面
    public static Observable<SubjectMoreModel> subjectMore(String positionCode, int pageNum, int pageSize) {
        // Sends positionCode with paging and merchantinfoId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("positionCode", positionCode);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("merchantinfoId", "370218195857969152");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.subjectMore(urlMap, requestBody));
    }

    //消息每条
    public static Observable<MsgListModel> msgList(String isread, String msgType, int pageNum, int pageSize) {
        // isread and msgType are strings passed through; a null value drops its key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgType", msgType);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("isread", isread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.msgList(urlMap, requestBody));
    }

    //小票上传初始化
    public static Observable<UploadInitModel> uploadInit() {
        // Empty-object body; the response is parsed as UploadInitModel.
        JSONObject jsonObject = new JSONObject();
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.uploadInit(urlMap, requestBody));
    }

    //小票上传添加
    public static Observable<UpLoadAddModel> uploadAdd(String businessname, String address, String money, int consumetype, String imgs, int consumdate) {
        // money is a string, consumetype and consumdate are ints sent as numbers, and imgs is a
        // single string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("businessname", businessname);
            jsonObject.put("address", address);
            jsonObject.put("money", money);
            jsonObject.put("consumetype", consumetype);
            jsonObject.put("imgs", imgs);
            jsonObject.put("consumdate", consumdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.uploadAdd(urlMap, requestBody));
    }

    //小票上传历史记录
    public static Observable<UploadRecordModel> uploadRecord(int pageNum, int pageSize) {
        // Paging body only; the response is parsed as UploadRecordModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.uploadRecord(urlMap, requestBody));
    }

    //积分订单列表
    public static Observable<PointShopOrderModel> PointShopordersList(int pageNum, int pageSize, String status) {
        // status is sent under the key orderStatus, and payStatus is always the empty string. The
        // service method called is pointShopOrdersList with a lowercase p.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("orderStatus", status);
            jsonObject.put("payStatus", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.pointShopOrdersList(urlMap, requestBody));
    }

    //积分订单详情
    public static Observable<PointShopDetailsModel> pointShopDetail(String id) {
        // Sends only {id}; the response is parsed as PointShopDetailsModel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.pointShopDetail(urlMap, requestBody));
    }

    /**
     * Takes the same inputs as register, but the verification code is sent under captcha instead
     * of checkCode, and the request goes to the wxBind endpoint.
     */
    public static Observable<RegisterModel> wxBind(String phone, String password, String checkCode, String invitePhone, String openId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
            jsonObject.put("captcha", checkCode);
            jsonObject.put("merchantinfoId", "370218195857969152");
            if (!TextUtils.isEmpty(invitePhone))
                jsonObject.put("invitePhone", invitePhone);
            if (!TextUtils.isEmpty(openId))
                jsonObject.put("openId", openId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.wxBind(urlMap, requestBody));
    }

    //批量已读
    public static Observable<StateModel> batchRead(JSONArray sendInfoList) {
        // The caller's JSONArray is nested as given under sendInfoList; a null array removes the
        // key and sends {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sendInfoList", sendInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.batchRead(urlMap, requestBody));
    }

    //批量删除
    public static Observable<StateModel> batchDelete(JSONArray sendInfoList) {
        // Same {sendInfoList} body as batchRead, sent to batchDelete.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sendInfoList", sendInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.batchDelete(urlMap, requestBody));
    }

    //信息已读数量
    public static Observable<ReadCountModel> readCount() {
        // msgType is fixed to "sys"; the service method called is spelled readCound.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgType", "sys");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.readCound(urlMap, requestBody));
    }

    /**
     * Builds goodList as daifukaunordersWeiXin2 does, without a type switch: publishId,
     * payPosition "actEnroll", addressid, receiver name and phone, and goodList are always sent,
     * with no totals.
     */
    public static Observable<Rspmianfeidingdan> mianfeiorders(String publishId, String addressid, String reciverName, String reciverPhone, List<GoodList> goodList) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // goodList must be non-null; a null list throws before any key is put, and the body
            // stays {}.
            for (GoodList item : goodList) {
                JSONObject jsonObject1 = new JSONObject();
                String goodsId = item.getGoodsId();
                int goodsNum = item.getGoodsNum();
                double goodsPayPrice = item.getGoodsPayPrice();
                jsonObject1.putOpt("goodsId", goodsId);
                jsonObject1.putOpt("goodsNum", goodsNum);
                jsonObject1.putOpt("goodsPayPrice", goodsPayPrice);
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("publishId", publishId);
            jsonObject.put("payPosition", "actEnroll");
            jsonObject.put("addressid", addressid);
            jsonObject.put("reciverName", reciverName);
            jsonObject.put("reciverPhone", reciverPhone);
            jsonObject.put("goodList", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.mianfeiorders(urlMap, requestBody));
    }

    /**
     * Each goods id string becomes {"goodsId": id}; unlike mianfeiorders, no counts or prices are
     * sent.
     */
    public static Observable<RspQuXiaDan> xiadanorders(String publishId, String reciverName, String reciverPhone, List<String> goodList) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (String item : goodList) {
                JSONObject jsonObject1 = new JSONObject();
                String goodsId = item;
                jsonObject1.putOpt("goodsId", goodsId);
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("publishId", publishId);
            jsonObject.put("reciverName", reciverName);
            jsonObject.put("reciverPhone", reciverPhone);
            jsonObject.put("goodList", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.xiadanorders(urlMap, requestBody));
    }


    /**
     * The orderId argument is sent under the key id.
     */
    public static Observable<BaseModel> pointCancel(String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.pointCancel(urlMap, requestBody));
    }

    /**
     * Like pointCancel, orderId is sent under the key id, here to the pointSure endpoint.
     */
    public static Observable<BaseModel> pointSure(String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.pointSure(urlMap, requestBody));
    }

    /**
     * Sends only logisticsNo, without the merchantinfoId that checklogistics adds.
     */
    public static Observable<PointShopWuLiuModel> pointWuliu(String logisticsNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logisticsNo", logisticsNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = AESOperator.getInstance().encrypt(jsonObject.toString());
        RequestBody requestBody = getBody(body);
        Map<String, String> urlMap = getUrlMap(body);
        return thread(API.pointWuliu(urlMap, requestBody));
    }
}
