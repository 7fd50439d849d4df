/*
 * Lets the user reset either a cash (payment) password or a login password, after confirming an
 * SMS code sent to the phone number stored for the user. init reads the "type" extra and sets up
 * the screen for one of the two cases. It also picks the SMS template key and shows the stored
 * phone number. Tapping the count-down view requests a code for that number and template. Submit
 * checks that the code and password fields are not empty, then sends them with the phone number to
 * the matching API call, and closes the screen once the server reports success.
 */
package com.dalmelia.user.mine.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.views.CountDownView;

public class ResetPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.view_submit)
    Button view_submit;

    @BindView(R.id.edit_resetPwd)
    EditText edit_resetPwd;

    @BindView(R.id.edit_resetCode)
    EditText edit_resetCode;

    @BindView(R.id.countDownView)
    CountDownView countDownView;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private String smsCode;

    /**
     * Intent extra "type": "1" selects the cash-password path and "2" the login-password path; in
     * onClick any value other than "1" takes the login path.
     */
    private String type;

    /**
     * Template key sent with getSmsCode; only types "1" and "2" assign it, so any other type
     * leaves it null.
     */
    private String tempCode;

    /**
     * Read once in init and used as the destination of the SMS code request.
     */
    String phone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mereset_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = "0";
        type = getIntent().getStringExtra("type");
        // Only "1" and "2" change the screen; any other value leaves the title and hint as set by
        // the layout.
        switch (type) {
            case "1":
                tv_title_name.setText("修改支付密码");
                edit_resetPwd.setHint("设置6位数的密码");
                // setFilters replaces the field's whole filter array, so after this the only limit
                // is six characters, matching the hint.
                edit_resetPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                tempCode = "set_cash_pwd";

                break;
            case "2":
                tv_title_name.setText("修改登陆密码");
                tempCode = "forgot_pwd";

                break;
        }

        // Shown in tv_phone so the user can see which number will receive the code.
        phone = SPEngine.getSPEngine().getUserModel().data.phone;
        tv_phone.setText(phone);
        initListener();
    }

    private void initListener() {
        iv_title_left.setOnClickListener(this);
        view_submit.setOnClickListener(this);
        countDownView.setOnClikcToGetCodeListener(new CountDownView.OnClikcToGetCodeListener() {
            @Override
            public void toGetCodeListener() {
                rxDestroy(DalmeLiaAPI.getSmsCode(phone, tempCode))
                        .subscribe(smsModel -> {
                            try {
                                // end() runs for every response and start() runs only when meta
                                // reports success, so a failed send leaves the countdown stopped.
                                countDownView.end();
                                if (smsModel.getMeta().isSuccess()) {
                                    toast("验证码发送成功");
                                    countDownView.start();
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }, e -> {
                            // unifiedError turns the raw throwable into one whose message is shown
                            // to the user, and the countdown is then stopped as on a failed
                            // response.
                            Throwable throwable = HttpErrorToast.unifiedError(e, mContext);
                            toast(throwable.getMessage());
                            countDownView.end();
                        });
            }
        });
    }

    /**
     * 验证码和密码输入框非空验证
     */
    private boolean isData() {
        // Both fields are trimmed, so input of only spaces counts as empty; the code is checked
        // before the password, and only the first empty field is reported.
        if (TextUtils.isEmpty(edit_resetCode.getText().toString().trim())) {
            toast("验证码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(edit_resetPwd.getText().toString().trim())) {
            toast("密码不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_submit:

                // Nothing is sent unless both fields pass; type "1" resets the cash password and
                // any other type resets the login password.
                if (isData()) {
                    if (type.equals("1")) {
                        setCashPwd();
                    } else {
                        setPwd();
                    }
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    private void setCashPwd() {
        // Sends the stored phone number with the trimmed new password and code; on success the
        // screen closes, otherwise the server's own message is shown and the user stays to correct
        // the input.
        rxDestroy(DalmeLiaAPI.forgotCashPwd(getUserModel().data.phone, edit_resetPwd.getText().toString().trim(), edit_resetCode.getText().toString().trim()))
                .subscribe(baseModel -> {
                    try {
                        if (baseModel.isSuccess()) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(baseModel.getMessage());
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }, e -> {
                    // Transport errors show the generic error_text string, not a server message,
                    // and dismiss any progress indicator.
                    toast(getString(R.string.error_text));
                    dismissProgress();
                });
    }

    private void setPwd() {
        // Same flow as setCashPwd, but the values go to forgotPwd instead of forgotCashPwd.
        rxDestroy(DalmeLiaAPI.forgotPwd(getUserModel().data.phone, edit_resetPwd.getText().toString().trim(), edit_resetCode.getText().toString().trim()))
                .subscribe(baseModel -> {
                    try {
                        if (baseModel.isSuccess()) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(baseModel.getMessage());
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }, e -> {
                    toast(getString(R.string.error_text));
                    dismissProgress();
                });
    }

}
