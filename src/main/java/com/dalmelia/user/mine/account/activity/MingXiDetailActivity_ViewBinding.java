/*
 * Looks up the text label, pull-to-load list and empty view of a MingXiDetailActivity by resource
 * id after the base toolbar binding has bound its own views, and unbind drops those references
 * again.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MingXiDetailActivity_ViewBinding<T extends MingXiDetailActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public MingXiDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_to_month_bill = Utils.findRequiredViewAsType(source, R.id.tv_to_month_bill, "field 'tv_to_month_bill'", TextView.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind(), which may clear this.target, because the activity's
    // fields still need to be nulled afterwards.
    T target = this.target;

    super.unbind();

    target.tv_to_month_bill = null;
    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;
  }
}
