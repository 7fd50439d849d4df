/*
 * Adds either a bank card or a zhifubao account, chosen by the int extra "type" (2 or 4). For a
 * card, init loads the bank list for a selection dialog and a CityPicker fills province, city and
 * district. mhandler receives the chosen bank name and maps it to bankId and banklogo. Submit
 * validates the fields for the current type and posts them. On success it sets result 6666 for a
 * card or 55555 for zhifubao, then finishes.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.jaltaro.android.R;
import com.dalmelia.model.response.Raddbankcard;
import com.dalmelia.model.response.Rzhifubao;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.BankListModel;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.KeyBoardUtil;
import com.dalmelia.user.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加银行卡或支付宝
 */
public class AddBankActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.linView1)
    LinearLayout linView1;
    @BindView(R.id.linView2)
    LinearLayout linView2;
    @BindView(R.id.linView3)
    LinearLayout linView3;
    @BindView(R.id.linView4)
    LinearLayout linView4;
    @BindView(R.id.tv_addBankType)
    TextView tv_addBankType;

    @BindView(R.id.view_select_bank_type)
    TextView view_select_bank_type;
    @BindView(R.id.view_select_bank_location)
    TextView view_select_bank_location;
    @BindView(R.id.edAddBankCard)
    EditText edAddBankCard;
    @BindView(R.id.edAddBankZhih)
    EditText edAddBankZhih;
    @BindView(R.id.addbank_view_submit)
    View view_submit;
    @BindView(R.id.edAddBankName)
    EditText edAddBankName;
    @BindView(R.id.linViewname)
    LinearLayout linViewname;
    @BindView(R.id.view_select_phone)
    EditText view_select_phone;
    @BindView(R.id.linViewZhihang)
    TextView linViewZhihang;
    /**
     * Any value other than 2 or 4 leaves the views unconfigured, head null and no click listeners
     * set.
     */
    private int type; //2 银行卡 4支付宝
    private CityPicker cityPicker;
    private DialogView dialogView;
    /**
     * Filled by getBankList and read by both the selection dialog and mhandler's name lookup.
     */
    private List<BankSelectBean> bankList = new ArrayList<>();
    private String head;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing, which matches neither case below.
        type = getIntent().getIntExtra("type", 0);
        dialogView = new DialogView(mContext);

        switch (type) {
            case 2:
                initBankView();
                head = "添加银行卡";
                break;
            case 4:
                initZhifbView();
                head = "添加支付宝";
                break;
        }
    }

    private void initBankView() {
        getBankList();
        tv_addBankType.setText(R.string.add_bank_text_2);
        linView1.setVisibility(View.VISIBLE);
        linView2.setVisibility(View.VISIBLE);
        linView3.setVisibility(View.VISIBLE);
        linView4.setVisibility(View.GONE);
        linViewname.setVisibility(View.GONE);
        // The picker opens preset to the province, city and district given here, and each of its
        // three wheels is cyclic.
        cityPicker = new CityPicker.Builder(mContext).textSize(20)
                .backgroundPop(0)
                .titleBackgroundColor("#F8F8FF")
                .province("广东省")
                .city("深圳市")
                .district("宝安区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .onlyShowProvinceAndCity(false)
                .textColor(com.lzy.imagepicker.R.color.black)
                .build();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The selection is indexed province, city, district. Picking three values shows
                // them joined by single spaces and stores each one for addBank.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                StringBuffer sb = new StringBuffer();
                sb.append(province).append(" ").append(city).append(" ").append(district);
                view_select_bank_location.setText(sb.toString());
            }

            @Override
            public void onCancel() {
                toast("取消选择");
            }
        });
        view_select_bank_type.setOnClickListener(this);
        view_select_bank_location.setOnClickListener(this);
        view_submit.setOnClickListener(this);
    }

    /**
     * Hides the bank-only rows and reuses edAddBankCard as the account input. Only the submit
     * button gets a listener here.
     */
    private void initZhifbView() {
        tv_addBankType.setText("支付宝账号");
        linView1.setVisibility(View.GONE);
        linView2.setVisibility(View.GONE);
        linView3.setVisibility(View.GONE);
        linViewZhihang.setVisibility(View.GONE);
        edAddBankCard.setHint("输入支付宝账号");
        dialogView = new DialogView(mContext);
        view_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_select_bank_type:
                KeyBoardUtil.hideKeyBoard(this);
                // Guards against a bank list that has not loaded yet, failed to load or came back
                // empty.
                if (bankList == null || bankList.size() <= 0) {
                    ToastUtil.shortToast(this, "获取银行数据失败");
                } else {
                    // mhandler takes the what == 1 message that carries the chosen bank name.
                    dialogView.showBankSelect(mhandler, bankList);
                }
                break;
            case R.id.view_select_bank_location:
                KeyBoardUtil.hideKeyBoard(this);
                cityPicker.show();
                break;
            case R.id.addbank_view_submit:
                KeyBoardUtil.hideKeyBoard(this);
                // Validation runs first. A failed check toasts and sends nothing.
                switch (type) {
                    case 2:
                        if (isBankCommit()) addBank();
                        break;
                    case 4:
                        if (isZfbCommit()) bangdingzhifubao();
                        break;
                }
                break;
            case R.id.tv_to_month_bill:
                startActivity(new Intent(this, MonthBillActivity.class));
                break;
        }
    }

    /**
     * Checks name, then phone, then account, stopping at the first blank field so only one toast
     * shows.
     */
    private boolean isZfbCommit() {
        if (TextUtils.isEmpty(edAddBankName.getText().toString().trim())) {
            toast("请输入姓名");
            return false;
        }

        if (TextUtils.isEmpty(view_select_phone.getText().toString().trim())) {
            toast("请输入电话号码");
            return false;
        }

        if (TextUtils.isEmpty(edAddBankCard.getText().toString().trim())) {
            toast("请输入支付宝账号");
            return false;
        }

        return true;

    }

    /**
     * A bank counts as chosen when its text view is non-blank. Location is not checked here.
     */
    private boolean isBankCommit() {
        if (TextUtils.isEmpty(edAddBankCard.getText().toString().trim())) {
            toast("请输入银行卡号");
            return false;
        }
        if (TextUtils.isEmpty(view_select_bank_type.getText().toString().trim())) {
            toast("请选择银行");
            return false;
        }
        if (TextUtils.isEmpty(edAddBankZhih.getText().toString().trim())) {
            toast("请填写支行信息");
            return false;
        }

        return true;
    }

    @Override
    protected void initToolBar() {
        setTitles(head);
    }

    /**
     * Set by mhandler when a bank name matches, and null until a bank is picked.
     */
    private String bankId;
    private String banklogo; //选择的银行id和图片
    private String province, city, district; //省市区信息


    /**
     * On success with a non-empty list, it replaces bankList with BankSelectBean entries. An empty
     * data list keeps any earlier entries, and a failure toasts the message.
     */
    private void getBankList() {
        rxDestroy(DalmeLiaAPI.listBank())
                .subscribe((BankListModel bankListModel) -> {
                    if (bankListModel.isSuccess()) {
                        if (bankListModel.data.size() > 0) {
                            if (bankList.size() > 0) bankList.clear();
                            for (BankListModel.BankListdata db : bankListModel.data) {
                                BankSelectBean blb = new BankSelectBean(db.id, db.bankName, db.banklogo);
                                bankList.add(blb);
                            }
                        }
                    } else {
                        toast(bankListModel.getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    private void addBank() {
        String bankCard = edAddBankCard.getText().toString().trim();
        // bankId comes from the handler lookup. banklogo is stored but not sent.
        String bankid = bankId;
        String branch = edAddBankZhih.getText().toString().trim();
        String bankprovince = province;
        String bankcity = city;
        String bankarea = district;
        rxDestroy(DalmeLiaAPI.addBankCard(bankCard, bankid, branch, bankprovince, bankcity, bankarea))
                .subscribe((Raddbankcard raddbankcard) -> {
                    if (raddbankcard.isSuccess()) {
                        toast("添加成功");
                        // Result code 6666 here tells card additions apart from the 55555 used
                        // after a zhifubao addition.
                        setResult(6666);
                        finish();
                    } else {
                        toast(raddbankcard.getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }


    private void bangdingzhifubao() {


        // Only the account text is sent. The name and phone are checked in isZfbCommit but not
        // submitted.
        String bankCard = edAddBankCard.getText().toString().trim();

        rxDestroy(DalmeLiaAPI.addzhifubao(bankCard))
                .subscribe((Rzhifubao rzhifubao) -> {

                    if (rzhifubao.isSuccess()) {
                        toast("添加成功");
                        setResult(55555);
                        finish();
                    } else {
                        toast(rzhifubao.getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));


    }

    /**
     * Created at field initialisation, so it uses the looper of the thread that builds the
     * activity.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                msg.getData();
                // Concatenating with an empty string turns obj into text, giving "null" when obj
                // is null.
                String bankName = "" + msg.obj;
                view_select_bank_type.setText(bankName);
                // Scans every entry without breaking, so when names repeat the last match sets
                // bankId and banklogo.
                for (BankSelectBean bil : bankList) {
                    if (bil.getName().equals(bankName)) {
                        bankId = bil.getId();
                        banklogo = bil.getBanklogo();
                    }
                }
            }
        }
    };

}
