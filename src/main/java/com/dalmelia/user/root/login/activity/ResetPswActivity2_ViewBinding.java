/*
 * Binds the reset activity's annotated view fields from a source view. The constructor looks up
 * each id, keeps the activity as target and fills in the seven fields. unbind nulls those fields
 * and then drops target, so the pair must be called in that order and only once.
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
import com.dalmelia.user.views.CountDownView;

public class ResetPswActivity2_ViewBinding<T extends ResetPswActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public ResetPswActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so a changed layout fails here rather than at first use.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.edresetPhone = Utils.findRequiredViewAsType(source, R.id.edresetPhone, "field 'edresetPhone'", EditText.class);
    target.edresetCode = Utils.findRequiredViewAsType(source, R.id.edresetCode, "field 'edresetCode'", EditText.class);
    target.edresetPwd = Utils.findRequiredViewAsType(source, R.id.edresetPwd, "field 'edresetPwd'", EditText.class);
    target.tv_view_button = Utils.findRequiredViewAsType(source, R.id.tv_view_button, "field 'tv_view_button'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
    target.loginImgSo = Utils.findRequiredViewAsType(source, R.id.loginImgSo, "field 'loginImgSo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.edresetPhone = null;
    target.edresetCode = null;
    target.edresetPwd = null;
    target.tv_view_button = null;
    target.countDownView = null;
    target.loginImgSo = null;

    // Clearing target last lets the null check above catch any later call.
    this.target = null;
  }
}
