/*
 * Binds the eight annotated views of SingInActivity after the base toolbar binding has bound its
 * own, and clears them on unbind. Each lookup is required and typed, so a missing id or a wrong
 * view class fails while the screen is being bound.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class SingInActivity_ViewBinding<T extends SingInActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public SingInActivity_ViewBinding(T target, View source) {
    // The base constructor stores target and binds the toolbar views before the fields below are
    // set.
    super(target, source);

    target.grid_view = Utils.findRequiredViewAsType(source, R.id.Tuijgrid_view, "field 'grid_view'", RecyclerView.class);
    target.singin_tvQiandao = Utils.findRequiredViewAsType(source, R.id.singin_tvQiandao, "field 'singin_tvQiandao'", TextView.class);
    // This id comes from the imagepicker library's R class, matching the id in the activity's own
    // annotation.
    target.scrollView = Utils.findRequiredViewAsType(source, com.lzy.imagepicker.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.singImgHead = Utils.findRequiredViewAsType(source, R.id.singImgHead, "field 'singImgHead'", ImageView.class);
    target.singTvNece = Utils.findRequiredViewAsType(source, R.id.singTvNece, "field 'singTvNece'", TextView.class);
    target.singTVDayF = Utils.findRequiredViewAsType(source, R.id.singTVDayF, "field 'singTVDayF'", TextView.class);
    target.singTvDayMsg = Utils.findRequiredViewAsType(source, R.id.singTvDayMsg, "field 'singTvDayMsg'", TextView.class);
    target.singImgDayNumb = Utils.findRequiredViewAsType(source, R.id.singImgDayNumb, "field 'singImgDayNumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind runs, so the fields below can still be cleared through this local.
    T target = this.target;
    super.unbind();

    target.grid_view = null;
    target.singin_tvQiandao = null;
    target.scrollView = null;
    target.singImgHead = null;
    target.singTvNece = null;
    target.singTVDayF = null;
    target.singTvDayMsg = null;
    target.singImgDayNumb = null;
  }
}
