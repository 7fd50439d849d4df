/*
 * Connects ChongZhiActivity's bound fields to views found by id in the given root, after the
 * ToolbarActivity binding has run through super. findRequiredView and findRequiredViewAsType throw
 * when an id is absent, and the typed variant also checks the view's class, so each id must exist
 * in the chongzhi layout with a compatible type. unbind sets every field it assigned back to null,
 * so the activity no longer holds the views.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class ChongZhiActivity_ViewBinding<T extends ChongZhiActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public ChongZhiActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The two submit and select fields are typed as plain View, so no type check is needed for
    // them.
    target.view_submit = Utils.findRequiredView(source, R.id.view_submit, "field 'view_submit'");
    target.view_select = Utils.findRequiredView(source, R.id.view_select, "field 'view_select'");
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    // The field name differs from the layout id: tv_title_bnakname fills withd_Tvtitle.
    target.withd_Tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bnakname, "field 'withd_Tvtitle'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_txShouxf = Utils.findRequiredViewAsType(source, R.id.tv_txShouxf, "field 'tv_txShouxf'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvNoCar = Utils.findRequiredViewAsType(source, R.id.tvNoCar, "field 'tvNoCar'", TextView.class);
    target.lineahaveCar = Utils.findRequiredViewAsType(source, R.id.lineahaveCar, "field 'lineahaveCar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind() runs; the cast is unchecked.
    T target = (T) this.target;
    super.unbind();

    target.view_submit = null;
    target.view_select = null;
    target.et_input = null;
    target.tv_left = null;
    target.withd_Tvtitle = null;
    target.tv_content = null;
    target.tv_txShouxf = null;
    target.iv_head = null;
    target.tvNoCar = null;
    target.lineahaveCar = null;
  }
}
