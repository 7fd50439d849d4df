/*
 * Looks up the fragment's refresh view, pull-to-refresh list and empty-order placeholder by
 * resource ID and assigns them to its fields; unbind later nulls those three fields and drops the
 * fragment reference.
 */
package com.dalmelia.user.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PointShopOrderFragment_ViewBinding<T extends PointShopOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PointShopOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field when source lacks the ID, so a layout
    // missing any of these views fails at bind time.
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view_order = Utils.findRequiredView(source, R.id.empty_view_order, "field 'empty_view_order'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_refresh = null;
    target.pullLoadMoreRecyclerView = null;
    target.empty_view_order = null;

    this.target = null;
  }
}
