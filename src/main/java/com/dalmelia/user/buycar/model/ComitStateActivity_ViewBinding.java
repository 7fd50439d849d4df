/*
 * Puts the eight views of ComitStateActivity's layout into its fields and clears them again. The
 * constructor finds each id in source as the declared widget type and assigns it on the target.
 * unbind sets the same fields and the stored target to null. A second unbind finds target null and
 * throws IllegalStateException.
 */
package com.dalmelia.user.buycar.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class ComitStateActivity_ViewBinding<T extends ComitStateActivity> implements Unbinder {
  /**
   * The activity being bound; it is cleared at the end of unbind.
   */
  protected T target;

  @UiThread
  public ComitStateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing from source or has
    // another widget type.
    target.tv_orderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tv_orderState'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tv_orderMoney'", TextView.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
    target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", TextView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.dingdanNo = Utils.findRequiredViewAsType(source, R.id.dingdanNo, "field 'dingdanNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The order here does not matter, but every field the constructor sets must appear here so
    // none of them keeps a view alive.
    target.tv_orderState = null;
    target.tv_orderMoney = null;
    target.tv_orderNo = null;
    target.tv_payType = null;
    target.tv_orderTime = null;
    target.iv_title_left = null;
    target.tv_title_name = null;
    target.dingdanNo = null;

    this.target = null;
  }
}
