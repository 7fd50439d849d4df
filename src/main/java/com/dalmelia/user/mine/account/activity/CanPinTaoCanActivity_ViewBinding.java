/*
 * Attaches an image, a WebView and a text view from the layout to the fields of a
 * CanPinTaoCanActivity. On unbind it sets them to null so the views can be released.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class CanPinTaoCanActivity_ViewBinding<T extends CanPinTaoCanActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public CanPinTaoCanActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.taocanXQImg = Utils.findRequiredViewAsType(source, R.id.taocanXQ_img, "field 'taocanXQImg'", ImageView.class);
    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another class.
    target.taocanXQContent = Utils.findRequiredViewAsType(source, R.id.taocanXQ_content, "field 'taocanXQContent'", WebView.class);
    target.taocanXQGaomai = Utils.findRequiredViewAsType(source, R.id.taocanXQ_gaomai, "field 'taocanXQGaomai'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the three fields can still be cleared.
    T target = this.target;

    super.unbind();

    target.taocanXQImg = null;
    target.taocanXQContent = null;
    target.taocanXQGaomai = null;
  }
}
