/*
 * Butter Knife binding for BandCardActivity: the constructor looks up seven views by id in source
 * and assigns them to the activity's fields. unbind sets those fields to null and drops the
 * target, so the binding can be cleared only once.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class BandCardActivity_ViewBinding<T extends BandCardActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it to detect a second call.
   */
  protected T target;

  @UiThread
  public BandCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_car_city = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'tv_car_city'", TextView.class);
    target.tv_car_bank = Utils.findRequiredViewAsType(source, R.id.tv_car_bank, "field 'tv_car_bank'", TextView.class);
    target.btn_bank_commit = Utils.findRequiredViewAsType(source, R.id.btn_bank_commit, "field 'btn_bank_commit'", Button.class);
    target.et_car_card = Utils.findRequiredViewAsType(source, R.id.et_car_card, "field 'et_car_card'", EditText.class);
    target.et_car_branch = Utils.findRequiredViewAsType(source, R.id.et_car_branch, "field 'et_car_branch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_left = null;
    target.tv_title_name = null;
    target.tv_car_city = null;
    target.tv_car_bank = null;
    target.btn_bank_commit = null;
    target.et_car_card = null;
    target.et_car_branch = null;

    this.target = null;
  }
}
