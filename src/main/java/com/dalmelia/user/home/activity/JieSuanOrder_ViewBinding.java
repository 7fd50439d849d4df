/*
 * Binds the order-settlement screen's views to fields on a JieSuanOrder activity and releases them
 * again. The constructor first lets ToolbarActivity_ViewBinding bind its own views. It then looks
 * up each required view in the inflated source by resource ID and casts it to the declared widget
 * type. unbind delegates to the base class and then nulls every field this class set, so the
 * activity stops holding views once it is torn down.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class JieSuanOrder_ViewBinding<T extends JieSuanOrder> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public JieSuanOrder_ViewBinding(T target, View source) {
    // The base constructor runs first. The target that unbind reads back through this.target is a
    // field of the base class, since this class declares none.
    super(target, source);

    // Each lookup fails fast. ButterKnife's findRequiredViewAsType throws if the ID is absent from
    // the layout or the view is not of the given class, and the quoted field name goes into that
    // error message. A layout change that drops or retypes one of these views therefore crashes at
    // bind time instead of leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.viewLocation = Utils.findRequiredViewAsType(source, R.id.view_location, "field 'viewLocation'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.jieshuanAddress = Utils.findRequiredViewAsType(source, R.id.jieshuan_address, "field 'jieshuanAddress'", LinearLayout.class);
    target.mydingdanGoosDanhao = Utils.findRequiredViewAsType(source, R.id.mydingdan_goosDanhao, "field 'mydingdanGoosDanhao'", TextView.class);
    target.viewProduceList = Utils.findRequiredViewAsType(source, R.id.view_produce_list, "field 'viewProduceList'", LinearLayout.class);
    target.orderjiesaunGoosPic = Utils.findRequiredViewAsType(source, R.id.orderjiesaun_goosPic, "field 'orderjiesaunGoosPic'", ImageView.class);
    target.orderjiesaunGoosName = Utils.findRequiredViewAsType(source, R.id.orderjiesaun_goosName, "field 'orderjiesaunGoosName'", TextView.class);
    target.orderjiesaunMoney = Utils.findRequiredViewAsType(source, R.id.orderjiesaun_money, "field 'orderjiesaunMoney'", TextView.class);
    target.orderjiesaunGoosNum = Utils.findRequiredViewAsType(source, R.id.orderjiesaun_goosNum, "field 'orderjiesaunGoosNum'", TextView.class);
    target.mydingdanTime = Utils.findRequiredViewAsType(source, R.id.mydingdan_time, "field 'mydingdanTime'", TextView.class);
    target.jian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'jian'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", TextView.class);
    target.orderjiesaunShifumoney = Utils.findRequiredViewAsType(source, R.id.orderjiesaun_shifumoney, "field 'orderjiesaunShifumoney'", TextView.class);
    target.ImgZhifub = Utils.findRequiredViewAsType(source, R.id.ImgZhifub, "field 'ImgZhifub'", ImageView.class);
    target.settleLinaZhifub = Utils.findRequiredViewAsType(source, R.id.settleLinaZhifub, "field 'settleLinaZhifub'", LinearLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.ImgWeiXi = Utils.findRequiredViewAsType(source, R.id.ImgWeiXi, "field 'ImgWeiXi'", ImageView.class);
    target.settleLinaWeixin = Utils.findRequiredViewAsType(source, R.id.settleLinaWeixin, "field 'settleLinaWeixin'", LinearLayout.class);
    target.viewZhifu = Utils.findRequiredViewAsType(source, R.id.view_zhifu, "field 'viewZhifu'", Button.class);
    target.goumainum = Utils.findRequiredViewAsType(source, R.id.goumainum, "field 'goumainum'", LinearLayout.class);
    // This ID comes from the image picker library's R class, not the app's own. The lookup relies
    // on the merged resources giving that library's scrollView ID to the scroll view in this
    // screen's layout.
    target.scrollView = Utils.findRequiredViewAsType(source, com.lzy.imagepicker.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.dizhiYemian = Utils.findRequiredViewAsType(source, R.id.dizhiYemian, "field 'dizhiYemian'", ImageView.class);
    target.settleLinaYuE = Utils.findRequiredViewAsType(source, R.id.settleLinaYuE, "field 'settleLinaYuE'", LinearLayout.class);
    target.ImgYuE = Utils.findRequiredViewAsType(source, R.id.ImgYuE, "field 'ImgYuE'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so the fields below can still be
    // cleared even if the base unbind resets its stored target.
    T target = this.target;

    super.unbind();

    // Every field assigned in the constructor is nulled here, so this list must stay in step with
    // the constructor. A view bound above but not cleared here would keep the old view hierarchy
    // reachable from the activity.
    target.tvName = null;
    target.tvPhone = null;
    target.viewLocation = null;
    target.tvAddress = null;
    target.jieshuanAddress = null;
    target.mydingdanGoosDanhao = null;
    target.viewProduceList = null;
    target.orderjiesaunGoosPic = null;
    target.orderjiesaunGoosName = null;
    target.orderjiesaunMoney = null;
    target.orderjiesaunGoosNum = null;
    target.mydingdanTime = null;
    target.jian = null;
    target.number = null;
    target.jia = null;
    target.orderjiesaunShifumoney = null;
    target.ImgZhifub = null;
    target.settleLinaZhifub = null;
    target.textView3 = null;
    target.ImgWeiXi = null;
    target.settleLinaWeixin = null;
    target.viewZhifu = null;
    target.goumainum = null;
    target.scrollView = null;
    target.dizhiYemian = null;
    target.settleLinaYuE = null;
    target.ImgYuE = null;
  }
}
