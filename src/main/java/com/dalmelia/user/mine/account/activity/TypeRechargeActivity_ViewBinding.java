/*
 * Extends the toolbar binding with this screen's two tappable rows and two check icons; the parent
 * constructor and parent unbind handle the toolbar views.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class TypeRechargeActivity_ViewBinding<T extends TypeRechargeActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public TypeRechargeActivity_ViewBinding(T target, View source) {
    super(target, source);

    // These fields are plain View, so no type check is needed.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.iv_cb1 = Utils.findRequiredViewAsType(source, R.id.iv_cb1, "field 'iv_cb1'", ImageView.class);
    target.iv_cb2 = Utils.findRequiredViewAsType(source, R.id.iv_cb2, "field 'iv_cb2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so these fields can still be cleared after the parent lets go of
    // its reference.
    T target = this.target;

    super.unbind();

    target.view_1 = null;
    target.view_2 = null;
    target.iv_cb1 = null;
    target.iv_cb2 = null;
  }
}
