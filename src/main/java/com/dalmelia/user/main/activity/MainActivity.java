package com.dalmelia.user.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.buycar.fragments.BuyCarFragment;
import com.dalmelia.user.home.activity.PublishActivity;
import com.dalmelia.user.home.fragments.LTFragment;
import com.dalmelia.user.home.fragments.MainHomeFragment;
import com.dalmelia.user.home.fragments.VideoFragment;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.activity.MessageActivity;
import com.dalmelia.user.mine.fragment.MeFragment;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.views.UpdateDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Main screen: the bottom bar switches the tab fragments (首页, 视频, 活动吧, 我的, 购物车) and its
 * centre "+" opens PublishActivity. Tapping the tab already shown posts event 560 + its index,
 * which that fragment takes as "reload" (560 home ... 563 me).
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_home)
    TextView tab_home;
    @BindView(R.id.tab_video)
    TextView tab_video;
    @BindView(R.id.tab_publish)
    TextView tab_publish;
    @BindView(R.id.tab_lt)
    TextView tab_lt;
    @BindView(R.id.tab_cart)
    TextView tab_cart;
    @BindView(R.id.tab_me)
    TextView tab_me;
    @BindView(R.id.tv_unread)
    TextView tv_unread;

    private static final int TAB_CART = 4;

    private TextView[] tabs;
    private Fragment[] fragments;
    private int current = -1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Index i of both arrays is tab i; the events 560..563 fix the order of the first four.
        tabs = new TextView[]{tab_home, tab_video, tab_lt, tab_me, tab_cart};
        fragments = new Fragment[]{new MainHomeFragment(), new VideoFragment(), new LTFragment(),
                new MeFragment(), new BuyCarFragment()};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        tab_publish.setOnClickListener(this);
        showTab(0);
        showUpdate();
        openMessages(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openMessages(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getReadCount();
    }

    /**
     * BuyCarActivity's message icon comes here with "msg" = true.
     */
    private void openMessages(Intent intent) {
        if (intent.getBooleanExtra("msg", false)) {
            startActivity(new Intent(mContext, MessageActivity.class));
        }
    }

    /**
     * Same rule as the settings screen: an update with a URL and upstatus "0" (forced) or "1".
     */
    private void showUpdate() {
        if (MyApplication.mUpdateInfo != null && !TextUtils.isEmpty(MyApplication.mUpdateInfo.url)
                && ("0".equals(MyApplication.mUpdateInfo.upstatus) || "1".equals(MyApplication.mUpdateInfo.upstatus))) {
            new UpdateDialog(mContext, MyApplication.mUpdateInfo);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_publish) {
            if (APPUtils.checkIsLogin(mContext)) {
                startActivity(new Intent(mContext, PublishActivity.class));
            }
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                if (i == current) {
                    EventBus.getDefault().post(new EventModel(560 + i, null));
                } else {
                    showTab(i);
                }
                if (i == TAB_CART) {
                    updateCart();
                }
                return;
            }
        }
    }

    /**
     * Hides the shown fragment and shows tab i's, adding it on first use so each keeps its state.
     */
    private void showTab(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != -1) {
            transaction.hide(fragments[current]);
        }
        if (fragments[i].isAdded()) {
            transaction.show(fragments[i]);
        } else {
            transaction.add(R.id.main_content, fragments[i]);
        }
        transaction.commit();
        current = i;
        for (int t = 0; t < tabs.length; t++) {
            tabs[t].setTextColor(t == i ? 0xFF005E8A : 0xFF666666);
        }
    }

    private boolean isLogin() {
        return !TextUtils.isEmpty(SPEngine.getSPEngine().getUserModel().data.token);
    }

    /**
     * The cart tab reloads its lines when chosen and when another screen changed the cart.
     */
    private void updateCart() {
        if (isLogin() && fragments[TAB_CART].isAdded()) {
            ((BuyCarFragment) fragments[TAB_CART]).updateData();
        }
    }

    /**
     * Unread system messages, shown as a badge on the 我的 tab, which holds the message entry.
     */
    private void getReadCount() {
        if (!isLogin()) {
            tv_unread.setVisibility(View.GONE);
            return;
        }
        rxDestroy(DalmeLiaAPI.readCount())
                .subscribe(model -> {
                    if (model.isSuccess() && model.data > 0) {
                        tv_unread.setText(model.data > 99 ? "99+" : String.valueOf(model.data));
                        tv_unread.setVisibility(View.VISIBLE);
                    } else {
                        tv_unread.setVisibility(View.GONE);
                    }
                }, throwable -> {
                });
    }

    /**
     * The stored user is fetched again; MeFragment then redraws from it (563).
     */
    private void refleshUser() {
        if (!isLogin()) {
            return;
        }
        rxDestroy(DalmeLiaAPI.reflesh())
                .subscribe(userModel -> {
                    if (userModel.isSuccess() && userModel.data != null) {
                        SPEngine.getSPEngine().setUserModel(userModel);
                        EventBus.getDefault().post(new EventModel(563, null));
                    }
                }, throwable -> {
                });
    }

    @Subscribe
    public void onEvent(EventModel base) {
        switch (base.what) {
            case 557: // 登录
                getReadCount();
                break;
            case 6666: // 用户信息变更
                refleshUser();
                break;
            case 6670: // 购物车变更
                updateCart();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
