/*
 * Binds JoinActivity's title text, back button and list view by resource ID, and clears them on
 * unbind. It has no base binding class, so it keeps the target itself and nulls it when unbinding;
 * a second unbind call then throws.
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

public class JoinActivity_ViewBinding<T extends JoinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JoinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.rev_jiamengList = Utils.findRequiredViewAsType(source, R.id.rev_jiamengList, "field 'rev_jiamengList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. The exception flags a double unbind instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_name = null;
    target.iv_title_left = null;
    target.rev_jiamengList = null;

    this.target = null;
  }
}
