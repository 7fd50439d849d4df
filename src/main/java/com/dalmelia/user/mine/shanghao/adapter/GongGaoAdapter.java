/*
 * Feeds a FlowLayout one inflated TextView per string. The tag whose index equals the stored check
 * position gets the checked background and white text, and every other tag gets the unchecked
 * style. Setting a new position refreshes the tags.
 */
package com.dalmelia.user.mine.shanghao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.views.flowlayout.FlowLayout;
import com.dalmelia.user.views.flowlayout.TagAdapter;

import java.util.List;

/**
 * Notice-type tags; the one at checkPostion is drawn checked, -1 means none.
 */
public class GongGaoAdapter extends TagAdapter<String> {
    private Context context;
    private int checkPostion = -1;

    public GongGaoAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    public int getCheckPostion() {
        return checkPostion;
    }

    public void setCheckPostion(int checkPostion) {
        this.checkPostion = checkPostion;
        // Refreshes the tags so the new position takes its style; e.g. setCheckPostion(2) checks
        // the third tag and the one checked before goes back to unchecked.
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new view on each call, inflated with attachToRoot false so the layout itself adds the
        // returned view.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tag_1, parent, false);
        tv.setText(s);
        // Only an exact index match is checked, so a position past the last tag checks nothing.
        if (checkPostion == position) {
            tv.setBackgroundResource(R.drawable.shape_tag_check);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.shape_tag_uncheck);
            tv.setTextColor(context.getResources().getColor(R.color.text_color));
        }
        return tv;
    }
}
