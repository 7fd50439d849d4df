/*
 * Binds the list and empty view of SubjectMoreActivity on top of the base toolbar binding, and
 * clears both on unbind.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SubjectMoreActivity_ViewBinding<T extends SubjectMoreActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public SubjectMoreActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    // Bound as a plain View, since the activity only toggles its visibility.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind so the fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;
  }
}
