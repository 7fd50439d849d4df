/*
 * Toolbar screen that sends clicks from three bound views to one onClick and takes its title from
 * a string resource. onClick switches on the view id: the submit id builds a DialogView, and the
 * tv_to_month_bill id opens MonthBillActivity.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.mine.account.activity.MonthBillActivity;
import com.dalmelia.user.utils.DialogView;

public class AddZFBActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.view_submit)
    View view_submit;
    @BindView(R.id.view_select_bank_type)
    View view_select_bank_type;
    @BindView(R.id.view_select_bank_location)
    View view_select_bank_location;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_zfb;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // All three listeners point at this activity, so any view given this listener needs its
        // own case in onClick to do anything.
        view_select_bank_type.setOnClickListener(this);
        view_select_bank_location.setOnClickListener(this);
        view_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_submit:
                DialogView dialogView = new DialogView(AddZFBActivity.this);
                break;
            case R.id.tv_to_month_bill:
                // Explicit class Intent with the activity as context; no extras are passed.
                startActivity(new Intent(AddZFBActivity.this, MonthBillActivity.class));
                break;
        }
    }

    @Override
    protected void initToolBar() {
        setTitles(R.string.add_zfb_txt_1);
    }
}
