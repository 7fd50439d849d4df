/*
 * Adds the submit view and the two selector views to the toolbar base binding as plain Views with
 * no type check, and clears them after the base unbind.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class AddZFBActivity_ViewBinding<T extends AddZFBActivity> extends ToolbarActivity_ViewBinding<T> {

    @UiThread
    public AddZFBActivity_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredView throws if the id is missing, so activity_add_zfb must contain all three
        // views.
        target.view_submit = Utils.findRequiredView(source, R.id.view_submit, "field 'view_submit'");
        target.view_select_bank_type = Utils.findRequiredView(source, R.id.view_select_bank_type, "field 'view_select_bank_type'");
        target.view_select_bank_location = Utils.findRequiredView(source, R.id.view_select_bank_location, "field 'view_select_bank_location'");
    }

    @Override
    public void unbind() {
        T target = this.target;

        // Base cleanup runs first; the local target copy keeps the reference for the lines below.
        super.unbind();

        target.view_submit = null;
        target.view_select_bank_type = null;
        target.view_select_bank_location = null;
    }
}
