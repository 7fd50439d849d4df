/*
 * Binds LivelaybackActivity's recyclerView field to the R.id.recyclerView view in the given source
 * and clears it on unbind; findRequiredViewAsType fails if that view is missing or has the wrong
 * type.
 */
package com.netease.demo.live.custom;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class LivelaybackActivity_ViewBinding<T extends LivelaybackActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public LivelaybackActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Target is held in a local so the field can still be cleared after the superclass
        // unbinds.
        T target = this.target;
        super.unbind();
        target.recyclerView = null;
    }
}
