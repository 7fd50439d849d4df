// Stand-in for youth Banner 1.x (com.youth.banner.loader.ImageLoader), which no registry serves.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image (a path, URL or resource) into the page's ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
