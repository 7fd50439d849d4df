/*
 * Puts each subclass's layout inside a shared toolbar frame and manages the title, the right-hand
 * item and the back button. BaseActivity.onCreate calls the overridden setContentView with the
 * subclass layout, binds the toolbar views and runs init. Only after that does onCreate here call
 * initToolBar and install a default back handler.
 */
package com.dalmelia.user.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;

public abstract class ToolbarActivity extends BaseActivity {

    protected FrameLayout flContent;
    protected LayoutInflater inflater;
    /**
     * Set by setLeftClickListener. If it is still false after init and initToolBar have run, the
     * back icon gets a listener that finishes the activity.
     */
    protected boolean hasListener;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_main_title_right)
    TextView tv_main_title_right;
    @BindView(R.id.iv_main_title_back)
    ImageView iv_main_title_back;

    protected abstract void initToolBar();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        if (!hasListener) {
            iv_main_title_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // The frame layout becomes the real content view, and the requested layout is placed in
        // its flContent container.
        super.setContentView(R.layout.activity_toolbar_frame);

        flContent = (FrameLayout) findViewById(R.id.flContent);
        inflater = LayoutInflater.from(this);
        // Because no parent is passed, the root's layout_ attributes are dropped, and the
        // FrameLayout's default params apply when the view is added.
        View inflate = inflater.inflate(layoutResId, null);

        flContent.removeAllViews();
        flContent.addView(inflate);
    }

    public void setTitles(int id) {
        tv_title.setText(getString(id));
    }

    public void setTitles(String title) {
        tv_title.setText(title);
    }

    public void setRightText(int id) {
        tv_main_title_right.setText(getString(id));
        tv_main_title_right.setVisibility(View.VISIBLE);
    }

    public void setRightText(String rightText) {
        tv_main_title_right.setText(rightText);
        tv_main_title_right.setVisibility(View.VISIBLE);
    }

    public void setRightImage(int id) {
        // The text is cleared so only the drawable, placed on the right side, is shown.
        tv_main_title_right.setText("");
        tv_main_title_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);

        tv_main_title_right.setVisibility(View.VISIBLE);
    }

    public void setRightImage(boolean isVisible) {
        if (isVisible) {
            tv_main_title_right.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the space the item took in the toolbar.
            tv_main_title_right.setVisibility(View.GONE);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        tv_main_title_right.setOnClickListener(listener);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        iv_main_title_back.setOnClickListener(listener);
        hasListener = true;
    }
}
