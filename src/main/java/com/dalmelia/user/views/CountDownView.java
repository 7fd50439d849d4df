/*
 * Verification-code button with a countdown. Tapping the label while no countdown runs shows the
 * progress bar, disables the label and calls the listener; the caller then calls start(), which
 * hides the progress bar and starts a one-second tick chain on the view's own Handler. Each tick
 * advances currentSecond and updates the label until it reaches totalSecond, when end() restores
 * the clickable state. Callers must follow a tap with start() or end(), otherwise the label stays
 * disabled with the progress bar showing.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltaro.android.R;

public class CountDownView extends LinearLayout implements View.OnClickListener{
    private Context mContext;
    private TextView tv;
    private ProgressBar progressbar;
    private boolean isStart;//false表示计时已经结束，外界可以"获取验证码"了，true反之
    /**
     * what code for the tick messages; start and end remove pending messages with it so only one
     * tick chain runs.
     */
    private int msgWhat=0x456;

    private int totalSecond = 60;//初始化计时秒数
    /**
     * Elapsed ticks since start; the label shows totalSecond minus this value.
     */
    private int currentSecond;//计时

    private OnClikcToGetCodeListener listener;

    public CountDownView(Context context) {
        this(context,null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init(){

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.count_down_view,this);

        tv = (TextView) inflate.findViewById(R.id.tv);
        progressbar = (ProgressBar)inflate.findViewById(R.id.progressbar);
        tv.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv:
                //显示进度条，调用start方法后progressbar将隐藏
                if (!isStart){
                    progressbar.setVisibility(VISIBLE);
                    tv.setEnabled(false);
                    if (listener != null){
                        listener.toGetCodeListener();
                    }
                }
                break;
        }
    }


    /**
     * Created with the no-argument constructor, so it is bound to the constructing thread's
     * looper. With totalSecond 60, start shows 60s, the first tick shows 59s, and the sixtieth
     * tick reaches 60 and calls end().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (  msg.what == msgWhat) {
                currentSecond++;
                if (currentSecond >= totalSecond) {
                    end();
                } else {
                    tv.setText(totalSecond - currentSecond + "s后重新获取");
                    handler.sendEmptyMessageDelayed(msgWhat, 1000);
                }

            }
        }
    };


    /**
     * 开启倒计时
     */
    public void start(){
        // Calls while a countdown runs are ignored, and removing queued ticks first keeps two
        // chains from counting at double speed.
        if (!isStart) {

            progressbar.setVisibility(View.INVISIBLE);
            isStart = true;
            currentSecond = 0;
            //先暂停上一次发送的消息
            handler.removeMessages(msgWhat);
            switchState(true);
            handler.sendEmptyMessageDelayed(msgWhat,1000);
        }
    }

    /**
     * 结束倒计时
     */
    public void end(){
        progressbar.setVisibility(View.INVISIBLE);
        isStart = false;
        currentSecond = 0;
        // Dropping the queued tick is what halts the chain; resetting isStart alone would let it
        // keep updating the label.
        handler.removeMessages(msgWhat);
        switchState(false);
    }


    /**
     * 切换界面中的两种状态
     */
    private void switchState(boolean toStart){
        if (toStart){
            tv.setBackgroundResource(R.drawable.shape_round_line_3);
            tv.setTextColor(mContext.getResources().getColor(R.color.gray7));
            tv.setText(totalSecond+"s后重新获取");
            tv.setEnabled(false);
        }else{
            tv.setBackgroundResource(R.drawable.shape_round_line_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.changguogreen));
            tv.setText("获取验证码");
            tv.setEnabled(true);
        }
    }



    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        // Only flips the flag: it neither posts nor removes ticks, so setting true without start()
        // blocks taps and setTotalSecond while nothing counts.
        isStart = start;
    }

    public int getTotalSecond() {
        return totalSecond;
    }

    public void setTotalSecond(int totalSecond) {
        if(!isStart){//计时过程中不能更改
            // A new value is shown from the next start().
            this.totalSecond = totalSecond;
        }

    }

    public void setOnClikcToGetCodeListener(OnClikcToGetCodeListener listener){
        this.listener = listener;
    }
    
    
    

    /*
    验证码点击事件回调
     */
    public interface OnClikcToGetCodeListener{
        void toGetCodeListener();
    }


}
