package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

/**
 * Finds the six views WebShareActivity reads, including its outer LinearLayout, in the given root
 * view and writes them into the activity's fields. unbind nulls all six and then forgets the
 * activity, so the binding can be cleared once and not reused.
 */
public class WebShareActivity_ViewBinding<T extends WebShareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The parent layout is the only view here typed as LinearLayout; a different container under
    // this id fails the type check at bind time.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    // Close and back are plain View references, so their widget type in the layout may change
    // without touching this binding.
    target.view_close = Utils.findRequiredView(source, R.id.view_close, "field 'view_close'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;
    target.parentLayout = null;
    target.view_close = null;
    target.tv_title = null;
    target.iv_back = null;
    target.progressbar = null;

    this.target = null;
  }
}
