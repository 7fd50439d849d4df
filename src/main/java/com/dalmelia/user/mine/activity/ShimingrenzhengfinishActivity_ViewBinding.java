/*
 * Connects ShimingrenzhengfinishActivity's five view fields to views in its layout. The
 * constructor looks up each view by id in the source view. findRequiredViewAsType throws, naming
 * the field, if a view is absent or has another type. unbind nulls every field and then the
 * target, so a second unbind call throws IllegalStateException.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

/**
 * desc:实名认证页面
 */

public class ShimingrenzhengfinishActivity_ViewBinding<T extends ShimingrenzhengfinishActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterward, which is how unbind detects that
   * bindings were already cleared.
   */
  protected T target;

  @UiThread
  public ShimingrenzhengfinishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.finish_xingming = Utils.findRequiredViewAsType(source, R.id.finish_xingming, "field 'finish_xingming'", TextView.class);
    target.finish_shengfenzheng = Utils.findRequiredViewAsType(source, R.id.finish_shengfenzheng, "field 'finish_shengfenzheng'", TextView.class);
    target.finish_yinhuangkabangdi = Utils.findRequiredViewAsType(source, R.id.finish_yinhuangkabangdi, "field 'finish_yinhuangkabangdi'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_title_left =null;
    target.tv_title_name = null;
    target.finish_xingming = null;
    target.finish_shengfenzheng = null;
    target.finish_yinhuangkabangdi = null;
    this.target = null;
  }
}
