/*
 * Binds ZhangGuiActivity's views by id after the parent binding. The layout containers and the add
 * and delete triggers are bound as plain View, while the title button, delete button, check box
 * text, counter and list are checked against TextView or RecyclerView. unbind nulls the same nine
 * fields after the parent has unbound, so a field added to one method must also be added to the
 * other.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class ZhangGuiActivity_ViewBinding<T extends ZhangGuiActivity> extends ToolbarActivity_ViewBinding<T> {


    @UiThread
    public ZhangGuiActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tv_main_title_right = Utils.findRequiredViewAsType(source,R.id.tv_main_title_right,"field 'tv_main_title_right'", TextView.class);
        target.view_normal_state = Utils.findRequiredView(source,R.id.view_normal_state,"field 'view_normal_state'");
        target.view_delete_state = Utils.findRequiredView(source,R.id.view_delete_state,"field 'view_delete_state'");
        target.view_delete = Utils.findRequiredView(source,R.id.view_delete,"field 'view_delete'");
        target.view_add = Utils.findRequiredView(source,R.id.view_add,"field 'view_add'");
        target.bt_delete_state = Utils.findRequiredViewAsType(source,R.id.bt_delete_state,"field 'bt_delete_state'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source,R.id.tv_check,"field 'tv_check'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source,R.id.tv_count,"field 'tv_count'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);


    }

    @Override
    public void unbind() {
        // Kept in a local so clearing the fields below does not rely on this.target after
        // super.unbind().
        T target = this.target;
        super.unbind();

        target.tv_main_title_right = null;
        target.view_normal_state = null;
        target.view_delete_state = null;
        target.view_delete = null;
        target.view_add = null;
        target.bt_delete_state = null;
        target.tv_check = null;
        target.tv_count = null;
        target.recyclerView = null;


    }
}
