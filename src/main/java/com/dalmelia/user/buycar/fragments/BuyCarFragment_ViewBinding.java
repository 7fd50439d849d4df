/*
 * Puts the views of a BuyCarFragment's layout into that fragment's fields, and clears them again
 * later. The constructor finds each id in the source view, checks it against the declared widget
 * type and assigns it straight to the target. unbind sets those same fields to null and then drops
 * the target reference. Each binding can therefore be unbound only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.dalmelia.user.buycar.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class BuyCarFragment_ViewBinding<T extends BuyCarFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null at the end of unbind, and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public BuyCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType throws an exception naming the field
    // if the id is absent from source or the view is of another type, so the layout must hold all
    // fifteen ids.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_compile = Utils.findRequiredViewAsType(source, R.id.tv_title_compile, "field 'tv_title_compile'", TextView.class);
    target.iv_title_rightMsg = Utils.findRequiredViewAsType(source, R.id.iv_title_rightMsg, "field 'iv_title_rightMsg'", ImageView.class);
    // Some field names differ from their ids: linearjs is bound to lina_buyCarJS, and
    // rev_first_tsh to rev_buy_xq. A rename on either side must keep the field, the id and the
    // message string in step.
    target.linearjs = Utils.findRequiredViewAsType(source, R.id.lina_buyCarJS, "field 'linearjs'", LinearLayout.class);
    target.linearbj = Utils.findRequiredViewAsType(source, R.id.lina_buyCarBJ, "field 'linearbj'", LinearLayout.class);
    target.linearmh = Utils.findRequiredViewAsType(source, R.id.lina_buyCarMH, "field 'linearmh'", LinearLayout.class);
    target.check_buyCarqx = Utils.findRequiredViewAsType(source, R.id.check_buyCarqx, "field 'check_buyCarqx'", CheckBox.class);
    target.rev_first_tsh = Utils.findRequiredViewAsType(source, R.id.rev_buy_xq, "field 'rev_first_tsh'", RecyclerView.class);
    target.lv_buyCarList = Utils.findRequiredViewAsType(source, R.id.lv_buyCarList, "field 'lv_buyCarList'", ListView.class);
    target.btn_buyCarSc = Utils.findRequiredViewAsType(source, R.id.btn_buyCarSc, "field 'btn_buyCarSc'", Button.class);
    target.btn_buyCarDel = Utils.findRequiredViewAsType(source, R.id.btn_buyCarDel, "field 'btn_buyCarDel'", Button.class);
    target.buyCarSumPrice = Utils.findRequiredViewAsType(source, R.id.buyCarSumPrice, "field 'buyCarSumPrice'", TextView.class);
    target.buyCarJieSuan = Utils.findRequiredViewAsType(source, R.id.buyCarJieSuan, "field 'buyCarJieSuan'", Button.class);
    target.buyCarlinaLayout = Utils.findRequiredViewAsType(source, R.id.buyCarlinaLayout, "field 'buyCarlinaLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the null check and the clearing below work on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field stops the fragment from holding on to the view hierarchy. This list
    // must match the constructor's assignments one for one.
    target.tv_title_name = null;
    target.iv_title_left = null;
    target.tv_title_compile = null;
    target.iv_title_rightMsg = null;
    target.linearjs = null;
    target.linearbj = null;
    target.linearmh = null;
    target.check_buyCarqx = null;
    target.rev_first_tsh = null;
    target.lv_buyCarList = null;
    target.btn_buyCarSc = null;
    target.btn_buyCarDel = null;
    target.buyCarSumPrice = null;
    target.buyCarJieSuan = null;
    target.buyCarlinaLayout = null;

    this.target = null;
  }
}
