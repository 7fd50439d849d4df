/*
 * Binds the views of a TaoCanJieSuan activity to its fields, on top of the bindings made by the
 * parent binding class. The constructor first lets the superclass bind its views. It then looks up
 * each id in the source view, checks the view against the declared widget type and stores it in
 * the matching activity field. ButterKnife's Utils throws an IllegalStateException naming the
 * field when a required view is missing or has the wrong type. unbind undoes this by nulling every
 * field set here, after the parent's unbind has run.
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

public class TaoCanJieSuan_ViewBinding<T extends TaoCanJieSuan> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public TaoCanJieSuan_ViewBinding(T target, View source) {
    // Runs the parent binding first, so the views it covers are bound before any of the fields
    // below.
    super(target, source);

    // Each lookup searches the source hierarchy for the id, checks the found view against the
    // given class and assigns it straight to the activity field. The field names and types here
    // must therefore match the activity's declarations exactly.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.viewLocation = Utils.findRequiredViewAsType(source, R.id.view_location, "field 'viewLocation'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.jieshuanAddress = Utils.findRequiredViewAsType(source, R.id.jieshuan_address, "field 'jieshuanAddress'", LinearLayout.class);
    target.ImgZhifub = Utils.findRequiredViewAsType(source, R.id.ImgZhifub, "field 'ImgZhifub'", ImageView.class);
    target.settleLinaZhifub = Utils.findRequiredViewAsType(source, R.id.settleLinaZhifub, "field 'settleLinaZhifub'", LinearLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.ImgWeiXi = Utils.findRequiredViewAsType(source, R.id.ImgWeiXi, "field 'ImgWeiXi'", ImageView.class);
    target.settleLinaWeixin = Utils.findRequiredViewAsType(source, R.id.settleLinaWeixin, "field 'settleLinaWeixin'", LinearLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textViewYuE = Utils.findRequiredViewAsType(source, R.id.textView_YuE, "field 'textViewYuE'", TextView.class);
    target.ImgZhuangHuMoney = Utils.findRequiredViewAsType(source, R.id.ImgZhuangHuMoney, "field 'ImgZhuangHuMoney'", ImageView.class);
    target.settleLinaZhuanghuYuE = Utils.findRequiredViewAsType(source, R.id.settleLinaZhuanghuYuE, "field 'settleLinaZhuanghuYuE'", LinearLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textViewHongbao = Utils.findRequiredViewAsType(source, R.id.textView_Hongbao, "field 'textViewHongbao'", TextView.class);
    target.textView_Hongbao_end = Utils.findRequiredViewAsType(source, R.id.textView_Hongbao_end, "field 'textView_Hongbao_end'", TextView.class);
    target.ImgHongBao = Utils.findRequiredViewAsType(source, R.id.ImgHongBao, "field 'ImgHongBao'", ImageView.class);
    target.settleLinaHongbao = Utils.findRequiredViewAsType(source, R.id.settleLinaHongbao, "field 'settleLinaHongbao'", LinearLayout.class);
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
    target.goumainum = Utils.findRequiredViewAsType(source, R.id.goumainum, "field 'goumainum'", LinearLayout.class);
    target.mydingdanBtn1 = Utils.findRequiredViewAsType(source, R.id.mydingdan_btn1, "field 'mydingdanBtn1'", TextView.class);
    target.taocanjieshaunOrderAllmoney = Utils.findRequiredViewAsType(source, R.id.taocanjieshaun_orderAllmoney, "field 'taocanjieshaunOrderAllmoney'", TextView.class);
    // This id comes from the R class of the com.lzy.imagepicker package rather than the app's own
    // R, so the layout must contain a view with that library-defined id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.lzy.imagepicker.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewZhifu = Utils.findRequiredViewAsType(source, R.id.view_zhifu, "field 'viewZhifu'", Button.class);
    target.tianjia_address = Utils.findRequiredViewAsType(source, R.id.tianjia_address, "field 'tianjia_address'", ImageView.class);
    target.go_dizhi = Utils.findRequiredViewAsType(source, R.id.go_dizhi, "field 'go_dizhi'", TextView.class);
    // findRequiredView returns a plain View with no type check, so morenaddress can be any view
    // type in the layout. It still throws if the id is absent.
    target.morenaddress = Utils.findRequiredView(source, R.id.address, "field 'morenaddress'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the clearing below does not depend
    // on reading this.target after the parent's unbind has run.
    T target = this.target;

    super.unbind();

    // Nulling each field drops the activity's references to the bound views. This list must stay
    // in step with the lookups in the constructor, one entry for each bound field.
    target.tvName = null;
    target.tvPhone = null;
    target.viewLocation = null;
    target.tvAddress = null;
    target.jieshuanAddress = null;
    target.ImgZhifub = null;
    target.settleLinaZhifub = null;
    target.textView3 = null;
    target.ImgWeiXi = null;
    target.settleLinaWeixin = null;
    target.textView4 = null;
    target.textViewYuE = null;
    target.ImgZhuangHuMoney = null;
    target.settleLinaZhuanghuYuE = null;
    target.textView5 = null;
    target.textViewHongbao = null;
    target.textView_Hongbao_end = null;
    target.ImgHongBao = null;
    target.settleLinaHongbao = null;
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
    target.goumainum = null;
    target.mydingdanBtn1 = null;
    target.taocanjieshaunOrderAllmoney = null;
    target.scrollView = null;
    target.viewZhifu = null;
    target.tianjia_address = null;
    target.go_dizhi = null;
    target.morenaddress = null;
  }
}
