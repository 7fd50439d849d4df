/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, and every call returns an
 * RxJava 1 Observable. Every method except the two @GET ones posts to a path relative to the
 * Retrofit base URL. Each of those methods sends caller-built query parameters from a map and a
 * caller-built RequestBody, which carries the actual payload and its media type. Retrofit's
 * converter parses each JSON reply into the declared response type. Many paths are declared more
 * than once with different response types, so the same server reply can be read through whichever
 * model a screen needs.
 */
package com.dalmelia.user.http;

import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.response.Raddbankcard;
import com.dalmelia.model.response.Rlianjieyonghu;
import com.dalmelia.model.response.Rjiaoyimingxi;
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
import com.dalmelia.model.response.RspConnect;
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
import com.dalmelia.user.buycar.model.CalculHttpModel;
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
import com.dalmelia.user.mine.model.AddFavoriteListModel;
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
import com.dalmelia.user.mine.model.SetFocusListModel;
import com.dalmelia.user.mine.model.SignedModel;
import com.dalmelia.user.mine.model.StateModel;
import com.dalmelia.user.mine.model.ToCashModel;
import com.dalmelia.user.mine.model.VipListModel;
import com.dalmelia.user.mine.model.WimiOrderListModel;
import com.dalmelia.user.mine.model.wimiorderDetailModel;
import com.dalmelia.user.root.login.model.RegisterModel;
import com.dalmelia.user.root.login.model.SmsModel;
import com.dalmelia.user.root.login.model.UserModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime through Retrofit.create(API.class), so this
 * interface holds no state. The builder needs an RxJava 1 call adapter for the rx.Observable
 * return types, and a converter that can produce the model classes. Because the paths have no
 * leading slash, they are appended to the base URL, which Retrofit requires to end with "/". Each
 * Observable is cold: nothing is sent until it is subscribed, each new subscription issues a fresh
 * request, and unsubscribing cancels it. Retrofit rejects a null query map or a null body with an
 * IllegalArgumentException when the call is built.
 */
public interface API {


    /**
     * 获取短信验证码
     */
    @POST("sms/send")
    Observable<SmsModel> getSmsCode(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * 注册
     */
    @POST("user/register")
    Observable<RegisterModel> register(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /*
     * 登陆
     * */
    @POST("user/login")
    Observable<UserModel> login(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * 微信登陆
     */
    @POST("user/wxLogin")
    Observable<UserModel> wxLogin(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * 微信绑定
     */
    @POST("user/wxBind")
    Observable<RegisterModel> wxBind(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * 获取用户消息
     */
    @POST("msg/mylist")
    Observable<MsgListModel> msgList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * 获取用户未读消息数量
     */
    @POST("msg/getNonReadCount")
    Observable<ReadCountModel> readCound(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //批量删除消息
    @POST("msg/batchDel")
    Observable<StateModel> batchDelete(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //批量标记已读
    @POST("msg/batchRead")
    Observable<StateModel> batchRead(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /*签到*/
    @POST("myhome/gotosigned")
    Observable<GotoSingModel> gotosigned(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    /**
     * Posts to myhome/signed, a different path from gotosigned just above, and parses the reply as
     * SignedModel rather than GotoSingModel. Nothing in this interface links the two calls or
     * requires one to run before the other, so any ordering between them is up to the caller.
     */
    @POST("myhome/signed")
    Observable<SignedModel> signed(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //我的
    @POST("activity/fans/personalInfo")
    Observable<Ruserziliao> Userziliao(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //退出登录
    @POST("login/loginout")
    Observable<BaseModel> logout(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * The reply to myhome/myinfos is typed only as BaseModel. Callers can therefore read only what
     * BaseModel declares; any extra fields the server sends are not exposed through this method.
     */
    @POST("myhome/myinfos")
    Observable<BaseModel> myinfos(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //刷新用户信息
    @POST("user/refresh")
    Observable<UserModel> reflesh(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //用户信息修改
    @POST("user/modifyUser")
    Observable<UserModel> modifyUser(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //系统消息
    @POST("msg/msglist")
    Observable<RspSystemMsg> msglist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    //添加群访问次数
    @POST("activity/clickReads")
    Observable<BaseModel> clickReads(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //系统列表
    @POST("index/index")
    Observable<FirstIndexModel> getindex(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //会员列表
    @POST("member/getviplist")
    Observable<VipListModel> getviplist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //检查更新
    @POST("index/upgrade")
    Observable<RspUpdata> upgrade(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //我的上下关系
    @POST("myhome/myconnect")
    Observable<Rlianjieyonghu> myconnect(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //加盟
    @POST("member/alliancebusiness")
    Observable<BaseModel> alliancebusiness(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

//--------------------------------我的    资产---------------------

    //提现进度
    @POST("cash/cashList")
    Observable<Rtixianxiangqing> cashList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //花币交易明细
    @POST("user/redPacket/list")
    Observable<Rjiaoyimingxi> mmoneyjiaoyi(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //绑定银行卡
    @POST("cash/addCard")
    Observable<BaseModel> addCard(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //实名认证
    @POST("cash/realname")
    Observable<Rshimingrenzheng> realname(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * activity/type/list is also declared by companyList, liveTypeList and classifyTiezi, each
     * with its own response type. The request body the caller sends decides which list the server
     * returns. The declared type only decides how that JSON is mapped, so this method and those
     * three are not interchangeable if the models differ.
     */
    @POST("activity/type/list")
    Observable<Rshipingbiaoqian> videoitem(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * activity/list is shared with companyDetailsDown, personalTiezi, FaQiWorld, zhutilist and
     * wudaolist, which makes six declarations of one path. They differ only in the model the reply
     * is parsed into, so which entries come back depends entirely on the query map and body the
     * caller supplies.
     */
    @POST("activity/list")
    Observable<Rvideo> videolist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to the same cash/addCard path as addCard, but parses the reply as Raddbankcard instead
     * of BaseModel. A caller that needs fields from the reply beyond BaseModel uses this variant.
     * Both send whatever body the caller builds, so the request side is identical.
     */
    @POST("cash/addCard")
    Observable<Raddbankcard> addBankCard(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to cash/addThirdCard, not cash/addCard, and parses the reply into Rzhifubao. Cards
     * added either way sit under the cash/ prefix alongside listCard, setCard and delCard, but
     * this interface does not say whether those calls see cards added through this path.
     */
    @POST("cash/addThirdCard")
    Observable<Rzhifubao> addzhifubao(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

//--------------------------------------------------首页直播的信息
    //Home下面接口合集 /model/modelData
    @POST("model/modelData")
    Observable<RsHomeData> home(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //添加
    @POST("activity/fans/add")
    Observable<FansModel> addFans(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //     推荐内容生成
    @POST("recommend/getRecommends")
    Observable<SubjectMoreModel> subjectMore(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //     推荐闪购商品
    @POST("goods/getFlashGoods")
    Observable<FlashGoodsModel> getFlashGoods(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //直播间礼物列表
    @POST("goods/packagegoodslist")
    Observable<RspPackagegoodslist> packagegoodslist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //结算订单
    @POST("setmealpay/toPay")
    Observable<RspZhiFu> zhifu(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //结算页面
    @POST("actPay/toSettlement")
    Observable<RspJieShuanOrder> daifukaunorders(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Part of the actPay/ group: toBuy (xiadanorders), toSettlement (daifukaunorders), sureOrder
     * (Activitysrue), actFree (mianfeiorders) and this WeChat payment path. The reply is parsed
     * into RspWeiXinXianDan. The interface itself enforces no order among these calls; the caller
     * sequences them.
     */
    @POST("actPay/actWxpay")
    Observable<RspWeiXinXianDan> daifukaunordersWeiXin(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Alipay counterpart of daifukaunordersWeiXin under the same actPay/ prefix, parsed into
     * RspZhiFuBaoXianDan. The two methods differ only in path and response model, so a caller
     * picks one per payment and sends the same style of query map and body.
     */
    @POST("actPay/actAlipay")
    Observable<RspZhiFuBaoXianDan> daifukaunordersZhiFuBao(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //意见反馈
    @POST("systeminfo/adviceback")
    Observable<BaseModel> adviceback(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //商品详情
    @POST("goods/goodsDetail")
    Observable<ShopDeailsModel> goodsDetail(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    //账户余额
    @POST("myhome/mybalance")
    Observable<RspBalance> mybalance(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //生成订单
    @POST("actPay/sureOrder")
    Observable<BaseModel> Activitysrue(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * weimimanager/finddy pairs with savedy and deletedy under the same prefix, and its reply is
     * parsed into FinddyModel. The two write calls return only BaseModel, so this is the only call
     * in the trio whose result exposes a dedicated model.
     */
    @POST("weimimanager/finddy")
    Observable<FinddyModel> finddy(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //关注
    @POST("collection/add")
    Observable<BaseModel> collectionadd(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to collection/del and returns BaseModel, mirroring collectionadd on collection/add.
     * Both send whatever body the caller builds, so the item being removed is identified only by
     * that payload.
     */
    @POST("collection/del")
    Observable<BaseModel> collectiondel(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * The method name and the path disagree. This call posts to collection/address, not to
     * collection/add or collection/del, and its reply is read only as BaseModel. Go by the path
     * when tracing server behaviour.
     */
    @POST("collection/address")
    Observable<BaseModel> produceTocollection(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //设置直播状态
    @POST("live/channel/setstat")
    Observable<RspStartLive> setChannelState(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //微信积分充值
    @POST("recharge/pay")
    Observable<RspWeiXincz> CZweixin(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //支付宝积分充值
    @POST("recharge/pay")
    Observable<RspZhiFuBaocz> CZzhifubao(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //账单记录
    @POST("memberbill/records")
    Observable<RspDetail> memberbillecords(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //地址管理
    @POST("address/list")
    Observable<ListAddressModel> listAddress(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * address/add is also declared by addressAdd, which parses the reply into RspAdddizhi. This
     * variant maps the same reply into SetdefaultAdrModel, the type setDefaultAdr also uses, so
     * whichever fields the two models share are filled from the add response here.
     */
    @POST("address/add")
    Observable<SetdefaultAdrModel> addAddress(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * address/update is declared twice: this variant parses into UpdateAddressModel, and
     * addressUpdate reads the reply only as BaseModel. chaAddress also returns UpdateAddressModel,
     * so changing that model affects both the update and the fetch call.
     */
    @POST("address/update")
    Observable<UpdateAddressModel> updateAddress(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to systeminfo/queryregion, a different prefix from the address/ calls, and returns
     * QueryregionModel. The other region lookup in this interface, getarea on address/getarea,
     * returns only BaseModel, so this is the typed region query.
     */
    @POST("systeminfo/queryregion")
    Observable<QueryregionModel> queryregion(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Fetches a single address from address/get but parses it as UpdateAddressModel, the same type
     * updateAddress returns. This is a separate path from addressDetail, which posts to
     * address/detail and reads the reply only as BaseModel.
     */
    @POST("address/get")
    Observable<UpdateAddressModel> chaAddress(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Second declaration of address/add. The reply here is mapped into RspAdddizhi, whereas
     * addAddress maps the same reply into SetdefaultAdrModel. The request side is identical, so
     * the choice between them only affects which fields the caller can read back.
     */
    @POST("address/add")
    Observable<RspAdddizhi> addressAdd(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Same address/update path as updateAddress, but it exposes only BaseModel. This suits callers
     * that just check the outcome of the update, and it discards any address data the server
     * returns.
     */
    @POST("address/update")
    Observable<BaseModel> addressUpdate(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to address/detail, which is distinct from the address/get path used by chaAddress. The
     * reply is read only as BaseModel, so any address fields in it are not reachable through this
     * method.
     */
    @POST("address/detail")
    Observable<BaseModel> addressDetail(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * address/delete is also declared as deleteAddress further down; both return BaseModel and
     * take the same parameters. The two are therefore equivalent as declared here, and either can
     * be used to remove an address.
     */
    @POST("address/delete")
    Observable<BaseModel> addressDelete(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * address/list is declared both here, returning RspAddressList, and as listAddress, returning
     * ListAddressModel. Screens bound to one model call the matching method. Both hit the same
     * server list, so changing that endpoint affects both.
     */
    @POST("address/list")
    Observable<RspAddressList> addressList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * model/modelData is also used by home (RsHomeData), lunTanList (LunTanModel) and childpage
     * (ChildpageModel), making four declarations. The body picks which model's data the server
     * returns, and the declared type decides how it is parsed, so the wrong pairing yields
     * unfilled fields rather than an error.
     */
    @POST("model/modelData")
    Observable<RsIndexData> homeIndex(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    // 创建订单
    @POST("orders/submitOrder")
    Observable<OrderMoenyBean> ordersSubmitOrder(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    // 获取订单号
    @POST("pay/wx_pay")
    Observable<OrderMoenyBean> wx_pay(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    // 获取验证订单
    @POST("orders/verifyOrder")
    Observable<VerifyOrderModel> verifyOrder(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    // 获取验证订单
    @POST("pay/orderPay")
    Observable<VerifyOrderModel> verifyOrderById(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * orders/confireOrder is also declared as pointSure below, and both return BaseModel with
     * identical parameters. The two methods are therefore the same request under different names.
     */
    @POST("orders/confireOrder")
    Observable<BaseModel> confireOrder(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //提醒发货
    @POST("orders/remindShipping")
    Observable<BaseModel> remindShipping(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to appraise/add and reads the reply only as BaseModel. This is separate from the
     * activity/comment/ calls such as addpinglun, which return their own models.
     */
    @POST("appraise/add")
    Observable<BaseModel> appraiseAdd(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);
    // --------------------------我的号文
    //文章分类标题
    @POST("activity/search")
    Observable<TieZiFenLeiModel> tieZiList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //----------------------公司列表
    @POST("activity/type/list")
    Observable<CompanyModel> companyList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //---------------------家族的主题
    @POST("activity/list")
    Observable<CompanyDetailsDownModel> companyDetailsDown(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //---------------------家族主题的内容
    @POST("activity/typeDetail")
    Observable<CompanyDetailsTopModel> companyDetailsTop(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Another activity/list declaration, parsed into PersonalModel. As with the other five, the
     * caller's query map and body decide which entries the server selects; this method only fixes
     * the mapping of the reply.
     */
    @POST("activity/list")
    Observable<PersonalModel> personalTiezi(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Sixth activity/list variant, parsed into FaQiModel. Its request shape is identical to
     * videolist, companyDetailsDown, personalTiezi, zhutilist and wudaolist, so only the response
     * model distinguishes it.
     */
    @POST("activity/list")
    Observable<FaQiModel> FaQiWorld(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取有权限的分类
    @POST("activity/type/getAuthTypes")
    Observable<AuthPermissionModel> authPermission(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    // 获取评论列表

    @POST("activity/comment/list")
    Observable<PingLunlistModel> pinglunlist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //添加评论
    @POST("activity/comment/add")
    Observable<AddPingLunModel> addpinglun(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //删除
    @POST("activity/comment/delete")
    Observable<DeletePingLunModel> deletepinglun(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //回复
    @POST("activity/comment/reply/add")
    Observable<PingLunHuiFuModel> pinglunhuifu(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    // 获取首页列表
    @POST("model/modelData")
    Observable<LunTanModel> lunTanList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //设置关注
    @POST("activity/fans/add")
    Observable<SetFocusListModel> listfocus(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //我收藏的
    @POST("activity/favorite/list")
    Observable<CollectionListModel> collectionList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //我的足迹
    @POST("activity/history/list")
    Observable<FootPrintListModel> goodsFootprintList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //清空足迹
    @POST("activity/history/clean")
    Observable<CleanListModel> removePrint(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //    收藏
    @POST("activity/favorite/add")
    Observable<BaseModel> collectionaTiezi(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //添加到(我的)历史访问列表
    @POST("activity/history/add")
    Observable<AddHistoryListModel> addPrint(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取订单列表
    @POST("order/myOrders")
    Observable<RspOrderList> ordersList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //查看买家订单
    @POST("order/orderDetail")
    Observable<RspOrderDetailInfo> dingdanxiangqing(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //主页信息
    @POST("weimileading/getHomePageInfo")
    Observable<HomePageInfoModel> getHomePageInfo(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //用摄像头发起直播
    @POST("activity/live/channel/getAppStreamAddress")
    Observable<BaseModel> getAppStreamAddress(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * 获取第三方授权 URL
     */

    @GET
    Observable<Object> getWXAccessToken(@Url String url);


    @GET
    Observable<Object> getWXPersonInfo(@Url String url);

    //主播商品列表
    @POST("goodsmanager/anchorGoods")
    Observable<RspAnchorGoods> anchorGoods(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取关联商品
    @POST("goodsmanager/relGoodsList")
    Observable<RspAnchorGoods> relGoodsList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取商品列表
    @POST("goods/liveGoods")
    Observable<RspAnchorGoods> liveGoods(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //直播频道列表
    @POST("live/channel/channelList")
    Observable<RspChannelList> channelList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //直播分类列表
    @POST("activity/type/list")
    Observable<RspTypeList> liveTypeList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //添加直播频道
    @POST("activity/live/channel/add")
    Observable<RspChannelAdd> liveChannelAdd(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //设置直播录制
    @POST("activity/live/channel/setAlwaysRecord")
    Observable<BaseModel> setLiveRecord(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //录播回放记录
    @POST("activity/recordVideos")
    Observable<RspLiveBack> recordVideos(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取直播视频信息
    @POST("activity/live/video/get")
    Observable<RspVideoInfo> getVideo(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取直播状态
    @POST("activity/live/channel/get")
    Observable<BaseModel> getChannelState(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取直播视频列表
    @POST("activity/recordVideos")
    Observable<RspLiveList> zbList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //删除直播信息
    @POST("activity/delRecordVideo")
    Observable<RspLiveList> delRecordVideo(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取直播回放列表
    @POST("activity/live/channel/getVideoList")
    Observable<RspLiveBack> getVideoList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //添加关联商品
    @POST("activity/live/relGoods/add")
    Observable<BaseModel> addRelGoodsList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //--------------------圈分类
    @POST("activity/type/list")
    Observable<ClassifyModel> classifyTiezi(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * activity/type/focus is also declared as focuslist, which parses into FocusModel instead of
     * GuanZhuAdapterModel. This path differs from activity/type/setFocus, used by classisfyLike
     * and setFocus, so reading focus data and setting it go to different endpoints.
     */
    @POST("activity/type/focus")
    Observable<GuanZhuAdapterModel> focus(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to actPay/actFree and parses into Rspmianfeidingdan. It sits in the actPay/ group
     * beside actWxpay and actAlipay, but it is a separate path with its own model.
     */
    @POST("actPay/actFree")
    Observable<Rspmianfeidingdan> mianfeiorders(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //平安好友查询
    @POST("user/commisionByConnUsers")
    Observable<LianjieYonhuModel> connUsers(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //提现
    @POST("cash/toCash")
    Observable<ToCashModel> toCash(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //提现
    @POST("cash/toCash")
    Observable<ToCashModel> toMoney(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //确认提现
    @POST("cash/sureCash")
    Observable<BaseModel> sureCash(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //删除提现卡
    @POST("cash/delCard")
    Observable<BaseModel> delCard(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to cash/setCard and reads the reply only as BaseModel. Together with delCard and
     * listCard it works on the cards kept under the cash/ prefix; the body identifies which card
     * is targeted.
     */
    @POST("cash/setCard")
    Observable<BaseModel> setCard(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Returns the card list from cash/listCard as CardListModel. The write calls setCard, delCard
     * and addCard return only BaseModel, so callers that need to see a change must issue this call
     * again.
     */
    @POST("cash/listCard")
    Observable<CardListModel> listCard(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //入驻微米商圈
    @POST("weimimanager/savedy")
    Observable<BaseModel> savedy(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //徽牌加盟
    @POST("weimileading/saveleading")
    Observable<BaseModel> saveleading(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //查询商圈信息
    @POST("weimishop/queryshopinfo")
    Observable<QueryShopInfoModel> queryshopinfo(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //更新商圈信息
    @POST("weimishop/updateshopinfo")
    Observable<BaseModel> updateshopinfo(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //删除微米商圈
    @POST("weimimanager/deletedy")
    Observable<BaseModel> deletedy(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //删除主题
    @POST("activity/delete")
    Observable<BaseModel> deletezhuti(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //主题列表
    @POST("activity/list")
    Observable<ZhutiListModel> zhutilist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //---------------------家族的五道
    @POST("activity/list")
    Observable<ZhutiListModel> wudaolist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //我的发布
    @POST("activity/myList")
    Observable<WodeFabuModel> fabuList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取支付宝支付信息
    @POST("pay/getAlipayInfo")
    Observable<ApilPayModel> getAlipayInfo(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    //------------------------修改密码-----------------------

    @POST("user/forgotPwd")
    Observable<BaseModel> forgotPwd(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //设置提现密码
    @POST("cash/setCashPwd")
    Observable<BaseModel> setCashPwd(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //提现设置修改
    @POST("cash/setCashPwd")
    Observable<BaseModel> forgotCashPwd(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //店铺分类列表
    @POST("index/search")
    Observable<ShopItemModel> goodsList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //搜索
    @POST("activity/search")
    Observable<SearchModel> search(@QueryMap Map<String, String> stringStringMap, @Body RequestBody requestBody);

    //买商品
    @POST("pay/wimibipay")
    Observable<BaseModel> wimibipay(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //取消订单
    @POST("setmeal/order/cancelOrder")
    Observable<BaseModel> TaoCanordersCancel(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //套餐列表
    @POST("setmeal/list")
    Observable<RspTaoCanList> TaoCanlist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //确认订单
    @POST("setmeal/order/sureOrder")
    Observable<BaseModel> TaoCansure(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //掉起购买  套餐详情
    @POST("setmeal/detail")
    Observable<RspTaoCanXQ> TaoCanxiangqing(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //我的套餐订单
    @POST("setmeal/order/myOrders")
    Observable<RspTaoCanOrder> taocanordersList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //查看物流
    @POST("setmeal/order/logisticsInfo")
    Observable<RspChaKanWuLiu> chakanwuliu(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    //查看物流
    @POST("orders/checklogistics")
    Observable<PointShopWuLiuModel> pointWuliu(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //套餐订单详情
    @POST("setmeal/order/myOrderDetail")
    Observable<RsptaocanDetail> taocanxiangqing(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //套餐结算
    @POST("setmeal/order/toSettlement")
    Observable<RspTaoCanJieSuan> taocanordersfukuan(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

// 点亮
    @POST("activity/type/setFocus")
    Observable<ClasssfyLikeModel> classisfyLike(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Same activity/type/setFocus path as classisfyLike, but it exposes only BaseModel, whereas
     * classisfyLike parses the reply into ClasssfyLikeModel. Use this variant when only the
     * outcome matters.
     */
    @POST("activity/type/setFocus")
    Observable<BaseModel> setFocus(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //查询用户是否关注此主体
    @POST("activity/fans/exists")
    Observable<IsFansModel> isFans(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //标签列表
    @POST("tag/list")
    Observable<InvitationModel> invitationTitle(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //正在爆光 - 默认热门搜索
    @POST("tag/list")
    Observable<InvitationModel> hotSearch(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取购物车列表
    @POST("goods/getGoodsCarList")
    Observable<GoodCarListModel> getGoodsCarList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //加入购物车
    @POST("goods/addToGoodsCar")
    Observable<BaseModel> addToGoodsCar(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //删除购物车
    @POST("goods/deleteCart")
    Observable<BaseModel> deleteCart(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //修改购物车数量
    @POST("goods/updateAmount")
    Observable<BaseModel> updateAmount(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /*结算*/
    @POST("orders/calculateFreight")
    Observable<CalculHttpModel> calculateFreight(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //更新订单
    @POST("orders/updateOrders")
    Observable<BaseModel> updateOrders(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //删除地址
    @POST("address/delete")
    Observable<BaseModel> deleteAddress(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //设置默认地址
    @POST("address/setDefaultAdr")
    Observable<BaseModel> setDefaultAddress(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //订单取消
    @POST("orders/cancel")
    Observable<BaseModel> pointCancel(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //取消订单
    @POST("order/cancelOrder")
    Observable<BaseModel> ordersCancel(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    //取消退款
    @POST("refundMent/cancelRefund")
    Observable<BaseModel> refundMentCancelRefund(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //退款详情
    @POST("refundMent/details")
    Observable<RspTuikuanDeatail> refundMentDetails(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //点击立即结算
    @POST("actPay/toBuy")
    Observable<RspQuXiaDan> xiadanorders(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //申请退款
    @POST("refundMent/applyRefund")
    Observable<BaseModel> pointrefundMentApplyRefund(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //确认收货
    @POST("orders/confireOrder")
    Observable<BaseModel> pointSure(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //列表
    @POST("orders/list")
    Observable<PointShopOrderModel> pointShopOrdersList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //详情
    @POST("orders/detail")
    Observable<PointShopDetailsModel> pointShopDetail(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to orders/wimiorderList, a different path from orders/list (pointShopOrdersList) and
     * order/myOrders (ordersList). Each order list therefore comes from its own endpoint and
     * parses into its own model.
     */
    @POST("orders/wimiorderList")
    Observable<WimiOrderListModel> wimiorderList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Detail companion to wimiorderList on orders/wimiorderDetail. The response type
     * wimiorderDetailModel is spelled with a lower-case first letter and must be referenced
     * exactly that way.
     */
    @POST("orders/wimiorderDetail")
    Observable<wimiorderDetailModel> wimiorderDetail(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //-------------退款接口--------------

    @POST("refund/applyRefund")
    Observable<BaseModel> refundMentApplyRefund(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    // 取消退款
    @POST("refund/cancelRefund")
    Observable<BaseModel> cancelRefund(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //获取二级地区
    @POST("address/getarea")
    Observable<BaseModel> getarea(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    /*查询商家订单*/
    @POST("order/sellerOrders")
    Observable<RspSellerOrderList> sellerordersList(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //商家退款详情
    @POST("refund/sellerDetails")
    Observable<RspMaiJiaTuiKuan> tuikuanxq(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * 校验支付密码
     */
    @POST("pay/checkPaypassword")
    Observable<BaseModel> checkPaypassword(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * 再次付款
     */
    @POST("pay/dealpay")
    Observable<BaseModel> dealpay(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    /**
     * orders/checklogistics is also declared as pointWuliu, which parses into PointShopWuLiuModel.
     * This variant maps the same reply into RspLogisticsList, so the two methods differ only in
     * which model receives the data.
     */
    @POST("orders/checklogistics")
    Observable<RspLogisticsList> checklogistics(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Posts to bill/billList, parsed into RspMingXi. This is a separate path from
     * memberbill/records (memberbillecords) and user/redPacket/list (mmoneyjiaoyi), so each record
     * list is served and parsed independently.
     */
    @POST("bill/billList")
    Observable<RspMingXi> mingxi(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * 补商品图片
     */
    @POST("model/modelData")
    Observable<ChildpageModel> childpage(@QueryMap Map<String, String> stringMap, @Body RequestBody requestBody);

    //    根据位置返回店铺之类的
    @POST("weimishop/nearbyshop")
    Observable<nearShopModel> nearbyshop(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * pay/orderPay is also declared as verifyOrderById, which parses into VerifyOrderModel. This
     * variant reads the same reply as OrderPayModel; the request parameters are identical.
     */
    @POST("pay/orderPay")
    Observable<OrderPayModel> orderPay(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    /*获取默认地址*/
    @POST("address/getDefaultAdr")
    Observable<GetdefaultAdrModel> getDefaultAdr(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /*设置默认地址*/
    @POST("address/setDefaultAdr")
    Observable<SetdefaultAdrModel> setDefaultAdr(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);


    /*获取收藏列表*/
    @POST("activity/favorite/list")
    Observable<FavoriteListModel> favoritelist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /*收藏*/
    @POST("activity/favorite/add")
    Observable<BaseModel> favoriteadd(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /*关注列表*/
    @POST("activity/type/focus")
    Observable<FocusModel> focuslist(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //上传凭证
    @POST("uploadticket/add")
    Observable<UpLoadAddModel> uploadAdd(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    /**
     * Sits between uploadAdd (uploadticket/add) and uploadRecord (uploadticket/list) under the
     * same prefix and parses into UploadInitModel. The interface does not require this call to
     * come before uploadAdd.
     */
    @POST("uploadticket/init")
    Observable<UploadInitModel> uploadInit(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //上传记录
    @POST("uploadticket/list")
    Observable<UploadRecordModel> uploadRecord(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //充值初始化
    @POST("recharge/init")
    Observable<RspMoRen> morenCZ(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);

    //银行列表
    @POST("bank/getBanks")
    Observable<BankListModel> listBank(@QueryMap Map<String, String> queryMap, @Body RequestBody requestBody);



}
