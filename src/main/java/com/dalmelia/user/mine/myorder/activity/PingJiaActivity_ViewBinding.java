/*
 * Extends the toolbar binding: the superclass constructor binds the toolbar views, then this one
 * looks up the six review views as required views and stores them in the PingJiaActivity fields.
 * No click listeners are bound here, because PingJiaActivity sets its own on view_niming and
 * view_to_select. unbind clears the same six fields after the superclass has cleaned up its part.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.netease.demo.live.fragment.StartsVIew;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class PingJiaActivity_ViewBinding<T extends PingJiaActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public PingJiaActivity_ViewBinding(T target, View source) {
    super(target, source);

    // view_to_select is bound as a plain View, since the activity only changes its visibility,
    // size and click listener.
    target.view_to_select = Utils.findRequiredView(source, R.id.view_to_select, "field 'view_to_select'");
    target.select_tip = Utils.findRequiredViewAsType(source, R.id.select_tip, "field 'select_tip'", TextView.class);
    target.view_images = Utils.findRequiredViewAsType(source, R.id.view_images, "field 'view_images'", LinearLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.view_start = Utils.findRequiredViewAsType(source, R.id.view_start, "field 'view_start'", StartsVIew.class);
    target.view_niming = Utils.findRequiredViewAsType(source, R.id.view_niming, "field 'view_niming'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so these fields can still be cleared
    // even if the superclass resets this.target.
    T target = this.target;
    super.unbind();

    target.view_to_select = null;
    target.select_tip = null;
    target.view_images = null;
    target.et_input = null;
    target.view_start = null;
    target.view_niming = null;
  }
}
