/*
 * Address screen for the shanghao profile. initToolBar sets the title and a right-hand text, and
 * init makes taps on the address field hide the soft keyboard through KeyBoardUtil.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.utils.KeyBoardUtil;

public class ShanghaoAddressActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.address)
    TextView address;

    @Override
    protected void initToolBar() {
        setTitles("商号地址");
        setRightText("保存");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        address.setOnClickListener(this);
        initCityPicker();
    }

    private void initCityPicker() {
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.address:
                // Hides the keyboard when the address field is tapped, then falls into default,
                // which does nothing more.
                KeyBoardUtil.hideKeyBoard(this);

            default:
                break;
        }
    }
}
