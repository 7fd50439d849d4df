/*
 * Connects the views of an inflated UploadInvoiceActivity layout to that activity's fields, and
 * later clears them. The constructor looks up each view by resource id in the source view, checks
 * it against the expected class and assigns it to the matching field. unbind sets those same
 * fields to null and then drops its own reference to the activity, so it can succeed only once.
 * The constructor must run before the activity uses any of these fields, and unbind only after the
 * activity no longer needs them.
 */
package com.dalmelia.user.home.activity;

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

public class UploadInvoiceActivity_ViewBinding<T extends UploadInvoiceActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread with a source view that already holds every id below. Each lookup throws
   * if its id is missing or the view has another class, so one absent view fails the whole bind
   * instead of leaving a null field.
   */
  @UiThread
  public UploadInvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_main_title_back = Utils.findRequiredViewAsType(source, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
    // The right-hand title view, id tv_main_title_right, is stored in the field butiejilu, so the
    // id and the field name differ.
    target.butiejilu = Utils.findRequiredViewAsType(source, R.id.tv_main_title_right, "field 'butiejilu'", TextView.class);
    target.mTvButton = Utils.findRequiredViewAsType(source, R.id.tv_view_button, "field 'mTvButton'", TextView.class);
    target.help_msg = Utils.findRequiredViewAsType(source, R.id.img_help_msg, "field 'help_msg'", ImageView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_inv_place, "field 'mTvPlace'", TextView.class);
    target.mEtBusiness = Utils.findRequiredViewAsType(source, R.id.et_inv_business, "field 'mEtBusiness'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_inv_type, "field 'mTvType'", TextView.class);
    // The id begins with tv_, but the view must be an EditText or this lookup fails.
    target.mEtCon = Utils.findRequiredViewAsType(source, R.id.tv_inv_con, "field 'mEtCon'", EditText.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_inv_date, "field 'mTvDate'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_inv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_inv_bank_card, "field 'mTvCard'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_inv_num, "field 'mTvNum'", TextView.class);
    target.mLayImgs = Utils.findRequiredViewAsType(source, R.id.lay_inv_imgs, "field 'mLayImgs'", LinearLayout.class);
    target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_inv_img1, "field 'mIvImg1'", ImageView.class);
    target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_inv_img2, "field 'mIvImg2'", ImageView.class);
    target.mIvImg3 = Utils.findRequiredViewAsType(source, R.id.iv_inv_img3, "field 'mIvImg3'", ImageView.class);
    target.mIvx1 = Utils.findRequiredViewAsType(source, R.id.iv_inv_img_x1, "field 'mIvx1'", ImageView.class);
    target.mIvx2 = Utils.findRequiredViewAsType(source, R.id.iv_inv_img_x2, "field 'mIvx2'", ImageView.class);
    target.mIvx3 = Utils.findRequiredViewAsType(source, R.id.iv_inv_img_x3, "field 'mIvx3'", ImageView.class);
    // The three add views are looked up as TextView, not ImageView, so a change to their class in
    // the layout has to be matched here.
    target.mIvAdd1 = Utils.findRequiredViewAsType(source, R.id.iv_inv_add1, "field 'mIvAdd1'", TextView.class);
    target.mIvAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_inv_add2, "field 'mIvAdd2'", TextView.class);
    target.mIvAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_inv_add3, "field 'mIvAdd3'", TextView.class);
    target.config_hidden = Utils.findRequiredViewAsType(source, R.id.config_hidden, "field 'config_hidden'", TextView.class);
  }

  /**
   * A subclass that overrides unbind has to call this version so that these fields are cleared as
   * well.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields cleared here must match the constructor's assignments one for one, or a view
    // reference is left on the activity.
    target.iv_main_title_back = null;
    target.butiejilu = null;
    target.mTvButton = null;
    target.help_msg = null;
    target.mTvPlace = null;
    target.mEtBusiness = null;
    target.mTvType = null;
    target.mEtCon = null;
    target.mTvDate = null;
    target.mTvIntegral = null;
    target.mTvCard = null;
    target.mTvNum = null;
    target.mLayImgs = null;
    target.mIvImg1 = null;
    target.mIvImg2 = null;
    target.mIvImg3 = null;
    target.mIvx1 = null;
    target.mIvx2 = null;
    target.mIvx3 = null;
    target.mIvAdd1 = null;
    target.mIvAdd2 = null;
    target.mIvAdd3 = null;
    target.config_hidden = null;

    // Cleared last, after every field, so the null check above rejects any later call.
    this.target = null;
  }
}
