/*
 * RelativeLayout whose height follows its width at a fixed ratio, 16:9 unless XML attributes say
 * otherwise. The constructor reads both ratio parts from the MyWeightView styleable, and onMeasure
 * turns the width it is given into an exact height before measuring its children.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jaltaro.android.R;

public class MyWeightView extends RelativeLayout {
    private int weight_wight = 16;
    private int weight_higt = 9;

    public MyWeightView(Context context) {
        this(context, null);
    }

    public MyWeightView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null && attrs.getAttributeCount() > 0) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MyWeightView);
            if (typedArray != null){
                int count = typedArray.getIndexCount();
                for (int i = 0; i <count; i++) {
                    int attr = typedArray.getIndex(i);
                    // Cases 0 and 1 are positions in the styleable array, so this relies on where
                    // R places the height and width attributes.
                    switch (attr){
                        case 0:
                            weight_higt = typedArray.getInteger(attr,9);
                            break;
                        case 1:
                            weight_wight = typedArray.getInteger(attr,16);
                            break;

                    }
                }

                // A TypedArray is recycled once read and must not be used after this.
                typedArray.recycle();//必须回收
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width_size = MeasureSpec.getSize(widthMeasureSpec);
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);

        // Float math keeps precision: width 1080 at 16:9 gives 1080 / 16 * 9 = 607.5, cast to 607,
        // whereas integer division would give 67 * 9 = 603.
        int height_size = (int) (width_size * 1.0f / weight_wight * weight_higt);

        // The width mode is kept, so only the height is forced to EXACTLY.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width_size,width_mode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height_size,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
