/*
 * Real-name verification screen. On open it fetches the balance record; if that reports isRealName
 * "1", the name, ID and bank fields are filled, locked, and the commit button is hidden, with ID
 * and bank card shown through bankCardReplaceWithStar. Otherwise the user types name and ID and
 * picks bank details in BandCardActivity, whose result replaces bankCardInfoModel. Commit checks
 * the three fields in order, copies name and ID into that model, then calls comitData.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.BankCardInfoModel;
import com.dalmelia.user.utils.UtilsAll;
import com.dalmelia.user.utils.HttpErrorToast;

/**
 * Des: 实名认证
 */
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by the bank picker round trip and validation: sent to BandCardActivity, replaced by
     * its result, then given the trimmed name and ID in infoData.
     */
    private BankCardInfoModel bankCardInfoModel;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ed_authen_name)
    EditText ed_authen_name;
    @BindView(R.id.ed_authen_userCard)
    EditText ed_authen_userCard;
    @BindView(R.id.lina_authen_bankinfo)
    LinearLayout lina_authen_bankinfo;
    @BindView(R.id.tv_authen_bankinfo)
    TextView tv_authen_bankinfo;
    @BindView(R.id.btn_auther_commit)
    TextView btn_auther_commit;
    @BindView(R.id.tv_bankCardType)
    TextView tv_bankCardType;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_authentica_tion;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before getData and listener setup so the first picker launch sends a non-null
        // model.
        bankCardInfoModel = new BankCardInfoModel();
        getData();
        initView();
        getListener();

    }
    private void initView(){
        tv_title_name.setText("实名认证");
    }
    private void getListener(){
        iv_title_left.setOnClickListener(this);
        btn_auther_commit.setOnClickListener(this);
        lina_authen_bankinfo.setOnClickListener(this);
    }
    private void getData(){
        rxDestroy(DalmeLiaAPI.mybalance())
                .subscribe(rspBalance -> {
                    // Both tests are needed: only a successful reply whose isRealName equals "1"
                    // locks the form; any other value leaves it editable.
                    if (rspBalance.isSuccess() && "1".equals(rspBalance.data.isRealName)){
                        ed_authen_name.setEnabled(false);
                        ed_authen_name.setText(rspBalance.data.realName);
                        ed_authen_userCard.setEnabled(false);
                        // The ID number goes through the same masking helper as the bank card.
                        ed_authen_userCard.setText(UtilsAll.bankCardReplaceWithStar(rspBalance.data.cardNum));
                        tv_bankCardType.setText("绑定银行卡");
                        tv_authen_bankinfo.setEnabled(false);
                        tv_authen_bankinfo.setText(UtilsAll.bankCardReplaceWithStar(rspBalance.data.bankCard));
                        btn_auther_commit.setVisibility(View.GONE);
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lina_authen_bankinfo:
                Intent intent = new Intent(mContext,BandCardActivity.class);
                Bundle mbundle = new Bundle();
                mbundle.putSerializable("info",bankCardInfoModel);
                intent.putExtras(mbundle);
                // Request code 24 must match the case in onActivityResult, or the chosen bank card
                // is never shown.
                startActivityForResult(intent,24);
                break;
            case R.id.btn_auther_commit:
                // comitData runs only when infoData returns true.
                if (infoData()){
                    comitData();
                }
                break;
            case R.id.iv_title_left:
                onBackPressed();
                break;
        }
    }
    /**
     * 信息数据
     */
    private boolean infoData(){
        // Checks stop at the first empty field, so only one toast appears; for example, an empty
        // name and an empty ID report only the name.
        boolean flg = false;
        if (TextUtils.isEmpty(ed_authen_name.getText())){
            toast("请输入姓名");
        }else if (TextUtils.isEmpty(ed_authen_userCard.getText())){
            toast("请输入身份证号码");
        }else if (TextUtils.isEmpty(tv_authen_bankinfo.getText())){
            toast("请输入银行信息");
        }else{
            flg = true;
            // Trimmed values are written to the model only when all three checks pass.
            bankCardInfoModel.setName(ed_authen_name.getText().toString().trim());
            bankCardInfoModel.setUserCard(ed_authen_userCard.getText().toString().trim());
        }
        return flg;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent leaves the model and bank label as they were.
        if (data != null){
            switch (requestCode){
                case 24:
                    // Replaces the whole model with the returned bankInfo object, so any name or
                    // ID set earlier is lost until infoData sets them again.
                    bankCardInfoModel = (BankCardInfoModel) data.getExtras().getSerializable("bankInfo");
                    // Filling this label is what lets the bank check in infoData pass.
                    tv_authen_bankinfo.setText(bankCardInfoModel.getCardNumb());
                    break;
            }
        }
    }

    private void comitData(){
    }
}
