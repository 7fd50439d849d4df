/*
 * Binds the four views of TeShehhActivity to its fields by id and type, and clears them again on
 * unbind. The constructor keeps the target so that unbind can null the same fields. unbind then
 * drops the target, so a second unbind call hits the null check and throws IllegalStateException.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class TeShehhActivity_ViewBinding<T extends TeShehhActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeShehhActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rev_xianshi_qg = Utils.findRequiredViewAsType(source, R.id.rev_xianshi_qg, "field 'rev_xianshi_qg'", RecyclerView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // Each view must exist in the source with the given type; otherwise ButterKnife throws an
    // error naming the field.
    target.iv_title_rightMsg = Utils.findRequiredViewAsType(source, R.id.iv_title_rightMsg, "field 'iv_title_rightMsg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rev_xianshi_qg = null;
    target.iv_title_left = null;
    target.tv_title_name = null;
    target.iv_title_rightMsg = null;

    this.target = null;
  }
}
