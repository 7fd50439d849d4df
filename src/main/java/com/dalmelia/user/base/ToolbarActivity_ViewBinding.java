/*
 * Binds the three toolbar views of a ToolbarActivity. The constructor finds each view by id in the
 * source view, checks its type and assigns it to the target's field. unbind clears those fields
 * and drops the target.
 */
package com.dalmelia.user.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class ToolbarActivity_ViewBinding<T extends ToolbarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ToolbarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup throw, and the message names the field.
    target.iv_main_title_back = Utils.findRequiredViewAsType(source, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
    target.tv_main_title_right = Utils.findRequiredViewAsType(source, R.id.tv_main_title_right, "field 'tv_main_title_right'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_main_title_back = null;
    target.tv_main_title_right = null;
    target.tv_title = null;

    this.target = null;
  }
}
