/*
 * Binds the order detail screen's 25 view fields by id after the superclass binds the toolbar
 * views, then clears the same fields in unbind. The constructor and unbind have to list the same
 * fields for the activity to let go of every view when unbind runs. Each lookup pairs a layout id
 * with a field name and widget type, and the three must agree with the layout and with
 * MyOrderDetailActivity.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class MyOrderDetailActivity_ViewBinding<T extends MyOrderDetailActivity> extends ToolbarActivity_ViewBinding<T> {
    /**
     * Each lookup throws during construction when its id is absent or its view has another type.
     * This happens before the activity can read any field, so one bad id stops the whole screen
     * from binding.
     */
    @UiThread
    public MyOrderDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Several field names differ from their ids: tv_name binds tvName, view_location binds
        // viewLocation and mydingdanxq_goosPic binds mydingdanxqGoosPic. Renaming either side
        // means changing the id, the field and the quoted label together.
        target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // view_location is an ImageView, while rl_address and view_item are RelativeLayout
        // containers. A layout that swaps the widget kind breaks this cast.
        target.viewLocation = Utils.findRequiredViewAsType(source, R.id.view_location, "field 'viewLocation'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // view_produce_list and ll_open_im are bound as LinearLayout, so code that adds child rows
        // to them depends on that type.
        target.viewProduceList = Utils.findRequiredViewAsType(source, R.id.view_produce_list, "field 'viewProduceList'", LinearLayout.class);
        target.mydingdanxqGoosPic = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_goosPic, "field 'mydingdanxqGoosPic'", ImageView.class);
        target.mydingdanxqGoosName = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_goosName, "field 'mydingdanxqGoosName'", TextView.class);
        target.mydingdanxqGoosMoney = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_goosMoney, "field 'mydingdanxqGoosMoney'", TextView.class);
        target.mydingdanxqGoosNum = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_goosNum, "field 'mydingdanxqGoosNum'", TextView.class);
        target.mydingdanxqTime = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_time, "field 'mydingdanxqTime'", TextView.class);
        target.mydingdanxq_tuikuan = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_tuikuan, "field 'mydingdanxq_tuikuan'", TextView.class);
        target.mydingdanxqOrderAllmoney = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_orderAllmoney, "field 'mydingdanxqOrderAllmoney'", TextView.class);
        target.mydingdanxqShifujine = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_shifujine, "field 'mydingdanxqShifujine'", TextView.class);
        target.mydingdanxqOrderbianhao = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_orderbianhao, "field 'mydingdanxqOrderbianhao'", TextView.class);
        target.mydingdanxqZhifufangshi = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_zhifufangshi, "field 'mydingdanxqZhifufangshi'", TextView.class);
        target.mydingdanxqXiadantime = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_xiadantime, "field 'mydingdanxqXiadantime'", TextView.class);
        target.mydingdanxqFahuotime = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_fahuotime, "field 'mydingdanxqFahuotime'", TextView.class);
        target.mydingdanxqKuaiditype = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_kuaiditype, "field 'mydingdanxqKuaiditype'", TextView.class);
        target.mydingdanxqYundanbianhao = Utils.findRequiredViewAsType(source, R.id.mydingdanxq_yundanbianhao, "field 'mydingdanxqYundanbianhao'", TextView.class);
        target.myorderxiangqingChakanwuliu = Utils.findRequiredViewAsType(source, R.id.myorderxiangqing_chakanwuliu, "field 'myorderxiangqingChakanwuliu'", TextView.class);
        target.myorderxiangqingQuerenshouhuo = Utils.findRequiredViewAsType(source, R.id.myorderxiangqing_querenshouhuo, "field 'myorderxiangqingQuerenshouhuo'", TextView.class);
        target.viewItem = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'viewItem'", RelativeLayout.class);
        // tv_customerUser and ll_open_im keep their ids unchanged as field names, unlike the
        // camel-cased fields above.
        target.tv_customerUser = Utils.findRequiredViewAsType(source, R.id.tv_customerUser, "field 'tv_customerUser'", TextView.class);
        target.ll_open_im = Utils.findRequiredViewAsType(source, R.id.ll_open_im, "field 'll_open_im'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the nulling below uses the
        // instance passed to the constructor.
        T target = this.target;

        super.unbind();

        // The fields are cleared in the same order as they were bound. That makes it easy to check
        // that all 25 are covered when one is added or removed.
        target.rl_address = null;
        target.tvName = null;
        target.tvPhone = null;
        target.viewLocation = null;
        target.tvAddress = null;
        target.viewProduceList = null;
        target.mydingdanxqGoosPic = null;
        target.mydingdanxqGoosName = null;
        target.mydingdanxqGoosMoney = null;
        target.mydingdanxqGoosNum = null;
        target.mydingdanxqTime = null;
        target.mydingdanxq_tuikuan = null;
        target.mydingdanxqOrderAllmoney = null;
        target.mydingdanxqShifujine = null;
        target.mydingdanxqOrderbianhao = null;
        target.mydingdanxqZhifufangshi = null;
        target.mydingdanxqXiadantime = null;
        target.mydingdanxqFahuotime = null;
        target.mydingdanxqKuaiditype = null;
        target.mydingdanxqYundanbianhao = null;
        target.myorderxiangqingChakanwuliu = null;
        target.myorderxiangqingQuerenshouhuo = null;
        target.viewItem = null;
        target.tv_customerUser = null;
        target.ll_open_im = null;
    }
}
