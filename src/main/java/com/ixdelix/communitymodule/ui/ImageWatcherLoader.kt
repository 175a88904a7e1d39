/*
 * Adapts ImageWatcher's image-loading hook to Glide, wrapping the watcher's callback in
 * GlideImageTarget.
 */
package com.ixdelix.communitymodule.ui

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.github.ielse.imagewatcher.ImageWatcher

class ImageWatcherLoader : ImageWatcher.Loader{
    override fun load(context: Context, uri: Uri, lc: ImageWatcher.LoadCallback) {
        Glide.with(context).load(uri).into(GlideImageTarget(lc))
    }


}
