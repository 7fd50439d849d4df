// Stand-in for youth Banner 1.x (com.youth.banner.transformer.DepthPageTransformer), which no
// registry serves.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The leaving page fades and shrinks away behind the page that slides in. */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0f || position >= 1f) {
            page.setTranslationX(0f);
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
