package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

/**
 * Binds the list and the overlay after the parent binding. The overlay is fetched as a plain View
 * because only its visibility and clicks are used. Both fields are nulled on unbind.
 */
public class MemberActivity_ViewBinding<T extends MemberActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public MemberActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.view_dialog = Utils.findRequiredView(source, R.id.view_dialog, "field 'view_dialog'");
    }

    @Override
    public void unbind() {
        // Captured before the parent unbind so the fields can still be cleared.
        T target = this.target;

        super.unbind();

        target.recyclerView = null;
        target.view_dialog = null;
    }
}
