/*
 * Keeps the list, the index of the centred item and a drag offset in px. onDraw paints seven rows
 * around the centre, shifted by that offset. onTouchEvent moves the offset and steps the selection
 * each time the offset passes half a row; on release it resets the offset to zero, then calls the
 * listener. index wraps every position, so the list behaves as a ring.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings: the selected one is drawn large in the middle, its neighbours smaller and
 * fainter above and below. Dragging turns the wheel round; on release it settles on the item in
 * the middle and reports it.
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * The view height is split into 2*3+1 = 7 rows.
     */
    private static final int SHOWN_EACH_SIDE = 3;
    private List<String> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    /** The middle item is selected first. */
    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        // For 5 items the selection starts at index 2; an empty list gives 0, which drawing and
        // touch never read because both stop on an empty list.
        selected = this.data.size() / 2;
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // The height is 0 before layout, and 1 keeps the divisions by the row height finite.
        return getHeight() > 0 ? getHeight() / (2f * SHOWN_EACH_SIDE + 1) : 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float maxSize = h * 0.6f;
        for (int i = -SHOWN_EACH_SIDE; i <= SHOWN_EACH_SIDE; i++) {
            float dy = i * h + offset;
            // scale falls from 1 at the centre to 0 four rows away. At offset 0 the outer rows (i
            // = ±3) get 0.25, which gives text at 0.7 of the full size and an alpha of about 121.
            float scale = Math.max(0f, 1f - Math.abs(dy) / (h * (SHOWN_EACH_SIDE + 1)));
            paint.setTextSize(maxSize * (0.6f + 0.4f * scale));
            paint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            // Subtracting half of descent plus ascent centres the glyphs vertically on the row.
            float y = getHeight() / 2f + dy - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index(selected + i)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Dragging down by an item brings the one above into the middle, and up the one below.
                while (offset > h / 2) {
                    // With a row height of 100, an offset of 130 selects the previous item and
                    // leaves an offset of 30.
                    selected = index(selected - 1);
                    offset -= h;
                }
                while (offset < -h / 2) {
                    selected = index(selected + 1);
                    offset += h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the centred item with no leftover shift before reporting it.
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                break;
        }
        return true;
    }

    private int index(int i) {
        int n = data.size();
        // Wraps any int into 0..n-1, negatives included: with 5 items, -1 becomes 4 and 6 becomes
        // 1. Callers reach it only with a non-empty list.
        return ((i % n) + n) % n;
    }
}
