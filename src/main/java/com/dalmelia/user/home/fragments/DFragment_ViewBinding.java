/*
 * ButterKnife binding for DFragment. The constructor finds the required list view by id and stores
 * it in the fragment's field, and unbind clears that field and the held target.
 */
package com.dalmelia.user.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class DFragment_ViewBinding<T extends DFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullLoadMoreRecyclerView = null;

    this.target = null;
  }
}
