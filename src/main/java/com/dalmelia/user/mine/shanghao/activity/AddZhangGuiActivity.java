/*
 * Collects a name, a phone number and a date, then posts them with DalmeLiaAPI.savedy. init builds
 * a year-month-day wheel dialog whose confirmed pick is written as yyyy-MM-dd into the date
 * TextView, and addPeople reads the date back from that text. Both the toolbar's right-click hook
 * and a direct listener on the right title send taps to onClick, which either submits or opens the
 * wheel. The screen closes only after the server reports success.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Form for adding a shopkeeper record: name, phone and a start date picked from a date wheel,
 * submitted through DalmeLiaAPI.savedy.
 */
public class AddZhangGuiActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.edaddShopName)
    EditText edaddShopName;

    @BindView(R.id.edaddShopPhone)
    EditText edaddShopPhone;

    @BindView(R.id.tvShopTime)
    TextView edaddShopTime;

    @BindView(R.id.tv_main_title_right)
    TextView tv_main_title_right;

    /**
     * Built once in init and reused on every tap of the date field, so onClick depends on init
     * having run first.
     */
    private TimePickerView pvTime;
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;

    @Override
    protected void initToolBar() {
        setTitles("掌柜资料");
        setRightText("完成");
        setRightClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_add_zhanggui;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The current moment is used both as the wheel's starting position and, copied below, as
        // its upper bound.
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // Calendar months count from 0, so this lower bound falls in February, not January, of
        // 1950.
        startDate.set(1950, 1, 1);
        endDate = Calendar.getInstance();
        // Upper bound is the current date. Dates after it cannot be chosen.
        endDate.setTime(selectedDate.getTime());
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the device's default locale. The result is the only place the picked date
                // is kept.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = dateFormat.format(date);
                edaddShopTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("入职日期")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(0x00000000)
                .setBgColor(0x00000000)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        tv_main_title_right.setOnClickListener(this);
        edaddShopTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_main_title_right:
                addPeople();
                break;
            case R.id.tvShopTime:
                pvTime.show();
                break;
        }
    }

    /*添加掌柜*/
    private void addPeople() {
        String name = edaddShopName.getText().toString().trim();
        String phone = edaddShopPhone.getText().toString().trim();
        // Reads the text the picker callback wrote. The field is a TextView, so the user cannot
        // type a date here.
        String time = edaddShopTime.getText().toString().trim();
        // Checks run in the order name, phone, date, and only the first missing value is reported.
        if (TextUtils.isEmpty(name)) {
            super.toast("请输入店员姓名");
        } else if (TextUtils.isEmpty(phone)) {
            super.toast("请输入店员联系电话");
        } else if (TextUtils.isEmpty(time)) {
            super.toast("请输入店员入职时间");
        } else {
            // A reply whose isSuccess is false shows nothing and keeps the form open. Request
            // failures are turned into a message by HttpErrorToast.
            rxDestroy(DalmeLiaAPI.savedy(name, phone, time)).subscribe(baseModel -> {
                if (baseModel.isSuccess()) {
                    toast("添加成功");
                    finish();
                }
            }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
        }
    }
}
