/*
 * Fills ZhiboItemFragment's empty_view and pullLoadMoreRecyclerView from the inflated layout by id
 * when constructed, and sets them back to null in unbind.
 */
package com.dalmelia.user.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ZhiboItemFragment_ViewBinding<T extends ZhiboItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ZhiboItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is not found in source, with the field name in the message.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.empty_view = null;
    target.pullLoadMoreRecyclerView = null;

    this.target = null;
  }
}
