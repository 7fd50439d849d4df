/*
 * Attaches an InvoiceRecordActivity's views to its fields and detaches them again: the constructor
 * looks up the back icon, the right-hand title text, the record list, the title and the points
 * label inside source, and unbind() sets those same fields back to null.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class InvoiceRecordActivity_ViewBinding<T extends InvoiceRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. A missing id, or a view of another class, makes Utils throw with the
   * field's name in the message.
   */
  @UiThread
  public InvoiceRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_main_title_back = Utils.findRequiredViewAsType(source, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_main_title_right, "field 'tvRight'", TextView.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recordList, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() finds target already null and throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_main_title_back = null;
    target.tvRight = null;
    target.pullLoadMoreRecyclerView = null;
    target.tvTitle = null;
    target.tv_points = null;

    this.target = null;
  }
}
