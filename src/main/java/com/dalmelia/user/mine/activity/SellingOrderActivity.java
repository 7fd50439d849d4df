/*
 * Shows the activity_selling_order layout and does nothing in init, so the screen has only what
 * that layout itself defines.
 */
package com.dalmelia.user.mine.activity;

import android.os.Bundle;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;

public class SellingOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_selling_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
