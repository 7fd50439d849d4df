package com.netease.demo.live.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the live module's screens: sets the layout from getContentView(), hands the start
 * intent to handleIntent(), then lets initView() look up its views. All three run inside
 * onCreate, before a subclass's own onCreate code.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        handleIntent(getIntent());
        initView();
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected void handleIntent(Intent intent) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}
