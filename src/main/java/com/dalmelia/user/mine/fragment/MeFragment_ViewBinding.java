/*
 * Connects MeFragment's view fields to the views in its inflated layout and clears them again
 * later. The constructor looks up each id under source and writes the result straight into the
 * matching field of target. Fields declared narrower than View also get a type check. unbind nulls
 * every field and then drops target, so a second unbind fails.
 */
package com.dalmelia.user.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

/**
 * The type parameter lets the same binding fill the fields of any MeFragment subclass.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the marker that the
   * bindings were already cleared.
   */
  protected T target;

  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, and the quoted field description
    // appears in that error. Fields declared as plain View use this call, while TextView,
    // ImageView and LinearLayout fields use findRequiredViewAsType, which also fails if the found
    // view is not of that class.
    target.lay_setting = Utils.findRequiredView(source, R.id.lay_setting, "field 'lay_setting'");
    target.view_money_bag = Utils.findRequiredViewAsType(source, R.id.view_money_bag, "field 'view_money_bag'", TextView.class);
    target.mineimg_userData = Utils.findRequiredViewAsType(source, R.id.mineimg_userData, "field 'mineimg_userData'", ImageView.class);
    target.minetv_niceName = Utils.findRequiredViewAsType(source, R.id.minetv_niceName, "field 'minetv_niceName'", TextView.class);
    target.minetv_nice_qianming = Utils.findRequiredViewAsType(source, R.id.minetv_nice_qianming, "field 'minetv_nice_qianming'", TextView.class);
    target.minetv_wmguanzhu = Utils.findRequiredViewAsType(source, R.id.minetv_wmguanzhu, "field 'minetv_wmguanzhu'", TextView.class);
    target.minetv_wmmessage = Utils.findRequiredViewAsType(source, R.id.minetv_wmmessage, "field 'minetv_wmmessage'", TextView.class);
    target.minetv_wmshoucan = Utils.findRequiredViewAsType(source, R.id.minetv_wmshoucan, "field 'minetv_wmshoucan'", TextView.class);
    target.minelina_orders = Utils.findRequiredView(source, R.id.minelina_orders, "field 'minelina_orders'");
    target.minetv_shiming = Utils.findRequiredViewAsType(source, R.id.minetv_shiming, "field 'minetv_shiming'", TextView.class);
    target.minetv_yijianfk = Utils.findRequiredViewAsType(source, R.id.minetv_yijianfk, "field 'minetv_yijianfk'", TextView.class);
    target.minetv_wode_fabu = Utils.findRequiredViewAsType(source, R.id.minetv_wode_fabu, "field 'minetv_wode_fabu'", TextView.class);
    target.minetv_canyu_yonhu = Utils.findRequiredViewAsType(source, R.id.minetv_canyu_yonhu, "field 'minetv_canyu_yonhu'", TextView.class);
    target.minetv_guanyu_women = Utils.findRequiredViewAsType(source, R.id.minetv_guanyu_women, "field 'minetv_guanyu_women'", TextView.class);
    target.view_order_search = Utils.findRequiredView(source, R.id.view_order_search, "field 'view_order_search'");
    target.view_toutiao = Utils.findRequiredView(source, R.id.view_toutiao, "field 'view_toutiao'");
    target.view_huiyuan = Utils.findRequiredView(source, R.id.view_huiyuan, "field 'view_huiyuan'");
    target.view_zhanggui = Utils.findRequiredView(source, R.id.view_zhanggui, "field 'view_zhanggui'");
    target.view_shanghao = Utils.findRequiredViewAsType(source, R.id.view_shanghao, "field 'view_shanghao'", LinearLayout.class);
    target.linaShowShopM = Utils.findRequiredViewAsType(source, R.id.linaShowShopM, "field 'linaShowShopM'", LinearLayout.class);
    target.pointshop_orders = Utils.findRequiredViewAsType(source, R.id.pointshop_orders, "field 'pointshop_orders'", TextView.class);
    target.view_account = Utils.findRequiredViewAsType(source, R.id.view_account, "field 'view_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance throws here instead of silently writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the fragment's references to the layout's views, so they are not
    // kept alive through these fields after unbinding.
    target.lay_setting = null;
    target.view_money_bag = null;
    target.mineimg_userData = null;
    target.minetv_niceName = null;
    target.minetv_nice_qianming = null;
    target.minetv_wmguanzhu = null;
    target.minetv_wmmessage = null;
    target.minetv_wmshoucan = null;
    target.minelina_orders = null;
    target.minetv_shiming = null;
    target.minetv_yijianfk = null;
    target.minetv_wode_fabu = null;
    target.minetv_canyu_yonhu = null;
    target.minetv_guanyu_women = null;
    target.view_order_search = null;
    target.view_toutiao = null;
    target.view_huiyuan = null;
    target.view_zhanggui = null;
    target.view_shanghao = null;
    target.linaShowShopM = null;
    target.pointshop_orders = null;
    target.view_account = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
