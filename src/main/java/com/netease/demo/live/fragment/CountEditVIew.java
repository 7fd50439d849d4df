/*
 * A quantity picker that keeps an integer count between 1 and max, which can be changed with the
 * minus and plus views or by typing into the edit box. Each accepted value is reported through an
 * optional Handler. Clicks change count and then rewrite the text. That rewrite fires the text
 * watcher, which re-parses, clamps and sends the value, so typed and clicked changes both pass
 * through checkChange. setCount also rewrites the text, so a clamp re-enters checkChange and the
 * Handler may receive the same number more than once.
 */
package com.netease.demo.live.fragment;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaltaro.android.R;

//带有加减号的自定义视图
public class CountEditVIew extends LinearLayout implements View.OnClickListener {
    private EditText tv_count;//数量输入框
    /**
     * Starts at 1 and is kept within 1..max, and the text in the edit box is rendered from it.
     */
    private int count = 1;//当前数量
    Context mContext;
    /**
     * Receives the count as the message's what field; while it is null, no callback is sent.
     */
    private Handler handler;//回调回去的Handler
    private View view_reduce;//减号
    private int max = 666;//最大值
    private View view_add;//加号

    public CountEditVIew(Context context) {
        this(context, null);
    }

    public CountEditVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountEditVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gift_count_eidit, this);
        view_reduce = view.findViewById(R.id.view_reduce);
        view_add = view.findViewById(R.id.view_add);
        tv_count = (EditText) view.findViewById(R.id.tv_count);
        // The initial "1" is written before the text watcher is attached, so it sends no callback.
        updateView();
        view_reduce.setOnClickListener(this);
        view_add.setOnClickListener(this);
        tv_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every keystroke and also on each setText made by updateView.
                checkChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 检查数值是否合法，不合法则修正
     */
    private void checkChange() {
        String str = tv_count.getText().toString().trim();
        // Empty text resets count to 1 and reports it but leaves the box empty, so the user can
        // keep typing.
        if (str == null || str.length() == 0) {
            count = 1;
            setCallBack();
            return;
        }
        // Example with max 666: typing 700 calls setCount(666), which rewrites the box; the
        // watcher then re-checks 666 and reports it, and this call reports it again.
        try {
            count = Integer.parseInt(str);
            //超出范围时修正到边界值
            if (count < 1) {
                setCount(1);
            }
            if (count > max) {
                setCount(max);
            }
            setCallBack();
        } catch (Exception e) {
            setCount(1);
        }
    }

    /**
     * 通过Handler把当前数量回调出去
     */
    public void setCallBack() {

        if (handler != null) {
            handler.sendEmptyMessage(count);
        }
    }

    @Override
    public void onClick(View view) {
        {
            switch (view.getId()) {

                case R.id.view_reduce:
                    // These bound checks keep clicks inside 1..max; the new value reaches the
                    // Handler through the text watcher fired by updateView.
                    if (count > 1) {
                        --count;
                        updateView();
                    }
                    break;
                case R.id.view_add:
                    if (count < max) {
                        ++count;
                        updateView();
                    }
                    break;
            }
        }
    }

    /**
     * 设置回调
     */
    public void setCallBack(Handler handler) {
        this.handler = handler;
    }

    /**
     * 设置当前数量
     */
    public void setCount(int count) {

        // Zero or negative values become 1; a value above max is stored here and then clamped by
        // the text watcher that updateView fires.
        if (count > 0) {
            this.count = count;
            updateView();
            setCallBack();
        } else {
            this.count = 1;
            updateView();
            setCallBack();
        }

    }

    /**
     * 刷新数量显示
     */
    private void updateView() {
        String strCount = String.valueOf(count);
        tv_count.setText(strCount);
        // Puts the cursor after the last digit so further typing appends.
        tv_count.setSelection(strCount.length());
    }

    /**
     * 获取当前数量
     */
    public int getCount() {
        return count;
    }

}
