/*
 * Shows a layout with a toolbar title and a right text action. init adds nothing, and tapping the
 * right action only closes the screen without reading or sending any input.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.os.Bundle;
import android.view.View;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;

public class BeizhuActivity extends ToolbarActivity implements View.OnClickListener{
    @Override
    protected void initToolBar() {
        setTitles("备注");
        setRightText("完成");
        setRightClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_beizhu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_main_title_right:
                finish();
                break;
        }
    }
}
