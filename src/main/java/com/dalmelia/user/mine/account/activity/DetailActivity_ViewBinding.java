/*
 * ButterKnife binding for DetailActivity. The constructor finds three views under source by id and
 * stores them in the activity's fields. unbind sets those fields back to null once the superclass
 * has unbound.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class DetailActivity_ViewBinding<T extends DetailActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public DetailActivity_ViewBinding(T target, View source) {
        super(target, source);
        // The required lookups throw if the id is absent or the view has another type, so the
        // layout must contain all three.
        target.tv_to_month_bill = Utils.findRequiredViewAsType(source, R.id.tv_to_month_bill, "field 'tv_to_month_bill'", TextView.class);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the fields below can still be cleared,
        // whatever the superclass does to this.target.
        T target = this.target;
        super.unbind();

        target.tv_to_month_bill = null;
        target.pullLoadMoreRecyclerView = null;
        target.empty_view = null;
    }
}
