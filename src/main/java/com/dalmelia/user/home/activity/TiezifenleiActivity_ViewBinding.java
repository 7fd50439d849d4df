/*
 * Adds the tab strip, pager and empty view of TiezifenleiActivity to the bindings made by its
 * parent class, and nulls those three fields on unbind after the parent's unbind. empty_view is
 * fetched with findRequiredView, so it is a plain View with no type check.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class TiezifenleiActivity_ViewBinding<T extends TiezifenleiActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public TiezifenleiActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.zhibo_tabLayout = Utils.findRequiredViewAsType(source, R.id.zhibo_tabLayout, "field 'zhibo_tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.zhibo_view, "field 'viewPager'", ViewPager.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the nulling below still has it.
    T target = this.target;

    super.unbind();

    target.zhibo_tabLayout = null;
    target.viewPager = null;
    target.empty_view = null;
  }
}
