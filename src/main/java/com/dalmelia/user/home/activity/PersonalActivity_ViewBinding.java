/*
 * Binds a PersonalActivity's header and tab views to its fields and releases them. The constructor
 * finds ten views in source by id: back icon, app bar, tabs, pager, name, avatar, likes,
 * description, follow and chat. unbind() nulls the same fields, then drops the target.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  /**
   * Holds the bound screen until unbind() and is null afterwards, which is how a repeated unbind()
   * is detected.
   */
  protected T target;

  /**
   * Must run after the layout holding these ids is inside source. Each lookup throws an exception
   * naming the field if its view is absent or of another class.
   */
  @UiThread
  public PersonalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.attent = Utils.findRequiredViewAsType(source, R.id.tv_attent, "field 'attent'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'chat'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, so the ten fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.tv_name = null;
    target.iv_head = null;
    target.tv_like = null;
    target.tv_desc = null;
    target.attent = null;
    target.chat = null;

    this.target = null;
  }
}
