package com.ixdelix.communitymodule.ui

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.github.ielse.imagewatcher.ImageWatcher

class ImageWatcherLoader : ImageWatcher.l_2{
    override fun a(context: Context, uri: Uri, lc: ImageWatcher.k_2) {
        Glide.with(context).load(uri).into(GlideImageTarget(lc))
    }


}
