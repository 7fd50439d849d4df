/*
 * The feedback screen: the user types a message and a phone number, then taps the title-bar action
 * to submit them. Submission checks the message first, then the phone number, and only then sends
 * both to the server. A progress dialog is shown during the request, and the screen closes when
 * the server accepts it.
 */
package com.dalmelia.user.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;

import rx.functions.Action1;

/**
 * 意见反馈
 */
public class OpinionActivity extends BaseActivity {

    @BindView(R.id.et_opinion)
    EditText mEtOpinion;
    @BindView(R.id.et_Mobile_phone)
    EditText Mobile_phone;
    @BindView(R.id.tv_title_right)
    TextView mTvSubmit;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        getListener();
    }

    private void initView() {
        // The title view is looked up directly instead of through a bound field.
        TextView tvTitleName = (TextView) findViewById(R.id.tv_title_name);
        tvTitleName.setText(getString(R.string.prompt_text1));
        // The right-hand title text is made visible here and serves as the submit button.
        mTvSubmit.setVisibility(View.VISIBLE);
        mTvSubmit.setText(getString(R.string.text_commit));
    }

    private void getListener() {
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击提交
                saveadvice();
            }
        });

        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * 意见反馈
     */
    private void saveadvice() {

        // Trimmed, so input made only of spaces counts as empty and is rejected.
        String str = mEtOpinion.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {

            toast("请输入反馈内容");
        } else {

            // The phone number is checked only after the message passes, so at most one prompt
            // appears per tap.
            String phone = Mobile_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast("请输入您的手机号");
            } else {

                // Both callbacks below dismiss this progress dialog, whether the request succeeds
                // or fails.
                showProgress();
                rxDestroy(DalmeLiaAPI.adviceback(str,phone)).subscribe(new Action1<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        dismissProgress();
                        // On success the screen closes. Otherwise the server's message is shown
                        // and the input is kept so the user can retry.
                        if (baseModel.isSuccess()) {
                            toast("提交成功");
                            finish();
                        } else {
                            toast(baseModel.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissProgress();
                        // Errors go through HttpErrorToast.unifiedError to turn the throwable into
                        // a message the user can read.
                        toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    }
                });

            }
        }
    }
}
