/*
 * Dialog with a text field and two buttons that hands the typed text to a post callback and
 * reports taps on cancel to a cancel callback. It does not dismiss itself or check the text; that
 * is left to the callbacks. Views are looked up in onCreate, so getInput, setInput, setHint and
 * getFoucus need the dialog to have been created, for example by show(), first.
 */
package com.dalmelia.user.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltaro.android.R;

/**
 *
 * 输入内容的dialog
 */

public class InputDialog extends Dialog {


    EditText et_input;
    TextView cancel;
    TextView post;

    /**
     * Null until set; a tap with no callback set does nothing.
     */
    private InputPostInterface inputPostInterface;

    private InputCancelInterface inputCancelInterface;

    public void setInputPostInterface(InputPostInterface inputPostInterface) {
        this.inputPostInterface = inputPostInterface;
    }

    public void setInputCancelInterface(InputCancelInterface inputCancelInterface) {
        this.inputCancelInterface = inputCancelInterface;
    }

    public InputDialog(@NonNull Context context) {
        // Uses the MyDialog style as the default theme.
        this(context, R.style.MyDialog);
    }

    public InputDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        if (this.post != null &&
                this.cancel != null &&
                this.et_input == null){


        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_input);
        // Touches outside do not close it; the back key still cancels the dialog, as Dialog is
        // cancelable by default.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    public String getInput(){
        return et_input.getText().toString();
    }

    public void setInput(String str){
        et_input.setText(str);
    }

    public void setHint(String name){

        SpannableString s = new SpannableString(name);
        et_input.setHint(s);
    }

    private void initEvent() {

        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (inputPostInterface != null) {
                    // Passes the raw text, untrimmed and possibly empty.
                    inputPostInterface.inputPost(et_input.getText().toString());
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCancelInterface != null){
                    inputCancelInterface.inputCancel();

                }
            }
        });

    }

    private void initView() {
        post = (TextView) findViewById(R.id.tv_post_dialog);
        cancel = (TextView) findViewById(R.id.tv_cancel_dialog);
        et_input = (EditText) findViewById(R.id.et_input_dialog);
    }

    public void getFoucus(Activity activity){

        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();
        // The mode is set on the given activity's window, not the dialog's, so it stays on that
        // activity after the dialog closes.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    public interface InputPostInterface {

        void inputPost(String content);
    }

    public interface InputCancelInterface{

        void inputCancel();

    }
}
