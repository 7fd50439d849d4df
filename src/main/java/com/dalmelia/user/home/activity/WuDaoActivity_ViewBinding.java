/*
 * Binds WuDaoActivity's pull-to-load list and empty placeholder after the superclass binds the
 * toolbar views. unbind clears both fields so the activity no longer references those views.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Provides constructor and field bindings for {@link WuDaoActivity}.
 */
public class WuDaoActivity_ViewBinding<T extends WuDaoActivity> extends ToolbarActivity_ViewBinding<T> {

  @UiThread
  public WuDaoActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws with the field name if the layout lacks the id or the view has another type.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;

  }
}
