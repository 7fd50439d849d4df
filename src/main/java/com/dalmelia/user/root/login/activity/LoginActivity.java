/*
 * Phone and password login screen. On init, stored login state decides the path: a logged-in user
 * goes straight to MainActivity, and anyone else sees the phone field pre-filled from the stored
 * user model or the "mobil" extra. The login button validates input, calls DalmeLiaAPI.login and
 * on success hands off to onLoginSuccess, which saves the session, logs into chat, posts an event
 * and opens MainActivity. Other taps toggle password visibility, clear the phone, open
 * registration or reset, or start WEIXIN OAuth through UMShareAPI.
 */
package com.dalmelia.user.root.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.root.LiveIMInitUtils;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.CheckUtil;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.ToastUtil;
import com.dalmelia.user.utils.WXLoginManager;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.tv_log_register)
  TextView mTvReg;
  @BindView(R.id.tv_log_reset)
  TextView mTvRes;

  @BindView(R.id.loginImgSo)
  ImageView loginImgSo;
  @BindView(R.id.tv_view_button)
  TextView mTvBtn;
  @BindView(R.id.et_log_ph)
  EditText mEtPh;
  @BindView(R.id.et_log_psw)
  EditText mEtPsw;
  @BindView(R.id.iv_input_clean)
  ImageView mIvClean;
  @BindView(R.id.view_wx_login)
  View view_wx_login;

  private UMShareAPI mShareAPI;
  /**
   * True while the password is shown as plain text; each tap on loginImgSo flips it and swaps the
   * eye icon.
   */
  private boolean isSo = false;
  /**
   * Filled by getData and read by initView, so getData must run first.
   */
  private String phone = "";
  /**
   * Registered in init and unregistered in onDestroy; the two calls must stay paired.
   */
  WXLoginManager wXLoginManager;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_login_wm;
  }

  /**
   * Order matters: getData sets phone (or leaves the screen) before initView copies phone into the
   * field. wXLoginManager is created last, and onDestroy relies on it being set.
   */
  @Override
  protected void init(Bundle savedInstanceState) {
    mShareAPI = UMShareAPI.get(this);
    getData();
    initView();
    getListener();
    wXLoginManager = new WXLoginManager(this);
    wXLoginManager.register();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Balances the register call made in init.
    wXLoginManager.unregister();
  }


  private void getListener() {
    mTvReg.setOnClickListener(this);
    mTvRes.setOnClickListener(this);
    mTvBtn.setOnClickListener(this);
    mIvClean.setOnClickListener(this);
    view_wx_login.setOnClickListener(this);
    loginImgSo.setOnClickListener(this);
  }

  private UMAuthListener oauthVerify = new UMAuthListener() {
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {


    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
  };

  private void initView() {
    //判断phone是否还有值,有的话就赋值给输入框
    if (!TextUtils.isEmpty(phone)) {
      mEtPh.setText(phone);
    }

  }


  private void getData() {
    //判断用户是否在登录态
    if (SPEngine.getSPEngine().isLoginState()) {
      // A logged-in user skips this screen entirely; finish closes the login page so Back does not
      // return to it.
      startActivity(new Intent(this, MainActivity.class));
      finish();
    } else {
      //设置默认号码
      phone = SPEngine.getSPEngine().getUserModel().data.phone;
      // A non-empty "mobil" extra wins over the stored phone. RegisterActivity uses the same key
      // when it forwards a number, so an empty or missing extra keeps the stored value.
      String intentPhone = getIntent().getStringExtra("mobil");

      if (!TextUtils.isEmpty(intentPhone)) {
        phone = intentPhone;
      }

    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_view_button:
        if (inspectData()) {
          login();
        }
        break;
      case R.id.iv_input_clean:
        mEtPh.setText("");
        break;
      case R.id.loginImgSo:
        // When false, the password becomes visible; otherwise it is masked again.
        if (isSo == false) {
          isSo = true;
          loginImgSo.setBackgroundResource(R.drawable.eye_open);
          mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          isSo = false;
          loginImgSo.setBackgroundResource(R.drawable.eye_close);
          mEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        break;
      case R.id.tv_log_register:
        startActivity(new Intent(mContext, RegisterActivity.class));
        break;
      case R.id.tv_log_reset:
        startActivity(new Intent(mContext, ResetPswActivity2.class));
        break;
      case R.id.view_wx_login:
        // The OAuth result comes back through onActivityResult, which forwards it to UMShareAPI.
        mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, oauthVerify);
        break;
    }
  }


  private boolean inspectData() {
    // Spaces are removed before checktel, so "138 0000 0000" is checked as "13800000000"; the same
    // stripping is used when sending.
    if (!CheckUtil.checktel(mEtPh.getText().toString().replace(" ", ""))) {
      ToastUtil.shortToast(this, getString(R.string.login_text4));
      return false;
    } else if (mEtPsw.getText().toString().length() < 6) {
      ToastUtil.shortToast(this, getString(R.string.login_text5));
      return false;
    } else {
      return true;
    }
  }

  /**
   * 登录
   */
  private void login() {
    // Both the success and error callbacks dismiss this progress indicator, so neither path leaves
    // it on screen.
    showProgress();
    // Sends the space-stripped phone and the trimmed password, with null as the third argument.
    rxDestroy(DalmeLiaAPI.login(mEtPh.getText().toString().replace(" ", ""), mEtPsw.getText().toString().trim(), null))
            .subscribe(new Action1<UserModel>() {
              @Override
              public void call(UserModel model) {
                dismissProgress();
                // A reply that is not a success shows the server's message and leaves the user on
                // this screen.
                if (model.isSuccess()) {
                  onLoginSuccess(LoginActivity.this, model);
                } else ToastUtil.shortToast(LoginActivity.this, model.getMessage());
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable e) {
                dismissProgress();
                // Network or parsing failures are turned into a readable message by
                // HttpErrorToast.
                ToastUtil.shortToast(LoginActivity.this, HttpErrorToast.unifiedError(e, mContext).getMessage());
              }
            });
  }

  /**
   * Static so any screen can finish a login with its own activity. It saves the state and model
   * first, then logs into live and IM chat, posts event 557, calls exit, starts MainActivity and
   * finally closes the caller.
   */
  public static void onLoginSuccess(Activity activity, UserModel model) {
    SPEngine.getSPEngine().setLoginState(true);
    //保存用户的基本信息
    SPEngine.getSPEngine().setUserModel(model);
    //初始化聊天模块的
    LiveIMInitUtils.loginZB();
    LiveIMInitUtils.loginIM();
    //发送登录事件
    EventBus.getDefault().post(new EventModel(557, null));
    exit();
    // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, because that context is
    // not an Activity.
    MyApplication.AppCtx.startActivity(new Intent(MyApplication.AppCtx, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    activity.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Without this forwarding UMShareAPI never receives the WEIXIN authorization result.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
