/*
 * A ToolbarActivity subclass whose layout id hook returns 0 and whose init and toolbar hooks do
 * nothing.
 */
package com.dalmelia.user.home.activity;

import android.os.Bundle;

import com.dalmelia.user.base.ToolbarActivity;

public class fabuActivity extends ToolbarActivity {
    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolBar() {

    }
}
