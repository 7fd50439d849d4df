package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

/**
 * Binds the text field and the right title by id after the parent binding, failing if either is
 * missing or of another type, and nulls both on unbind.
 */
public class JieShaoActivity_ViewBinding<T extends JieShaoActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public JieShaoActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.shom_edJieSha = Utils.findRequiredViewAsType(source, R.id.shom_edJieSha, "field 'shom_edJieSha'", EditText.class);
        target.tv_main_title_right = Utils.findRequiredViewAsType(source, R.id.tv_main_title_right, "field 'tv_main_title_right'", TextView.class);
    }

    @Override
    public void unbind() {
        // Held locally so the fields can be cleared after the parent unbind has run.
        T target = this.target;

        super.unbind();

        target.shom_edJieSha = null;
        target.tv_main_title_right = null;
    }
}
