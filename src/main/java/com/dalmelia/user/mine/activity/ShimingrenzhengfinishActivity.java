/*
 * Shows a read-only screen with three text values, a name, a card number and a bank card entry,
 * and closes it from the title bar. The values come from the launching intent's extras, or from
 * the stored user model in SPEngine when no name was passed. Views are injected through the
 * ButterKnife binding before init runs, and init must set the click listener before any tap can
 * reach onClick.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.mine.model.BankCardInfoModel;
import com.dalmelia.user.utils.SPEngine;

import org.greenrobot.eventbus.EventBus;

public class ShimingrenzhengfinishActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.finish_xingming)
    TextView finish_xingming;

    @BindView(R.id.finish_shengfenzheng)
    TextView finish_shengfenzheng;

    @BindView(R.id.finish_yinhuangkabangdi)
    TextView finish_yinhuangkabangdi;


    private BankCardInfoModel bankCardInfoModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shimingrenzheng_finish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        iv_title_left.setOnClickListener(this);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String usercard = intent.getStringExtra("usercard");
        String yinghuangka = intent.getStringExtra("yinghuangka");
        // Only the name extra decides the fallback. If it is missing or empty, all three values
        // are read from the stored user model, and any usercard or yinghuangka extras that were
        // passed are ignored.
        if(TextUtils.isEmpty(name)){
            name = SPEngine.getSPEngine().getUserModel().data.name;
            usercard = SPEngine.getSPEngine().getUserModel().data.cardNum;
            yinghuangka = SPEngine.getSPEngine().getUserModel().data.bankCard;
        }
        finish_xingming.setText(name);
        finish_shengfenzheng.setText(usercard);
        finish_yinhuangkabangdi.setText(yinghuangka);

    }

    private void initView() {
        tv_title_name.setText("实名认证");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the title's left icon is registered with this listener, so this is the one case
            // handled.
            case R.id.iv_title_left:// 返回
                // The event with code 6668 and no payload is posted before finish(), so
                // subscribers hear of the close while this activity still exists.
                EventBus.getDefault().post(new EventModel(6668,null));
                finish();
                break;

        }
    }


}
