// Stand-in for Umeng U-Share (com.umeng.socialize.media.UMImage), which no registry serves.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** A share thumbnail: a drawable resource or an image URL. */
public class UMImage {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
