/*
 * Binds ShangHaoOrderActivity's nine annotated fields to views found under a source view, and
 * clears them again on unbind. The constructor looks each one up by resource id and casts it to
 * the field's type. unbind nulls the same fields and then its own target, so it can succeed only
 * once per binding.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class ShangHaoOrderActivity_ViewBinding<T extends ShangHaoOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShangHaoOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field name, when the id is missing under source
    // or the view has another type. So a layout without view_dialog2 fails here at bind time
    // rather than at first use.
    target.view_dialog = Utils.findRequiredViewAsType(source, R.id.view_dialog2, "field 'view_dialog'", LinearLayout.class);
    target.canYuUser_et = Utils.findRequiredViewAsType(source, R.id.canYuUser_et, "field 'canYuUser_et'", EditText.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_shBack = Utils.findRequiredViewAsType(source, R.id.tv_shBack, "field 'tv_shBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.yiwancheng = Utils.findRequiredViewAsType(source, R.id.yiwancheng, "field 'yiwancheng'", TextView.class);
    target.daifukuan = Utils.findRequiredViewAsType(source, R.id.daifukuan, "field 'daifukuan'", TextView.class);
    target.yiguanbi = Utils.findRequiredViewAsType(source, R.id.yiguanbi, "field 'yiguanbi'", TextView.class);
    target.allOrder = Utils.findRequiredViewAsType(source, R.id.allOrder, "field 'allOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_dialog = null;
    target.canYuUser_et = null;
    target.iv_right = null;
    target.tv_shBack = null;
    target.viewPager = null;
    target.yiwancheng = null;
    target.daifukuan = null;
    target.yiguanbi = null;
    target.allOrder = null;

    this.target = null;
  }
}
