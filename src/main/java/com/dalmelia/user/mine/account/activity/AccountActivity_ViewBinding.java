/*
 * Binds AccountActivity's view fields to layout views by id, after the base toolbar bindings, and
 * clears them again on unbind. Each lookup is required, so a layout without one of these ids fails
 * binding with the quoted field name in the error.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class AccountActivity_ViewBinding<T extends AccountActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public AccountActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The two tiles are bound as plain View because the activity only sets click listeners on
    // them.
    target.view_tixian = Utils.findRequiredView(source, R.id.view_tixian, "field 'view_tixian'");
    target.view_congzhi = Utils.findRequiredView(source, R.id.view_congzhi, "field 'view_congzhi'");
    target.tv_yuer = Utils.findRequiredViewAsType(source, R.id.tv_yuer, "field 'tv_yuer'", TextView.class);
    target.tv_guliGold = Utils.findRequiredViewAsType(source, R.id.tv_guliGold, "field 'tv_guliGold'", TextView.class);
    target.tv_allGold = Utils.findRequiredViewAsType(source, R.id.tv_allGold, "field 'tv_allGold'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the local reference can still clear the fields afterwards,
    // even if the base class clears this.target.
    T target = this.target;

    super.unbind();

    target.view_tixian = null;
    target.view_congzhi = null;
    target.tv_yuer = null;
    target.tv_guliGold = null;
    target.tv_allGold = null;
    target.tv_point = null;
  }
}
