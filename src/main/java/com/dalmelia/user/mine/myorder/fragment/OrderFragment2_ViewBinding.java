/*
 * Assigns OrderFragment2's three view fields from the inflated layout and nulls them again on
 * unbind. A missing id fails while binding, and the message names the field.
 */
package com.dalmelia.user.mine.myorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class OrderFragment2_ViewBinding<T extends OrderFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view_order = Utils.findRequiredView(source, R.id.empty_view_order, "field 'empty_view_order'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_refresh = null;
    target.pullLoadMoreRecyclerView = null;
    target.empty_view_order = null;

    this.target = null;
  }
}
