/*
 * Binds six views of TuikuanDetailActivity (order id, cancel, amount, time, xiugai text and a
 * content container) on top of the toolbar views bound by the parent binding. unbind runs the
 * parent's unbind and then nulls these six fields.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class TuikuanDetailActivity_ViewBinding<T extends TuikuanDetailActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public TuikuanDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // The amount text is bound under the field name tv_meney as it stands; the id and field name
    // must match it.
    target.tv_meney = Utils.findRequiredViewAsType(source, R.id.tv_meney, "field 'tv_meney'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The only container bound here, typed as LinearLayout; other widgets are TextViews.
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", LinearLayout.class);
    target.tv_xiugai = Utils.findRequiredViewAsType(source, R.id.tv_xiugai, "field 'tv_xiugai'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so these fields can still be cleared after the parent finishes
    // its own unbind.
    T target = this.target;

    super.unbind();

    // Cleared after the parent's fields, so toolbar views are released first.
    target.tv_order_id = null;
    target.tv_cancel = null;
    target.tv_meney = null;
    target.tv_time = null;
    target.view_content = null;
    target.tv_xiugai = null;
  }
}
