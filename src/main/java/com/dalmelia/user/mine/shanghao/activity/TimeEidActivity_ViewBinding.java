/*
 * Binds TimeEidActivity's two time fields by id after the parent binding. unbind clears them again
 * once the parent has unbound.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class TimeEidActivity_ViewBinding<T extends TimeEidActivity> extends ToolbarActivity_ViewBinding<T> {


    @UiThread
    public TimeEidActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the fields below can still be cleared through the
        // local.
        T target = this.target;
        super.unbind();

        target.tv_end = null;
        target.tv_start = null;


    }
}
