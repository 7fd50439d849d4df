/*
 * Looks up the five views that XinShiqgActivity declares with BindView and assigns them to its
 * fields. It holds the activity in target until unbind clears those fields and then itself.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.views.DownTimeView;

/**
 * Provides constructor and field bindings for {@link XinShiqgActivity}.
 */
public class XinShiqgActivity_ViewBinding<T extends XinShiqgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public XinShiqgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has a different
    // class, so any layout change must keep these ids and types.
    target.rev_xianshi_qg = Utils.findRequiredViewAsType(source, R.id.rev_xianshi_qg, "field 'rev_xianshi_qg'", RecyclerView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.iv_title_rightMsg = Utils.findRequiredViewAsType(source, R.id.iv_title_rightMsg, "field 'iv_title_rightMsg'", ImageView.class);
    target.xianshiDownTime = Utils.findRequiredViewAsType(source, R.id.xianshiDownTime, "field 'xianshiDownTime'", DownTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rev_xianshi_qg = null;
    target.iv_title_left = null;
    target.tv_title_name = null;
    target.iv_title_rightMsg = null;
    target.xianshiDownTime = null;

    // Clearing target releases the activity and marks this binding as already cleared.
    this.target = null;
  }
}
