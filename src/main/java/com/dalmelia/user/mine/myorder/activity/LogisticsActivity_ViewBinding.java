/*
 * Binds the seven view fields of LogisticsActivity by id after the toolbar views are bound by the
 * superclass, and unbind clears them again.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> extends ToolbarActivity_ViewBinding<T> {
    /**
     * findRequiredViewAsType fails at bind time if an id is missing from the layout or its view is
     * not the declared type. The quoted field name is only used in that failure message.
     */
    @UiThread
    public LogisticsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", LinearLayout.class);
        target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
        target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
        target.tv_tip_top = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tv_tip_top'", TextView.class);
        target.tv_danhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tv_danhao'", TextView.class);
        target.tv_kuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tv_kuaidi'", TextView.class);
        target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local so the fields below can still be cleared after
        // super.unbind() has run.
        T target = this.target;

        super.unbind();

        // Every field bound in the constructor is nulled here, so a newly added binding needs a
        // matching line in both places.
        target.view_content = null;
        target.iv_call = null;
        target.iv_headImg = null;
        target.tv_tip_top = null;
        target.tv_danhao = null;
        target.tv_kuaidi = null;
        target.zhuangtai = null;
    }
}
