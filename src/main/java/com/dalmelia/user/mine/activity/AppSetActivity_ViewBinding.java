/*
 * Extends the toolbar base binding with seven settings views. The cache row, the cache and update
 * labels and the switch are looked up with type checks, while bt, lay_address and
 * lay_re_set_password are plain Views. unbind lets the base clear its part first, then nulls each
 * field.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.dalmelia.user.views.SwitchButton;

public class AppSetActivity_ViewBinding<T extends AppSetActivity> extends ToolbarActivity_ViewBinding<T> {

    @UiThread
    public AppSetActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tv_myset_cache = Utils.findRequiredViewAsType(source, R.id.tv_myset_cache, "field 'tv_myset_cache'", TextView.class);
        target.line_cle_cache = Utils.findRequiredViewAsType(source, R.id.line_cle_cache, "field 'line_cle_cache'", LinearLayout.class);
        target.tv_myset_relog = Utils.findRequiredViewAsType(source, R.id.tv_myset_relog, "field 'tv_myset_relog'", TextView.class);
        // The layout view must really be a SwitchButton, or binding throws.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
        target.bt = Utils.findRequiredView(source, R.id.bt, "field 'bt'");
        target.lay_address = Utils.findRequiredView(source, R.id.lay_address, "field 'lay_address'");
        target.lay_re_set_password = Utils.findRequiredView(source, R.id.lay_re_set_password, "field 'lay_re_set_password'");
    }

    @Override
    public void unbind() {
        // Taken before super.unbind so the fields below can still be reached.
        T target = this.target;

        super.unbind();

        target.tv_myset_cache = null;
        target.line_cle_cache = null;
        target.tv_myset_relog = null;
        target.switchButton = null;
        target.bt = null;
        target.lay_address = null;
        target.lay_re_set_password = null;
    }
}
