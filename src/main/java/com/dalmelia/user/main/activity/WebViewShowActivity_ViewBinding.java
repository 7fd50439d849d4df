/*
 * Binds WebViewShowActivity's title-bar views, WebView and ProgressBar from the given view on
 * construction, and nulls the same six fields on unbind.
 */
package com.dalmelia.user.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class WebViewShowActivity_ViewBinding<T extends WebViewShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebViewShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required: a missing id or wrong view type throws. The layout must hold all
    // six ids with these types: two ImageViews, two TextViews, a WebView and a ProgressBar.
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_left = null;
    target.tv_title_name = null;
    target.tv_title_right = null;
    target.iv_title_right = null;
    // Only the field is nulled; the WebView itself is not destroyed here.
    target.webview = null;
    target.progressbar = null;

    this.target = null;
  }
}
