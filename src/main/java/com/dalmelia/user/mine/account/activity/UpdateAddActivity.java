/*
 * Lets the user enter or edit a delivery address (name, phone, a province/city/district chosen in
 * a three-level picker, and a street address) and saves it through DalmeLiaAPI. When the launching
 * intent carries an AddressListItemInfo under "data", the form is prefilled and save() sends an
 * update with that item's id; otherwise it sends an add. The picker callback and initView both
 * write the six region name/id fields that save() sends. After a successful save, the check flag
 * decides whether a second setDefaultAddress request follows, and an EventModel is posted before
 * the screen closes.
 */
package com.dalmelia.user.mine.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspAdddizhi;
import com.dalmelia.model.response.RspAddressList;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.AreasUtils;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.KeyBoardUtil;

import org.greenrobot.eventbus.EventBus;

public class UpdateAddActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.tv_ssq)
    TextView tv_ssq;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.btn_baocunAdrrss)
    Button btn_baocunAdrrss;
    @BindView(R.id.morendizhi)
    TextView morendizhi;
    private OptionsPickerView pvOptions;

    /**
     * Starts true, which matches the checkbox_off icon; each tap flips it, and save() asks for the
     * default only while it is false.
     */
    private boolean check = true;
    /**
     * Filled from the add response's data and passed straight to Morendizhi; the update path uses
     * info.id instead.
     */
    private String addressID;

    //数据
    private String regionInfo;//所在区
    private String regionInfoId;//所在区id
    private String city;//所在市
    private String cityId;//所在市id
    private String province;//所在省
    private String provinceId;//所在省id


    /**
     * Null when adding and non-null when editing; initToolBar picks the title from it and save()
     * picks add or update from it.
     */
    RspAddressList.AddressListItemInfo info;

    @Override
    protected void initToolBar() {
        setTitles(info == null ? "添加收货地址" : "修改收货地址");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_update_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before initView, which copies this item's fields into the form and the six region
        // fields.
        info = (RspAddressList.AddressListItemInfo) getIntent().getSerializableExtra("data");
        initView();
        initListener();
        initPickerView();
    }

    private void initPickerView() {
        // The callback gets names and ids for all three levels, stores all six and shows the names
        // separated by spaces, for example "A B C"; save() tests that shown text, not the ids, for
        // emptiness.
        pvOptions = AreasUtils.getPickerView(this, new AreasUtils.OnOptionsSelectListener() {
            @Override
            public void OnOptionsSelectListener(String options1, String options2, String options3, String id1, String id2, String id3) {
                //返回的分别是三个级别的名称和id
                province=options1;
                city=options2;
                regionInfo=options3;
                provinceId=id1;
                cityId=id2;
                regionInfoId=id3;
                tv_ssq.setText(options1 + " " + options2 + " " + options3);


            }
        });
    }
    @Override
    protected void onDestroy()  {
        // Runs before super.onDestroy(), paired with the picker built from AreasUtils in
        // initPickerView.
        AreasUtils.release();
        super.onDestroy();
    }
    private void initListener() {
        tv_ssq.setOnClickListener(this);
        btn_baocunAdrrss.setOnClickListener(this);
        morendizhi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_ssq:
                // Hides the soft keyboard before showing the region picker.
                KeyBoardUtil.hideKeyBoard(this);
                pvOptions.show();
                break;
            case R.id.morendizhi:
                Log.d("OkHttp", "onClick: ");
                // Flips check and swaps the left icon to match: true shows checkbox_off, false
                // shows checkbox_on.
                if (check){
                    check=false;
                    morendizhi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_on,0,0,0);
                }else {
                    check=true;
                    morendizhi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_off,0,0,0);
                }
                break;
            case R.id.btn_baocunAdrrss:
                save();
                break;
        }
    }

    private void initView() {
        if (info != null) {
            et_name.setText(info.name);
            // The cursor goes to the trimmed length, so a prefilled "Li " (length 3) gets
            // selection 2, just before the trailing space.
            et_name.setSelection(et_name.getText().toString().trim().length());
            et_phone.setText(info.phone);
            tv_ssq.setText(info.getSSQ());
            et_address.setText(info.address);
            // Copies the stored names and ids, so an unchanged region is sent back as it was
            // loaded.
            province=info.province;
            city=info.city;
            regionInfo=info.area;
            provinceId=info.provinceId;
            cityId=info.cityId;
            regionInfoId=info.areaId;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is checked for keyboard hiding first, and the event is still passed on to
        // super.
        KeyBoardUtil.checkClickAndHideKeyBoard(this, ev, false);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Validates name, phone, region text and street address in that order and returns at the first
     * empty one with a toast. Trimming makes whitespace-only input count as empty.
     */
    private void save() {
        String name=et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            toast("请填写姓名");
            return;
        }
        String mobil=et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobil)){
            toast("请输入手机号");
            return;
        }
        String ssq=tv_ssq.getText().toString().trim();
        if (TextUtils.isEmpty(ssq)){
            toast("请选择省市区");
            return;
        }
        String address=et_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            toast("请输入收货地址");
            return;
        }
        // Progress is shown only after all four checks pass; each success and error callback
        // dismisses it first.
        showProgress();
        if (info == null) {
            rxDestroy(DalmeLiaAPI.addressAdd(provinceId, cityId, regionInfoId, address, name, mobil,
                    province, city, regionInfo))
                    .subscribe((RspAdddizhi rspAdddizhi) -> {
                        dismissProgress();
                        if (rspAdddizhi.isSuccess()) {
                            addressID = rspAdddizhi.data;
                            // Both paths act on the default toggle. The default is set by
                            // a separate request, using the id returned for the new address.
                            if (!check){
                                // This only starts the default request; the toast, event and
                                // finish() below run without waiting for its result.
                                Morendizhi(addressID);
                            }
                            toast("保存成功");
                            // Posts an EventModel with code 1000 and no payload.
                            EventBus.getDefault().post(new EventModel(1000,null));
                            finish();
                        }else {
                            // On a failed response the server message is shown and the activity
                            // stays open, so the form can be resent.
                            toast(rspAdddizhi.getMessage());
                        }
                    }, throwable -> {
                        dismissProgress();
                        toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                    });
        } else {
            rxDestroy(DalmeLiaAPI.addressUpdate(provinceId, cityId, regionInfoId, address, name, mobil,
                    province, city, regionInfo,info.id))
                    .subscribe((BaseModel baseModel) -> {
                        dismissProgress();
                        if (baseModel.isSuccess()){
                            if (!check){
                                // info.id goes through String.valueOf because Morendizhi takes a
                                // String id.
                                Morendizhi(String.valueOf(info.id));
                            }
                            toast("保存成功");
                            EventBus.getDefault().post(new EventModel(1000,null));
                            finish();
                        }else {
                            toast(baseModel.getMessage());
                        }
                    }, throwable -> {
                        dismissProgress();
                        toast(HttpErrorToast.unifiedError(throwable,mContext).getMessage());
                    });
        }
    }

    /**
     * Sends setDefaultAddress for the given id. A successful response is silent; only a failed
     * response or an error shows a toast, built here with UpdateAddActivity.this as the context.
     */
    public void Morendizhi(String id) {
        rxDestroy(DalmeLiaAPI.setDefaultAddress(id))
                .subscribe((BaseModel baseModel) -> {
                    if (!baseModel.isSuccess()){
                        toast(baseModel.getMessage());
                    }
                }, throwable -> {
                    toast(HttpErrorToast.unifiedError(throwable,UpdateAddActivity.this).getMessage());
                });
    }
}
