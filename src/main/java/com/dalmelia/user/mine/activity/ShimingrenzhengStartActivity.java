/*
 * Shows the 实名认证 intro screen with a back arrow and a start button, and stays subscribed to the
 * default EventBus for the whole activity lifetime. init registers the subscriber and routes both
 * clicks to onClick, and onDestroy removes the subscription again.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 实名认证 intro; the start button opens the Shimingrenzheng form. Event 6671 (verification
 * done, posted by that form) closes this screen too.
 */
public class ShimingrenzhengStartActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.start_shiming)
    TextView start_shiming;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shimingrenzheng_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy. While registered, onEvent receives
        // every EventModel posted on the default bus, whatever its what value.
        EventBus.getDefault().register(this);
        tv_title_name.setText("实名认证");
        iv_title_left.setOnClickListener(this);
        start_shiming.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                onBackPressed();
                break;
            case R.id.start_shiming:
                startActivity(new Intent(mContext, Shimingrenzheng.class));
                break;
        }
    }

    @Subscribe
    public void onEvent(EventModel base) {
        // Any other what value is ignored, so unrelated events leave this screen open.
        if (base.what == 6671) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy() keeps the bus from holding or calling a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
