/*
 * Recharge-method chooser opened by ChongZhiActivity with request code 110. init reads the current
 * method as the string extra "payWay" and checks the matching box: "1" Alipay, "2" WeChat,
 * anything else, including a missing extra, leaves both off. Tapping a box marks it, returns an
 * int "payWay" extra with result code 11111 for Alipay or 22222 for WeChat, and finishes; the
 * caller switches on those codes. Leaving through the back arrow sets neither code.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;

public class CongzhiListActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.tixiImgZFB)
    ImageView tixiImgZFB;
    @BindView(R.id.tixiTvinfo)
    TextView tixiTvinfo;
    @BindView(R.id.Img_cbZFB)
    ImageView ImgCbZFB;
    @BindView(R.id.tixiLinaZFB)
    LinearLayout tixiLinaZFB;
    @BindView(R.id.tixiImgWX)
    ImageView tixiImgWX;
    @BindView(R.id.Img_cbWX)
    ImageView ImgCbWX;
    @BindView(R.id.tixiLinaWX)
    LinearLayout tixiLinaWX;


    @Override
    protected void initToolBar() {
        setTitles("充值方式");
        // The back arrow just calls onBackPressed, so no method is returned and the caller keeps
        // its current choice.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.chongzhitype;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A string, because the caller sends "" + payWay; a null extra falls to the both-off
        // branch.
        String payWay = getIntent().getStringExtra("payWay");

        if ("1".equals(payWay)) {
            ImgCbZFB.setImageResource(R.drawable.checkbox_on);
            ImgCbWX.setImageResource(R.drawable.checkbox_off);
        } else if ("2".equals(payWay)) {
            ImgCbWX.setImageResource(R.drawable.checkbox_on);
            ImgCbZFB.setImageResource(R.drawable.checkbox_off);
        } else {
            ImgCbWX.setImageResource(R.drawable.checkbox_off);
            ImgCbZFB.setImageResource(R.drawable.checkbox_off);
        }

        // Listeners are attached after the initial box state is set, and only on the two checkbox
        // images, not on the surrounding rows.
        initlistener();
    }

    public void initlistener() {
        ImgCbZFB.setOnClickListener(this);
        ImgCbWX.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.Img_cbZFB: //支付宝
                // The box change is only visible briefly, since the activity finishes right after.
                ImgCbZFB.setImageResource(R.drawable.checkbox_on);
                ImgCbWX.setImageResource(R.drawable.checkbox_off);
                Intent intent = new Intent();
                // Sent as an int; the caller reads it with getIntExtra and a default of 0.
                intent.putExtra("payWay", 1);
                setResult(11111, intent);
                finish();
                break;
            case R.id.Img_cbWX: //微信
                ImgCbWX.setImageResource(R.drawable.checkbox_on);
                ImgCbZFB.setImageResource(R.drawable.checkbox_off);
                Intent intent2 = new Intent();
                intent2.putExtra("payWay", 2);
                setResult(22222, intent2);
                finish();
                break;
        }

    }

}
