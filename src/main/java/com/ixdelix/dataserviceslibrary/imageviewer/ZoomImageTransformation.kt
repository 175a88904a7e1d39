/*
 * Glide transformation that returns bitmaps of at most 5000 pixels on each side unchanged and
 * passes larger ones to BitmapUtils.shrinkBitmap with a 5000 limit; the requested output size is
 * ignored.
 */
package com.ixdelix.dataserviceslibrary.imageviewer

import android.graphics.Bitmap
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class ZoomImageTransformation : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        var toTransform = toTransform
        // For example, 4000x5000 passes through, while 5001x200 is shrunk.
        if (toTransform.width>5000||toTransform.height>5000){
            toTransform = BitmapUtils.shrinkBitmap(toTransform,5000f)
        }
        return toTransform
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key is just the class name, because the transform takes no parameters.
        messageDigest.update(javaClass.name.toByteArray())
    }

}
