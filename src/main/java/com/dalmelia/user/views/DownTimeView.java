/*
 * Countdown display that splits a number of seconds into day, hour, minute and second fields and
 * lowers them once a second with a Runnable on a Handler. startDown seeds the fields; the runnable
 * borrows from the next larger unit when seconds run out and stops once every field is zero.
 * Attaching to a window resumes ticking if time remains, and detaching stops it. nowTime is a
 * separate counter, started 61 below the input and lowered on every text update.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaro.android.R;

/**
 * 商品倒计时控件
 */

public class DownTimeView extends LinearLayout {

    private Context mContext;
    private int nowTime;//当前倒计时时间

    public int getNowTime() {
        return nowTime;
    }
    private View view;

    private LayoutParams layoutParams;

    private TextView downTiem_day;
    private TextView downTiem_hour;
    private TextView downTiem_minute;
    private TextView downTiem_second;

    private int day;
    private int hour;
    private int minute;
    private int second;

    public DownTimeView(Context context) {
        this(context,null);
    }

    public DownTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DownTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_down_time_wm,null);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        addView(view);
        initView(view);
    }

    private void initView(View view ){
        downTiem_day = (TextView)view.findViewById(R.id.downTiem_day);
        downTiem_hour = (TextView)view.findViewById(R.id.downTiem_hour);
        downTiem_minute = (TextView)view.findViewById(R.id.downTiem_minute);
        downTiem_second = (TextView)view.findViewById(R.id.downTiem_second);
    }

    /**
     * Bound to the constructing thread's looper; startDown, the attach hooks and the runnable all
     * share it.
     */
    Handler handler = new Handler();
    public void startDown(int time){
        // updateText lowers this right after, so startDown(100) leaves nowTime at 38 after the
        // first render.
        nowTime = time - 61;//比总时长提前61秒

        // Example: 90061 gives day 1, leaving 3661, which gives hour 1, minute 1 and second 1.
        day = time/86400;
        hour = (time%86400)/3600;
        minute = ((time%86400)%3600)/60;
        second = ((time%86400)%3600)%60;
        updateText();
        // Removing first keeps repeated startDown calls from stacking several runnables.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,1000);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // A borrowing tick replaces the missing second instead of subtracting one more:
            // 1:00:00 becomes 0:59:59, and 0:01:00 becomes 0:00:59.
            if (second<=0){

                if (minute > 0  ){
                    second = 59;
                    minute--;
                }else if  (hour > 0 && minute <= 0){
                    minute = 59;
                    second = 59;
                    hour--;
                }else if (day > 0 && hour <= 0){
                    hour = 23;
                    minute = 59;
                    second = 59;
                    day--;
                }else if (day <=0){
                    updateText();
                    handler.removeCallbacks(runnable);
                    return;
                }


            }else {
                second--;
            }

            updateText();
            handler.postDelayed(this,1000);

        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps an attach right after startDown from running two chains.
        handler.removeCallbacks(runnable);
        if (day > 0 || hour > 0 || minute > 0 || second > 0){
            handler.postDelayed(runnable,1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The fields keep their values, so a later attach resumes from them; time spent detached
        // is not subtracted.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    private void updateText(){
        // Runs on every render, including the one in startDown and the final one at zero.
        nowTime--;
        downTiem_day.setText(day+"");
        downTiem_hour.setText(hour+"");
        downTiem_minute.setText(minute+"");
        downTiem_second.setText(second+"");
    }
}
