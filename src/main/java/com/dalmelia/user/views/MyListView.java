/*
 * ListView that grows to show its content, up to an optional maxHeight. When maxHeight is 0 or
 * above the height the parent offers, it measures with a huge AT_MOST limit, so all rows are laid
 * out, and it consumes move events so the list itself does not scroll. Once the offered height
 * reaches maxHeight, it caps at maxHeight and scrolls normally.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 自定义ListView
 */

public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private int maxHeight;
    /**
     * Height offered in the last measure pass; dispatchTouchEvent reuses it to choose the same
     * branch.
     */
    private int size;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

            size = MeasureSpec.getSize(heightMeasureSpec);

            if (size >= maxHeight && maxHeight != 0) {
                int expandSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                super.onMeasure(widthMeasureSpec, expandSpec);
            } else {
                // Shifting right by 2 keeps the value within the bits MeasureSpec leaves for the
                // size, since its top two bits hold the mode.
                int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
                super.onMeasure(widthMeasureSpec, expandSpec);
            }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (size >= maxHeight && maxHeight != 0) {
            return super.dispatchTouchEvent(ev);
        } else {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // Returning true consumes the move, so the rows do not scroll in this mode.
                return true;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
    }


    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // invalidate only redraws; the new limit applies at the next measure pass.
        invalidate();
    }
}
