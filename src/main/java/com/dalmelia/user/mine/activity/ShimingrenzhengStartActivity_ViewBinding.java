/*
 * Connects the three view fields of ShimingrenzhengStartActivity to their views by id, and
 * releases them on unbind. The constructor must run before the activity uses the fields. unbind
 * nulls the fields and then the target, so a second call throws.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class ShimingrenzhengStartActivity_ViewBinding<T extends ShimingrenzhengStartActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShimingrenzhengStartActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        // The start_shiming view is bound as a TextView, so the layout element with this id must
        // be a TextView or a subclass of it.
        target.start_shiming = Utils.findRequiredViewAsType(source, R.id.start_shiming, "field 'start_shiming'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_title_left = null;
        target.tv_title_name = null;
        target.start_shiming = null;

        this.target = null;
    }
}
