// Stand-in for CityPickerView 1.x (com.lljjcoder.citypickerview.widget.CityPicker), which no
// registry serves. Only the members the app calls. Its city list is a small bundled sample.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A dialog with province, city and district wheels; the city and district lists follow the
 * choice before them. Confirm reports the three names in that order (the district is "" when
 * only province and city are shown); cancel reports onCancel().
 */
public class CityPicker {
    /** Province|city:district,district|city:... */
    private static final String[] AREAS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市:黄浦区,徐汇区,静安区,浦东新区",
            "广东省|广州市:越秀区,海珠区,天河区,白云区|深圳市:福田区,罗湖区,南山区,宝安区,龙岗区|珠海市:香洲区,斗门区,金湾区",
            "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区|宁波市:海曙区,江北区,鄞州区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区,江宁区|苏州市:姑苏区,吴中区,相城区",
            "四川省|成都市:锦江区,青羊区,金牛区,武侯区,成华区",
    };

    private final Builder b;
    private OnCityItemClickListener listener;

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColorRes;
        private String titleBackgroundColor = "#E9E9E9";
        private int backgroundPop = 0xa0000000;
        private String province = "";
        private String city = "";
        private String district = "";
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** A colour resource id. */
        public Builder textColor(int colorRes) {
            this.textColorRes = colorRes;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        /** The colour laid over the screen behind the picker; only its alpha is used, as the dim. */
        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean flag) {
            this.onlyShowProvinceAndCity = flag;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private CityPicker(Builder builder) {
        b = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context ctx = b.context;
        String[] provinces = new String[AREAS.length];
        for (int i = 0; i < AREAS.length; i++) {
            provinces[i] = AREAS[i].substring(0, AREAS[i].indexOf('|'));
        }
        final NumberPicker wp = wheel(ctx, provinces, b.province, b.provinceCyclic);
        final NumberPicker wc = wheel(ctx, cities(wp.getValue()), b.city, b.cityCyclic);
        final NumberPicker wd = wheel(ctx, districts(wp.getValue(), wc.getValue()), b.district, b.districtCyclic);
        wd.setVisibility(b.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);
        wp.setOnValueChangedListener((p, o, n) -> {
            set(wc, cities(n), "", b.cityCyclic);
            set(wd, districts(n, 0), "", b.districtCyclic);
        });
        wc.setOnValueChangedListener((p, o, n) -> set(wd, districts(wp.getValue(), n), "", b.districtCyclic));

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        TextView cancel = text(ctx, "取消");
        TextView title = text(ctx, "选择城市");
        TextView confirm = text(ctx, "确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER);
        row.addView(wp);
        row.addView(wc);
        row.addView(wd);
        root.addView(row);

        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setDimAmount(Color.alpha(b.backgroundPop) / 255f);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        cancel.setOnClickListener(v -> dialog.cancel());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(wp.getDisplayedValues()[wp.getValue()], wc.getDisplayedValues()[wc.getValue()],
                        b.onlyShowProvinceAndCity ? "" : wd.getDisplayedValues()[wd.getValue()]);
            }
        });
        dialog.show();
    }

    private static String[] cities(int province) {
        String[] parts = AREAS[province].split("\\|");
        String[] names = new String[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            names[i - 1] = parts[i].substring(0, parts[i].indexOf(':'));
        }
        return names;
    }

    private static String[] districts(int province, int city) {
        String part = AREAS[province].split("\\|")[city + 1];
        return part.substring(part.indexOf(':') + 1).split(",");
    }

    private NumberPicker wheel(Context ctx, String[] items, String selected, boolean cyclic) {
        NumberPicker p = new NumberPicker(ctx);
        // NumberPicker has no text size or colour setters below API 29, so on older versions these
        // wheels keep the platform look and textSize and textColor have no effect. The library's
        // own wheel views apply both on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSize, ctx.getResources().getDisplayMetrics()));
            if (b.textColorRes != 0) {
                p.setTextColor(ContextCompat.getColor(ctx, b.textColorRes));
            }
        }
        set(p, items, selected, cyclic);
        return p;
    }

    /** Puts the names on the wheel and selects the given one, or the first. */
    private static void set(NumberPicker p, String[] items, String selected, boolean cyclic) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(items.length - 1);
        p.setDisplayedValues(items);
        p.setWrapSelectorWheel(cyclic);
        int index = 0;
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(selected)) {
                index = i;
            }
        }
        p.setValue(index);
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
