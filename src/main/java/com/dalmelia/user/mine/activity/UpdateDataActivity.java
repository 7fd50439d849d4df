/*
 * Lets the user edit one text value passed in through the intent and sends the trimmed text back
 * to the calling activity. init first reads the "type" extra to pick the title, then fills the
 * input from the "value" extra, then attaches the click listeners. Saving returns result code 21
 * for type 1 or 22 for type 2, with the new text under "value". With any other type, or with input
 * that is blank after trimming, the screen stays open and nothing is returned.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;

public class UpdateDataActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;

    @BindView(R.id.et_input_data)
    EditText mEtData;

    @BindView(R.id.tv_title_right)
    TextView mTvRight;

    @BindView(R.id.tv_title_name)
    TextView mTvTitle;

    /**
     * Zero means no known type. It is set in initView and read again in update when save is
     * clicked.
     */
    private int type = 0;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_update_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        initView();

        // 获取数据
        initData();

        // 获取监听
        getListener();

    }

    private void initView() {
        // type =获取传递过来的参数
        type = getIntent().getIntExtra("type", 0);

        switch (type) {
            case 1:
                mTvTitle.setText(getString(R.string.me_data10));
                break;
            case 2:
                mTvTitle.setText(getString(R.string.me_data11));
                break;
            default:
                break;
        }

        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
    }

    private void getListener() {

        mTvRight.setOnClickListener(v -> update());
        iv_title_left.setOnClickListener(v -> onBackPressed());
    }

    private void initData() {

        String value = getIntent().getStringExtra("value");
        mEtData.setText(value);
        // The hint is only visible when the "value" extra was missing or empty.
        mEtData.setHint("1-20个字符");

    }

    private void update() {

        // Whitespace-only input such as "   " trims to empty, so save does nothing.
        if (!TextUtils.isEmpty(mEtData.getText().toString().trim())) {
            Intent intent = new Intent();
            intent.putExtra("value", mEtData.getText().toString().trim());
            switch (type) {
                case 1:
                    // The result code tells the caller which field was edited, because both types
                    // return under the same "value" key.
                    setResult(21, intent);
                    finish();
                    break;
                case 2:
                    setResult(22, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
