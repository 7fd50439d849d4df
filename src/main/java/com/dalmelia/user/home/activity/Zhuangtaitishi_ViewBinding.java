/*
 * Connects the views of a Zhuangtaitishi screen to that object's fields and later releases them.
 * The constructor looks up each view in the given source by resource id, checks its type, and
 * stores it in the matching field of the target. unbind clears the same fields and the target
 * reference, so each binding is meant to be unbound once, after the constructor has run.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class Zhuangtaitishi_ViewBinding<T extends Zhuangtaitishi> implements Unbinder {
  protected T target;

  /**
   * The lookups run in the constructor, so the fields are filled as soon as the binding is built.
   * Utils.findRequiredViewAsType fails if an id is missing from the source or has the wrong view
   * type, and the quoted field name goes into that error message.
   */
  @UiThread
  public Zhuangtaitishi_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleCompile = Utils.findRequiredViewAsType(source, R.id.tv_title_compile, "field 'tvTitleCompile'", TextView.class);
    target.ivTitleRightMsg = Utils.findRequiredViewAsType(source, R.id.iv_title_rightMsg, "field 'ivTitleRightMsg'", ImageView.class);
    target.viewFitTop = Utils.findRequiredViewAsType(source, R.id.viewFitTop, "field 'viewFitTop'", LinearLayout.class);
    target.zhuangtaiMoney = Utils.findRequiredViewAsType(source, R.id.zhuangtai_money, "field 'zhuangtaiMoney'", TextView.class);
    target.zhuangtaiDingdanhao = Utils.findRequiredViewAsType(source, R.id.zhuangtai_dingdanhao, "field 'zhuangtaiDingdanhao'", TextView.class);
    target.zhuangtaiType = Utils.findRequiredViewAsType(source, R.id.zhuangtai_type, "field 'zhuangtaiType'", TextView.class);
    target.zhuangtaiShijain = Utils.findRequiredViewAsType(source, R.id.zhuangtai_shijain, "field 'zhuangtaiShijain'", TextView.class);
    target.startShiming = Utils.findRequiredViewAsType(source, R.id.start_shiming, "field 'startShiming'", TextView.class);
    target.layUplRegion1 = Utils.findRequiredViewAsType(source, R.id.lay_upl_region1, "field 'layUplRegion1'", LinearLayout.class);
    target.tvAuthenName = Utils.findRequiredViewAsType(source, R.id.tv_authen_name, "field 'tvAuthenName'", TextView.class);
    target.tvAuthenUserCard = Utils.findRequiredViewAsType(source, R.id.tv_authen_userCard, "field 'tvAuthenUserCard'", TextView.class);
    target.tvGetbankinfo = Utils.findRequiredViewAsType(source, R.id.tv_getbankinfo, "field 'tvGetbankinfo'", TextView.class);
    target.layUplRegion2 = Utils.findRequiredViewAsType(source, R.id.lay_upl_region2, "field 'layUplRegion2'", LinearLayout.class);
  }

  /**
   * Clears every field the constructor filled so the target no longer holds the views, then drops
   * the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so repeated calls are reported rather
    // than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.tvTitleCompile = null;
    target.ivTitleRightMsg = null;
    target.viewFitTop = null;
    target.zhuangtaiMoney = null;
    target.zhuangtaiDingdanhao = null;
    target.zhuangtaiType = null;
    target.zhuangtaiShijain = null;
    target.startShiming = null;
    target.layUplRegion1 = null;
    target.tvAuthenName = null;
    target.tvAuthenUserCard = null;
    target.tvGetbankinfo = null;
    target.layUplRegion2 = null;

    // Nulling the target last is what makes the check above catch a repeated unbind.
    this.target = null;
  }
}
