/*
 * Connects PublishActivity's five view fields to their layout views by id in the constructor and
 * sets them back to null in unbind. A missing id makes the lookup throw with the field's name, and
 * a second unbind call throws because target is already null.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.exit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'exit'", ImageView.class);
    target.tiezi = Utils.findRequiredViewAsType(source, R.id.ll_tiezi, "field 'tiezi'", LinearLayout.class);
    target.enroll = Utils.findRequiredViewAsType(source, R.id.ll_enroll, "field 'enroll'", LinearLayout.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'live'", LinearLayout.class);
    target.huodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'huodong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exit = null;
    target.tiezi = null;
    target.enroll = null;
    target.live = null;
    target.huodong = null;

    // Clearing target is what lets a second unbind call be detected.
    this.target = null;
  }
}
