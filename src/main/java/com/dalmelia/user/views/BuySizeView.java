/*
 * Quantity picker that keeps the accepted amount in defaultSize, between 1 and MaxSize, and
 * reports each accepted value to a registered Handler as the message's what code. Typed text, the
 * plus button and the minus button all change defaultSize. The buttons also write the new number
 * into the EditText, which re-enters the text watcher, so a single press reaches the handler both
 * from the click and from the watcher. setEditTextContent seeds the field and defaultSize
 * together, and getShopSize reads the field rather than the stored value.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jaltaro.android.R;

/**
 * 购买时填写商品数的控件，直接用的edittext
 */

public class BuySizeView extends LinearLayout {

    private Context mContext;

    private ImageView btn_dec;
    private ImageView btn_add;
    private EditText editText;

    /**
     * Upper bound checked by both the text watcher and the plus button; the default of
     * Integer.MAX_VALUE means no practical limit until setMaxSize is called.
     */
    private int MaxSize = Integer.MAX_VALUE;//商品最多可以购买数量

    private int defaultSize = 1;//默认购买一件，通过handler传递给调用者

    /**
     * Stays null until registBuySizeInfo is called; every send checks for null, so the view works
     * with no listener.
     */
    private Handler handler;

    /**
     * Receivers get the quantity as msg.what, not as an object payload.
     */
    public void registBuySizeInfo(Handler sizeh){
        handler = sizeh;
    }

    public int getMaxSize() {
        return MaxSize;
    }

    /**
     * Only stores the limit: a quantity already above the new value stays until the next edit or
     * click.
     */
    public void setMaxSize(int maxSize) {
        MaxSize = maxSize;
    }

    public BuySizeView(Context context) {
        this(context,null);
    }

    public BuySizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflated without a parent, so the layout's root parameters are dropped; lp is set
        // explicitly before addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_buysize_layout_wm,null);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        addView(view);
        init(view);

    }

    private void init(View view ){

        btn_dec = (ImageView)view.findViewById(R.id.btn_buysize_dec);
        btn_add = (ImageView)view.findViewById(R.id.btn_buysize_add);
        editText = (EditText)view.findViewById(R.id.ed_buy_size);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text is skipped, so clearing the field leaves defaultSize at its last
                // value and posts nothing.
                if (!TextUtils.isEmpty(editable.toString())){

                    int size = Integer.valueOf(editable.toString());

                    // Below 1 or over MaxSize, the text is put back to defaultSize, which keeps
                    // its last value.
                    if (size < 1 || size > MaxSize){

                        if (size > MaxSize){
                            Toast.makeText(mContext,"库存不够",Toast.LENGTH_SHORT).show();
                        }

                        String current = String.valueOf(defaultSize);
                        // The equality check matters when MaxSize has been lowered below
                        // defaultSize: the reset text would itself be out of range, and without
                        // the check setText would re-enter this watcher endlessly. In the usual
                        // case, with MaxSize 5 and defaultSize 3, typing 9 shows the toast and
                        // rewrites the text to "3", and the re-entered watcher then posts 3.
                        if (!current.equals(editable.toString())){
                            editText.setText(current);
                            // Puts the caret after the rewritten digits.
                            editText.setSelection(current.length());
                        }

                    }else {

                        defaultSize = Integer.valueOf(editable.toString());

                        if (handler != null){
                            handler.sendEmptyMessage(defaultSize);
                        }
                    }

                }

            }
        });

        btn_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // At the limit the count is left unchanged and only the toast is shown.
                if (defaultSize < MaxSize){
                    defaultSize++;
                    editText.setText(defaultSize+"");

                    if (handler != null){
                        handler.sendEmptyMessage(defaultSize);
                    }
                }else {
                    Toast.makeText(mContext,"库存不够",Toast.LENGTH_SHORT).show();
                }

            }
        });

        btn_dec.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The minus button stops silently at 1.
                if (defaultSize > 1){
                    defaultSize--;
                    editText.setText(defaultSize+"");

                    if (handler != null){
                        handler.sendEmptyMessage(defaultSize);
                    }
                }

            }
        });

    }

    /**
     * Parses the visible text rather than returning defaultSize.
     */
    public int getShopSize(){

        int size =  Integer.valueOf(editText.getText().toString().trim());

        return size;
    }

    public void setEditTextContent(String shopSize){
        // defaultSize is set before setText, and the text then passes through the watcher's range
        // check, which posts an in-range value to the handler.
        defaultSize = Integer.parseInt(shopSize.trim());
        editText.setText(shopSize.toString().trim());
    }
}
