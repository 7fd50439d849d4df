package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.view.View;

import com.jaltaro.android.R;

/**
 * H5 page with the JS bridge of WebEnrollActivity, for any page address: "URL" is the address,
 * "NOTITLE" true hides the native title bar (the page draws its own and closes via allowBack).
 */
public class WebJsActity extends WebEnrollActivity {
    public static final String URL = "URL";
    public static final String NOTITLE = "NOTITLE";

    @Override
    void initUrl() {
        Intent intent = getIntent();
        url = intent.getStringExtra(URL);
        if (intent.getBooleanExtra(NOTITLE, false)) {
            findViewById(R.id.rl_title).setVisibility(View.GONE);
        }
    }
}
