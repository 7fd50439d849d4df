/*
 * Connects ShanghaoAddressActivity's address field to the R.id.address TextView when the binding
 * is built, and sets it back to null on unbind.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class ShanghaoAddressActivity_ViewBinding<T extends ShanghaoAddressActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public ShanghaoAddressActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the address field can still be cleared once super.unbind() has returned.
    T target = this.target;

    super.unbind();

    target.address = null;
  }
}
