/*
 * Connects a ShopSearchActivity to its layout. The constructor finds five required views in source
 * by id, casts each to its declared type and stores it in the matching field of the target, and
 * unbind nulls those same fields. The target is kept so that unbind can reach it. Unbind then
 * clears it, so a second call to unbind throws IllegalStateException.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class ShopSearchActivity_ViewBinding<T extends ShopSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edit_shopSelect = Utils.findRequiredViewAsType(source, R.id.edit_shopSelect, "field 'edit_shopSelect'", EditText.class);
    target.shopSelectLeft = Utils.findRequiredViewAsType(source, R.id.shopSelectLeft, "field 'shopSelectLeft'", TextView.class);
    target.shopSelectBack = Utils.findRequiredViewAsType(source, R.id.shopSelectBack, "field 'shopSelectBack'", ImageView.class);
    target.serviceitemList = Utils.findRequiredViewAsType(source, R.id.serviceitemList, "field 'serviceitemList'", RecyclerView.class);
    target.clienitemList = Utils.findRequiredViewAsType(source, R.id.clienitemList, "field 'clienitemList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Read into a local first so the null check and the field clearing work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_shopSelect = null;
    target.shopSelectLeft = null;
    target.shopSelectBack = null;
    target.serviceitemList = null;
    target.clienitemList = null;

    this.target = null;
  }
}
