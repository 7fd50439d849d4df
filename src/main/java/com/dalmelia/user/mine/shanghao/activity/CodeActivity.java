/*
 * Displays an image whose source comes from the qrcodeInfo intent extra, loaded with Glide into
 * the bound ImageView. When the extra is missing or empty, no load is started and the view keeps
 * what the layout gives it. The toolbar's right action is registered, but its case in onClick does
 * nothing.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;

public class CodeActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.shopm_ImgQR)
    ImageView shopm_ImgQR;

    @Override
    protected void initToolBar() {
        setTitles("二维码名片");
        setRightImage(R.drawable.ic_caidan);
        setRightImage(false);
        setRightClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String qrcodeInfo = getIntent().getStringExtra("qrcodeInfo");
        if (!TextUtils.isEmpty(qrcodeInfo))
            Glide.with(mContext).load(qrcodeInfo).into(shopm_ImgQR);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_main_title_right:
                break;
        }
    }
}
