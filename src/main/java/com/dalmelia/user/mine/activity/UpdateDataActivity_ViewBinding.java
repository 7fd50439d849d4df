/*
 * Binds UpdateDataActivity's four title-bar and input views to its fields by id, and clears them
 * again. Every lookup is required, so the constructor fails if the layout lacks one of these ids
 * or has the wrong view type there. unbind can succeed only once.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class UpdateDataActivity_ViewBinding<T extends UpdateDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEtData = Utils.findRequiredViewAsType(source, R.id.et_input_data, "field 'mEtData'", EditText.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvRight'", TextView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtData = null;
    target.mTvRight = null;
    target.iv_title_left = null;
    target.mTvTitle = null;

    // Dropping the reference is what marks the bindings as cleared for the check above.
    this.target = null;
  }
}
