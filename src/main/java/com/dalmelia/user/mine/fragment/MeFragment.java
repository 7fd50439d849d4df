/*
 * Shows the signed-in user's profile screen and sends each tapped entry to its own activity. init
 * registers with EventBus, loads the stored UserModel and makes this fragment the click listener
 * for every bound view that gets one. onResume reloads the model each time the fragment comes back
 * to the foreground and fills in the avatar, name and signature. onClick checks the stored user id
 * and token before any navigation and sends users without them to LoginActivity. An EventBus event
 * whose what is 563 re-runs onResume, and onDestroy unregisters what init registered.
 */
package com.dalmelia.user.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.mine.account.activity.AccountActivity;
import com.dalmelia.user.mine.account.activity.DetailActivity;
import com.dalmelia.user.mine.activity.AppSetActivity;
import com.dalmelia.user.mine.activity.FollowActivity;
import com.dalmelia.user.mine.activity.GuanyuwomenActivity;
import com.dalmelia.user.mine.activity.MessageActivity;
import com.dalmelia.user.mine.activity.MyFabuActivity;
import com.dalmelia.user.mine.activity.OpinionActivity;
import com.dalmelia.user.mine.activity.PersonalDetailsActivity;
import com.dalmelia.user.mine.activity.PointShopOrderActivity;
import com.dalmelia.user.mine.activity.ShimingrenzhengStartActivity;
import com.dalmelia.user.mine.activity.ShimingrenzhengfinishActivity;
import com.dalmelia.user.mine.activity.ShouCangActivity;
import com.dalmelia.user.mine.activity.WebJsActity;
import com.dalmelia.user.mine.activity.DalmeLiaShopManagerActivity;
import com.dalmelia.user.mine.model.BankCardInfoModel;
import com.dalmelia.user.mine.myorder.activity.MyOrderPageActivity2;
import com.dalmelia.user.mine.shanghao.activity.GongGaoActivity;
import com.dalmelia.user.mine.shanghao.activity.MemberActivity;
import com.dalmelia.user.mine.shanghao.activity.ShangHaoOrderActivity;
import com.dalmelia.user.mine.shanghao.activity.ZhangGuiActivity;
import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.SPEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing View.OnClickListener lets one onClick method serve every view that initListener
 * wires up, with the view id choosing the target screen.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The bound fields stay package-visible because MeFragment_ViewBinding, in the same package,
     * assigns them directly from the inflated layout.
     */
    @BindView(R.id.lay_setting)
    View lay_setting;
    @BindView(R.id.view_money_bag)
    TextView view_money_bag;
    @BindView(R.id.mineimg_userData)
    ImageView mineimg_userData;
    @BindView(R.id.minetv_niceName)
    TextView minetv_niceName;
    @BindView(R.id.minetv_nice_qianming)
    TextView minetv_nice_qianming;
    @BindView(R.id.minetv_wmguanzhu)
    TextView minetv_wmguanzhu;
    @BindView(R.id.minetv_wmmessage)
    TextView minetv_wmmessage;
    @BindView(R.id.minetv_wmshoucan)
    TextView minetv_wmshoucan;
    @BindView(R.id.minelina_orders)
    View minelina_orders;
    @BindView(R.id.minetv_shiming)
    TextView minetv_shiming;
    @BindView(R.id.minetv_yijianfk)
    TextView minetv_yijianfk;
    @BindView(R.id.minetv_wode_fabu)
    TextView minetv_wode_fabu;
    @BindView(R.id.minetv_canyu_yonhu)
    TextView minetv_canyu_yonhu;
    @BindView(R.id.minetv_guanyu_women)
    TextView minetv_guanyu_women;
    @BindView(R.id.view_order_search)
    View view_order_search;
    @BindView(R.id.view_toutiao)
    View view_toutiao;
    @BindView(R.id.view_huiyuan)
    View view_huiyuan;
    @BindView(R.id.view_zhanggui)
    View view_zhanggui;
    @BindView(R.id.view_shanghao)
    LinearLayout view_shanghao;
    @BindView(R.id.linaShowShopM)
    LinearLayout linaShowShopM;
    @BindView(R.id.pointshop_orders)
    TextView pointshop_orders;
    @BindView(R.id.view_account)
    TextView view_account;
    /**
     * Cached copy of the persisted user, replaced by initData on every init and onResume and read
     * only by onResume; onClick reads SPEngine directly instead.
     */
    private UserModel userModel;
    private BankCardInfoModel bankCardInfoModel;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_me_wm;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Registration comes first so that events posted while the screen is alive reach onEvent;
        // onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        initData();
        initView();
        initListener();
    }


    private void initData() {
        // Reads the user snapshot persisted through SPEngine, so values saved by other screens
        // show up on the next call.
        userModel = SPEngine.getSPEngine().getUserModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The model is reloaded before rendering so that changes saved elsewhere since the last
        // visit appear whenever the fragment resumes.
        initData();
        // When no stored model exists, the header views keep whatever text and image they already
        // had.
        if (userModel != null) {
            PicLoadController.loadCircleHead(mContext, userModel.data.headImg, mineimg_userData);
            // The name label prefers nickName and falls back to phone. With nickName null and a
            // non-empty phone, the phone is shown. When both are empty, neither branch runs and
            // the label keeps its previous text.
            if (userModel.data.nickName != null && !TextUtils.isEmpty(userModel.data.nickName)) {
                minetv_niceName.setText(userModel.data.nickName);
            } else if (userModel.data.phone != null && !TextUtils.isEmpty(userModel.data.phone)) {
                minetv_niceName.setText(userModel.data.phone);
            }
            PicLoadController.loadCircleHead(mContext, userModel.data.headImg, mineimg_userData);
            minetv_nice_qianming.setText(userModel.data.sign);
        }
    }

    private void initView() {
    }

    private void initListener() {
        // Every view registered here goes to onClick. A new entry needs both a listener line here
        // and a matching case in onClick's switch, or taps on it do nothing.
        lay_setting.setOnClickListener(this);
        mineimg_userData.setOnClickListener(this);
        minetv_wmguanzhu.setOnClickListener(this);
        minetv_wmmessage.setOnClickListener(this);
        minetv_wmshoucan.setOnClickListener(this);
        minelina_orders.setOnClickListener(this);
        minetv_shiming.setOnClickListener(this);
        minetv_yijianfk.setOnClickListener(this);
        minetv_wode_fabu.setOnClickListener(this);
        minetv_canyu_yonhu.setOnClickListener(this);
        minetv_guanyu_women.setOnClickListener(this);
        view_money_bag.setOnClickListener(this);

        view_order_search.setOnClickListener(this);
        view_toutiao.setOnClickListener(this);
        view_zhanggui.setOnClickListener(this);
        view_huiyuan.setOnClickListener(this);
        view_shanghao.setOnClickListener(this);
        pointshop_orders.setOnClickListener(this);
        view_account.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Login gate, checked on every tap. If userId or token is null or empty, the tap is
        // dropped, LoginActivity starts and the host activity finishes, so the user cannot come
        // back to this screen with Back.
        if (SPEngine.getSPEngine().getUserModel().data.userId == null || TextUtils.isEmpty(SPEngine.getSPEngine().getUserModel().data.userId) || SPEngine.getSPEngine().getUserModel().data.token == null || TextUtils.isEmpty(SPEngine.getSPEngine().getUserModel().data.token)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            this.getActivity().finish();
        } else {
            // Views whose id has no case fall through the switch silently.
            switch (v.getId()) {
                case R.id.view_shanghao:
                    startActivity(new Intent(mContext, DalmeLiaShopManagerActivity.class));
                    break;
                case R.id.view_order_search:
                    startActivity(new Intent(mContext, ShangHaoOrderActivity.class));
                    break;
                case R.id.view_huiyuan:
                    startActivity(new Intent(mContext, MemberActivity.class));
                    break;
                case R.id.view_zhanggui:
                    startActivity(new Intent(mContext, ZhangGuiActivity.class));
                    break;
                case R.id.view_toutiao:
                    startActivity(new Intent(mContext, GongGaoActivity.class));
                    break;
                case R.id.lay_setting:   //进入到设置页面
                    startActivity(new Intent(mContext, AppSetActivity.class));
                    break;
                case R.id.mineimg_userData: //进入到个人信息页面
                    startActivity(new Intent(mContext, PersonalDetailsActivity.class));
                    break;
                case R.id.minetv_wmmessage: //进入到消息页面
                    startActivity(new Intent(mContext, MessageActivity.class));
                    break;
                case R.id.minetv_wmguanzhu: //进入到关注页面
                    startActivity(new Intent(mContext, FollowActivity.class));
                    break;
                case R.id.minetv_wmshoucan: //进入到收藏页面
                    startActivity(new Intent(mContext, ShouCangActivity.class));
                    break;
                case R.id.minetv_wode_fabu: //进入到我的发布页面
                    Log.d("OkHttp", " 我的发布onClick: ");
                    startActivity(new Intent(mContext, MyFabuActivity.class));
                    break;
                case R.id.view_account: //进入到账户页面
                    startActivity(new Intent(mContext, AccountActivity.class));
                    break;
                case R.id.view_money_bag: //进入到明细页面
                    startActivity(new Intent(mContext, DetailActivity.class));
                    break;
                case R.id.minelina_orders: //进入到我的订单页面
                    // Passes a "type" extra of 0; its meaning is defined by the receiving
                    // activity, and pointshop_orders sends the same value.
                    startActivity(new Intent(mContext, MyOrderPageActivity2.class).putExtra("type", 0));

                    break;
                case R.id.pointshop_orders: //进入到积分商城订单页面
                    startActivity(new Intent(mContext, PointShopOrderActivity.class).putExtra("type", 0));

                    break;
                case R.id.minetv_canyu_yonhu: //打开网页列表页面
                    // The page address is AppConfig.h5_base_url, then "selllist?token=", then the
                    // current token appended as-is. With base B and token T the URL is B +
                    // "selllist?token=" + T. NOTITLE=true goes with it as a separate extra.
                    startActivity(new Intent(mContext, WebJsActity.class).putExtra("URL", AppConfig.h5_base_url + "selllist?token=" + getUserModel().data.token).putExtra("NOTITLE", true));
                    break;
                case R.id.minetv_shiming: //进入到实名认证页面
                    // Comparing from the "1" literal avoids a NullPointerException when isRealName
                    // is null. Any value other than exactly "1", null included, opens the start
                    // screen instead of the finished one.
                    if ("1".equals(SPEngine.getSPEngine().getUserModel().data.isRealName)) {
                        startActivity(new Intent(mContext, ShimingrenzhengfinishActivity.class));
                    } else {
                        startActivity(new Intent(mContext, ShimingrenzhengStartActivity.class));
                    }
                    break;
                case R.id.minetv_yijianfk: //进入到意见反馈页面
                    startActivity(new Intent(mContext, OpinionActivity.class));
                    break;
                case R.id.minetv_guanyu_women: //进入到关于我们
                    startActivity(new Intent(mContext, GuanyuwomenActivity.class));
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(EventModel base) {
        // Only what == 563 is handled and every other event is ignored. The refresh reuses
        // onResume's reload-and-render path. Under @Subscribe's default thread mode this runs on
        // the posting thread, so the view updates here expect the event to be posted from the main
        // thread.
        switch (base.what) {
            case 563: // 刷新用户信息
                onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in init, so EventBus stops delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
