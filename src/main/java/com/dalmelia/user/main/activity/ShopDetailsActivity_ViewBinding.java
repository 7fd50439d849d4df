/*
 * Binds and releases the views of ShopDetailsActivity: the constructor looks up each id in the
 * given root view and assigns it to the matching field, failing if a view is absent, and unbind
 * nulls those fields again. Binding has to come first, and unbind may run only once per binding.
 */
package com.dalmelia.user.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.tencent.smtt.sdk.WebView;

public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShopDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup casts to the given class; the quoted field text names the field in the error
        // raised when the id is missing.
        target.datail_tvshoucan = Utils.findRequiredViewAsType(source, R.id.datail_tvshoucan, "field 'datail_tvshoucan'", TextView.class);
        target.datail_tvAddCar = Utils.findRequiredViewAsType(source, R.id.datail_tvAddCar, "field 'datail_tvAddCar'", TextView.class);
        target.datail_tvToBuy = Utils.findRequiredViewAsType(source, R.id.datail_tvToBuy, "field 'datail_tvToBuy'", TextView.class);
        target.shopDetailBack = Utils.findRequiredViewAsType(source, R.id.shopDetailBack, "field 'shopDetailBack'", ImageView.class);
        target.shopDetailCar = Utils.findRequiredViewAsType(source, R.id.shopDetailCar, "field 'shopDetailCar'", ImageView.class);
        target.shopDetailMsg = Utils.findRequiredViewAsType(source, R.id.shopDetailMsg, "field 'shopDetailMsg'", ImageView.class);
        target.mWv = Utils.findRequiredViewAsType(source, R.id.dalmelia_notice, "field 'mWv'", WebView.class);
        // These two are kept as plain Views, so no cast is needed.
        target.view_index = Utils.findRequiredView(source, R.id.view_index, "field 'view_index'");
        target.view_kefu = Utils.findRequiredView(source, R.id.view_kefu, "field 'view_kefu'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.datail_tvshoucan = null;
        target.datail_tvAddCar = null;
        target.datail_tvToBuy = null;
        target.shopDetailBack = null;
        target.shopDetailCar = null;
        target.shopDetailMsg = null;
        target.mWv = null;
        target.view_index = null;
        target.view_kefu = null;

        this.target = null;
    }
}
