/*
 * Runs a withdrawal screen. It loads the user's balance, fee, minimum, maximum, payout card and
 * password flag from the server, fills the form with them, and sends a withdrawal once the user
 * confirms with a pay password. comeTiXianData loads the data at start and again after every
 * return from the card picker, so the fields it sets follow the latest server reply. On submit a
 * dialog is opened with the handler, whose messages lead either to setting a password first
 * (setZhifuPwd, which then withdraws) or straight to tixiMoney. A text watcher keeps the typed
 * amount at or below cashMax.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.L;
import com.dalmelia.user.utils.HttpErrorToast;

public class WithDrawalsMyActivity extends ToolbarActivity implements View.OnClickListener {

    int payType = -1;
    @BindView(R.id.view_submit)
    Button view_submit;
    @BindView(R.id.view_select)
    View view_select;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_hint_with_drawals_all)
    TextView tv_hint_with_drawals_all;
    @BindView(R.id.tv_left)
    TextView tv_left;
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


    private DialogView dialogView;
    /**
     * True while a card is bound. It starts true, so submit passes this check before the first
     * load returns, and it becomes false when the server reports no card.
     */
    private boolean isEdInput = true;
    /**
     * Server flag kept as text. "0" makes submit open the set-password dialog and any other int
     * opens the pay-password dialog. An empty value makes submit do nothing.
     */
    private String isCashPwd;
    private double cashMin = 0;
    /**
     * Upper limit for one withdrawal. It stays 0 until the first load, so until then the watcher
     * replaces any positive entry with "0.0".
     */
    private double cashMax = 0;
    private double balance = 0;
    private String bankCardId;
    private String bankname;
    private String id;
    /**
     * Amount text captured when submit is pressed; the handler and setZhifuPwd withdraw this
     * value, not whatever the field holds later.
     */
    private String inputMoney;
    private String cashFree;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        comeTiXianData();
        dialogView = new DialogView(mContext);
        view_submit.setOnClickListener(this);
        view_select.setOnClickListener(this);
        tv_hint_with_drawals_all.setOnClickListener(this);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    try {
                        // Setting the text re-enters this method, but the new value equals cashMax
                        // and is not greater, so it stops after one pass: with cashMax 5000,
                        // typing 6000 becomes "5000.0".
                        if (Double.parseDouble(editable.toString().trim()) > cashMax) {
                            et_input.setText("" + cashMax + "");
                        }
                    } catch (NumberFormatException e) {
                        // Partial entries such as "." are left as typed.
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hint_with_drawals_all:
                // Fills in the full balance without capping it here; the watcher then trims it, so
                // a balance of 800 with cashMax 500 shows "800.0" and then "500.0".
                String money = "" + balance;
                et_input.setText(money);
                break;
            case R.id.view_select:
                Intent intent = new Intent(this, TypeTiXianMyActivity.class);
                intent.putExtra("bankCardId", bankCardId);
                // Any result for this request reloads the data in onActivityResult, which picks up
                // a newly chosen card.
                startActivityForResult(intent, 110);
                break;
            case R.id.view_submit:
                inputMoney = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(inputMoney)) {
                    toast("请输入提现金额");
                } else if (!isEdInput) {
                    toast("请先添加银行卡");
                } else {
                    L.d(">>>>>>>>>", ">>>>>come on submit isCashPwd>>>>>>" + isCashPwd);
                    if (!TextUtils.isEmpty(isCashPwd)) {
                        int isSetpwd = Integer.valueOf(isCashPwd);
                        if (isSetpwd == 0) {
                            dialogView.showSetPwd(handler);
                        } else {
                            // Passes the last four characters of the card string, so id must hold
                            // at least four characters. For card type "4", bankname is the label
                            // that comeTiXianData sets.
                            dialogView.showInputPayPwd(handler, bankname, et_input.getText().toString().trim(), id.substring(id.length() - 4, id.length()), cashFree);
                        }
                    }
                }
                break;
            case R.id.tv_to_month_bill:
                startActivity(new Intent(this, MonthBillActivity.class));
                break;
        }
    }

    /**
     * Receives the dialog's result: what 1 carries a new password in obj, and what 2 carries a
     * password to withdraw with. obj is turned into text by concatenation, so a null obj becomes
     * "null".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //设置密码
                    setZhifuPwd("" + msg.obj);
                    break;
                case 2:
                    //提现
                    tixiMoney(bankCardId, "" + msg.obj, inputMoney);
                    break;
            }
        }
    };


    /**
     * Sets the pay password, then withdraws with that same password so the user is not asked
     * again. On failure the server message is shown.
     */
    private void setZhifuPwd(String strPwd) {
        rxDestroy(DalmeLiaAPI.setCashPwd(strPwd, "")).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                toast("密码设置成功");
                tixiMoney(bankCardId, strPwd, inputMoney);
            } else {
                toast(baseModel.getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    private String checkall() {
        String money;
        if (balance < cashMax) {
            money = "" + balance;
        } else {
            money = "" + cashMax;
        }
        return money;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, including a cancelled picker, and simply
        // refetches.
        comeTiXianData();
    }

    @Override
    protected void initToolBar() {
        setTitles(R.string.withdrawals);
    }

    private void comeTiXianData() {
        rxDestroy(DalmeLiaAPI.toCash()).subscribe(toCashModel -> {
            if (toCashModel.isSuccess()) {
                String str = mContext.getResources().getString(R.string.text_tp_tix_shoux);
                tv_txShouxf.setText(String.format(str,""+toCashModel.data.cashFee));
                // Blank amounts from the server count as 0; the same rule applies to cashMin and
                // cashMax below.
                if (TextUtils.isEmpty(toCashModel.data.balance)) {
                    balance = 0;
                } else {
                    balance = Double.parseDouble(toCashModel.data.balance);
                }
                tv_left.setText(getString(R.string.hint_2, "" + balance));
                if (TextUtils.isEmpty(toCashModel.data.cashMin)) {
                    cashMin = 0;
                } else {
                    cashMin = Double.parseDouble(toCashModel.data.cashMin);
                }
                if (TextUtils.isEmpty(toCashModel.data.cashMax)) {
                    cashMax = 0;
                } else {
                    cashMax = Double.parseDouble(toCashModel.data.cashMax);
                }
                tv_left.setText("当前可用余额 " + balance + " 元");
                isCashPwd = toCashModel.data.isSetCashPwd;
                bankname = toCashModel.data.bankName;
                id = toCashModel.data.bankCard;
                cashFree = toCashModel.data.cashFee;

                et_input.setHint("提现金额不能小于" + cashMin + "或大于" + cashMax);
                // When the balance is below the minimum, the all-balance link and the input are
                // disabled and grey, and the submit button turns grey too; the submit button keeps
                // its click listener.
                if (balance < cashMin) {
                    tv_hint_with_drawals_all.setEnabled(false);
                    tv_hint_with_drawals_all.setTextColor(ContextCompat.getColor(mContext, R.color.text_color10));
                    view_submit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_color10));
                    et_input.setEnabled(false);
                } else {
                    tv_hint_with_drawals_all.setEnabled(true);
                    tv_hint_with_drawals_all.setTextColor(ContextCompat.getColor(mContext, R.color.text_color1));
                    view_submit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_color1));
                    et_input.setEnabled(true);
                }
                // With no card, the card row is hidden, the placeholder is shown, and submit
                // answers with a prompt to add a card.
                if (TextUtils.isEmpty(toCashModel.data.bankCard)) {
                    lineahaveCar.setVisibility(View.GONE);
                    tvNoCar.setVisibility(View.VISIBLE);
                    isEdInput = false;
                } else {
                    isEdInput = true;
                    lineahaveCar.setVisibility(View.VISIBLE);
                    tvNoCar.setVisibility(View.GONE);

                    // Card type "4" gets a fixed icon and label, and bankname takes that label for
                    // the password dialog. Other types use the server's logo and bank name.
                    if (toCashModel.data.cardType.equals("4")) {
                        iv_head.setImageResource(R.drawable.ic_zfb);
                        withd_Tvtitle.setText("支付宝");
                        bankname = withd_Tvtitle.getText().toString().trim();
                    } else {
                        Glide.with(mContext).load(toCashModel.data.bankLogo).into(iv_head);
                        withd_Tvtitle.setText(toCashModel.data.bankName);
                    }
                    tv_content.setText(toCashModel.data.bankCard);
                    // bankCardId changes only when a card exists, so with no card it keeps its
                    // earlier value.
                    bankCardId = toCashModel.data.bankCardId;
                }
            } else {
                toast(toCashModel.getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }


    /**
     * Sends the card id, the password and the amount text as given; no range check is done here.
     */
    private void tixiMoney(String bankID, String cashPwd, String cashMoney) {
        // Success closes the screen. On failure the server message is shown and the screen stays
        // open.
        rxDestroy(DalmeLiaAPI.sureCash(bankID, cashPwd, cashMoney)).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                toast("提现成功");
                onBackPressed();
            } else {
                toast(baseModel.getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }
}
