/*
 * Binds FaQiActivity's two view fields from the inflated layout after the base binding has run.
 * unbind() sets those fields back to null. findRequiredView fails with the quoted field name when
 * an id is absent from the layout.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FaQiActivity_ViewBinding<T extends FaQiActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public FaQiActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is held in a local first, so the fields of the same activity are cleared after the
    // base unbind runs.
    super.unbind();

    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;
  }
}
