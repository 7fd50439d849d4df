/*
 * Binds thirty views of SettlementActivity's layout on top of those bound by
 * ToolbarActivity_ViewBinding, whose constructor runs first, and releases them in unbind after the
 * parent has released its own. The views cover the order list, the name, phone and address labels,
 * the settleLina rows with their Img icons and count labels, the amount labels, a radio group, an
 * input and a scroll container. Each field set in the constructor is set to null in unbind, so the
 * two lists must change together.
 */
package com.dalmelia.user.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

/**
 * The target field used in unbind is inherited from the parent class, as it is not declared here.
 */
public class SettlementActivity_ViewBinding<T extends SettlementActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public SettlementActivity_ViewBinding(T target, View source) {
    // The parent binds its views from the same source first; if any of its lookups fails, none of
    // the fields below is set.
    super(target, source);

    // Order list, address block and the tv_commitOrder button label.
    target.recyclerView_order = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerView_order'", RecyclerView.class);
    target.relaAddMagnage = Utils.findRequiredViewAsType(source, R.id.relaAddMagnage, "field 'relaAddMagnage'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_commitOrder = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder, "field 'tv_commitOrder'", TextView.class);
    // The settleLina and selctZfDalmeLiaBi rows, the two text labels, the four Img icons and the
    // two count labels.
    target.settleLinaZhifub = Utils.findRequiredViewAsType(source, R.id.settleLinaZhifub, "field 'settleLinaZhifub'", LinearLayout.class);
    target.settleLinaWeixin = Utils.findRequiredViewAsType(source, R.id.settleLinaWeixin, "field 'settleLinaWeixin'", LinearLayout.class);
    target.tv_zhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tv_zhifubao'", TextView.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.selctZfDalmeLiaBi = Utils.findRequiredViewAsType(source, R.id.selctZfDalmeLiaBi, "field 'selctZfDalmeLiaBi'", LinearLayout.class);
    target.settleLinaYuE = Utils.findRequiredViewAsType(source, R.id.settleLinaYuE, "field 'settleLinaYuE'", LinearLayout.class);
    target.ImgZhifub = Utils.findRequiredViewAsType(source, R.id.ImgZhifub, "field 'ImgZhifub'", ImageView.class);
    target.ImgWeiXi = Utils.findRequiredViewAsType(source, R.id.ImgWeiXi, "field 'ImgWeiXi'", ImageView.class);
    target.ImgDalmeLiaB = Utils.findRequiredViewAsType(source, R.id.ImgDalmeLiaB, "field 'ImgDalmeLiaB'", ImageView.class);
    target.ImgYuE = Utils.findRequiredViewAsType(source, R.id.ImgYuE, "field 'ImgYuE'", ImageView.class);
    target.settleTvDalmeLiaCount = Utils.findRequiredViewAsType(source, R.id.settleTvDalmeLiaCount, "field 'settleTvDalmeLiaCount'", TextView.class);
    target.settleTvYuECount = Utils.findRequiredViewAsType(source, R.id.settleTvYuECount, "field 'settleTvYuECount'", TextView.class);
    // Three amount labels.
    target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tv_totalAmount'", TextView.class);
    target.tv_totalRealFreight = Utils.findRequiredViewAsType(source, R.id.tv_totalRealFreight, "field 'tv_totalRealFreight'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // The remaining rows, the RadioGroup gr_tihuo with its two RadioButtons, invoTvInfo and the
    // EditText buyply.
    target.lineSetFaPiao = Utils.findRequiredViewAsType(source, R.id.lineSetFaPiao, "field 'lineSetFaPiao'", LinearLayout.class);
    target.linaQuHuo = Utils.findRequiredViewAsType(source, R.id.linaQuHuo, "field 'linaQuHuo'", LinearLayout.class);
    target.gr_tihuo = Utils.findRequiredViewAsType(source, R.id.gr_tihuo, "field 'gr_tihuo'", RadioGroup.class);
    target.rb_zit = Utils.findRequiredViewAsType(source, R.id.rb_zit, "field 'rb_zit'", RadioButton.class);
    target.rb_shangm = Utils.findRequiredViewAsType(source, R.id.rb_shangm, "field 'rb_shangm'", RadioButton.class);
    target.invoTvInfo = Utils.findRequiredViewAsType(source, R.id.invoTvInfo, "field 'invoTvInfo'", TextView.class);
    target.buyply = Utils.findRequiredViewAsType(source, R.id.buyply, "field 'buyply'", EditText.class);
    target.ll_liuyan = Utils.findRequiredViewAsType(source, R.id.ll_liuyan, "field 'll_liuyan'", LinearLayout.class);
    // This id comes from com.lzy.imagepicker.R, the image picker library's resource class, not the
    // app's R, so the layout must contain a ScrollView with that id or the lookup fails.
    target.scrollView = Utils.findRequiredViewAsType(source, com.lzy.imagepicker.R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() runs, so clearing the fields below does not depend on what the
    // parent does with this.target.
    T target = this.target;
    super.unbind();

    // Cleared in the same order as bound, so every field set in the constructor is released.
    target.recyclerView_order = null;
    target.relaAddMagnage = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_commitOrder = null;
    target.settleLinaZhifub = null;
    target.settleLinaWeixin = null;
    target.tv_zhifubao = null;
    target.tv_weixin = null;
    target.selctZfDalmeLiaBi = null;
    target.settleLinaYuE = null;
    target.ImgZhifub = null;
    target.ImgWeiXi = null;
    target.ImgDalmeLiaB = null;
    target.ImgYuE = null;
    target.settleTvDalmeLiaCount = null;
    target.settleTvYuECount = null;
    target.tv_totalAmount = null;
    target.tv_totalRealFreight = null;
    target.tv_amount = null;
    target.lineSetFaPiao = null;
    target.linaQuHuo = null;
    target.gr_tihuo = null;
    target.rb_zit = null;
    target.rb_shangm = null;
    target.invoTvInfo = null;
    target.buyply = null;
    target.ll_liuyan = null;
    target.scrollView = null;
  }
}
