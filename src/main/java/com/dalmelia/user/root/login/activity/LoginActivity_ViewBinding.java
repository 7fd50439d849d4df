/*
 * Looks up eight LoginActivity views by id, stores them in its fields, and clears them in unbind.
 * Typed views go through findRequiredViewAsType, which throws on a missing id or a wrong type.
 * view_wx_login uses findRequiredView with no cast because its field is a plain View. The
 * constructor runs on the UI thread before the activity uses any field, and unbind can run only
 * once.
 */
package com.dalmelia.user.root.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvReg = Utils.findRequiredViewAsType(source, R.id.tv_log_register, "field 'mTvReg'", TextView.class);
    target.mTvRes = Utils.findRequiredViewAsType(source, R.id.tv_log_reset, "field 'mTvRes'", TextView.class);
    target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_view_button, "field 'mTvBtn'", TextView.class);
    target.mEtPh = Utils.findRequiredViewAsType(source, R.id.et_log_ph, "field 'mEtPh'", EditText.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_log_psw, "field 'mEtPsw'", EditText.class);
    target.mIvClean = Utils.findRequiredViewAsType(source, R.id.iv_input_clean, "field 'mIvClean'", ImageView.class);
    // No type check here, since the field is declared as View; any view with this id satisfies it.
    target.view_wx_login = Utils.findRequiredView(source, R.id.view_wx_login, "field 'view_wx_login'");
    target.loginImgSo = Utils.findRequiredViewAsType(source, R.id.loginImgSo, "field 'loginImgSo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Catches a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvReg = null;
    target.mTvRes = null;
    target.mTvBtn = null;
    target.mEtPh = null;
    target.mEtPsw = null;
    target.mIvClean = null;
    target.view_wx_login = null;
    target.loginImgSo = null;

    // Releases the activity and makes any later unbind call fail at the guard.
    this.target = null;
  }
}
