/*
 * Glide listener for the image viewer that stops a looping loading animation when a load ends
 * either way and switches the PhotoView to FIT_CENTER, so the loaded image or the error drawable
 * is fitted to the view.
 */
package com.ixdelix.dataserviceslibrary.imageviewer

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.ixdelix.commonlibrary.widget.photoview.PhotoView
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener internal constructor(
    private val view: PhotoView,
    private val animator: ObjectAnimator
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        animator.cancel()
        // Returning false lets Glide go on and put the error drawable into the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        animator.cancel()
        BitmapUtils.shrinkBitmap(BitmapUtils.drawableToBitmap(resource), 3000f)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        // Returning false lets Glide set the loaded drawable into the view itself.
        return false
    }

}
