/*
 * Loads images into ImageViews through Glide in a few fixed shapes: as they come, centre-cropped,
 * circular, or with rounded corners. Each public method goes through request, which picks the
 * Glide RequestManager from the first argument and turns the fade animation off. The method then
 * adds its own placeholder or transformations and calls into(iv). The two BitmapTransformation
 * classes paint the source through a BitmapShader onto a new ARGB_8888 bitmap shaped as a circle
 * or a rounded rectangle, and the id each returns keeps its results apart in Glide's cache.
 */
package com.dalmelia.user.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jaltaro.android.R;
import com.dalmelia.user.root.MyApplication;

/**
 * Image loading through Glide. The first argument ties the load to the life of a Fragment, an
 * Activity or another Context; anything else (a screen's Handler, say) loads through the
 * application. The model is a URL or path String, or a drawable resource id.
 */
public class PicLoadController {

    /**
     * Context-only form of loadPic, with the model fixed to a String.
     */
    public static void load(Context context, String url, ImageView iv) {
        request(context, url).into(iv);
    }

    /**
     * Adds no placeholder or transformation, so it behaves exactly like loadCommon.
     */
    public static void loadPic(Object with, Object model, ImageView iv) {
        request(with, model).into(iv);
    }

    public static void loadCommon(Object with, Object model, ImageView iv) {
        request(with, model).into(iv);
    }

    public static void loadCenterCrop(Object with, Object model, ImageView iv) {
        request(with, model).centerCrop().into(iv);
    }

    public static void loadCircle(Object with, Object model, ImageView iv) {
        request(with, model).transform(new CircleTransform()).into(iv);
    }

    /** A round head picture, with the default head while loading or when there is none. */
    public static void loadCircleHead(Object with, Object model, ImageView iv) {
        request(with, model).placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head)
                .transform(new CircleTransform()).into(iv);
    }

    /** Cropped to the view, with corners rounded by the dimension resource radiusRes. */
    public static void loadPicWithRadius(Object with, Object model, ImageView iv, int radiusRes) {
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap and show at the
        // view's edges.
        request(with, model).transform(new CenterCrop(MyApplication.AppCtx), new RoundTransform(radiusRes)).into(iv);
    }

    /** Like loadPicWithRadius, but the whole picture is kept (no crop). */
    public static void loadPicWithRadius2(Object with, Object model, ImageView iv, int radiusRes) {
        request(with, model).transform(new RoundTransform(radiusRes)).into(iv);
    }

    /**
     * Glide.with on a Fragment or an Activity ties the request to that screen's lifecycle, so the
     * load is cancelled when the screen goes away.
     */
    private static DrawableRequestBuilder<?> request(Object with, Object model) {
        RequestManager rm;
        if (with instanceof Fragment && ((Fragment) with).getActivity() != null) {
            rm = Glide.with((Fragment) with);
        } else if (with instanceof Activity && !((Activity) with).isFinishing() && !((Activity) with).isDestroyed()) {
            rm = Glide.with((Activity) with);
        } else if (with instanceof Context && !(with instanceof Activity)) {
            rm = Glide.with((Context) with);
        } else {
            // A Fragment with no Activity, a finishing or destroyed Activity, null or any other
            // object lands here, so the load follows the application's life.
            rm = Glide.with(MyApplication.AppCtx);
        }
        // A null model goes through load(String), which shows the error image instead of failing.
        return (model == null ? rm.load((String) null) : rm.load(model)).dontAnimate();
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform() {
            super(MyApplication.AppCtx);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap src, int outWidth, int outHeight) {
            int size = Math.min(src.getWidth(), src.getHeight());
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(src, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            android.graphics.Matrix m = new android.graphics.Matrix();
            // Crops to the centred square of the shorter side: a 200x100 source gives size 100 and
            // a shader shift of (-50, 0), so the middle of the source sits in the square.
            m.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
            shader.setLocalMatrix(m);
            paint.setShader(shader);
            // The circle fills the square edge to edge, and the corners outside it stay
            // transparent because a newly created ARGB_8888 bitmap starts transparent.
            new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return out;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, and a transform with no settings needs just one
            // fixed id.
            return "PicLoadController.circle";
        }
    }

    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(int radiusRes) {
            super(MyApplication.AppCtx);
            // Resolved once, to whole pixels, when the transform is built.
            radius = MyApplication.AppCtx.getResources().getDimensionPixelSize(radiusRes);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap src, int outWidth, int outHeight) {
            // The output keeps the source's size, and outWidth and outHeight are not used.
            Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(src, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(out).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radius, radius, paint);
            return out;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so pictures rounded with different radii are cached
            // apart.
            return "PicLoadController.round" + radius;
        }
    }
}
