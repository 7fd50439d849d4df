/*
 * Binds the add-bank screen's views from an inflated layout to the fields of an AddBankActivity,
 * and releases them again. The constructor lets the toolbar base binding run first, then looks up
 * each id and assigns the result to the matching field. unbind() reverses this by nulling the same
 * fields after the base has unbound.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public AddBankActivity_ViewBinding(T target, View source) {
    // Lets the parent binding bind its own views before this class fills the screen's fields.
    super(target, source);

    // The submit view comes from the addbank_view_submit id and is kept as a plain View. The other
    // lookups also check the widget class, so a layout whose id points at a different widget type
    // fails here rather than at first use, with an error naming the field.
    target.view_submit = Utils.findRequiredView(source, R.id.addbank_view_submit, "field 'view_submit'");
    target.view_select_bank_type = Utils.findRequiredViewAsType(source, R.id.view_select_bank_type, "field 'view_select_bank_type'", TextView.class);
    target.view_select_bank_location = Utils.findRequiredViewAsType(source, R.id.view_select_bank_location, "field 'view_select_bank_location'", TextView.class);
    target.view_select_phone = Utils.findRequiredViewAsType(source, R.id.view_select_phone, "field 'view_select_phone'", EditText.class);
    target.tv_addBankType = Utils.findRequiredViewAsType(source, R.id.tv_addBankType, "field 'tv_addBankType'", TextView.class);
    target.linViewZhihang = Utils.findRequiredViewAsType(source, R.id.linViewZhihang, "field 'linViewZhihang'", TextView.class);
    target.linView1 = Utils.findRequiredViewAsType(source, R.id.linView1, "field 'linView1'", LinearLayout.class);
    target.linView2 = Utils.findRequiredViewAsType(source, R.id.linView2, "field 'linView2'", LinearLayout.class);
    target.linView3 = Utils.findRequiredViewAsType(source, R.id.linView3, "field 'linView3'", LinearLayout.class);
    target.linView4 = Utils.findRequiredViewAsType(source, R.id.linView4, "field 'linView4'", LinearLayout.class);
    target.linViewname = Utils.findRequiredViewAsType(source, R.id.linViewname, "field 'linViewname'", LinearLayout.class);
    target.edAddBankName = Utils.findRequiredViewAsType(source, R.id.edAddBankName, "field 'edAddBankName'", EditText.class);
    target.edAddBankCard = Utils.findRequiredViewAsType(source, R.id.edAddBankCard, "field 'edAddBankCard'", EditText.class);
    target.edAddBankZhih = Utils.findRequiredViewAsType(source, R.id.edAddBankZhih, "field 'edAddBankZhih'", EditText.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after super.unbind() has run, whatever
    // that call does to this.target.
    T target = this.target;

    super.unbind();

    // Nulling every field lets the views be garbage collected while the activity object lives on.
    // This list must match the fields assigned in the constructor.
    target.view_submit = null;
    target.view_select_bank_type = null;
    target.view_select_bank_location = null;
    target.view_select_phone = null;
    target.tv_addBankType = null;
    target.linViewZhihang = null;
    target.linView1 = null;
    target.linView2 = null;
    target.linView3 = null;
    target.linView4 = null;
    target.linViewname = null;
    target.edAddBankName = null;
    target.edAddBankCard = null;
    target.edAddBankZhih = null;
  }
}
