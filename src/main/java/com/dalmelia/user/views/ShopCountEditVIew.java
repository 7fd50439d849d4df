/*
 * Quantity editor that holds count between min and max, 1 and 666 by default, with an EditText and
 * minus and plus views. Typed text is parsed and clamped on every change, and the result is posted
 * to an optional Handler as the what code. The buttons change count and rewrite the text, which
 * goes through the same check and post. setCount clamps only at the lower bound itself and relies
 * on the text watcher for the upper one.
 */
package com.dalmelia.user.views;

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

public class ShopCountEditVIew extends LinearLayout implements View.OnClickListener{

    Context mContext;
    private EditText tv_count;
    private View view_reduce;
    private View view_add;
    private int count = 1;
    private int min = 1;
    private int max = 666;
    private Handler handler;

    public ShopCountEditVIew(Context context) {
        this(context,null);
    }

    public ShopCountEditVIew(Context mContext, AttributeSet attrs) {
        this(mContext,attrs,0);
    }

    public ShopCountEditVIew(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;

        initView();
    }

    private void initView(){
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.gift_count_eidit_2,this);

        view_reduce = inflate.findViewById(R.id.view_reduce);
        view_add = inflate.findViewById(R.id.view_add);
        tv_count = (EditText) inflate.findViewById(R.id.tv_count);
        // The text is written before the watcher is added, so construction posts nothing.
        updateView();

        // Also shows min as the hint, visible while the field is empty.
        setMin(min);

        view_reduce.setOnClickListener(this);
        view_add.setOnClickListener(this);

        tv_count.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                checkChange();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void checkChange() {

        String str = tv_count.getText().toString().trim();
        if (str!=null && str.length()!=0)
            try {
                // An out-of-range value is rewritten, and the rewrite re-enters this method.
                // Example with max 666: typing 700 calls setCount(666), whose text update comes
                // back here and posts 666; setCount and then this call each post 666 again.
                count = Integer.parseInt(str);
                if (count<min)
                {
                    setCount(min);
                }
                if (count >max){
                    setCount(max);
                }
                setCallBack();
            } catch (Exception e) {
                // Non-numeric text, or digits beyond int range, falls back to min.
                setCount(min);
            }else{

            // An empty field sets count to min and posts it but leaves the text empty.
            count = min;
            setCallBack();

        }

    }

    public void setCallBack() {
        if (handler != null) {
            handler.sendEmptyMessage(count);
        }
    }



    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.view_reduce:
                // At either limit a tap does nothing; updateView's setText then posts through the
                // watcher.
                if (count > min){
                    count--;
                    updateView();
                }
                break;
            case R.id.view_add:
                if (count < max){
                    count++;
                    updateView();
                }
                break;
        }

    }

    public void setCallBack( Handler handler1){
        this.handler = handler1;
    }

    /**
     * Only the lower bound is applied here: setCount(1000) stores 1000 and writes "1000", and the
     * watcher then clamps it to max through a nested setCount(666).
     */
    public void setCount(int count) {
        if (count >= min && this.count != count) {
            this.count = count;
            updateView();
            setCallBack();
        } else {
            this.count = Math.max(count, min);
            updateView();
            setCallBack();
        }
    }

    /**
     * 更新View的显示
     */
    private void updateView() {
        String strCount = String.valueOf(count);
        tv_count.setText(strCount);
        tv_count.setSelection(strCount.length());
    }

    public int getCount() {
        return count;
    }

    /**
     * Does not adjust count; a count below a raised min stays until the next edit.
     */
    public void setMin(int min) {

        this.min = min;
        tv_count.setHint(String.valueOf(min));
    }

}
