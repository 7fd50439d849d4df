package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.dalmelia.user.views.flowlayout.TagFlowLayout;

/**
 * Looks up the flow layout, the right title and the two input fields by id after the parent
 * binding, and nulls each of them on unbind.
 */
public class GongGaoActivity_ViewBinding<T extends GongGaoActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public GongGaoActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails at bind time if the id is missing or the view is not of the stated
        // class, so the layout and the field types must stay in step.
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.tv_main_title_right = Utils.findRequiredViewAsType(source, R.id.tv_main_title_right, "field 'tv_main_title_right'", TextView.class);
        target.edgongGContent = Utils.findRequiredViewAsType(source, R.id.edgongGContent, "field 'edgongGContent'", EditText.class);
        target.edgongGUrl = Utils.findRequiredViewAsType(source, R.id.edgongGUrl, "field 'edgongGUrl'", EditText.class);
    }

    @Override
    public void unbind() {
        // Captured before the parent unbind so the fields can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.flowlayout = null;
        target.tv_main_title_right = null;
        target.edgongGContent = null;
        target.edgongGUrl = null;
    }
}
