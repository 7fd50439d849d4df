/*
 * Connects AddManageActivity's list, add button and empty-state view to the views in its layout,
 * and clears these fields again on unbind.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class AddManageActivity_ViewBinding<T extends AddManageActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public AddManageActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerAddList = Utils.findRequiredViewAsType(source, R.id.recycler_addList, "field 'recyclerAddList'", RecyclerView.class);
    target.xinzengaddress = Utils.findRequiredViewAsType(source, R.id.btn_xinzengaddress, "field 'xinzengaddress'", Button.class);
    // The empty view is bound without a type check because the activity only toggles its
    // visibility.
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the three fields can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.recyclerAddList = null;
    target.xinzengaddress = null;
    target.view_empty = null;
  }
}
