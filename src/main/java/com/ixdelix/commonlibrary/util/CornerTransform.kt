/*
 * Glide bitmap transformation that rounds corners: the radius in dp is turned into pixels with the
 * system display density and handed to Glide's roundedCorners. The cache key, equals and hashCode
 * depend only on the class name and radius, so two instances with the same radius count as one
 * transformation.
 */
package com.ixdelix.commonlibrary.util

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 圆角图片处理：圆角半径为 [radius] dp（很大时为圆形）
 */
class CornerTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The cast truncates, so radius 8 at density 2.75 gives 22 px; a radius of 0 or less
        // returns the bitmap untouched.
        val px = (radius * Resources.getSystem().displayMetrics.density).toInt()
        return if (px <= 0) toTransform else TransformationUtils.roundedCorners(pool, toTransform, px)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((CornerTransform::class.java.name + radius).toByteArray())
    }

    override fun equals(other: Any?) = other is CornerTransform && other.radius == radius

    override fun hashCode() = CornerTransform::class.java.name.hashCode() + radius
}
