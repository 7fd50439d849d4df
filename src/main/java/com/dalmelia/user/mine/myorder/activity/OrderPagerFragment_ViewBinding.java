/*
 * Finds the tab strip and page container of OrderPagerFragment in the fragment's root view and
 * writes them into its fields. unbind nulls both fields and then forgets the fragment, so a second
 * unbind throws instead of silently running.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class OrderPagerFragment_ViewBinding<T extends OrderPagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderPagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a layout without these ids fails at bind time with a message naming
    // the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a finished unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
