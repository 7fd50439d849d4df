/*
 * Butter Knife binding for WodeFabuFragment. The constructor finds the two required views in the
 * inflated layout and assigns them to the fragment's fields. unbind sets those fields and the
 * target to null, so a second call throws IllegalStateException.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class WodeFabuFragment_ViewBinding<T extends WodeFabuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WodeFabuFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a
    // PullLoadMoreRecyclerView.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;

    this.target = null;
  }
}
