/*
 * Runs the withdrawal screen: it loads the fee, balance, password flag and linked card from the
 * server, checks the typed amount, asks for a payment password through a dialog, and submits the
 * withdrawal. comeTiXianData fills the shared fields (balance, cashMin, cashMax, isCashPwd, id,
 * bankCardId, cashFree) that the input watcher and onClick read later. It runs once in init and
 * again whenever a started activity returns. Submitting shows a dialog that reports back through
 * handler. Message 1 leads to setZhifuPwd and then tixiMoney, and message 2 leads straight to
 * tixiMoney.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.ToCashModel;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;

/**
 * 提现
 */
public class WithDrawalsActivity extends ToolbarActivity implements View.OnClickListener{

    @BindView(R.id.view_submit)
    View view_submit;
    @BindView(R.id.view_select)
    View view_select;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_hint_with_drawals_all)
    TextView tv_hint_with_drawals_all;
    @BindView(R.id.tv_left)
    TextView tv_left;

    /**
     * Only assigned here and never read in this class.
     */
    int payType = -1;
    @BindView(R.id.tv_title_bnakname)
    TextView withd_Tvtitle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_txShouxf)
    TextView tv_txShouxf;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tvNoCar)
    TextView tvNoCar;
    @BindView(R.id.lineahaveCar)
    LinearLayout lineahaveCar;
    /**
     * bankname and id come from comeTiXianData; id is both passed to the password dialog and used
     * as the card id for withdrawals after a password is entered.
     */
    private String bankname, id;
    private DialogView dialogView;
    /**
     * Card id sent to the card picker and used for the withdrawal right after a new password is
     * set.
     */
    private String bankCardId;
    private String cashFree; //手续费
    private String inputMoney;//输入的金额
    /**
     * Cleared by comeTiXianData when no card is linked; submit refuses while it is false.
     */
    private boolean isEdInput = true;


    /**
     * Server flag read as an integer on submit, where "0" means no payment password has been set
     * yet.
     */
    private String isCashPwd;
    /**
     * Number of digits allowed after the decimal point in the amount field.
     */
    private static final int ACCURACYNUM = 1;// 精确位数
    private int cashMin = 0;
    private int cashMax = 0;
    private double balance = 0;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdrawals;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Requests data before the listeners are attached, but the response arrives later, so
        // cashMax stays 0 until then.
        comeTiXianData();

        dialogView = new DialogView(mContext);
        view_submit.setOnClickListener(this);
        view_select.setOnClickListener(this);
        tv_hint_with_drawals_all.setOnClickListener(this);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit to s here calls this method again, so surplus decimals drop one per
                // pass, e.g. "12.345" becomes "12.35" and then "12.3".
                String temp = s.toString().trim();
                if (s.toString().startsWith(".")) {
                    et_input.setText("");
                }

                int posDot = temp.indexOf(".");
                // Only amounts with a dot after the first character are trimmed and capped; a
                // plain integer such as "600" passes and is caught on submit.
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > ACCURACYNUM) {
                        s.delete(posDot + 1 + ACCURACYNUM, posDot + 1
                                + ACCURACYNUM + 1);
                    }
                    // A value over cashMax, e.g. "600.5" with cashMax 500, is replaced by "500"
                    // and the cursor is moved to the end.
                    if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString().trim()) > cashMax) {
                        et_input.setText(cashMax + "");
                        et_input.setSelection(et_input.getText().toString().trim().length());

                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_submit:
                inputMoney = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(inputMoney)){
                    toast("请输入提现金额");
                    return;
                }
                if (!isEdInput){
                    toast("请先添加银行卡");
                    return;
                }
                // The range is checked against fixed bounds of 100 and 500 inclusive; an amount
                // such as "50" clears the field and shows the limit as a hint instead.
                if (100 <= Double.parseDouble(inputMoney) && Double.parseDouble(inputMoney) <= 500){
                    Log.d(">>>>>>>>>",">>>>>come on submit isCashPwd>>>>>>"+isCashPwd);
                    // If the flag has not been loaded yet, the click does nothing.
                    if (!TextUtils.isEmpty(isCashPwd)){
                        if (Integer.valueOf(isCashPwd)==0){//未设置密码 弹出设置支付界面
                            dialogView.showSetPwd(handler);
                        }else {
                            // Passes the characters at indexes 12 to 15 of id for display, along
                            // with the bank name, amount and fee.
                            dialogView.showInputPayPwd(handler, bankname, et_input.getText().toString().trim(),id.substring(12, 16),cashFree);
                        }

                    }
                }else {
                    et_input.setText("");
                    et_input.setHint("提现金额不能小于100或大于500");
                }

                break;
            case R.id.tv_to_month_bill:
                startActivity(new Intent(this,MonthBillActivity.class));
                break;
            case R.id.view_select:
                 // Request code 110 is not checked; any return triggers a reload in
                 // onActivityResult.
                 Intent in = new Intent(this, TypeTiXianMyActivity.class);
                in.putExtra("bankCardId", bankCardId);
                startActivityForResult(in,110);
                break;
            case R.id.tv_hint_with_drawals_all:

                et_input.setText(checkall());
                break;

        }
    }

    /**
     * After the server accepts the new password, the same password and the saved inputMoney are
     * sent straight on as a withdrawal.
     */
    private void setZhifuPwd(String pwd){
        rxDestroy(DalmeLiaAPI.setCashPwd(pwd,""))
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()){
                        toast("密码设置成功");
                        tixiMoney(bankCardId,pwd,inputMoney);
                    } else {
                        toast(baseModel.getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    /**
     * Returns the smaller of balance and cashMax as text, e.g. balance 320.5 gives "320.5" and
     * balance 800 gives "500".
     */
    private String checkall(){
        String money = "";
        if (balance<cashMax){
            money = balance+"";
        }else {
            money = cashMax+"";
        }
        return money;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads regardless of request or result code, so a card chosen in the picker appears on
        // screen.
        comeTiXianData();
    }

    @Override
    protected void initToolBar() {
        setTitles(R.string.withdrawals);
        setRightClickListener(this);
    }


    /**
     * 提现界面数据
     */
    private void comeTiXianData() {
        rxDestroy(DalmeLiaAPI.toCash()).subscribe(toCashModel -> {
            if (toCashModel.isSuccess()){
                // The fee text is stored unchanged so the password dialog can show it.
                tv_txShouxf.setText("手续费"+toCashModel.data.cashFee+"元/笔");
                cashFree = toCashModel.data.cashFee;

                // A missing balance counts as 0, which disables input below.
                if (TextUtils.isEmpty(toCashModel.data.balance)){
                    balance = 0;
                }else {
                    balance = Double.parseDouble(toCashModel.data.balance);
                }

                mContext.getResources().getString(R.string.hint_2);

                if (String.valueOf(balance).contains(".")){
                    tv_left.setText("当前可用余额 "+balance+" 元");
                }else {
                    tv_left.setText("当前可用余额 "+balance+".0 元");
                }

                // The limits are fixed here rather than taken from the response.
                cashMin = 100;
                cashMax = 500;
                isCashPwd = toCashModel.data.isSetCashPwd;
                bankname = toCashModel.data.bankName;
                id = toCashModel.data.bankCardId;

                // With under 100 available, both typing and the "withdraw all" shortcut are
                // disabled.
                if (balance < cashMin){
                    tv_hint_with_drawals_all.setEnabled(false);
                    tv_hint_with_drawals_all.setTextColor(ContextCompat.getColor(mContext ,R.color.text_color10));
                    et_input.setEnabled(false);

                }else {
                    tv_hint_with_drawals_all.setEnabled(true);
                    tv_hint_with_drawals_all.setTextColor(ContextCompat.getColor(mContext ,R.color.text_color1));
                    et_input.setEnabled(true);
                }



                // A card counts as linked only when both the bank name and the card number are
                // non-empty.
                if (!TextUtils.isEmpty(toCashModel.data.bankName) && !TextUtils.isEmpty(toCashModel.data.bankCard)){
                    isEdInput = true;

                    lineahaveCar.setVisibility(View.VISIBLE);
                    tvNoCar.setVisibility(View.GONE);

                    // Card type "4" uses a bundled icon; every other type loads bankLogo from the
                    // response with Glide.
                    if (toCashModel.data.cardType.equals("4")){
                        iv_head.setImageResource(R.drawable.ic_zfb);
                    }else {

                        Glide.with(mContext).load(toCashModel.data.bankLogo).into(iv_head);
                    }
                    withd_Tvtitle.setText(toCashModel.data.bankName);
                    tv_content.setText(toCashModel.data.bankCard);
                    bankCardId = toCashModel.data.bankCardId;

                }else {
                    lineahaveCar.setVisibility(View.GONE);
                    tvNoCar.setVisibility(View.VISIBLE);
                    isEdInput = false;
                }


            }else {
                toast(toCashModel.getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    /**
     * Receives the dialog results: what 1 carries a newly chosen password and what 2 an entered
     * one, both turned into text by string concatenation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //设置支付密码
                    setZhifuPwd(""+msg.obj);
                    break;
                case 2:
                    //支付输入密码
                    tixiMoney(id,""+msg.obj,inputMoney);
                    break;
            }
        }
    };

    /**
     * 提交提现钱
     */
    private void tixiMoney(String bankID,String cashPwd,String cashMoney){
        // On success the screen opens the withdrawal details and finishes itself, so the user
        // cannot return here with the old state.
        rxDestroy(DalmeLiaAPI.sureCash(bankID,cashPwd,cashMoney))
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()){
                        toast("提现成功");
                        Intent intent = new Intent(WithDrawalsActivity.this,DetailTiXianActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        toast(baseModel.getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
}
