/*
 * Extends the toolbar binding to also bind MessageActivity's RecyclerView, which must exist in the
 * layout.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class MessageActivity_ViewBinding<T extends MessageActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the field can still be nulled whatever the parent does to
    // this.target.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
  }
}
