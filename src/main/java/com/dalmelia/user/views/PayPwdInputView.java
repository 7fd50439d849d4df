/*
 * Six-box payment password entry: each box takes one character, the characters typed so far are
 * collected in input, and position holds the box that receives typing. Typing into that box
 * appends its text and moves focus on; delete clears that box or, if it is empty, steps back and
 * clears the previous one, trimming input to match. A touch, plus a posted runnable, puts focus
 * and the caret back on the box at position, so tapping another box does not change where typing
 * lands. The soft keyboard is requested during construction.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaltaro.android.R;

public class PayPwdInputView extends LinearLayout implements TextWatcher, View.OnKeyListener, View.OnTouchListener {

    Context context;
    EditText[] editTexts;
    /**
     * Kept apart from the boxes' text; getInput returns this string, not the boxes.
     */
    String input = "";
    /**
     * Index 0 to 5 of the box that typing and delete act on.
     */
    int position;

    Handler handler;
    Runnable runnable;

    public PayPwdInputView(Context context) {
        super(context);
        init(context);
    }

    public PayPwdInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayPwdInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {

                setSelection();

            }
        };

        LayoutInflater.from(context).inflate(R.layout.view_pwd_input_wm, this);

        editTexts = new EditText[]{
                (EditText) findViewById(R.id.et_0),
                (EditText) findViewById(R.id.et_1),
                (EditText) findViewById(R.id.et_2),
                (EditText) findViewById(R.id.et_3),
                (EditText) findViewById(R.id.et_4),
                (EditText) findViewById(R.id.et_5)
        };

        for (EditText et : editTexts) {
            et.addTextChangedListener(this);
            et.setOnKeyListener(this);
            et.setOnTouchListener(this);
        }

        // Runs setSelection again on a later message, after construction has returned.
        handler.post(runnable);
        showKeyBoard(editTexts[0]);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // All six boxes share this watcher, and it reads the box at position rather than the one
        // that fired. Example: typing 1 into box 0 sets input to "1", moves position to 1 and
        // focuses box 1. The setText("") calls in onKey reach here with empty text and append
        // nothing.
        EditText et = editTexts[position];
        String txt = et.getText().toString().trim();
        if (txt.length() > 0) {
            input += txt;
            if (position != editTexts.length - 1) {
                position++;
                editTexts[position].requestFocus();
            } else if (position == editTexts.length - 1) {
                editTexts[0].requestFocus();
                editTexts[position].requestFocus();
            }

        }
    }


    @Override
    public boolean onKey(View view, int keyCoed, KeyEvent keyEvent) {

        boolean rlt = false;

        // Only the key-down of delete is handled and consumed; every other key falls through to
        // the EditText.
        if (keyCoed == KeyEvent.KEYCODE_DEL) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                EditText et = editTexts[position];

                String txt = et.getText().toString().trim();
                // Current box empty: with input "12" and position 2, input becomes "1", position
                // moves to 1, and box 1 is cleared and focused.
                if (txt.length() == 0) {
                    if (input.length() > 0) {
                        input = input.substring(0, input.length() - 1);
                    }
                    if (position > 0) {
                        position--;
                    }
                    editTexts[position].setText("");
                    editTexts[position].requestFocus();
                }else {
                    // Current box filled, as on the last box: with input "123456" and position 5,
                    // input becomes "12345" and box 5 is cleared without moving.
                    input = input.substring(0, input.length() - 1);
                    editTexts[position].setText("");
                }

                rlt = true;
            }
        }
        return rlt;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // On finger-up, focus is moved at once and again on a later message, after the box's own
        // touch handling has run; returning false lets the EditText still handle the touch.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            setSelection();
            handler.post(runnable);
        }
        return false;
    }

    private void setSelection() {
        EditText et = editTexts[position];
        et.requestFocus();
        // Puts the caret after any character already in the box.
        et.setSelection(et.getText().toString().trim().length());
    }


    public String getInput() {
        return input;
    }

    private void showKeyBoard(EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        et.requestFocus();
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

}
