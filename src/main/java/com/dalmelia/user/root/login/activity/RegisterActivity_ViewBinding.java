/*
 * Extends ToolbarActivity_ViewBinding: the super constructor binds the toolbar views first, then
 * seven RegisterActivity views are bound by id. Typed fields use findRequiredViewAsType. The three
 * fields declared as View use findRequiredView with no type check. unbind keeps a local copy of
 * target before calling super.unbind, then clears this class's fields through that copy.
 */
package com.dalmelia.user.root.login.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvAgr = Utils.findRequiredViewAsType(source, R.id.tv_reg_agreement, "field 'mTvAgr'", TextView.class);
    target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_view_button, "field 'mTvBtn'", TextView.class);
    target.edregister_Phone = Utils.findRequiredViewAsType(source, R.id.edregister_Phone, "field 'edregister_Phone'", EditText.class);
    target.edregister_yqPhone = Utils.findRequiredViewAsType(source, R.id.edregister_yqPhone, "field 'edregister_yqPhone'", EditText.class);
    target.reg_ImagDelP = Utils.findRequiredView(source, R.id.reg_ImagDelP, "field 'reg_ImagDelP'");
    target.reg_ImagDely = Utils.findRequiredView(source, R.id.reg_ImagDely, "field 'reg_ImagDely'");
    target.tv_reg_log = Utils.findRequiredView(source, R.id.tv_reg_log, "field 'tv_reg_log'");
  }

  @Override
  public void unbind() {
    // Captured before super.unbind runs, so the subclass fields can still be reached afterward
    // through this local.
    T target = this.target;

    // The single-use check and the toolbar cleanup come from the base class, before the fields
    // below are cleared.
    super.unbind();

    target.mTvAgr = null;
    target.mTvBtn = null;
    target.edregister_Phone = null;
    target.edregister_yqPhone = null;
    target.reg_ImagDelP = null;
    target.reg_ImagDely = null;
    target.tv_reg_log = null;
  }
}
