/*
 * Binds a VideoFragment's back icon, title, tab strip, pager and empty placeholder to its fields,
 * and nulls them all in unbind().
 */
package com.dalmelia.user.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_main_title_back = Utils.findRequiredViewAsType(source, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.zhibo_tabLayout = Utils.findRequiredViewAsType(source, R.id.zhibo_tabLayout, "field 'zhibo_tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.zhibo_view, "field 'viewPager'", ViewPager.class);
    // The placeholder is bound as a plain View, so any view class with that id is accepted, unlike
    // the typed lookups above.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind() throws because the first call already cleared target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_main_title_back = null;
    target.tv_title = null;
    target.zhibo_tabLayout = null;
    target.viewPager = null;
    target.empty_view = null;

    this.target = null;
  }
}
