/*
 * Finds the title back arrow, the two order type labels, the tab strip, the page container and a
 * content frame of MyOrderPageActivity in the given root view, and stores them in the activity's
 * fields. Every lookup is required, so a missing id stops binding with an exception naming the
 * field. unbind nulls all six fields and then forgets the activity, so the binding works once.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class MyOrderPageActivity_ViewBinding<T extends MyOrderPageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Cast to ImageView, so a different widget under this id fails here rather than later.
    target.iv_main_title_back = Utils.findRequiredViewAsType(source, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
    // The two order type labels are TextViews; any text or click handling is left to the activity.
    target.taochan_order = Utils.findRequiredViewAsType(source, R.id.taochan_order, "field 'taochan_order'", TextView.class);
    target.activity_order = Utils.findRequiredViewAsType(source, R.id.activity_order, "field 'activity_order'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The FrameLayout content area is bound next to the pager, so both must be present in the
    // layout.
    target.order_flContent = Utils.findRequiredViewAsType(source, R.id.order_flContent, "field 'order_flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the end of the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_main_title_back = null;
    target.taochan_order = null;
    target.activity_order = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.order_flContent = null;

    // Dropping the reference lets the activity be collected even while this binding object
    // survives.
    this.target = null;
  }
}
