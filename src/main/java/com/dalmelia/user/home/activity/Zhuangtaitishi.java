/*
 * Shows the details of a payment result taken from intent string extras. init copies the amount,
 * order number, payment method and update time into four bound TextViews. The activity is also
 * registered as a View.OnClickListener.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;

public class Zhuangtaitishi extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_left)
     ImageView ivTitleLeft;
    @BindView(R.id.tv_title_name)
     TextView tvTitleName;
    @BindView(R.id.iv_title_right)
     ImageView ivTitleRight;
    @BindView(R.id.viewFitTop)
     LinearLayout viewFitTop;
    @BindView(R.id.iv_title_rightMsg)
     ImageView ivTitleRightMsg;
    @BindView(R.id.tv_authen_name)
     TextView tvAuthenName;
    @BindView(R.id.tv_authen_userCard)
     TextView tvAuthenUserCard;
    @BindView(R.id.lay_upl_region1)
     LinearLayout layUplRegion1;
    @BindView(R.id.lay_upl_region2)
     LinearLayout layUplRegion2;
    @BindView(R.id.tv_title_compile)
     TextView tvTitleCompile;
    @BindView(R.id.tv_getbankinfo)
     TextView tvGetbankinfo;
    @BindView(R.id.tv_title_right)
     TextView tvTitleRight;

    @BindView(R.id.zhuangtai_type)
     TextView zhuangtaiType;
    @BindView(R.id.zhuangtai_money)
     TextView zhuangtaiMoney;
    @BindView(R.id.zhuangtai_shijain)
     TextView zhuangtaiShijain;
    @BindView(R.id.zhuangtai_dingdanhao)
     TextView zhuangtaiDingdanhao;
    @BindView(R.id.start_shiming)
    TextView startShiming;

    @Override
    protected int getLayoutID() {
        return R.layout.zhuangtaitishi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Every value is read as a String, so callers must pass these four keys as string extras.
        Intent intent = getIntent();
        String money = intent.getStringExtra("money");
        // The key is "orderNo", even though the local variable is spelled differently.
        String oederNo = intent.getStringExtra("orderNo");
        String payWay = intent.getStringExtra("payWay");
        String updateDate = intent.getStringExtra("updateDate");
        // A key the caller did not supply gives null, which TextView shows as empty text.
        zhuangtaiMoney.setText(money);
        zhuangtaiDingdanhao.setText(oederNo);
        zhuangtaiType.setText(payWay);
        zhuangtaiShijain.setText(updateDate);

    }

    private void initView() {
        // Sets the header label on the bound title view.
        tvTitleName.setText("实名认证");
    }

    private void initlistent() {
      // Routes the back icon's clicks to this activity's onClick.
      ivTitleLeft.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

    }

}
