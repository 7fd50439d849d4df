/*
 * Binds CompanyDetailActivity's header, tab, pager and list views by id into the activity's
 * fields, then clears them again on unbind. Construction first runs the toolbar binding of the
 * superclass; unbind clears the superclass first, then nulls each field bound here.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class CompanyDetailActivity_ViewBinding<T extends CompanyDetailActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public CompanyDetailActivity_ViewBinding(T target, View source) {
    // Binds the toolbar views of ToolbarActivity first, so they exist before this class's own
    // fields are set.
    super(target, source);

    // Each lookup is required: a missing id or a view of the wrong type ends in an exception
    // naming the field, rather than leaving a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'totalNum'", TextView.class);
    target.todayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'todayNum'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'like'", TextView.class);
    // Bound as a plain View with no cast, so any widget type may carry this id.
    target.view_more = Utils.findRequiredView(source, R.id.view_more, "field 'view_more'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind(), so the fields below can still be cleared even if
    // the base class drops its own reference during that call.
    T target = this.target;

    super.unbind();

    // Nulling every field releases the views, so the activity holds no views from a layout that is
    // gone.
    target.tabLayout = null;
    target.mViewPager = null;
    target.app_bar_layout = null;
    target.iv = null;
    target.tv_name = null;
    target.totalNum = null;
    target.todayNum = null;
    target.tv_description = null;
    target.like = null;
    target.view_more = null;
    target.recyclerView = null;
  }
}
