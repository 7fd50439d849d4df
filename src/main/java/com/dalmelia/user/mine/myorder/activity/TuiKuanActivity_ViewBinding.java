/*
 * Binds TuiKuanActivity's views. The constructor lets the parent binding bind its views, then
 * looks up each of the six annotated fields in source by id. unbind() clears those fields after
 * the parent has unbound.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class TuiKuanActivity_ViewBinding<T extends TuiKuanActivity> extends ToolbarActivity_ViewBinding<T> {

    @UiThread
    public TuiKuanActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout, so the layout ids and these fields must stay in step.
        target.view_to_select = Utils.findRequiredView(source, R.id.view_to_select, "field 'view_to_select'");

        target.select_tip = Utils.findRequiredViewAsType(source, R.id.select_tip, "field 'select_tip'", TextView.class);

        target.view_images = Utils.findRequiredViewAsType(source, R.id.view_images, "field 'view_images'",
                LinearLayout.class);

        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);

        target.tv_tuihuotuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuihuotuikuan,
                "field 'tv_tuihuotuikuan'", TextView.class);

        target.tv_tuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'tv_tuikuan'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so the fields below are cleared
        // through that reference whatever the parent does with its own.
        T target = this.target;

        super.unbind();

        target.view_to_select = null;

        target.select_tip = null;

        target.view_images = null;

        target.et_input = null;

        target.tv_tuihuotuikuan = null;

        target.tv_tuikuan = null;
    }
}
