/*
 * Looks up the six UpdateAddActivity views by id in the source view after the base ToolbarActivity
 * binding runs, assigns them to the activity's fields, and sets them back to null on unbind.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class UpdateAddActivity_ViewBinding<T extends UpdateAddActivity> extends ToolbarActivity_ViewBinding<T> {
    @UiThread
    public UpdateAddActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class;
        // the quoted field name is used in that failure message.
        target.tv_ssq = Utils.findRequiredViewAsType(source, R.id.tv_ssq, "field 'tv_ssq'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.btn_baocunAdrrss = Utils.findRequiredViewAsType(source, R.id.btn_baocunAdrrss, "field 'btn_baocunAdrrss'", Button.class);
        target.morendizhi = Utils.findRequiredViewAsType(source, R.id.morendizhi, "field 'morendizhi'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), so the six fields below can still be cleared
        // after the base class has unbound.
        T target = (T) this.target;

        super.unbind();

        target.tv_ssq = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_address = null;
        target.btn_baocunAdrrss = null;
        target.morendizhi = null;
    }
}
