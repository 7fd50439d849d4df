/*
 * Fills in the fragment's three bound view fields from a layout root, and clears them again. The
 * constructor looks up each view by id through findRequiredView helpers. unbind nulls each field
 * and then the target, so a second unbind throws IllegalStateException.
 */
package com.dalmelia.user.mine.myorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class TaoChanOrderFragment_ViewBinding<T extends TaoChanOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TaoChanOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    // Also checks that the view found is a PullLoadMoreRecyclerView before assigning it.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view_order = Utils.findRequiredView(source, R.id.empty_view_order, "field 'empty_view_order'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_refresh = null;
    target.pullLoadMoreRecyclerView = null;
    target.empty_view_order = null;

    this.target = null;
  }
}
