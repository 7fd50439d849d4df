/*
 * Adds tabLayout and viewPager bindings on top of the toolbar bindings made by
 * ToolbarActivity_ViewBinding. The superclass constructor binds first. In unbind, target is copied
 * to a local variable before super.unbind() runs, so the two fields can still be nulled afterward
 * whatever the parent does to this.target.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

/**
 * desc:我的收藏页面
 */

public class ShouCangActivity_ViewBinding<T extends ShouCangActivity> extends ToolbarActivity_ViewBinding<T> {

  @UiThread
  public ShouCangActivity_ViewBinding(T target, View source) {
    super(target, source);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.shou_cang_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = (T)this.target;
    super.unbind();
    target.tabLayout = null;
    target.viewPager = null;
  }
}
