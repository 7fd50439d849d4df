/*
 * Menu screen whose rows open other screens. init makes the activity the click listener of six
 * views, and onClick maps the clicked id to an Intent for the matching screen, starting it only
 * when one was chosen. The toolbar title is set in initToolBar.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;

public class ShanghaoActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.view_address)
    View view_address;
    @BindView(R.id.view_time)
    View view_time;
    @BindView(R.id.view_code)
    View view_code;
    @BindView(R.id.view_name)
    View view_name;
    @BindView(R.id.view_show)
    View view_show;
    @BindView(R.id.view_jieshao)
    View view_jieshao;

    @Override
    protected void initToolBar() {
        setTitles("我的商号");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        view_address.setOnClickListener(this);
        view_time.setOnClickListener(this);
        view_code.setOnClickListener(this);
        view_name.setOnClickListener(this);
        view_show.setOnClickListener(this);
        view_jieshao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // intent stays null for ids with no case, such as view_name. The null check at the end
        // then skips startActivity for them instead of handing it a null intent.
        Intent intent = null;
        switch(v.getId()){
            case R.id.view_address:
                intent = new Intent(this,ShanghaoAddressActivity.class);
                break;
            case R.id.view_show:
                intent = new Intent(this,ShowActivity.class);
                break;
            case R.id.view_jieshao:
                intent = new Intent(this,JieShaoActivity.class);
                break;
            case R.id.view_code:
                intent = new Intent(this,CodeActivity.class);
                break;
            case R.id.view_time:
                intent = new Intent(this,TimeEidActivity.class);
                break;
            default:
                break;

        }
        if (null != intent) {
            startActivity(intent);
        }
    }
}
