/*
 * Binds the six views of SearchInfoActivity's layout to its fields when built and sets them back
 * to null in unbind; both lists must change together when a bound view is added or removed.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class SearchInfoActivity_ViewBinding<T extends SearchInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view has another
    // type; the quoted name is used in that message.
    target.imgShopSelectLeft = Utils.findRequiredViewAsType(source, R.id.imgShopSelectLeft, "field 'imgShopSelectLeft'", ImageView.class);
    target.shopSelectBack = Utils.findRequiredViewAsType(source, R.id.shopSelectBack, "field 'shopSelectBack'", ImageView.class);
    target.shopSelectLeft = Utils.findRequiredViewAsType(source, R.id.shopSelectLeft, "field 'shopSelectLeft'", TextView.class);
    target.edit_shopSelect = Utils.findRequiredViewAsType(source, R.id.edit_shopSelect, "field 'edit_shopSelect'", EditText.class);
    target.search_tabLayout = Utils.findRequiredViewAsType(source, R.id.search_tabLayout, "field 'search_tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgShopSelectLeft = null;
    target.shopSelectBack = null;
    target.shopSelectLeft = null;
    target.edit_shopSelect = null;
    target.search_tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
