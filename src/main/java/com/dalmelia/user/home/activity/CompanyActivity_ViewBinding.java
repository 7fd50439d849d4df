/*
 * Extends the toolbar binding so that, after the parent's views, it also binds CompanyActivity's
 * pull-to-refresh list and empty placeholder, and clears both on unbind. The target is copied
 * before super.unbind(), so the local still refers to the activity when its two fields are
 * cleared.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CompanyActivity_ViewBinding<T extends CompanyActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public CompanyActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        // Bound as a plain View without a type check, since the activity only toggles its
        // visibility.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");

    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.pullLoadMoreRecyclerView = null;
        target.empty_view = null;

    }
}
