/*
 * Connects the seven view fields of ResetPwdActivity to their views by id, and clears them again
 * on unbind. The constructor looks each id up in the source view and casts the result to the
 * field's declared type. Every field must be set before the activity's init touches it. unbind
 * nulls each field and then the target, so it can be called only once.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.views.CountDownView;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ResetPwdActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the quoted field when the id is missing or
        // the view has a different type, so layout and field types must stay in step.
        target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.view_submit = Utils.findRequiredViewAsType(source, R.id.view_submit, "field 'view_submit'", Button.class);
        target.edit_resetPwd = Utils.findRequiredViewAsType(source, R.id.edit_resetPwd, "field 'edit_resetPwd'", EditText.class);
        target.edit_resetCode = Utils.findRequiredViewAsType(source, R.id.edit_resetCode, "field 'edit_resetCode'", EditText.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks bindings that are already cleared, so a second unbind throws instead
        // of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_title_left = null;
        target.tv_title_name = null;
        target.view_submit = null;
        target.edit_resetPwd = null;
        target.edit_resetCode = null;
        target.countDownView = null;
        target.tv_phone = null;

        // Dropping the reference lets the activity be collected once its views are released.
        this.target = null;
    }
}
