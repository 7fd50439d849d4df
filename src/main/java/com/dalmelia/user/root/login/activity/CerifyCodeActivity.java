/*
 * Final registration step after the phone number has been entered. It reads the phone, an inviter
 * phone and an optional WeChat openid from the launching intent. The countdown view triggers an
 * SMS request, and the server's reply stores the code in smsCode. isData checks the typed code
 * against that stored value and requires a password. The submit button then calls wxBind when an
 * openid was passed, or register otherwise. Both calls open LoginActivity with the phone and post
 * event 556 when they succeed.
 */
package com.dalmelia.user.root.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.ToastUtil;
import com.dalmelia.user.views.CountDownView;

import org.greenrobot.eventbus.EventBus;

public class CerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edregister_code)
    EditText edregister_code;
    @BindView(R.id.edregister_pwd)
    EditText edregister_pwd;
    @BindView(R.id.countDownView)
    CountDownView countDownView;
    @BindView(R.id.iv_hintPWD)
    ImageView iv_hintPWD;
    @BindView(R.id.tv_view_button)
    TextView tv_view_button;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * getdata overwrites these defaults with intent extras, which are null for any key that was
     * not sent.
     */
    private String phone = "";
    private String yqPhone = "";
    private String smsCode = "";//验证码
    /**
     * After getdata, this is null when no "openid" extra was sent, and that null is what selects
     * register over wxBind.
     */
    private String openid = "";//微信openid
    /**
     * Tracks whether the password is shown as plain text. It starts as false, which means masked.
     */
    private boolean isSo = false;

    /*界面ID*/
    @Override
    protected int getLayoutID() {
        return R.layout.activity_code_wm;
    }

    /*初始化*/
    @Override
    protected void init(Bundle savedInstanceState) {
        getdata();
        initListener();
    }

    private void getdata() {
        phone = getIntent().getStringExtra("mobil");
        yqPhone = getIntent().getStringExtra("yqphone");
        openid = getIntent().getStringExtra("openid");
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        tv_view_button.setOnClickListener(this);
        iv_hintPWD.setOnClickListener(this);
        // Each tap on the countdown view requests a new SMS code, and the reply replaces smsCode.
        countDownView.setOnClikcToGetCodeListener(new CountDownView.OnClikcToGetCodeListener() {
            @Override
            public void toGetCodeListener() {
                getCerifyCode();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_hintPWD:
                // Flips the visibility state and swaps both the eye icon and the password masking
                // to match it.
                if (!isSo) {
                    isSo = true;
                    iv_hintPWD.setBackgroundResource(R.drawable.eye_open);
                    edregister_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    isSo = false;
                    iv_hintPWD.setBackgroundResource(R.drawable.eye_close);
                    edregister_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_view_button:    //注册&微信绑定
                if (isData()) {
                    // A non-null openid, even an empty one, chooses the bind endpoint.
                    if (openid != null) {  //微信绑定 绑定接口
                        Log.d(TAG, "微信绑定 绑定接口   onClick: ");
                        wxBind();
                    } else {
                        Log.d(TAG, "微信绑定 注册接口  注册onClick: ");
                        register();
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and show one toast for the first failure. Empty code comes first, then a
     * mismatch with smsCode, then an empty password. Before any SMS reply, smsCode is "", so any
     * non-empty input fails the match.
     */
    private boolean isData() {
        if (TextUtils.isEmpty(edregister_code.getText())) {
            ToastUtil.shortToast(CerifyCodeActivity.this, "验证码不能为空");
        } else if (!edregister_code.getText().toString().trim().equals(smsCode)) {
            ToastUtil.shortToast(CerifyCodeActivity.this, "请输入正确的验证码");
        } else if (TextUtils.isEmpty(edregister_pwd.getText())) {
            ToastUtil.shortToast(CerifyCodeActivity.this, "密码不能为空");
        } else {
            return true;
        }
        return false;
    }

    //微信绑定
    private void wxBind() {
        showProgress();

        // Sends the phone, trimmed password and code, inviter phone and openid. On success it
        // opens LoginActivity with the phone.
        rxDestroy(DalmeLiaAPI.wxBind(phone,
                edregister_pwd.getText().toString().trim(),
                edregister_code.getText().toString().trim(),
                yqPhone,
                openid
        )).subscribe(registerModel -> {
                    try {
                        dismissProgress();
                        if (registerModel.getMeta().isSuccess()) {
                            ToastUtil.shortToast(CerifyCodeActivity.this, "注册成功");
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("mobil", phone);
                            startActivity(intent);
                            // Posts an EventModel with code 556 and no payload to EventBus
                            // subscribers just before this screen finishes.
                            EventBus.getDefault().post(new EventModel(556, null));
                            finish();
                        } else {
                            ToastUtil.shortToast(CerifyCodeActivity.this, registerModel.getMeta().getMessage());
                        }
                    } catch (Exception e) {
                        // Exceptions from the success path stop here. The progress dialog was
                        // already dismissed as the first step.
                        e.getMessage();
                    }
                },
                error -> {
                    // Turns the network error into a throwable whose message is shown, then hides
                    // the progress dialog.
                    Throwable throwable = HttpErrorToast.unifiedError(error, mContext);
                    ToastUtil.shortToast(CerifyCodeActivity.this, throwable.getMessage());
                    dismissProgress();
                });
    }


    /*注册*/
    private void register() {
        showProgress();

        // Same arguments and success handling as wxBind, but sent to the register endpoint.
        rxDestroy(DalmeLiaAPI.register(phone,
                edregister_pwd.getText().toString().trim(),
                edregister_code.getText().toString().trim(),
                yqPhone,
                openid
        )).subscribe(registerModel -> {
                    try {
                        dismissProgress();
                        if (registerModel.getMeta().isSuccess()) {
                            ToastUtil.shortToast(CerifyCodeActivity.this, "注册成功");
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("mobil", phone);
                            startActivity(intent);
                            EventBus.getDefault().post(new EventModel(556, null));
                            finish();
                        } else {
                            ToastUtil.shortToast(CerifyCodeActivity.this, registerModel.getMeta().getMessage());
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                },
                error -> {
                    Throwable throwable = HttpErrorToast.unifiedError(error, mContext);
                    ToastUtil.shortToast(CerifyCodeActivity.this, throwable.getMessage());
                    dismissProgress();
                });
    }

    //获取验证码
    private void getCerifyCode() {
        // Requests a code for the phone with purpose "register".
        rxDestroy(DalmeLiaAPI.getSmsCode(phone, "register")).
                subscribe(smsModel -> {
                            try {
                                // The countdown is stopped first and restarted only on success, so
                                // a failed request leaves the button ready to retry at once.
                                countDownView.end();
                                if (smsModel.getMeta().isSuccess()) {
                                    // The server's data is kept as the expected code that isData
                                    // compares the typed input against.
                                    smsCode = smsModel.getData().toString().trim();
                                    ToastUtil.shortToast(CerifyCodeActivity.this, "验证码发送成功");
                                    countDownView.start();
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }, error -> {
                            Throwable throwable = HttpErrorToast.unifiedError(error, mContext);
                            ToastUtil.shortToast(CerifyCodeActivity.this, throwable.getMessage());
                            // On a network error the countdown is also stopped, so the user can
                            // request again.
                            countDownView.end();
                        }
                );
    }
}
