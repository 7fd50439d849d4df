/*
 * Binds the adapter's view_content LinearLayout from the given view and nulls it again on unbind.
 */
package com.dalmelia.user.mine.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class DetaiTixianAdapter_ViewBinding<T extends DetaiTixianAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public DetaiTixianAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Required: throws if the layout lacks view_content or it is not a LinearLayout.
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_content = null;

    this.target = null;
  }
}
