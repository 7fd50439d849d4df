/*
 * Connects the activity's view fields to views in its layout: the constructor looks up each id in
 * the source view and assigns the typed view, failing at once when a required view is absent or
 * has the wrong class, and unbind clears every field again. The two calls pair up: unbind after
 * construction, and only once.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.youth.banner.Banner;

public class DalmeLiaShopManagerActivity_ViewBinding<T extends DalmeLiaShopManagerActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  protected T target;

  @UiThread
  public DalmeLiaShopManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The field shop_banner binds to the id shopImg_banner, so field name and id differ here.
    target.shop_banner = Utils.findRequiredViewAsType(source, R.id.shopImg_banner, "field 'shop_banner'", Banner.class);
    target.view_time = Utils.findRequiredViewAsType(source, R.id.shopm_time, "field 'view_time'", LinearLayout.class);
    target.view_code = Utils.findRequiredViewAsType(source, R.id.shopm_code, "field 'view_code'", LinearLayout.class);
    target.view_jieshao = Utils.findRequiredViewAsType(source, R.id.shop_bianji, "field 'view_jieshao'", LinearLayout.class);
    target.shopm_NotshowImg = Utils.findRequiredViewAsType(source, R.id.shopm_NotshowImg, "field 'shopm_NotshowImg'", RelativeLayout.class);
    target.shopm_TvTime = Utils.findRequiredViewAsType(source, R.id.shopm_TvTime, "field 'shopm_TvTime'", TextView.class);
    target.shopm_tvBjiInfo = Utils.findRequiredViewAsType(source, R.id.shopm_tvBjiInfo, "field 'shopm_tvBjiInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_left = null;
    target.tv_title_name = null;
    target.tv_name = null;
    target.tv_address = null;
    target.shop_banner = null;
    target.view_time = null;
    target.view_code = null;
    target.view_jieshao = null;
    target.shopm_NotshowImg = null;
    target.shopm_TvTime = null;
    target.shopm_tvBjiInfo = null;

    // Dropping the target reference lets the next unbind detect the cleared state.
    this.target = null;
  }
}
