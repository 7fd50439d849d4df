/*
 * Looks up the fragment's pull-to-refresh list and empty placeholder by resource ID and assigns
 * them; unbind nulls both fields and then target.
 */
package com.dalmelia.user.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ShouCangFragment_ViewBinding<T extends ShouCangFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShouCangFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing ID or a view of another class fails here at bind time.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;

    this.target = null;
  }
}
