/*
 * Looks up six views of the SearchShopActivity layout by id and stores them in that activity's
 * fields, then sets the same fields to null when unbind is called, after which a second unbind is
 * refused.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class SearchShopActivity_ViewBinding<T extends SearchShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    // Fields and ids need not share names: mTvRight is bound to tv_locationCity and mLaySearch to
    // lay_map_search, so a rename on either side must be matched here.
    target.mPrvList = Utils.findRequiredViewAsType(source, R.id.prv_search_list, "field 'mPrvList'", ListView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_locationCity, "field 'mTvRight'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mEtInput'", EditText.class);
    target.mLaySearch = Utils.findRequiredViewAsType(source, R.id.lay_map_search, "field 'mLaySearch'", LinearLayout.class);
    target.iv_search_down = Utils.findRequiredViewAsType(source, R.id.iv_search_down, "field 'iv_search_down'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_back = null;
    target.mPrvList = null;
    target.mTvRight = null;
    target.mEtInput = null;
    target.mLaySearch = null;
    target.iv_search_down = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
