/*
 * Looks up the five views TypeTiXianActivity uses (the card list, the Alipay row, its icon, its
 * text and its check image) in the source view and stores them in the activity's fields. unbind
 * first runs the parent binding's unbind, then sets the same fields back to null.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class TypeTiXianActivity_ViewBinding<T extends TypeTiXianActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public TypeTiXianActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is a required one, so a layout lacking one of these ids fails here with the
    // quoted field name in its message rather than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tixiLinaZFB = Utils.findRequiredViewAsType(source, R.id.tixiLinaZFB, "field 'tixiLinaZFB'", LinearLayout.class);
    target.tixiImgZFB = Utils.findRequiredViewAsType(source, R.id.tixiImgZFB, "field 'tixiImgZFB'", ImageView.class);
    target.tixiTvinfo = Utils.findRequiredViewAsType(source, R.id.tixiTvinfo, "field 'tixiTvinfo'", TextView.class);
    target.tixiImg_cbZFB = Utils.findRequiredViewAsType(source, R.id.tixiImg_cbZFB, "field 'tixiImg_cbZFB'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first, so the fields below can still be cleared whatever
    // super.unbind() does with this.target.
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.tixiLinaZFB = null;
    target.tixiImgZFB = null;
    target.tixiTvinfo = null;
    target.tixiImg_cbZFB = null;
  }
}
