package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

/**
 * Binds the four views this screen uses onto the activity's fields after the parent binding has
 * run, and nulls them again on unbind.
 */
public class AddZhangGuiActivity_ViewBinding<T extends AddZhangGuiActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public AddZhangGuiActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tv_main_title_right = Utils.findRequiredViewAsType(source, R.id.tv_main_title_right, "field 'tv_main_title_right'", TextView.class);
        target.edaddShopName = Utils.findRequiredViewAsType(source, R.id.edaddShopName, "field 'edaddShopName'", EditText.class);
        target.edaddShopPhone = Utils.findRequiredViewAsType(source, R.id.edaddShopPhone, "field 'edaddShopPhone'", EditText.class);
        // The field named edaddShopTime is wired to the tvShopTime id and typed as TextView.
        // findRequiredViewAsType fails at bind time if the id is absent or the view is of another
        // type.
        target.edaddShopTime = Utils.findRequiredViewAsType(source, R.id.tvShopTime, "field 'edaddShopTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after the parent's unbind has run.
        T target = this.target;

        super.unbind();

        target.tv_main_title_right = null;
        target.edaddShopName = null;
        target.edaddShopPhone = null;
        target.edaddShopTime = null;
    }
}
