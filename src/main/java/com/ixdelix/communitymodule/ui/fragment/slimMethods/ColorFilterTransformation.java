/*
 * Glide bitmap transformation that tints every opaque pixel of an image with one color while
 * keeping the image's transparency, drawing into a bitmap taken from Glide's pool where one is
 * available. The color also goes into the disk cache key, so each tint is cached on its own.
 */
package com.ixdelix.communitymodule.ui.fragment.slimMethods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

public class ColorFilterTransformation implements Transformation<Bitmap> {

    private int mColor;
    private BitmapPool mBitmapPool;

    public ColorFilterTransformation(Context context, int color) {
        // Uses Glide's shared bitmap pool, so tinted results are recycled along with other Glide
        // bitmaps.
        this(Glide.get(context).getBitmapPool(), color);
    }

    public ColorFilterTransformation(BitmapPool pool, int color) {
        mBitmapPool = pool;
        mColor = color;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        //获取原图
        Bitmap toTrans = resource.get();
        int width = toTrans.getWidth();
        int height = toTrans.getHeight();

        //加滤镜
        Bitmap.Config config = toTrans.getConfig() != null ? toTrans.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = mBitmapPool.get(width, height, config);
        // Falls back to a freshly allocated bitmap if the pool yields nothing of this size and
        // config.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP keeps the source alpha: transparent pixels stay transparent, and opaque pixels
        // take mColor, blended according to mColor's own alpha.
        paint.setColorFilter(new PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_ATOP));
        // Drawn at the origin at the source's own size; outWidth and outHeight are not applied.
        canvas.drawBitmap(toTrans, 0f, 0f, paint);

        // Wrapping the bitmap with the pool lets Glide return it to the pool once the resource is
        // released.
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text includes the color as a signed int, so opaque red 0xFFFF0000 gives
        // "ColorFilterTransformation(color=-65536)".
        messageDigest.update(("ColorFilterTransformation(color=" + mColor + ")").getBytes());
    }
}
