/*
 * Binds the views of the invoice screen's layout into fields of an InvoiceInfoActivity and clears
 * them again. The constructor looks up each required view by id under the given root view, casts
 * it to the field's type and writes it straight into the target's field. If a view is missing or
 * has the wrong type, ButterKnife's Utils throws, and the error names the field. unbind() nulls
 * every field it set and drops the target, so it may be called only once per binding.
 */
package com.dalmelia.user.buycar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class InvoiceInfoActivity_ViewBinding<T extends InvoiceInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind(), and null afterwards marks
   * the binding as already cleared.
   */
  protected T target;

  @UiThread
  public InvoiceInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the view cannot be found or cast.
    target.tv_ptInvoice = Utils.findRequiredViewAsType(source, R.id.tv_ptInvoice, "field 'tv_ptInvoice'", TextView.class);
    target.tv_dzInvoice = Utils.findRequiredViewAsType(source, R.id.tv_dzInvoice, "field 'tv_dzInvoice'", TextView.class);
    target.tv_zzsInvoice = Utils.findRequiredViewAsType(source, R.id.tv_zzsInvoice, "field 'tv_zzsInvoice'", TextView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tvTaitour = Utils.findRequiredViewAsType(source, R.id.tvTaitour, "field 'tvTaitour'", TextView.class);
    target.tvTaitoud = Utils.findRequiredViewAsType(source, R.id.tvTaitoud, "field 'tvTaitoud'", TextView.class);
    target.lineZhiview = Utils.findRequiredViewAsType(source, R.id.lineZhiview, "field 'lineZhiview'", LinearLayout.class);
    target.lineDianZview = Utils.findRequiredViewAsType(source, R.id.lineDianZview, "field 'lineDianZview'", LinearLayout.class);
    target.lineZenZhiSPRview = Utils.findRequiredViewAsType(source, R.id.lineZenZhiSPRview, "field 'lineZenZhiSPRview'", LinearLayout.class);
    target.lineZenZhiJBview = Utils.findRequiredViewAsType(source, R.id.lineZenZhiJBview, "field 'lineZenZhiJBview'", LinearLayout.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    // Twelve EditText fields, fped1 to fped12, are bound in order, each to the id of the same
    // name.
    target.fped1 = Utils.findRequiredViewAsType(source, R.id.fped1, "field 'fped1'", EditText.class);
    target.fped2 = Utils.findRequiredViewAsType(source, R.id.fped2, "field 'fped2'", EditText.class);
    target.fped3 = Utils.findRequiredViewAsType(source, R.id.fped3, "field 'fped3'", EditText.class);
    target.fped4 = Utils.findRequiredViewAsType(source, R.id.fped4, "field 'fped4'", EditText.class);
    target.fped5 = Utils.findRequiredViewAsType(source, R.id.fped5, "field 'fped5'", EditText.class);
    target.fped6 = Utils.findRequiredViewAsType(source, R.id.fped6, "field 'fped6'", EditText.class);
    target.fped7 = Utils.findRequiredViewAsType(source, R.id.fped7, "field 'fped7'", EditText.class);
    target.fped8 = Utils.findRequiredViewAsType(source, R.id.fped8, "field 'fped8'", EditText.class);
    target.fped9 = Utils.findRequiredViewAsType(source, R.id.fped9, "field 'fped9'", EditText.class);
    target.fped10 = Utils.findRequiredViewAsType(source, R.id.fped10, "field 'fped10'", EditText.class);
    target.fped11 = Utils.findRequiredViewAsType(source, R.id.fped11, "field 'fped11'", EditText.class);
    target.fped12 = Utils.findRequiredViewAsType(source, R.id.fped12, "field 'fped12'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this check and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // released while the activity object lives on.
    target.tv_ptInvoice = null;
    target.tv_dzInvoice = null;
    target.tv_zzsInvoice = null;
    target.iv_title_left = null;
    target.tv_title_name = null;
    target.tvTaitour = null;
    target.tvTaitoud = null;
    target.lineZhiview = null;
    target.lineDianZview = null;
    target.lineZenZhiSPRview = null;
    target.lineZenZhiJBview = null;
    target.tv_commit = null;
    target.fped1 = null;
    target.fped2 = null;
    target.fped3 = null;
    target.fped4 = null;
    target.fped5 = null;
    target.fped6 = null;
    target.fped7 = null;
    target.fped8 = null;
    target.fped9 = null;
    target.fped10 = null;
    target.fped11 = null;
    target.fped12 = null;

    // Clearing the target last is what makes the check above catch a repeated call.
    this.target = null;
  }
}
