/*
 * Lets the user choose a shop's opening and closing time as HH:mm and save them. One
 * TimePickerView builder serves both times. Clicking the start or end field sets state, rebuilds
 * the picker with that side's last choice and shows it, and the shared select listener uses state
 * to decide which field to update. The right title text calls updateTime. It closes the screen
 * without saving unless both times are set; otherwise it sends "start-end" under the key SHOP_HOUR
 * and closes only on success.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.SPEngine;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeEidActivity extends ToolbarActivity implements View.OnClickListener {

    // 开始时间和结束时间
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Formats only hours and minutes in 24-hour form, e.g. half past two in the afternoon gives
     * "14:30"; the date parts of the picked Date are dropped.
     */
    SimpleDateFormat dateformat1 = new SimpleDateFormat("HH:mm");

    private TimePickerView pvTime;
    private Calendar startSelectedDate;
    private Calendar endSelectedDate;
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerView.Builder builder;

    /**
     * 0 means the picker is editing the start time and 1 the end time. onClick sets it just before
     * showing the picker.
     */
    private int state = 0;
    /**
     * Both stay empty until the user confirms a time, and updateTime uses that emptiness to skip
     * the save.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void initToolBar() {
        setTitles("营业时间");
        setRightText("保存");
        setRightClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_time_eidt;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTimePickerView();
        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
    }

    /**
     * 初始化PickerView
     */
    private void initTimePickerView() {
        //选中的时间
        startSelectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 6 is July. Only the hour and minute are shown, so
        // this sets both initial selections to 00:00.
        startSelectedDate.set(2017, 6, 1, 0, 0);
        endSelectedDate = Calendar.getInstance();
        endSelectedDate.set(2017, 6, 1, 0, 0);

        //起始属性
        startDate = Calendar.getInstance();
        // Month 1 is February. Together with endDate this is the range passed to setRangDate, and
        // any initial date must fall inside it.
        startDate.set(1950, 1, 1, 0, 0, 0);

        //结束属性
        endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1, 0, 0, 0);

        //TimePickView监听
        TimePickerView.OnTimeSelectListener timeSelectListener = new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String s = dateformat1.format(date);
                // Any other state value is ignored, so a selection is stored only for 0 or 1.
                if (state == 0){
                    startSelectedDate.setTime(date);
                    startTime = s;
                    tv_start.setText(s);
                }else if (1 == state){
                    endSelectedDate.setTime(date);
                    endTime = s;
                    tv_end.setText(s);
                }
            }
        };

        // The boolean array switches on only the hour and minute wheels, matching the HH:mm format
        // used for the result.
        builder = new TimePickerView.Builder(this, timeSelectListener)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTitleBgColor(0x00000000)
                .setBgColor(0x00000000)
                .setRangDate(startDate, endDate)
                .setLabel("","","", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(true);

        // This first build gives pvTime a value so the isShowing() checks in onClick never run on
        // null.
        pvTime = builder.build();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_main_title_right:
                updateTime();
                break;
            case R.id.tv_start:
                // The guard stops a second click from rebuilding and stacking another dialog while
                // one is open.
                if (!pvTime.isShowing()) {
                    state = 0;
                    // The builder is shared, so setDate and the title persist into later builds.
                    // Each branch therefore sets both again for its own side.
                    pvTime = builder.setDate(startSelectedDate).setTitleText("开始时间").build();
                    pvTime.show();
                }
                break;
            case R.id.tv_end:
                if (!pvTime.isShowing()) {
                    state = 1;
                    pvTime = builder.setDate(endSelectedDate).setTitleText("结束时间").build();
                    pvTime.show();
                }
                break;
        }
    }
    //修改营业时间
    private void updateTime() {
        // If either time was never chosen, the screen just closes and nothing is sent.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            finish();
        } else {
            // For a start of 09:00 and an end of 18:00, the value sent is "09:00-18:00".
            rxDestroy(DalmeLiaAPI.updateshopinfo(SPEngine.getSPEngine().getUserModel().data.userId, startTime + "-" + endTime, "SHOP_HOUR"))
                    .subscribe(baseModel -> {
                        // The server message is shown whether or not the call succeeded, but the
                        // screen closes only on success.
                        toast(baseModel.getMessage());
                        if (baseModel.isSuccess()) {
                            finish();
                        }
                    }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
        }
    }
}
