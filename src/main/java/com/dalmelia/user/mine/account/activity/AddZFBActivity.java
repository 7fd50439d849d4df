/*
 * Screen where the user types an account into et_zfb and submits it. init makes this activity the
 * click listener of three views, and a tap on view_submit sends the entered text through
 * DalmeLiaAPI.addzhifubao. Success closes the screen; otherwise the server's message or the
 * network error message is shown.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.Rzhifubao;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;

public class AddZFBActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.et_zfb)
    EditText et_zfb;
    @BindView(R.id.view_select_bank_type)
    View view_select_bank_type;
    @BindView(R.id.view_select_bank_location)
    View view_select_bank_location;
    @BindView(R.id.view_submit)
    View view_submit;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_zfb;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        view_select_bank_type.setOnClickListener(this);
        view_select_bank_location.setOnClickListener(this);
        view_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_submit:
                setZFB();
                break;
            case R.id.tv_to_month_bill:
                startActivity(new Intent(this, MonthBillActivity.class));
                break;
        }
    }

    private void setZFB() {
        // The text is sent exactly as typed, so an empty field is still submitted and the server's
        // reply decides the outcome.
        rxDestroy(DalmeLiaAPI.addzhifubao(et_zfb.getText().toString())).subscribe(rzhifubao -> {
            // Success closes the screen without setting a result; a failure keeps it open so the
            // user can try again.
            if (rzhifubao.isSuccess()) {
                finish();
            }else{
                toast(rzhifubao.getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    @Override
    protected void initToolBar() {
        setTitles(R.string.add_zfb_txt_1);
    }
}
