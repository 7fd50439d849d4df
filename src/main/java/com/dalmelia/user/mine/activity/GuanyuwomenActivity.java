/*
 * The "about" screen. It shows the app name in the title and the installed version name, and it
 * opens web pages for some info rows. Clicks on the back icon and the rows all go to the single
 * onClick, which picks an action by view id. init must run after the views are bound, because it
 * sets text and listeners on them directly.
 */
package com.dalmelia.user.mine.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.mine.model.BankCardInfoModel;
import com.dalmelia.user.utils.AppConfig;

/**
 * 关于我们
 */

public class GuanyuwomenActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.banben)
    TextView banben;
    @BindView(R.id.linear_guanyu_women_xinxue)
    LinearLayout linear_guanyu_women_xinxue;
    @BindView(R.id.linear_guanyu_women_kefu)
    LinearLayout linear_guanyu_women_kefu;
    @BindView(R.id.linear_guanyu_women_banbei)
    LinearLayout linear_guanyu_women_banbei;
    @BindView(R.id.linear_guanyu_women_shangwu)
    LinearLayout linear_guanyu_women_shangwu;


    private BankCardInfoModel bankCardInfoModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_guanyuwomen;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initlistent();
    }

    private void initView() {
        // The app name is read from the string resource of the com.chad.library R class and
        // prefixed with "关于".
        String stringTit = getString(com.chad.library.R.string.app_name);
        tv_title_name.setText("关于" + stringTit);
        PackageInfo info = null;
        PackageManager manager = getPackageManager();
        try {
            // Flag 0 asks only for basic package info, which is enough for versionName.
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = info.versionName; //版本名字
        // The version is shown as "v" + versionName + "版本".
        banben.setText("v" + versionName + "版本");
    }

    private void initlistent() {
        iv_title_left.setOnClickListener(this);//后退
        linear_guanyu_women_xinxue.setOnClickListener(this);//新学
        linear_guanyu_women_kefu.setOnClickListener(this);//客服热线
        linear_guanyu_women_banbei.setOnClickListener(this);//版本更新
        linear_guanyu_women_shangwu.setOnClickListener(this);//商务合作
    }

    /**
     * Three of the rows open WebActity with a different AppConfig page in the "URL" extra, and the
     * back icon behaves like the system back key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_guanyu_women_xinxue:
                startActivity(new Intent(this, WebActity.class)
                        .putExtra("URL",AppConfig.h5_about)
                );
                break;
            case R.id.linear_guanyu_women_shangwu:
                startActivity(new Intent(this, WebActity.class)
                        .putExtra("URL",AppConfig.h5_shangwuhezuo)
                );
                break;
            case R.id.linear_guanyu_women_kefu:
                startActivity(new Intent(this, WebActity.class)
                        .putExtra("URL",AppConfig.h5_kefu)
                );
                break;
            case R.id.iv_title_left:
                onBackPressed();
                break;
        }
    }

}
