/*
 * Lets the user pick one of two recharge types, shown as rows with check icons, and returns the
 * choice to the caller. The starting choice comes from the intent extra "type"; -1, or a missing
 * extra, checks nothing. Tapping an unchecked row checks it, returns RESULT_OK with "type" 0 or 1,
 * and closes the screen. Tapping the checked row unchecks it, and the screen stays open.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;

public class TypeRechargeActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.iv_cb1)
    ImageView iv_cb1;
    @BindView(R.id.iv_cb2)
    ImageView iv_cb2;

    /**
     * The index in this array is the type value: iv_cb1 is 0 and iv_cb2 is 1.
     */
    ImageView[] checkBoxs;
    /**
     * 记录选择的位置
     */
    private int checkPostion = -1;

    @Override
    protected void initToolBar() {
        setTitles(R.string.recharge_type);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_type_recharge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        checkBoxs = new ImageView[]{iv_cb1, iv_cb2};
        view_1.setOnClickListener(this);
        view_2.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // Values outside 0 and 1 leave both boxes unchecked.
        checkPostion = getIntent().getIntExtra("type", -1);
        updateView(checkPostion);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_1:
                updateCheckView(0);
                break;
            case R.id.view_2:
                updateCheckView(1);
                break;
        }
    }

    private void updateCheckView(int postion) {
        // Example: with 1 checked, tapping view_2 gives -1, both icons turn off and nothing is
        // returned. Tapping view_1 instead gives 0, icon 0 turns on, and the result is sent.
        if (checkPostion == postion) {
            checkPostion = -1;
        } else {
            checkPostion = postion;
        }
        updateView(checkPostion);
        if (-1 != checkPostion) {
            setResult(RESULT_OK, new Intent().putExtra("type", checkPostion));
            finish();
        }
    }

    private void updateView(int type) {
        // Compares against the field checkPostion, which both callers have already set to the
        // value they pass.
        for (int i = 0; i < checkBoxs.length; i++) {
            if (checkPostion == i) {
                checkBoxs[i].setImageResource(R.drawable.checkbox_on);
            } else {
                checkBoxs[i].setImageResource(R.drawable.checkbox_off);
            }
        }
    }
}
