/*
 * Fills the activity_notice layout through BaseActivity's getLayoutID and init hooks. init sets a
 * fixed title and gives the title's left arrow and the notice button the same finish() listener.
 */
package com.dalmelia.user.root;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.tencent.smtt.sdk.WebView;
import com.dalmelia.user.base.BaseActivity;

/**
 * Notice page with one button. Nothing opens it; the back arrow and the button close it.
 */
public class NoticeActivity extends BaseActivity {
    @BindView(R.id.wv_notice)
    WebView mWv;
    @BindView(R.id.tv_title_name)
    TextView mTvTitle;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_notice_button)
    TextView mTvButton;

    @Override
    protected int getLayoutID() {
        // The @BindView fields below name ids in this layout, so each of them must be present in
        // it.
        return R.layout.activity_notice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fixed title text written here, not read from a string resource.
        mTvTitle.setText("公告");
        iv_title_left.setOnClickListener(v -> finish());
        mTvButton.setOnClickListener(v -> finish());
    }
}
