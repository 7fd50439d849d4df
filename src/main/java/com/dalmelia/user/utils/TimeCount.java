/*
 * Countdown for a verification-code button: while running, the TextView is unclickable and shows
 * the remaining seconds; on finish it becomes clickable again with its prompt text restored, and
 * only when activityName matches the authentication screen's name does it also switch text colors.
 */
package com.dalmelia.user.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    TextView mTvGetCode;
    String activityName;

    public TimeCount(long millisInFuture, long countDownInterval, TextView tv, String activityName) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.mTvGetCode = tv;
        this.activityName = activityName;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        mTvGetCode.setClickable(false); //设置不能点击
        if ("activitys.AuthenticationActivity".equals(activityName)) {
            mTvGetCode.setTextColor(Color.parseColor("#A4A4A4"));
        }
        // Integer division truncates, so 59999 ms left shows as 59.
        mTvGetCode.setText(millisUntilFinished / 1000 + "s 重新获取");//设置倒计时时间
    }

    @Override
    public void onFinish() {
        mTvGetCode.setClickable(true);//重新获得点击
        if ("activitys.AuthenticationActivity".equals(activityName)) {
            mTvGetCode.setTextColor(Color.parseColor("#2c2c2c"));
        }
        mTvGetCode.setText("获取验证码");

    }
}
