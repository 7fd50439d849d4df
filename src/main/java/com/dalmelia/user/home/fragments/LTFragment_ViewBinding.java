/*
 * Connects an LTFragment's pull-to-load list, title and back icon to its fields, and clears them
 * in unbind() once they are no longer needed.
 */
package com.dalmelia.user.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class LTFragment_ViewBinding<T extends LTFragment> implements Unbinder {
  protected T target;

  /**
   * Each view must exist in source with the expected class, or the lookup throws an exception
   * naming the field.
   */
  @UiThread
  public LTFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_main_title_back = Utils.findRequiredViewAsType(source, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind() twice throws because target is already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullLoadMoreRecyclerView = null;
    target.tv_title = null;
    target.iv_main_title_back = null;

    this.target = null;
  }
}
