/*
 * Wires the views of WiMiPrivilegeActivity's layout into its @BindView fields. The constructor
 * lets the toolbar binding run, then looks up each id under source, and unbind clears the fields
 * again. findRequiredViewAsType fails with the quoted field description if an id is missing or has
 * the wrong view type, so each id here must exist in the layout.
 */
package com.dalmelia.user.main.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.dalmelia.user.views.MyGridView;

public class WiMiPrivilegeActivity_ViewBinding<T extends WiMiPrivilegeActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public WiMiPrivilegeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", MyGridView.class);
        target.tv_weimxiey = Utils.findRequiredViewAsType(source, R.id.tv_weimxiey, "field 'tv_weimxiey'", TextView.class);
        // The scroll view id comes from the image picker library's R class, matching the field's
        // annotation in the activity.
        target.scrollView = Utils.findRequiredViewAsType(source, com.lzy.imagepicker.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.img_main_title_help = Utils.findRequiredViewAsType(source, R.id.img_main_title_help, "field 'img_main_title_help'", ImageView.class);
        target.view_submit = Utils.findRequiredView(source, R.id.view_submit, "field 'view_submit'");
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_total_wmb = Utils.findRequiredViewAsType(source, R.id.tv_total_wmb, "field 'tv_total_wmb'", TextView.class);
        target.chekb_ageree = Utils.findRequiredViewAsType(source, R.id.chekb_ageree, "field 'chekb_ageree'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields can still be
        // cleared through it afterward.
        T target = this.target;

        super.unbind();

        target.grid_view = null;
        target.tv_weimxiey = null;
        target.scrollView = null;
        target.img_main_title_help = null;
        target.view_submit = null;
        target.tv_total_price = null;
        target.tv_total_wmb = null;
        target.chekb_ageree = null;
    }
}
