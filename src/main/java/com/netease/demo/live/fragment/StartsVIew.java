/*
 * A five-star rating bar whose stars are built in code inside the inflated container, each tagged
 * with its index. A click selects that star and all stars before it, and clicking the selected
 * star again clears the rating. checkPosition is the only state: updateView redraws every star and
 * the tip text from it. getCheckPosition turns it into a rating from 1 to 5, or 0 when none is
 * chosen.
 */
package com.netease.demo.live.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaro.android.R;

import java.util.ArrayList;
import java.util.List;

public class StartsVIew extends LinearLayout implements View.OnClickListener {
    Context mContext;


    /**
     * 当前选中的位置，-1表示未选中
     */
    private int checkPosition=-1;

    List<ImageView> imgs = new ArrayList<>();
    TextView tv_tip;

    public StartsVIew(Context context) {
        this(context, null);
    }

    public StartsVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartsVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.starts_view, this);
        LinearLayout view = contentView.findViewById(R.id.view);
        // Clearing both makes the container hold only the five generated stars plus the tip, with
        // imgs indexed the same as the tags.
        imgs.clear();
        view.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView iv = new ImageView(mContext);
            iv.setImageResource(R.drawable.start_uncheck);
            iv.setPadding(5,5,5,5);
            iv.setTag(R.id.view_tag,i);
            iv.setOnClickListener(this);
            iv.setPadding(5,5,5,5);
            view.addView(iv);
            imgs.add(iv);
        }
        tv_tip = new TextView(mContext);
        tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_tip.setTextColor(Color.parseColor("#999999"));
        tv_tip.setPadding(30,0,0,0);
        view.addView(tv_tip);
        updateView();
    }

    private void updateView() {
        for (int i = 0; i < imgs.size(); i++) {
            // Stars with an index up to checkPosition are filled; with -1, none are.
            if (i<=checkPosition){
                imgs.get(i).setImageResource(R.drawable.start_check);
            }else {
                imgs.get(i).setImageResource(R.drawable.start_uncheck);
            }
        }
        if (tv_tip != null) {
            tv_tip.setText((checkPosition+1)+"星");
        }
    }
    public int getCheckPosition(){
        // Example: after clicking the third star (tag 2) this returns 3; after clicking it again
        // it returns 0.
        return checkPosition+1;
    }
    @Override
    public void onClick(View view) {

        // The tag set in initView is the star's 0-based index, from 0 to 4.
        int postion = (int) view.getTag(R.id.view_tag);
        if (checkPosition == postion) {
            checkPosition = -1;
        } else {

            checkPosition = postion;
        }
        updateView();
    }
}
