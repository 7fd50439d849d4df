/*
 * Finds the submit and select rows, title label and head icon of a RechargeActivity by resource id
 * after the base toolbar binding, and clears those fields again on unbind.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public RechargeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.view_submit = Utils.findRequiredView(source, R.id.view_submit, "field 'view_submit'");
    target.view_select = Utils.findRequiredView(source, R.id.view_select, "field 'view_select'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind(), which may clear this.target, so the activity's fields can still
    // be nulled.
    T target = this.target;

    super.unbind();

    target.view_submit = null;
    target.view_select = null;
    target.tv_title = null;
    target.iv_head = null;
  }
}
