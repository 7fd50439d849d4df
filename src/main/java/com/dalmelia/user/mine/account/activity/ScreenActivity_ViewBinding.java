/*
 * Binds the six @BindView fields of ScreenActivity to views found under a given root, and releases
 * them again. The constructor looks up each id once, and unbind nulls the same fields and drops
 * target. The two must run in that order, and unbind only once.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.views.flowlayout.TagFlowLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ScreenActivity_ViewBinding<T extends ScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // stated class; the quoted text names the field in that error.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.et_search_input = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'et_search_input'", EditText.class);
    // The layout id recycleView feeds the field pullLoadMoreRecyclerView.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_back = null;
    target.tv_search = null;
    target.flowlayout = null;
    target.et_search_input = null;
    target.pullLoadMoreRecyclerView = null;
    target.tv_hint = null;

    this.target = null;
  }
}
