/*
 * Attaches the submit view, the text field and the two selector views of the AddZFBActivity layout
 * to its fields, and clears them on unbind.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class AddZFBActivity_ViewBinding<T extends AddZFBActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public AddZFBActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Only the text field is checked against a widget class. The other three are kept as plain
    // Views, which matches their declared types in the activity.
    target.view_submit = Utils.findRequiredView(source, R.id.view_submit, "field 'view_submit'");
    target.et_zfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'et_zfb'", EditText.class);
    target.view_select_bank_type = Utils.findRequiredView(source, R.id.view_select_bank_type, "field 'view_select_bank_type'");
    target.view_select_bank_location = Utils.findRequiredView(source, R.id.view_select_bank_location, "field 'view_select_bank_location'");
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below can still be reset.
    T target = this.target;

    super.unbind();

    target.view_submit = null;
    target.et_zfb = null;
    target.view_select_bank_type = null;
    target.view_select_bank_location = null;
  }
}
