/*
 * Edits a single text and saves it through DalmeLiaAPI.updateshopinfo for the stored user, tagged
 * with the SHOP_INTRODUCTION key. The right title listener is attached in init and sends taps
 * through onClick to updateTime.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.SPEngine;

public class JieShaoActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.tv_main_title_right)
    TextView tv_main_title_right;

    @BindView(R.id.shom_edJieSha)
    EditText shom_edJieSha;

    @Override
    protected void initToolBar() {
        setTitles("商号介绍");
        setRightText("保存");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_jieshao;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tv_main_title_right.setOnClickListener(this);
    }

    private void updateTime() {
        String jiesInfo = shom_edJieSha.getText().toString().trim();

        // Blank text closes the screen without any request, so nothing is saved or cleared on the
        // server.
        if ( TextUtils.isEmpty(jiesInfo)){
            finish();
        } else {
            // The user id is read from the user model held by SPEngine at the moment of the tap.
            rxDestroy(DalmeLiaAPI.updateshopinfo(SPEngine.getSPEngine().getUserModel().data.userId, jiesInfo, "SHOP_INTRODUCTION"))
                    .subscribe(baseModel -> {
                        // The server's message is shown for every reply, but the screen closes
                        // only on success.
                        toast(baseModel.getMessage());
                        if (baseModel.isSuccess()) {
                            finish();
                        }
                    }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_title_right:
                updateTime();
                break;
        }
    }
}
