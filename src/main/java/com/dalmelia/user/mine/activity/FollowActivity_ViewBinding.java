/*
 * Butter Knife binding for FollowActivity: it first lets ToolbarActivity_ViewBinding bind the
 * inherited toolbar views, then binds the list, root view and right-title text. root_view is bound
 * as a plain View, with no type check.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class FollowActivity_ViewBinding<T extends FollowActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public FollowActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.tv_main_title_right = Utils.findRequiredViewAsType(source, R.id.tv_main_title_right, "field 'tv_main_title_right'", TextView.class);
  }

  @Override
  public void unbind() {
    // Holds target in a local before super.unbind, so the three fields below are still cleared on
    // that reference whatever the superclass does with its own copy.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.root_view = null;
    target.tv_main_title_right = null;
  }
}
