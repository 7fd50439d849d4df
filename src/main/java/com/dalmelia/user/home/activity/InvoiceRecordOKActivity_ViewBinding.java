/*
 * Adds tv_view_button to the toolbar binding of InvoiceRecordOKActivity. unbind keeps the target
 * in a local variable, lets the parent binding release its views, then sets this extra field to
 * null.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class InvoiceRecordOKActivity_ViewBinding<T extends InvoiceRecordOKActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public InvoiceRecordOKActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_view_button = Utils.findRequiredViewAsType(source, R.id.tv_view_button, "field 'tv_view_button'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, so the target is still at hand when tv_view_button is cleared
    // afterwards.
    T target = (T) this.target;

    super.unbind();

    target.tv_view_button = null;
  }
}
