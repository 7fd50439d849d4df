/*
 * Shows the selected recharge method and lets the user change it. The select row opens
 * TypeRechargeActivity with the current payType under request code 110. An OK result whose data
 * carries a type stores it and redraws it through updateView. The submit row creates a DialogView.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.utils.DialogView;

public class RechargeActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.view_submit)
    View view_submit;
    @BindView(R.id.view_select)
    View view_select;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        view_submit.setOnClickListener(this);
        view_select.setOnClickListener(this);
        // payType is still 0 at this point, so the first method is shown until a selection comes
        // back.
        updateView(payType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_submit:
                new DialogView(this);
                break;
            case R.id.tv_to_month_bill:
                startActivity(new Intent(this, MonthBillActivity.class));
                break;
            case R.id.view_select:
                startActivityForResult(new Intent(this, TypeRechargeActivity.class)
                        .putExtra("type", payType), 110);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three checks must pass; a cancelled pick or a result without data leaves payType
        // unchanged. A result without the extra yields -1, which updateView draws the same as 0.
        if (110 == requestCode && RESULT_OK == resultCode && data != null) {
            payType = data.getIntExtra("type", -1);
            updateView(payType);
        }
    }

    @Override
    protected void initToolBar() {
        setTitles(R.string.acount_recharge);
        setRightImage(R.drawable.ic_right);
        // The right toolbar image shares onClick with the two rows.
        setRightClickListener(this);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int payType = msg.what;
        }
    };

    /**
     * Index of the chosen recharge method: 0 and 1 each have their own icon and title, and any
     * other value falls back to the first.
     */
    int payType;

    private void updateView(int payType) {
        switch (payType) {
            case 0:
                iv_head.setImageResource(R.drawable.ic_zfb);
                tv_title.setText(getString(R.string.recharge_type_1));
                break;
            case 1:
                iv_head.setImageResource(R.drawable.weixin);
                tv_title.setText(getString(R.string.recharge_type_2));
                break;
            default:
                iv_head.setImageResource(R.drawable.ic_zfb);
                tv_title.setText(getString(R.string.recharge_type_1));
                break;
        }
    }
}
