/*
 * First registration step: collects a phone number and a second phone in edregister_yqPhone. Only
 * the first is validated. Both numbers go to CerifyCodeActivity along with the openid this screen
 * was started with. The activity subscribes to EventBus in init and unsubscribes in onDestroy, and
 * closes itself when an event with what 556 arrives. Other taps open the agreement page, clear
 * either field or close the screen.
 */
package com.dalmelia.user.root.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.mine.activity.WebActity;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.CheckUtil;
import com.dalmelia.user.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends ToolbarActivity implements View.OnClickListener {

  @BindView(R.id.tv_reg_agreement)
  TextView mTvAgr;
  @BindView(R.id.tv_view_button)
  TextView mTvBtn;
  @BindView(R.id.edregister_Phone)
  EditText edregister_Phone;

  @BindView(R.id.edregister_yqPhone)
  EditText edregister_yqPhone;

  @BindView(R.id.reg_ImagDelP)
  View reg_ImagDelP;

  @BindView(R.id.reg_ImagDely)
  View reg_ImagDely;

  @BindView(R.id.tv_reg_log)
  View tv_reg_log;


  /**
   * Read from the launching intent and passed along unchanged; it is null when the caller supplied
   * no "openid" extra.
   */
  String openid;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_register_wm;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    openid = getIntent().getStringExtra("openid");
    // Must be balanced by the unregister in onDestroy, or EventBus keeps a reference to a
    // destroyed activity.
    EventBus.getDefault().register(this);
    mTvBtn.setText(getString(R.string.taocan_next));
    mTvAgr.setOnClickListener(this);
    mTvBtn.setOnClickListener(this);
    reg_ImagDelP.setOnClickListener(this);
    reg_ImagDely.setOnClickListener(this);
    tv_reg_log.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_reg_agreement:
        Intent  intent = new Intent(mContext, WebActity.class);
        intent.putExtra("URL", AppConfig.h5_register);
        startActivity(intent);
        break;
      case R.id.tv_view_button:

        // Only the trimmed first phone is checked. A failing number shows a toast and nothing is
        // launched.
        if (CheckUtil.checktel(edregister_Phone.getText().toString().trim())) {
          Intent intent1 = new Intent(mContext, CerifyCodeActivity.class);
          // Uses the "mobil" key, which LoginActivity also reads for its default phone.
          intent1.putExtra("mobil", edregister_Phone.getText().toString().trim());
          // Not validated; a blank field forwards an empty string.
          intent1.putExtra("yqphone", edregister_yqPhone.getText().toString().trim());
          intent1.putExtra("openid", openid);
          startActivity(intent1);
        } else {
          ToastUtil.shortToast(this, "请输入正确的手机号码");
        }
        break;
      case R.id.reg_ImagDelP:
        edregister_Phone.setText("");
        break;
      case R.id.reg_ImagDely:
        edregister_yqPhone.setText("");
        break;
      case R.id.tv_reg_log:
        finish();
        break;
    }
  }



  @Override
  protected void initToolBar() {
    setTitles("");
  }


  @Override
  protected void onDestroy() {
    // Unsubscribes before the base teardown so no event reaches the activity while it is being
    // destroyed.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe
  public void onEvent(EventModel base) {
    // Only what == 556 is handled; any other event value is ignored.
    switch (base.what) {
      case 556:
        finish();
        break;
    }
  }
}
