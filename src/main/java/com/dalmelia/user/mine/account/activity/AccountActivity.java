/*
 * Shows the account screen: balance and points from the toMoney request, commission figures from a
 * refreshed user profile, and links to the recharge, withdrawal and details screens. A progress
 * indicator is shown in init and dismissed only by the balance request's callbacks. Both requests
 * are issued on every onStart, so coming back from another screen redraws the figures. The
 * withdrawal tile is gated on the isRealName value of the user model returned by getUserModel().
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.activity.ShimingrenzhengStartActivity;
import com.dalmelia.user.mine.model.ToCashModel;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.SPEngine;

public class AccountActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.view_tixian)
    View view_tixian;
    @BindView(R.id.view_congzhi)
    View view_congzhi;
    @BindView(R.id.tv_yuer)
    TextView tv_yuer;
    @BindView(R.id.tv_guliGold)
    TextView tv_guliGold;
    @BindView(R.id.tv_allGold)
    TextView tv_allGold;
    @BindView(R.id.tv_point)
    TextView tv_point;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_account;
    }

    /**
     * Last successful balance payload. It is kept when a later successful response has null data,
     * so updateView then redraws the earlier values.
     */
    ToCashModel.ToCashModeldata dataInfo;

    @Override
    protected void init(Bundle savedInstanceState) {
        view_tixian.setOnClickListener(this);
        view_congzhi.setOnClickListener(this);
        // Only getYuE's success or error callback dismisses this, and onStart starts that request.
        showProgress();
    }

    @Override
    protected void onStart() {
        super.onStart();
        refleshUserData(); //刷新用户数据
        getYuE();
    }


    /**
     * Requests balance data. On success it stores any non-null data and redraws; on failure it
     * toasts the server message or the unified network error.
     */
    private void getYuE() {
        rxDestroy(DalmeLiaAPI.toMoney())
                .subscribe((ToCashModel toCashModel) -> {
                    dismissProgress();
                    if (toCashModel.isSuccess()) {
                        if (toCashModel.data != null) {
                            dataInfo = toCashModel.data;
                        }
                        updateView();
                    } else {
                        toast(toCashModel.getMessage());
                    }
                }, (Throwable error) -> {
                    dismissProgress();
                    toast(HttpErrorToast.unifiedError(error, this).getMessage());
                });
    }


    /**
     * Fetches the user profile and stores it through SPEngine before calling initView, which reads
     * getUserModel(). Errors are ignored without a toast and leave the previous commission text.
     */
    private void refleshUserData() {
        rxDestroy(DalmeLiaAPI.reflesh())
                .subscribe((UserModel userModel) -> {
                    if (userModel.isSuccess()) {
                        if (userModel.data != null) {
                            SPEngine.getSPEngine().setUserModel(userModel);
                            initView();
                        }
                    } else {
                        toast(userModel.getMessage());
                    }
                }, (Throwable error) -> {
                });
    }

    /**
     * Shows today's and total commission from the user model. It is called only after a successful
     * refresh with non-null data.
     */
    private void initView() {
        tv_guliGold.setText(getUserModel().data.todcommission);
        tv_allGold.setText(getUserModel().data.totalcommission);
    }

    /**
     * Nothing is drawn while dataInfo is null, so the views keep their layout text until a balance
     * arrives.
     */
    private void updateView() {
        if (dataInfo != null) {
            tv_yuer.setText(dataInfo.balance);
            tv_point.setText(dataInfo.points);

            Log.d(TAG, "updateView: dataInfo.balance  " +dataInfo.balance);
            Log.d(TAG, "updateView: dataInfo.points  " +dataInfo.points);
            Log.d(TAG, "updateView: dataInfo.cashMax  " +dataInfo.cashMax);
        }
    }

    /**
     * The right text registered here arrives in onClick as tv_main_title_right.
     */
    @Override
    protected void initToolBar() {
        setTitles("账户");
        setRightText(R.string.mx);
        setRightClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_congzhi:
                startActivity(new Intent(AccountActivity.this, ChongZhiActivity.class));
                break;

            case R.id.view_tixian:
                // isRealName is parsed as an integer. The value 1 opens WithDrawalsMyActivity, and
                // any other number opens ShimingrenzhengStartActivity.
                if (Integer.valueOf(getUserModel().data.isRealName) == 1) {
                    startActivity(new Intent(AccountActivity.this, WithDrawalsMyActivity.class));
                } else {
                    startActivity(new Intent(AccountActivity.this, ShimingrenzhengStartActivity.class));
                }
                break;
            // Click on the toolbar's right text, registered in initToolBar.
            case R.id.tv_main_title_right:
                startActivity(new Intent(AccountActivity.this, MingXiDetailActivity.class));
                break;
        }
    }

}
