/*
 * Collects a bank card's city, bank, card number and branch, writes them into the
 * BankCardInfoModel received in the "info" extra, and hands that model back as the activity
 * result. At init it reads the extra, starts loading the bank list, builds the city picker and
 * then attaches click listeners. Tapping the bank field opens a selection dialog, which posts the
 * chosen name to mhandler; mhandler looks up the matching bankId in bankList. Submitting runs
 * getInfoData and, if every field is filled, returns result code 24 with the model under
 * "bankInfo".
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.activity.BankSelectBean;
import com.dalmelia.user.mine.model.BankCardInfoModel;
import com.dalmelia.user.mine.model.BankListModel;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.ToastUtil;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BandCardActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.tv_car_city)
    TextView tv_car_city;

    @BindView(R.id.tv_car_bank)
    TextView tv_car_bank;

    @BindView(R.id.btn_bank_commit)
    Button btn_bank_commit;

    @BindView(R.id.et_car_card)
    EditText et_car_card;

    @BindView(R.id.et_car_branch)
    EditText et_car_branch;

    private CityPicker cityPicker;
    /**
     * Filled only by getBankList and read by the bank dialog and mhandler; it stays empty until
     * the server answers, so an early tap on the bank field shows the failure toast.
     */
    private List<BankSelectBean> bankList=new ArrayList<>();
    private DialogView dialogView;
    /**
     * Set only in mhandler; it stays null until a chosen name matches an entry in bankList.
     */
    private String bankId;
    /**
     * Supplied by the caller, filled in place by getInfoData, and sent back in the result bundle.
     */
    private BankCardInfoModel bankCardInfoModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run before getListener, because getListener attaches a listener to the
        // cityPicker that initView builds.
        getDate();
        initView();
        getListener();
    }

    /**
     * 接受从上一个Activity 获得的数据
     */
    private void getDate() {
        // The launching intent must carry extras with a Serializable under "info", since later
        // steps write into this model.
        bankCardInfoModel= (BankCardInfoModel) getIntent().getExtras().getSerializable("info");
        getBankList();
    }


    private void initView() {
        tv_title_name.setText("添加银行卡");
        dialogView=new DialogView(mContext);
        // Opens on 广东省/深圳市/南山区 with all three wheels cyclic; the district wheel is shown
        // (onlyShowProvinceAndCity false), which is why onSelected reads three entries.
        cityPicker = new CityPicker.Builder(mContext)
                .backgroundPop(0)
                .textSize(20)
                .province("广东省")
                .city("深圳市")
                .district("南山区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .onlyShowProvinceAndCity(false)
                .textColor(com.lzy.imagepicker.R.color.black)
                .build();
    }

    private void getListener() {
        iv_title_left.setOnClickListener(this);
        tv_car_city.setOnClickListener(this);
        tv_car_bank.setOnClickListener(this);
        btn_bank_commit.setOnClickListener(this);
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Entries 0–2 are province, city and district, joined with no separator, e.g.
                // "广东省" + "深圳市" + "南山区" gives "广东省深圳市南山区".
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                StringBuffer sb = new StringBuffer();
                sb.append(province);
                sb.append(city);
                sb.append(district);
                tv_car_city.setText(sb.toString());
            }

            @Override
            public void onCancel() {
                toast("取消选择");
            }
        });
    }

    /**
     * 获取填写的数据存进model中
     */
    private boolean getInfoData() {

        if (TextUtils.isEmpty(tv_car_city.getText())){
            toast("请选择城市信息");
        }else {
            bankCardInfoModel.setCityadd(tv_car_city.getText().toString().trim());
            if (TextUtils.isEmpty(tv_car_bank.getText())){
                toast("请选择银行");
            }else {
                // Stores the looked-up bankId as the bank name, not the text shown in tv_car_bank.
                bankCardInfoModel.setBankName(bankId);
                if (TextUtils.isEmpty(et_car_card.getText())){
                    toast("请输入卡号");
                }else {
                    bankCardInfoModel.setCardNumb(et_car_card.getText().toString().trim());

                    if (TextUtils.isEmpty(et_car_branch.getText())){
                        toast("请输入支行");
                    }else {
                        bankCardInfoModel.setBankTwoName(et_car_branch.getText().toString().trim());
                        return true;
                    }
                }
            }

        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                onBackPressed();
                break;

            case R.id.tv_car_city:
                cityPicker.show();
               break;

            case R.id.tv_car_bank:
                if (bankList!=null&&bankList.size()>0){
                    dialogView.showBankSelect(mhandler,bankList);
                }else {
                    ToastUtil.shortToast(BandCardActivity.this,"获取银行数据失败");
                }

                break;
            case R.id.btn_bank_commit:
                // An incomplete form leaves the screen open; only a full form sets the result.
                if (!getInfoData()) {
                    break;
                }
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("bankInfo",bankCardInfoModel);
                intent.putExtras(bundle);
                // The caller must match result code 24 and the key "bankInfo" to read the filled
                // model.
                setResult(24,intent);
                finish();
                break;

        }
    }

    /**
     * Replaces bankList with the server's banks, each mapped to a BankSelectBean of id, name and
     * logo. An empty data list leaves the previous contents untouched. A failed call or a failing
     * response is reported by a toast.
     */
    private void getBankList(){
        rxDestroy(DalmeLiaAPI.listBank()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                BankListModel bankListModel = (BankListModel) o;
                if (bankListModel.isSuccess()) {
                    if (bankListModel.data.size()>0){
                        if (bankList.size()>0){
                            bankList.clear();
                        }
                        for (BankListModel.BankListdata db:bankListModel.data){
                            BankSelectBean blb=new BankSelectBean(db.id,db.bankName,db.banklogo);
                            bankList.add(blb);
                        }
                    }
                } else {
                    toast(bankListModel.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    /**
     * Reacts only to what == 1, where obj is the bank name picked in the dialog. The loop scans
     * the whole list, so if names repeat the last match sets bankId. If nothing matches, bankId
     * keeps its earlier value.
     */
    private Handler mhandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
//                获取到选择的银行名
                String bankName = msg.obj + "";
                tv_car_bank.setText(bankName);
                for (BankSelectBean bil : bankList) {
                    if (bil.getName().equals(bankName)) {
                        bankId = bil.getId();
                    }
                }
                Log.d(">>>>>>>>>",">>>>bankID>>>>"+bankId);
            }
        }
    };
}
