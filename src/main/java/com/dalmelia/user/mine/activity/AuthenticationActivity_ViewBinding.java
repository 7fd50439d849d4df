/*
 * Stand-alone Unbinder for the verification screen with no parent binding. The constructor stores
 * the activity and assigns its eight views by id with type checks; unbind nulls them and then the
 * stored target, so it can run only once.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as spent.
     */
    protected T target;

    @UiThread
    public AuthenticationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view has another type, so
        // the layout must contain all eight.
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
        target.ed_authen_name = Utils.findRequiredViewAsType(source, R.id.ed_authen_name, "field 'ed_authen_name'", EditText.class);
        target.ed_authen_userCard = Utils.findRequiredViewAsType(source, R.id.ed_authen_userCard, "field 'ed_authen_userCard'", EditText.class);
        target.lina_authen_bankinfo = Utils.findRequiredViewAsType(source, R.id.lina_authen_bankinfo, "field 'lina_authen_bankinfo'", LinearLayout.class);
        target.tv_authen_bankinfo = Utils.findRequiredViewAsType(source, R.id.tv_authen_bankinfo, "field 'tv_authen_bankinfo'", TextView.class);
        target.btn_auther_commit = Utils.findRequiredViewAsType(source, R.id.btn_auther_commit, "field 'btn_auther_commit'", TextView.class);
        target.tv_bankCardType = Utils.findRequiredViewAsType(source, R.id.tv_bankCardType, "field 'tv_bankCardType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title_name = null;
        target.iv_title_left = null;
        target.ed_authen_name = null;
        target.ed_authen_userCard = null;
        target.lina_authen_bankinfo = null;
        target.tv_authen_bankinfo = null;
        target.btn_auther_commit = null;
        target.tv_bankCardType = null;

        // Clearing target last arms the check above for any later call.
        this.target = null;
    }
}
