/*
 * Binds MainActivity's six tab TextViews and its unread-count TextView from the given view on
 * construction, and clears the same fields on unbind.
 */
package com.dalmelia.user.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, so the layout must
    // contain all seven ids as TextViews.
    target.tab_home = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tab_home'", TextView.class);
    target.tab_video = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tab_video'", TextView.class);
    target.tab_publish = Utils.findRequiredViewAsType(source, R.id.tab_publish, "field 'tab_publish'", TextView.class);
    target.tab_lt = Utils.findRequiredViewAsType(source, R.id.tab_lt, "field 'tab_lt'", TextView.class);
    target.tab_cart = Utils.findRequiredViewAsType(source, R.id.tab_cart, "field 'tab_cart'", TextView.class);
    target.tab_me = Utils.findRequiredViewAsType(source, R.id.tab_me, "field 'tab_me'", TextView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_home = null;
    target.tab_video = null;
    target.tab_publish = null;
    target.tab_lt = null;
    target.tab_cart = null;
    target.tab_me = null;
    target.tv_unread = null;

    // Cleared last, after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
