/*
 * Wires the order-detail activity's views into its fields. The constructor first lets the parent
 * binding run, then looks up each view by id inside the source view and stores it in the matching
 * field of the target. unbind clears the same twelve fields after the parent has unbound.
 * ButterKnife's required lookups throw if an id is missing from the layout, and the quoted field
 * name goes into that error message.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class ShaoHaoOrderDetailActivity_ViewBinding<T extends ShaoHaoOrderDetailActivity> extends ToolbarActivity_ViewBinding<T> {


    @UiThread
    public ShaoHaoOrderDetailActivity_ViewBinding(T target, View source) {
        super(target, source);
        // tv_beizhu is bound as a plain View with no type check, unlike the TextView fields below.
        target.tv_beizhu = Utils.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field name and the layout id differ here: tv_shouhuoren is filled from
        // R.id.tv_shDshouhuoren.
        target.tv_shouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shDshouhuoren, "field 'tv_shouhuoren'", TextView.class);
        target.tv_shDPhone = Utils.findRequiredViewAsType(source, R.id.tv_shDPhone, "field 'tv_shDPhone'", TextView.class);
        target.tv_shDaddress = Utils.findRequiredViewAsType(source, R.id.tv_shDaddress, "field 'tv_shDaddress'", TextView.class);
        target.tv_shDsendBuy = Utils.findRequiredViewAsType(source, R.id.tv_shDsendBuy, "field 'tv_shDsendBuy'", TextView.class);
        target.tv_shDCopy = Utils.findRequiredViewAsType(source, R.id.tv_shDCopy, "field 'tv_shDCopy'", TextView.class);
        target.tv_shDConts = Utils.findRequiredViewAsType(source, R.id.tv_shDConts, "field 'tv_shDConts'", TextView.class);
        target.tv_shDfapiaoType = Utils.findRequiredViewAsType(source, R.id.tv_shDfapiaoType, "field 'tv_shDfapiaoType'", TextView.class);
        target.tv_shDorderNo = Utils.findRequiredViewAsType(source, R.id.tv_shDorderNo, "field 'tv_shDorderNo'", TextView.class);
        target.tv_shDxiaOtime = Utils.findRequiredViewAsType(source, R.id.tv_shDxiaOtime, "field 'tv_shDxiaOtime'", TextView.class);
        target.tv_shDuserBz = Utils.findRequiredViewAsType(source, R.id.tv_shDuserBz, "field 'tv_shDuserBz'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below does not
        // depend on this.target once the parent has unbound.
        T target = this.target;
        super.unbind();

        // Nulling each field drops the activity's references to the destroyed view tree. Every
        // field bound in the constructor must be cleared here too.
        target.tv_beizhu = null;
        target.recyclerView = null;
        target.tv_shouhuoren = null;
        target.tv_shDPhone = null;
        target.tv_shDaddress = null;
        target.tv_shDsendBuy = null;
        target.tv_shDCopy = null;
        target.tv_shDConts = null;
        target.tv_shDfapiaoType = null;
        target.tv_shDorderNo = null;
        target.tv_shDxiaOtime = null;
        target.tv_shDuserBz = null;


    }
}
