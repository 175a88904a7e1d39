package com.ixdelix.commonlibrary.glideSupport

import android.graphics.Bitmap
import androidx.annotation.IntRange
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixdelix.commonlibrary.glideSupport.RequestOptions as GlideRequestOptions

class RequestOptions : GlideRequestOptions() {
    override fun c(): RequestOptions {
        return super.c() as RequestOptions
    }

    override fun d(): RequestOptions {
        return super.d() as RequestOptions
    }

    override fun b(): RequestOptions {
        return super.b() as RequestOptions
    }

    override fun b(path: Int): RequestOptions {
        return super.b(path) as RequestOptions
    }

    override fun diskCacheStrategy(strategy: DiskCacheStrategy): RequestOptions {
        return super.diskCacheStrategy(strategy) as RequestOptions
    }

    override fun priority(value: Priority): RequestOptions {
        return super.priority(value) as RequestOptions
    }

    override fun a(transformation: Transformation<Bitmap>): RequestOptions {
        return super.a(transformation) as RequestOptions
    }

    public fun frameTime(@IntRange(from = 0) frameTime: Long): RequestOptions {
        return super.frame(frameTime) as RequestOptions
    }

    override fun a(path: Boolean): RequestOptions {
        return super.a(path) as RequestOptions
    }

    override fun override(path: Int, value: Int): RequestOptions {
        return super.override(path, value) as RequestOptions
    }

    override fun a(path: Int): RequestOptions {
        return super.a(path) as RequestOptions
    }
}
