/*
 * Fills the pullLoadMoreRecyclerView and empty_view fields of a CollectionFragment from a view
 * tree, and the findRequired calls fail if either id is missing. unbind sets both fields and the
 * stored target to null. A second unbind then finds target null and throws IllegalStateException.
 */
package com.dalmelia.user.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CollectionFragment_ViewBinding<T extends CollectionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;

    this.target = null;
  }
}
