/*
 * Collects a name, an ID card number and a bank card number, and submits them with realName.
 * Tapping the bank card field opens BandCardActivity with the current BankCardInfoModel. The
 * chosen card's number is written back into the field through onActivityResult. On a successful
 * submit, the screen posts EventBus events 6666 and 6671 and opens ShimingrenzhengfinishActivity
 * with the three values. It then closes itself.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.BankCardInfoModel;
import com.dalmelia.user.utils.HttpErrorToast;

import org.greenrobot.eventbus.EventBus;

public class Shimingrenzheng extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.ed_authen_name)
    EditText ed_authen_name;
    @BindView(R.id.ed_authen_userCard)
    EditText ed_authen_userCard;
    @BindView(R.id.shiming_yinghangka)
    EditText shiming_yinghuangka;
    @BindView(R.id.btn_auther_commit)
    TextView btn_auther_commit;
    @BindView(R.id.tv_bankCardType)
    TextView tv_bankCardType;
    /**
     * Starts as an empty model in init, goes to BandCardActivity as "info", and is replaced by the
     * "bankInfo" extra that comes back.
     */
    private BankCardInfoModel bankCardInfoModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shimingrenzheng_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        bankCardInfoModel = new BankCardInfoModel();
        initView();
        getListener();
    }

    private void initView() {
        tv_title_name.setText("实名认证");
    }

    private void getListener() {
        iv_title_left.setOnClickListener(this);
        btn_auther_commit.setOnClickListener(this);
        // Clicks on the bank card field open the card screen rather than only focusing the field.
        shiming_yinghuangka.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                onBackPressed();
                break;
            case R.id.btn_auther_commit:
                if (infoData()) {
                    comitData();
                }

                break;
            case R.id.shiming_yinghangka:
                Intent intent = new Intent(mContext, BandCardActivity.class);
                Bundle mbundle = new Bundle();
                mbundle.putSerializable("info", bankCardInfoModel);
                intent.putExtras(mbundle);
                // Request code 24 is the value onActivityResult checks for before reading the card
                // result.
                startActivityForResult(intent, 24);
                break;
        }
    }

    /**
     * 输入框不能为空
     */
    private boolean infoData() {
        // These checks trim, so a field holding only spaces counts as empty. Fields are checked in
        // screen order, and only the first empty one is reported.
        if (TextUtils.isEmpty(ed_authen_name.getText().toString().trim())) {
            toast("请输入姓名");
            return false;
        }

        if (TextUtils.isEmpty(ed_authen_userCard.getText().toString().trim())) {
            toast("请输入身份证号码");
            return false;
        }

        if (TextUtils.isEmpty(shiming_yinghuangka.getText().toString().trim())) {
            // This field is normally filled by onActivityResult from the returned card model.
            toast("请输入银行信息");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no returned data, both the model and the field keep their previous values;
        // resultCode is not checked, so any returned Intent for request 24 is used.
        if (data != null) {
            if (requestCode == 24) {
                bankCardInfoModel = (BankCardInfoModel) data.getExtras().getSerializable("bankInfo");
                // The field shows only the card number, while the full model is kept for the next
                // trip to the card screen.
                shiming_yinghuangka.setText(bankCardInfoModel.getCardNumb());
            }
        }
    }

    /**
     * 提交 实名认证的数据
     */
    private void comitData() {
        // The values are read again from the fields and trimmed in the same way as in infoData, so
        // the ones sent are the ones that were checked.
        rxDestroy(DalmeLiaAPI.realName(ed_authen_name.getText().toString().trim(), ed_authen_userCard.getText().toString().trim(), shiming_yinghuangka.getText().toString().trim()))
                .subscribe(rshimingrenzheng -> {
                    if (rshimingrenzheng.isSuccess()) {
                        toast("认证成功");
                        // Event 6666 is posted before the next screen opens and 6671 after
                        // finish(); subscribers elsewhere depend on this order.
                        EventBus.getDefault().post(new EventModel(6666, null));
                        Intent intent = new Intent(mContext, ShimingrenzhengfinishActivity.class);
                        // The next screen reads these values by the keys "name", "usercard" and
                        // "yinghuangka", so they must match there.
                        intent.putExtra("name", ed_authen_name.getText().toString().trim());
                        intent.putExtra("usercard", ed_authen_userCard.getText().toString().trim());
                        intent.putExtra("yinghuangka", shiming_yinghuangka.getText().toString().trim());
                        startActivity(intent);
                        finish();
                        EventBus.getDefault().post(new EventModel(6671, null));

                    } else {
                        // A rejected submission shows a fixed message rather than the server's,
                        // while transport errors show the unifiedError message instead.
                        toast("认证失败，请检测信息");
                    }
                }, e -> {
                    toast(HttpErrorToast.unifiedError(e, mContext).getMessage());
                });
    }
}
