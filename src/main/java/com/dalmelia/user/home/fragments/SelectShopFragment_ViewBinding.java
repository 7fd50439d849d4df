/*
 * Fills the four view fields of a SelectShopFragment by looking up their ids under the given root
 * view, and sets them back to null in unbind. Construction fails with an exception if any of the
 * views is missing or has the wrong type.
 */
package com.dalmelia.user.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class SelectShopFragment_ViewBinding<T extends SelectShopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the view cannot be found or
    // cast.
    target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_itemList, "field 'recordRecyclerView'", RecyclerView.class);
    target.list_layout_qiehuan = Utils.findRequiredViewAsType(source, R.id.list_layout_qiehuan, "field 'list_layout_qiehuan'", ImageView.class);
    target.list_layout_toTop = Utils.findRequiredViewAsType(source, R.id.list_layout_toTop, "field 'list_layout_toTop'", ImageView.class);
    target.shopItemScr = Utils.findRequiredViewAsType(source, R.id.shopItemScr, "field 'shopItemScr'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordRecyclerView = null;
    target.list_layout_qiehuan = null;
    target.list_layout_toTop = null;
    target.shopItemScr = null;

    // Dropping the reference stops this binding from keeping the fragment reachable.
    this.target = null;
  }
}
