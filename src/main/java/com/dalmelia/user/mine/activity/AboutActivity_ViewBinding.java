/*
 * Extends the toolbar base binding with the txt text view, looking it up when constructed and
 * clearing it on unbind.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends ToolbarActivity_ViewBinding<T> {

    @UiThread
    public AboutActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Throws if the layout has no R.id.txt or that view is not a TextView.
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // target is read before super.unbind so txt can still be cleared after the base finishes
        // its own cleanup.
        super.unbind();

        target.txt = null;
    }
}
