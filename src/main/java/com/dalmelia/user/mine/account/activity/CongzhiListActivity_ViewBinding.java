/*
 * Connects CongzhiListActivity's bound fields to views found by id in the given root, after the
 * ToolbarActivity binding has run through super. Each lookup throws if the id is missing or the
 * view is not of the given class, so the chongzhitype layout must contain all seven ids. unbind
 * nulls the same seven fields so the activity no longer holds them.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class CongzhiListActivity_ViewBinding<T extends CongzhiListActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public CongzhiListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tixiImgZFB = Utils.findRequiredViewAsType(source, R.id.tixiImgZFB, "field 'tixiImgZFB'", ImageView.class);
    target.tixiTvinfo = Utils.findRequiredViewAsType(source, R.id.tixiTvinfo, "field 'tixiTvinfo'", TextView.class);
    // Field names differ from ids here: Img_cbZFB fills ImgCbZFB and Img_cbWX fills ImgCbWX, the
    // two views initlistener later makes clickable.
    target.ImgCbZFB = Utils.findRequiredViewAsType(source, R.id.Img_cbZFB, "field 'ImgCbZFB'", ImageView.class);
    target.tixiLinaZFB = Utils.findRequiredViewAsType(source, R.id.tixiLinaZFB, "field 'tixiLinaZFB'", LinearLayout.class);
    target.tixiImgWX = Utils.findRequiredViewAsType(source, R.id.tixiImgWX, "field 'tixiImgWX'", ImageView.class);
    target.ImgCbWX = Utils.findRequiredViewAsType(source, R.id.Img_cbWX, "field 'ImgCbWX'", ImageView.class);
    target.tixiLinaWX = Utils.findRequiredViewAsType(source, R.id.tixiLinaWX, "field 'tixiLinaWX'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind() runs; the cast is unchecked.
    T target = (T) this.target;
    super.unbind();

    target.tixiImgZFB = null;
    target.tixiTvinfo = null;
    target.ImgCbZFB = null;
    target.tixiLinaZFB = null;
    target.tixiImgWX = null;
    target.ImgCbWX = null;
    target.tixiLinaWX = null;
  }
}
