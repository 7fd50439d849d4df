/*
 * Feeds each banner image into PicLoadController.load, using the string form of the path object
 * the banner library passes in.
 */
package com.dalmelia.user.mine.myorder;

import android.content.Context;
import android.widget.ImageView;

import com.dalmelia.user.utils.PicLoadController;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        PicLoadController.load(context, path.toString(), imageView);
    }
    //有需要自己加入ImageView的配置：加载中图片、加载错误时显示的图片，缩放方式
}
