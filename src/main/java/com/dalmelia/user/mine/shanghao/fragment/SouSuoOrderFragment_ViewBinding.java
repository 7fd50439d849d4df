/*
 * Connects SouSuoOrderFragment's three @BindView fields to views in the inflated layout, then
 * clears them again on unbind. The constructor runs on the UI thread after inflation, and unbind
 * is meant to be called once.
 */
package com.dalmelia.user.mine.shanghao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SouSuoOrderFragment_ViewBinding<T extends SouSuoOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SouSuoOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, and the error message names the
    // field.
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh_canyuuser, "field 'view_refresh'");
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView_canyuuser, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view_order = Utils.findRequiredView(source, R.id.empty_view_order, "field 'empty_view_order'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_refresh = null;
    target.pullLoadMoreRecyclerView = null;
    target.empty_view_order = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
