package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

/**
 * Finds the single ImageView by id after the parent binding, failing at bind time if it is missing
 * or of another type, and clears the field on unbind.
 */
public class CodeActivity_ViewBinding<T extends CodeActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public CodeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.shopm_ImgQR = Utils.findRequiredViewAsType(source, R.id.shopm_ImgQR, "field 'shopm_ImgQR'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Captured before the parent unbind so the field can still be nulled afterwards.
        T target = this.target;

        super.unbind();

        target.shopm_ImgQR = null;
    }
}
