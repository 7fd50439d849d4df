/*
 * Binds the views of the subsidy detail screen into an InvoiceRecordDetailsActivity. The
 * constructor finds fourteen views by id under the root view and stores them in the target's
 * fields, including the three image slots img1–img3. unbind sets each field back to null and drops
 * the target, so the binding no longer holds the activity. unbind may be called only once, because
 * a second call finds no target and throws.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class InvoiceRecordDetailsActivity_ViewBinding<T extends InvoiceRecordDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is what the guard in unbind tests.
     */
    protected T target;

    @UiThread
    public InvoiceRecordDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class. The quoted text
        // names the field in that error, so a mismatch shows up as soon as the binding is created.
        target.iv_main_title_back = Utils.findRequiredViewAsType(source, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.img_main_title_help = Utils.findRequiredViewAsType(source, R.id.img_main_title_help, "field 'img_main_title_help'", ImageView.class);
        target.tv_inv_place = Utils.findRequiredViewAsType(source, R.id.tv_inv_place, "field 'tv_inv_place'", TextView.class);
        target.tv_inv_business = Utils.findRequiredViewAsType(source, R.id.tv_inv_business, "field 'tv_inv_business'", TextView.class);
        target.tv_inv_type = Utils.findRequiredViewAsType(source, R.id.tv_inv_type, "field 'tv_inv_type'", TextView.class);
        target.tv_inv_con = Utils.findRequiredViewAsType(source, R.id.tv_inv_con, "field 'tv_inv_con'", TextView.class);
        target.tv_inv_date = Utils.findRequiredViewAsType(source, R.id.tv_inv_date, "field 'tv_inv_date'", TextView.class);
        target.tv_inv_integral = Utils.findRequiredViewAsType(source, R.id.tv_inv_integral, "field 'tv_inv_integral'", TextView.class);
        target.tv_inv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_inv_bank_card, "field 'tv_inv_bank_card'", TextView.class);
        target.tv_inv_status = Utils.findRequiredViewAsType(source, R.id.tv_inv_status, "field 'tv_inv_status'", TextView.class);
        // The ids iv_inv_img1–3 map to fields img1–img3, which the detail screen fills in order
        // from the split image list.
        target.img1 = Utils.findRequiredViewAsType(source, R.id.iv_inv_img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.iv_inv_img2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.iv_inv_img3, "field 'img3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a repeated unbind from running with a target that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_main_title_back = null;
        target.tv_title = null;
        target.img_main_title_help = null;
        target.tv_inv_place = null;
        target.tv_inv_business = null;
        target.tv_inv_type = null;
        target.tv_inv_con = null;
        target.tv_inv_date = null;
        target.tv_inv_integral = null;
        target.tv_inv_bank_card = null;
        target.tv_inv_status = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;

        // Cleared last, after every view field has been nulled, so the guard above rejects any
        // later call.
        this.target = null;
    }
}
