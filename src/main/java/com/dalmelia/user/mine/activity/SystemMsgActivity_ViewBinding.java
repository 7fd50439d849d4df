/*
 * Binds SystemMsgActivity's views to its fields and clears them again. The constructor runs the
 * parent toolbar binding first and then looks up five views by id under the given root view.
 * unbind calls the parent's unbind before nulling those same five fields.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public SystemMsgActivity_ViewBinding(T target, View source) {
    super(target, source);

    // ButterKnife's required lookup throws if the id is missing or the view is not of the given
    // class, and the quoted field name appears in that error message.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.tv_main_title_right = Utils.findRequiredViewAsType(source, R.id.tv_main_title_right, "field 'tv_main_title_right'", TextView.class);
    target.img_main_title_help = Utils.findRequiredViewAsType(source, R.id.img_main_title_help, "field 'img_main_title_help'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so these fields are cleared through
    // that local and not through this.target.
    T target = this.target;
    super.unbind();

    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;
    target.tv_main_title_right = null;
    target.img_main_title_help = null;
    target.tv_delete = null;
  }
}
