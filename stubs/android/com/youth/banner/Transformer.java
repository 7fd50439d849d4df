// Stand-in for youth Banner 1.x (com.youth.banner.Transformer), which no registry serves. Only the
// members the app calls.
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DepthPageTransformer;

/** The page animations a Banner can use. */
public class Transformer {
    public static Class<? extends PageTransformer> DepthPage = DepthPageTransformer.class;
}
