/*
 * Declares an order-detail activity whose toolbar setup, init and click handler are all empty and
 * whose getLayoutID returns 0.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.os.Bundle;
import android.view.View;

import com.dalmelia.user.base.ToolbarActivity;

public class OrderDetailActivity  extends ToolbarActivity implements View.OnClickListener {

    @Override
    protected void initToolBar() {

    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {

    }
}
