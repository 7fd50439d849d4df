/*
 * Binds the tab strip and page container of MyFabuActivity to views in its layout, on top of the
 * toolbar views bound by the parent binding, and clears those two fields again when unbind runs.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class MyFabuActivity_ViewBinding<T extends MyFabuActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public MyFabuActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the two fields below can still be cleared even if
    // the parent drops its own reference to the activity.
    T target = this.target;

    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
