/*
 * Binds FootprintActivity's title action text, list widget and empty view after the base toolbar
 * bindings, and clears them on unbind. findRequiredView calls throw if a view is missing from the
 * layout, with the quoted field description in the message.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FootprintActivity_ViewBinding<T extends FootprintActivity> extends ToolbarActivity_ViewBinding<T>  {

    @UiThread
    public FootprintActivity_ViewBinding(T target, View source) {
        // The base binding runs first, so the toolbar views are bound before this class's own
        // views.
        super(target, source);
        target.tv_main_title_right = Utils.findRequiredViewAsType(source, R.id.tv_main_title_right, "field 'tv_main_title_right'", TextView.class);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        // Keeps the target in a local before super.unbind(), so this class's fields can still be
        // cleared afterwards.
        T target = this.target;
        super.unbind();
        target.tv_main_title_right = null;
        target.pullLoadMoreRecyclerView = null;
        target.empty_view = null;
    }
}
