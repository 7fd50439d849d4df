/*
 * Binds PersonalFragment's pull-to-refresh list and its empty placeholder from the layout, and
 * nulls both on unbind. Both ids must be present in the inflated view. Calling unbind a second
 * time raises an IllegalStateException, because the target has already been cleared.
 */
package com.dalmelia.user.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target can only mean an earlier unbind already cleared these bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;

    this.target = null;
  }
}
