/*
 * Binds GuanyuwomenActivity's seven layout views onto its fields and nulls them again on unbind.
 * The stored target is what lets unbind detect a second call.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class GuanyuwomenActivity_ViewBinding<T extends GuanyuwomenActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind, and null afterwards.
     */
    protected T target;

    @UiThread
    public GuanyuwomenActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
        // name only goes into that error message.
        target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
        target.linear_guanyu_women_xinxue = Utils.findRequiredViewAsType(source, R.id.linear_guanyu_women_xinxue, "field 'linear_guanyu_women_xinxue'", LinearLayout.class);
        target.linear_guanyu_women_kefu = Utils.findRequiredViewAsType(source, R.id.linear_guanyu_women_kefu, "field 'linear_guanyu_women_kefu'", LinearLayout.class);
        target.linear_guanyu_women_banbei = Utils.findRequiredViewAsType(source, R.id.linear_guanyu_women_banbei, "field 'linear_guanyu_women_banbei'", LinearLayout.class);
        target.linear_guanyu_women_shangwu = Utils.findRequiredViewAsType(source, R.id.linear_guanyu_women_shangwu, "field 'linear_guanyu_women_shangwu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.iv_title_left = null;
        target.tv_title_name = null;
        target.banben = null;
        target.linear_guanyu_women_xinxue = null;
        target.linear_guanyu_women_kefu = null;
        target.linear_guanyu_women_banbei = null;
        target.linear_guanyu_women_shangwu = null;

        // Cleared last, after the fields, so that a later unbind call reaches the check above.
        this.target = null;
    }
}
