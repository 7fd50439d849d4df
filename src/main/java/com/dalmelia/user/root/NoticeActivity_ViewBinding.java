/*
 * Binds four views of a NoticeActivity to its fields: the constructor finds each view by id inside
 * the given source view, casts it to the field's type and fails if any is missing, and unbind
 * later nulls those same fields. The constructor must run first, and unbind can run only once.
 */
package com.dalmelia.user.root;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.tencent.smtt.sdk.WebView;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv_notice, "field 'mWv'", WebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitle'", TextView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.mTvButton = Utils.findRequiredViewAsType(source, R.id.tv_notice_button, "field 'mTvButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWv = null;
    target.mTvTitle = null;
    target.iv_title_left = null;
    target.mTvButton = null;

    this.target = null;
  }
}
