/*
 * Binds the tab bar and pager of PointShopOrderActivity on top of the bindings made by
 * ToolbarActivity_ViewBinding, and clears them on unbind.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class PointShopOrderActivity_ViewBinding<T extends PointShopOrderActivity>
        extends ToolbarActivity_ViewBinding<T> {

    @UiThread
    public PointShopOrderActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.order_pager_tab, "field 'mPagerTab'",
                TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'mViewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        // target is read before super.unbind() runs, and these two fields are then cleared through
        // that saved reference.
        T target = this.target;
        super.unbind();

        target.mPagerTab = null;
        target.mViewPager = null;
    }
}
