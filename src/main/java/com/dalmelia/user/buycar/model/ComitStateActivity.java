/*
 * Shows the result of a payment. init sets the title and makes the back arrow act like the back
 * button. It then reads a ComitStateBean stored under the key "comitBean" in the intent extras and
 * copies its state, amount, order number, payment type and time into the bound views. If the
 * intent has no extras, the detail views keep their layout defaults.
 */
package com.dalmelia.user.buycar.model;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.utils.TimeUtils;

public class ComitStateActivity extends BaseActivity {
  @BindView(R.id.iv_title_left) ImageView iv_title_left;
  @BindView(R.id.tv_title_name) TextView tv_title_name;
  @BindView(R.id.tv_orderState) TextView tv_orderState;//订单状态
  @BindView(R.id.tv_orderMoney) TextView tv_orderMoney;//订单金额
  @BindView(R.id.tv_orderNo) TextView tv_orderNo;//订单号
  @BindView(R.id.tv_payType) TextView tv_payType;//支付方式
  @BindView(R.id.tv_orderTime) TextView tv_orderTime;//下单时间
  @BindView(R.id.dingdanNo) LinearLayout dingdanNo;//订单号为空时不显示
  /**
   * Assigned only when the intent carries extras, and read only inside that branch.
   */
  private ComitStateBean comitStateBean;

  @Override protected int getLayoutID() {
    return R.layout.activity_comit_state;
  }

  @Override protected void init(Bundle savedInstanceState) {
    tv_title_name.setText("支付结果");
    iv_title_left.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
    Bundle bundle = getIntent().getExtras();
    if (bundle != null){
      // The caller must have put a serializable ComitStateBean under "comitBean"; any other type
      // fails this cast.
      comitStateBean = (ComitStateBean) bundle.getSerializable("comitBean");
      // Only the exact string "成功" counts as success. Any other value, null included, takes the
      // failure branch with the other icon.
      if ("成功".equals(comitStateBean.getOrderState())){
        tv_orderState.setText("支付成功");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_comit_state_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
        // The icon goes in the top slot, so it appears above the state text.
        tv_orderState.setCompoundDrawables(null, drawable, null, null);
      }else {
        tv_orderState.setText("支付失败");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_comit_state_icon_c);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
        tv_orderState.setCompoundDrawables(null, drawable, null, null);
      }
      // The amount is joined to the label as it comes, with no formatting or rounding.
      tv_orderMoney.setText("订单总金额: "+comitStateBean.getOrderMoney()+"");
      // TextUtils.isEmpty is true for both null and "", so either case hides the whole row.
      if (!TextUtils.isEmpty(comitStateBean.getOrderNo())){
        tv_orderNo.setText(comitStateBean.getOrderNo());
      }else {
        dingdanNo.setVisibility(View.GONE);
      }
      tv_payType.setText(comitStateBean.getPayType());
      // When the time is empty, the view keeps whatever text the layout gives it.
      if (!TextUtils.isEmpty(comitStateBean.getOrderTime())){
        tv_orderTime.setText(TimeUtils.getStrTime(comitStateBean.getOrderTime()));
      }
    }
  }
}
