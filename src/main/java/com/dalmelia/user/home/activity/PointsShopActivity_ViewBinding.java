/*
 * Connects PointsShopActivity's view fields to the views in its layout. The constructor looks up
 * each id in source and stores the cast view in the matching field, and unbind clears the fields
 * again. A lookup fails with an exception naming the field when its id is missing, so every id
 * listed here must exist in the layout.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PointsShopActivity_ViewBinding<T extends PointsShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PointsShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    // Looked up without a type because view_bottom is declared as a plain View.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.list_layout_qiehuan = Utils.findRequiredViewAsType(source, R.id.list_layout_qiehuan, "field 'list_layout_qiehuan'", ImageView.class);
    target.list_layout_toTop = Utils.findRequiredViewAsType(source, R.id.list_layout_toTop, "field 'list_layout_toTop'", ImageView.class);
    target.tv_contenNo = Utils.findRequiredViewAsType(source, R.id.tv_contenNo, "field 'tv_contenNo'", TextView.class);
    target.iv_main_title_back = Utils.findRequiredViewAsType(source, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_shop_car_count = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_count, "field 'tv_shop_car_count'", TextView.class);
    target.iv_buycar = Utils.findRequiredViewAsType(source, R.id.iv_buycar, "field 'iv_buycar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullLoadMoreRecyclerView = null;
    target.view_bottom = null;
    target.list_layout_qiehuan = null;
    target.list_layout_toTop = null;
    target.tv_contenNo = null;
    target.iv_main_title_back = null;
    target.tv_title = null;
    target.tv_shop_car_count = null;
    target.iv_buycar = null;

    // Clearing target drops this object's reference to the activity.
    this.target = null;
  }
}
