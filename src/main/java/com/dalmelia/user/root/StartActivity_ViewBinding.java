/*
 * Connects StartActivity's start_img ImageView and its vp ViewPager (id vp_show_guide) when the
 * binding is built. unbind clears both fields and then the target.
 */
package com.dalmelia.user.root;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.start_img = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'start_img'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_show_guide, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of writing to the released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.start_img = null;
    target.vp = null;

    // Dropping the reference marks this binding as spent and stops it holding the activity.
    this.target = null;
  }
}
