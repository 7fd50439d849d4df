// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView), which no registry
// serves. Only the members the app needs (it is built in
// com.dalmelia.user.utils.AreasUtils).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A dialog with up to three linked wheels (e.g. province, city, district): the second and third
 * lists follow the choice on the wheel before. Submit reports the three chosen indexes. Items are
 * shown by their toString().
 */
public class OptionsPickerView<T> {
    private final Builder b;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private Dialog dialog;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        b = builder;
    }

    /** The second and third lists are indexed by the choices before them; either may be null. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        Context ctx = b.context;
        final NumberPicker w1 = new NumberPicker(ctx);
        final NumberPicker w2 = new NumberPicker(ctx);
        final NumberPicker w3 = new NumberPicker(ctx);
        fill(w1, options1);
        Runnable follow3 = () -> fill(w3, options3 == null ? null : pick(pick(options3, w1.getValue()), w2.getValue()));
        Runnable follow2 = () -> {
            fill(w2, options2 == null ? null : pick(options2, w1.getValue()));
            follow3.run();
        };
        follow2.run();
        w1.setOnValueChangedListener((p, o, n) -> follow2.run());
        w2.setOnValueChangedListener((p, o, n) -> follow3.run());

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(ctx);
        TextView cancel = text(ctx, "取消");
        TextView submit = text(ctx, "确定");
        bar.addView(cancel);
        bar.addView(new View(ctx), new LinearLayout.LayoutParams(0, 0, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER);
        row.addView(w1);
        row.addView(w2);
        row.addView(w3);
        root.addView(row);

        // This stub always shows the wheels in a Dialog built from NumberPickers, whereas the
        // library by default draws its own wheel views inside the activity's window.
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (b.listener != null && options1 != null && !options1.isEmpty()) {
                // This stub passes null as the view, whereas the library passes the clicked submit
                // view.
                b.listener.onOptionsSelect(w1.getValue(), w2.getValue(), w3.getValue(), null);
            }
        });
        dialog.show();
    }

    private static <E> E pick(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    /** Shows the list on the wheel, or hides the wheel when there is no list. */
    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(View.VISIBLE);
    }

    private static TextView text(Context ctx, String s) {
        TextView t = new TextView(ctx);
        t.setText(s);
        t.setTextSize(17);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
