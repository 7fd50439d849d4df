/*
 * Toolbar screen that titles itself with a fixed prefix plus the app name and shows the app
 * version name in its one bound text view.
 */
package com.dalmelia.user.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.utils.APPUtils;

public class AboutActivity extends ToolbarActivity {
    @BindView(R.id.txt)
    TextView txt;

    @Override
    protected void initToolBar() {
        // The prefix is joined to the app_name resource, so the title follows that resource.
        setTitles("关于" + getString(R.string.app_name));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        txt.setText(APPUtils.getAppVersionName());
    }
}
