/*
 * Binds eleven views of a MapActivity to its fields when constructed, and clears them again on
 * unbind. The constructor looks each view up by id inside the given source view and stores it on
 * the target. unbind then nulls those same fields and drops the target. Construct once, and call
 * unbind at most once afterwards.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jaltaro.android.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled. A null value marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public MapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_map_keyword, "field 'mRv'", RecyclerView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_map_data, "field 'mLv'", ListView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_baidu, "field 'mMapView'", MapView.class);
    target.mLaySearch = Utils.findRequiredViewAsType(source, R.id.lay_map_search, "field 'mLaySearch'", LinearLayout.class);
    // The field mTvRight receives the view with id tv_locationCity, so the field and id names
    // differ for this one.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_locationCity, "field 'mTvRight'", TextView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_map_location, "field 'mIvLocation'", ImageView.class);
    target.mIvPlus = Utils.findRequiredViewAsType(source, R.id.iv_map_plus, "field 'mIvPlus'", ImageView.class);
    target.mIvReduce = Utils.findRequiredViewAsType(source, R.id.iv_map_reduce, "field 'mIvReduce'", ImageView.class);
    target.et_search_input = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'et_search_input'", EditText.class);
    target.config_hidden = Utils.findRequiredViewAsType(source, R.id.config_hidden, "field 'config_hidden'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check, because the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_back = null;
    target.mRv = null;
    target.mLv = null;
    target.mMapView = null;
    target.mLaySearch = null;
    target.mTvRight = null;
    target.mIvLocation = null;
    target.mIvPlus = null;
    target.mIvReduce = null;
    target.et_search_input = null;
    target.config_hidden = null;

    // Cleared last, after every field, so a repeated call fails at the guard instead of touching a
    // half-cleared activity.
    this.target = null;
  }
}
