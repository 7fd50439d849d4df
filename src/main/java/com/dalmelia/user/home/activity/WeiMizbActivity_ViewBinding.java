/*
 * Extends the toolbar activity's view binding with the live-stream screen's tab strip, pager and
 * empty view. The constructor binds the parent's views first and then these three; unbind runs the
 * parent's unbind before nulling these.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class WeiMizbActivity_ViewBinding<T extends WeiMizbActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public WeiMizbActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.zhibo_tabLayout = Utils.findRequiredViewAsType(source, R.id.zhibo_tabLayout, "field 'zhibo_tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.zhibo_view, "field 'viewPager'", ViewPager.class);
    // empty_view is bound as a plain View, so any view class works for that id.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    // Copied into a local before the parent's unbind runs, so the fields below are cleared through
    // this copy whatever the parent does to the inherited field.
    T target = this.target;

    super.unbind();

    target.zhibo_tabLayout = null;
    target.viewPager = null;
    target.empty_view = null;
  }
}
