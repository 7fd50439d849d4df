/*
 * Binds OpinionActivity's two input fields, the submit text and the back icon, and nulls them on
 * unbind. A second unbind throws.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OpinionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mEtOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'mEtOpinion'", EditText.class);
        // A missing or wrongly typed view throws at bind time. The quoted field name only appears
        // in that error.
        target.Mobile_phone = Utils.findRequiredViewAsType(source,R.id.et_Mobile_phone,"field 'Mobile_phone'",EditText.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvSubmit'", TextView.class);
        target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null at the end, so a repeat call stops here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mEtOpinion = null;
        target.Mobile_phone = null;
        target.mTvSubmit = null;
        target.iv_title_left = null;

        this.target = null;
    }
}
