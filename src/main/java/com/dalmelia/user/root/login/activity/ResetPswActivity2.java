/*
 * Runs the password-reset screen, which asks for a phone number, an SMS code and a new password.
 * Tapping the countdown view checks the phone field, stores the number in phone and requests a
 * code. The submit button calls resetPwd, which sends that stored number with the code and the new
 * password, then closes the screen when the server reports success. The eye icon switches the
 * password field between hidden and plain text, with isSo holding the current state.
 */
package com.dalmelia.user.root.login.activity;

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
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.CheckUtil;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.ToastUtil;
import com.dalmelia.user.views.CountDownView;

public class ResetPswActivity2 extends BaseActivity implements View.OnClickListener{
	@BindView(R.id.iv_back)ImageView iv_back;
	@BindView(R.id.edresetPhone)EditText edresetPhone;
	@BindView(R.id.edresetCode)EditText edresetCode;
	@BindView(R.id.edresetPwd)EditText edresetPwd;
	@BindView(R.id.tv_view_button)TextView tv_view_button;
	@BindView(R.id.countDownView) CountDownView countDownView;
	@BindView(R.id.loginImgSo) ImageView loginImgSo;

	/**
	 * False means the password is masked, so the next tap on the eye icon shows it as plain text.
	 */
	private boolean isSo = false;
	@Override
	protected int getLayoutID() {
		return R.layout.activity_reset_pswd_wm;
	}
	/**
	 * Set only after the number passes both checks in the get-code listener. resetPwd sends this
	 * captured value, so editing the phone field after requesting a code does not change the
	 * number submitted.
	 */
	String phone = "";
	@Override
	protected void init(Bundle savedInstanceState) {
		iv_back.setOnClickListener(this);
		tv_view_button.setOnClickListener(this);
		loginImgSo.setOnClickListener(this);
		// An empty or badly formed number stops the countdown and shows a toast before any request
		// is made.
		countDownView.setOnClikcToGetCodeListener(()-> {
			phone = edresetPhone.getText().toString().trim();
			if(TextUtils.isEmpty(phone)) {
				countDownView.end();
				ToastUtil.shortToast(this, "号码不能为空");
				return;
			}
			if (! CheckUtil.checktel(phone)) {
				countDownView.end();
				ToastUtil.shortToast(this, "请输入正确的手机号码");
				return;
			}
			// Sends the "forgot_pwd" purpose so the code is requested for this reset flow.
			rxDestroy(DalmeLiaAPI.getSmsCode(edresetPhone.getText().toString().trim(), "forgot_pwd"))
					.subscribe(smsModel -> {
						try {
							// The countdown is stopped first and restarted only when meta reports
							// success, so a failed send leaves the button ready to tap again.
							countDownView.end();
							if (smsModel.getMeta().isSuccess()) {
								ToastUtil.shortToast(this, "验证码发送成功");
								countDownView.start();
							}
						} catch (Exception e) {
							e.getMessage();
						}
					}, e -> {
						// The raw error goes through HttpErrorToast.unifiedError, and that
						// result's message is what the user sees.
						Throwable throwable = HttpErrorToast.unifiedError(e, mContext);
						ToastUtil.shortToast(this, throwable.getMessage());
						countDownView.end();
					});
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_view_button:
			resetPwd();
			break;
		case R.id.loginImgSo:
			if(! isSo) {
				isSo = true;
				loginImgSo.setBackgroundResource(R.drawable.eye_open);
				edresetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				isSo = false;
				loginImgSo.setBackgroundResource(R.drawable.eye_close);
				edresetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			break;
		}
	}

	private void resetPwd() {
		// phone is only set once a verification code has been requested
		if(TextUtils.isEmpty(phone)){
			return;
		}
		if (TextUtils.isEmpty(edresetCode.getText())) {
			ToastUtil.shortToast(this, "请输入验证码");
			return;
		}
		if (TextUtils.isEmpty(edresetPwd.getText())) {
			ToastUtil.shortToast(this, "请输入新密码");
			return;
		}
		// The arguments go in the order phone, new password, code, and the code and password are
		// trimmed first.
		rxDestroy(DalmeLiaAPI.forgotPwd(phone, edresetPwd.getText().toString().trim(), edresetCode.getText().toString().trim()))
				.subscribe(baseModel -> {
					try {
						// On success the screen closes; otherwise the server's message is shown
						// and the user stays on the form.
						if (baseModel.isSuccess()) {
							ToastUtil.shortToast(this, "修改成功");
							finish();
						} else {
							ToastUtil.shortToast(this, baseModel.getMessage());
						}

					} catch (Exception e) {
						e.getMessage();
					}
				}, error -> {
					ToastUtil.shortToast(this, getString(R.string.error_text));
					dismissProgress();
				});
	}

}
