// Stand-in for GridPasswordView 0.x (com.jungly.gridpasswordview.GridPasswordView), which no
// registry serves. Only the members the app calls.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of six boxes over a hidden digit field: each typed digit shows as a dot in the next box.
 * Every change is reported with onTextChanged, and the sixth digit with onInputFinish.
 */
public class GridPasswordView extends FrameLayout {
    /**
     * This stub always uses six boxes and ignores the layout attributes, whereas the library reads
     * the box count, colours and text size from those attributes.
     */
    private static final int LENGTH = 6;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnPasswordChangedListener listener;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int line = Math.max(1, (int) getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(line, Color.LTGRAY);
        frame.setColor(Color.WHITE);
        row.setBackground(frame);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(Color.LTGRAY);
        divider.setSize(line, 0);
        row.setDividerDrawable(divider);
        row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setTextSize(20);
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < psw.length() ? "●" : "");
                }
                if (listener != null) {
                    listener.onTextChanged(psw);
                    if (psw.length() == LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }
}
