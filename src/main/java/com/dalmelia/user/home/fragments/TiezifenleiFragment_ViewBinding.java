/*
 * Fills a TiezifenleiFragment's empty_view and pullLoadMoreRecyclerView from the given root view,
 * and sets them back to null in unbind. Construction fails with an exception when either view is
 * missing, or when the list view has the wrong type.
 */
package com.dalmelia.user.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class TiezifenleiFragment_ViewBinding<T extends TiezifenleiFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TiezifenleiFragment_ViewBinding(T target, View source) {
    this.target = target;

    // No type check here because empty_view is declared as a plain View.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.empty_view = null;
    target.pullLoadMoreRecyclerView = null;

    this.target = null;
  }
}
