// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView), which no registry
// serves. Only the members the app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with one wheel for each field that setType turns on (year, month, day, hour, minute,
 * second). Submit reports the chosen time, kept inside the range, to the OnTimeSelectListener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder b;
    private final Calendar range0;
    private final Calendar range1;
    private Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText = "";
        private int contentSize = 18;
        private int titleSize = 18;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private int titleColor = 0xFF000000;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = 0xFFFFFFFF;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Labels are shown after every value on the wheel either way. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The picker is always shown in a dialog. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder builder) {
        b = builder;
        range0 = bound(b.startDate, 1900, 0, 1, 0);
        range1 = bound(b.endDate, 2100, 11, 31, 59);
    }

    /** The given range end, or the library's default 1900..2100. */
    private static Calendar bound(Calendar c, int year, int month, int day, int min) {
        Calendar r = Calendar.getInstance();
        if (c != null) {
            r.setTimeInMillis(c.getTimeInMillis());
        } else {
            r.set(year, month, day, min == 0 ? 0 : 23, min, min);
        }
        return r;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        Context ctx = b.context;
        Calendar now = clamp(b.date == null ? Calendar.getInstance() : (Calendar) b.date.clone());
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = text(ctx, b.cancelText, b.cancelColor, 17);
        TextView title = text(ctx, b.titleText, b.titleColor, b.titleSize);
        TextView submit = text(ctx, b.submitText, b.submitColor, 17);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker p = new NumberPicker(ctx);
            wheels[i] = p;
            // NumberPicker.setTextSize exists only from API 29, so below that this stub ignores
            // setContentSize, whereas the library applies it on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentSize, ctx.getResources().getDisplayMetrics()));
            }
            int value = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (i == 0) {
                setRange(p, range0.get(Calendar.YEAR), range1.get(Calendar.YEAR), i);
            } else if (i == 1) {
                setRange(p, 1, 12, i);
            } else if (i == 2) {
                setRange(p, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), i);
            } else {
                setRange(p, 0, i == 3 ? 23 : 59, i);
            }
            p.setValue(value);
            p.setVisibility(b.type.length > i && b.type[i] ? View.VISIBLE : View.GONE);
            row.addView(p);
        }
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
            int day = Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
            setRange(wheels[2], 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), 2);
            wheels[2].setValue(day);
        };
        wheels[0].setOnValueChangedListener(days);
        wheels[1].setOnValueChangedListener(days);
        root.addView(row);

        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar c = (Calendar) now.clone();
            c.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < 6; i++) {
                if (i != 2) {
                    c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                }
            }
            c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            dialog.dismiss();
            if (b.listener != null) {
                // This stub passes null as the view, whereas the library passes the clicked submit
                // view.
                b.listener.onTimeSelect(clamp(c).getTime(), null);
            }
        });
        dialog.show();
    }

    private Calendar clamp(Calendar c) {
        if (c.before(range0)) {
            c.setTimeInMillis(range0.getTimeInMillis());
        } else if (c.after(range1)) {
            c.setTimeInMillis(range1.getTimeInMillis());
        }
        return c;
    }

    private void setRange(NumberPicker p, int min, int max, int field) {
        String[] shown = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            shown[v - min] = (field == 0 ? String.valueOf(v) : String.format("%02d", v)) + b.labels[field];
        }
        p.setDisplayedValues(null);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setDisplayedValues(shown);
        p.setWrapSelectorWheel(b.cyclic);
    }

    private static TextView text(Context ctx, String s, int color, int sp) {
        TextView t = new TextView(ctx);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
