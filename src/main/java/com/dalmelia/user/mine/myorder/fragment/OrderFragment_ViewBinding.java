/*
 * Finds the pull-to-refresh list, the empty-state view and the refresh control of OrderFragment in
 * the fragment's root view and assigns them to its fields. unbind nulls all three and then forgets
 * the fragment, so the binding can be cleared once.
 */
package com.dalmelia.user.mine.myorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Typed to the pull-load-more list class; a plain RecyclerView under this id would fail the
    // cast at bind time.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    // The empty-state and refresh views are plain View, so any widget type under these ids is
    // accepted.
    target.empty_view_order = Utils.findRequiredView(source, R.id.empty_view_order, "field 'empty_view_order'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullLoadMoreRecyclerView = null;
    target.empty_view_order = null;
    target.view_refresh = null;

    this.target = null;
  }
}
