/*
 * Glide target that forwards the load events to ImageWatcher's LoadCallback, so the image viewer
 * can show its progress and the loaded picture.
 */
package com.ixdelix.communitymodule.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.ielse.imagewatcher.ImageWatcher

/**
 * 图片查看器图片加载
 */
class GlideImageTarget(private val lc: ImageWatcher.LoadCallback) : CustomTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        lc.onLoadFailed(errorDrawable)
    }

     override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        lc.onLoadStarted(placeholder)
    }

    /**
     * Nothing is held here to release when Glide clears the request.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The transition is ignored; the drawable is handed to the callback as it is.
        lc.onResourceReady(resource)
    }
}
