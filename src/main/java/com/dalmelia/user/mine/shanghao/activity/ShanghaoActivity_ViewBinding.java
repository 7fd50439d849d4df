/*
 * Extends the toolbar binding with the six row views of ShanghaoActivity, found as plain View
 * instances with no cast. The parent constructor runs first so its own bindings are in place.
 * unbind clears the parent's fields before nulling these six.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class ShanghaoActivity_ViewBinding<T extends ShanghaoActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public ShanghaoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.view_address = Utils.findRequiredView(source, R.id.view_address, "field 'view_address'");
    target.view_time = Utils.findRequiredView(source, R.id.view_time, "field 'view_time'");
    target.view_code = Utils.findRequiredView(source, R.id.view_code, "field 'view_code'");
    target.view_name = Utils.findRequiredView(source, R.id.view_name, "field 'view_name'");
    target.view_show = Utils.findRequiredView(source, R.id.view_show, "field 'view_show'");
    target.view_jieshao = Utils.findRequiredView(source, R.id.view_jieshao, "field 'view_jieshao'");
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the six fields below can still be
    // nulled through this copy whatever the parent does with its reference.
    T target = this.target;
    super.unbind();

    target.view_address = null;
    target.view_time = null;
    target.view_code = null;
    target.view_name = null;
    target.view_show = null;
    target.view_jieshao = null;
  }
}
