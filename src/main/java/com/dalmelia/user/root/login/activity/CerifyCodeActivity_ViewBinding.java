/*
 * Looks up six views in the inflated layout by id and stores each in a field of the given
 * CerifyCodeActivity, then clears those fields again in unbind. The constructor runs on the UI
 * thread and must finish before the activity touches those fields. Butter Knife's
 * findRequiredViewAsType throws if an id is missing or the view has another type, and puts the
 * quoted field name in the message. Unbinding works only once.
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

public class CerifyCodeActivity_ViewBinding<T extends CerifyCodeActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public CerifyCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
    target.tv_view_button = Utils.findRequiredViewAsType(source, R.id.tv_view_button, "field 'tv_view_button'", TextView.class);
    target.edregister_code = Utils.findRequiredViewAsType(source, R.id.edregister_code, "field 'edregister_code'", EditText.class);
    target.edregister_pwd = Utils.findRequiredViewAsType(source, R.id.edregister_pwd, "field 'edregister_pwd'", EditText.class);
    target.iv_hintPWD = Utils.findRequiredViewAsType(source, R.id.iv_hintPWD, "field 'iv_hintPWD'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.countDownView = null;
    target.tv_view_button = null;
    target.edregister_code = null;
    target.edregister_pwd = null;
    target.iv_hintPWD = null;

    // Dropping the reference lets the activity be collected and arms the guard above.
    this.target = null;
  }
}
