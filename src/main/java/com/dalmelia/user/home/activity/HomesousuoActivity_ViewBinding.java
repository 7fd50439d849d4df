/*
 * Binds the views of the search screen into a HomesousuoActivity. The constructor finds ten views
 * by resource id under the given root view and stores each one in a field of the target. unbind
 * sets the same fields to null and drops the target. The constructor has to run before the
 * activity uses those fields. unbind may be called only once.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.views.flowlayout.TagFlowLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class HomesousuoActivity_ViewBinding<T extends HomesousuoActivity> implements Unbinder {

    /**
     * Set from construction until unbind. A null value here marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public HomesousuoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required. Utils throws if the id is missing from source or the view has a
        // different class. The quoted text names the field in that error.
        target.sousuo_fanhui = Utils.findRequiredViewAsType(source, R.id.sousuo_fanhui, "field 'sousuo_fanhui'", ImageView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", TagFlowLayout.class);
        // The resource id home_sousuo differs from the field name. A layout change must keep this
        // id on the EditText.
        target.et_search_input = Utils.findRequiredViewAsType(source, R.id.home_sousuo, "field 'et_search_input'", EditText.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
        target.deleteHistory = Utils.findRequiredViewAsType(source, R.id.iv_deleteHistory, "field 'deleteHistory'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tv_home_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_home_sousuo, "field 'tv_home_sousuo'", TextView.class);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and fails here, so it never nulls the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sousuo_fanhui = null;
        target.flowLayout = null;
        target.et_search_input = null;
        target.tv_hint = null;
        target.tv_history = null;
        target.deleteHistory = null;
        target.listView = null;
        target.tv_home_sousuo = null;
        target.pullLoadMoreRecyclerView = null;
        target.ll_history = null;

        // Dropping the target keeps this binding from holding the activity after unbind.
        this.target = null;
    }
}
