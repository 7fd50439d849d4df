/*
 * Connects an ApplyInfoActivity to the views of a given root view by looking up each view id and
 * assigning the found view to the matching package-visible field. The constructor fills all eleven
 * fields at once, and unbind later clears each of them and drops the target, so one instance binds
 * exactly once and unbinds exactly once.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

/**
 * The generic bound allows the same binding to fill fields on a subclass of ApplyInfoActivity.
 */
public class ApplyInfoActivity_ViewBinding<T extends ApplyInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts it to the given class; the quoted
    // field name is used to describe the failure when a required view is absent or has another
    // type.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.applyLinaAdd = Utils.findRequiredViewAsType(source, R.id.applyLinaAdd, "field 'applyLinaAdd'", LinearLayout.class);
    target.applyLinaClass = Utils.findRequiredViewAsType(source, R.id.applyLinaClass, "field 'applyLinaClass'", LinearLayout.class);
    target.apply_tvxieyi = Utils.findRequiredViewAsType(source, R.id.apply_tvxieyi, "field 'apply_tvxieyi'", TextView.class);
    target.apply_btnOk = Utils.findRequiredViewAsType(source, R.id.apply_btnOk, "field 'apply_btnOk'", Button.class);
    target.apply_edit_name = Utils.findRequiredViewAsType(source, R.id.apply_edit_name, "field 'apply_edit_name'", EditText.class);
    target.apply_edit_phone = Utils.findRequiredViewAsType(source, R.id.apply_edit_phone, "field 'apply_edit_phone'", EditText.class);
    target.apply_edit_class = Utils.findRequiredViewAsType(source, R.id.apply_edit_class, "field 'apply_edit_class'", EditText.class);
    target.apply_edit_add = Utils.findRequiredViewAsType(source, R.id.apply_edit_add, "field 'apply_edit_add'", EditText.class);
    target.apply_edit_qyname = Utils.findRequiredViewAsType(source, R.id.apply_edit_qyname, "field 'apply_edit_qyname'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails with an IllegalStateException
    // instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_name = null;
    target.iv_title_left = null;
    target.applyLinaAdd = null;
    target.applyLinaClass = null;
    target.apply_tvxieyi = null;
    target.apply_btnOk = null;
    target.apply_edit_name = null;
    target.apply_edit_phone = null;
    target.apply_edit_class = null;
    target.apply_edit_add = null;
    target.apply_edit_qyname = null;

    // Clearing the target last is what makes the check above detect repeated unbind calls.
    this.target = null;
  }
}
