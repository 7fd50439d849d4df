/*
 * Plain activity that only shows the view_test layout and does nothing beyond onCreate.
 */
package com.netease.demo.live.custom;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaltaro.android.R;

public class TestActivit extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_test);
    }
}
