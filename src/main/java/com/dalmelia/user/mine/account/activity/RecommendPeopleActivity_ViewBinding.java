/*
 * Binds the header counters, filter tabs, back icon, list and empty view of a
 * RecommendPeopleActivity by resource id, and holds the activity as target until unbind. unbind
 * nulls every bound field and then its own target reference, so a second call finds target null
 * and throws IllegalStateException. Subclasses that override unbind must call this one, as
 * @CallSuper marks.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class RecommendPeopleActivity_ViewBinding<T extends RecommendPeopleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendPeopleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class,
    // so no field is left null after construction.
    target.tvrecommendzs = Utils.findRequiredViewAsType(source, R.id.tvrecommendzs, "field 'tvrecommendzs'", TextView.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.jihuoUser = Utils.findRequiredViewAsType(source, R.id.jihuoUser, "field 'jihuoUser'", TextView.class);
    target.weiJihuo = Utils.findRequiredViewAsType(source, R.id.weiJihuo, "field 'weiJihuo'", TextView.class);
    target.fuwushu = Utils.findRequiredViewAsType(source, R.id.fuwushu, "field 'fuwushu'", TextView.class);
    target.fuwuzhongshu = Utils.findRequiredViewAsType(source, R.id.fuwuzhongshu, "field 'fuwuzhongshu'", TextView.class);
    target.iv_main_title_back = Utils.findRequiredViewAsType(source, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvrecommendzs = null;
    target.pullLoadMoreRecyclerView = null;
    target.empty_view = null;
    target.jihuoUser = null;
    target.weiJihuo = null;
    target.fuwushu = null;
    target.fuwuzhongshu = null;
    target.iv_main_title_back = null;

    // Clearing it marks the binding as released, which the null check at the top of unbind relies
    // on.
    this.target = null;
  }
}
