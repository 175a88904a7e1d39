/*
 * Subclasses Glide's RequestOptions so that chained calls keep this subtype. Every method calls
 * the base version and casts its result back to this class. The cast throws ClassCastException if
 * a base call returns an object of another class. Instances of this class are what applyOptions in
 * GlideOptionsKt hands to a RequestBuilder.
 */
package com.ixdelix.commonlibrary.glideSupport

import android.graphics.Bitmap
import androidx.annotation.IntRange
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions

class RequestOptions : GlideRequestOptions() {
    override fun centerCrop(): RequestOptions {
        return super.centerCrop() as RequestOptions
    }

    override fun circleCrop(): RequestOptions {
        return super.circleCrop() as RequestOptions
    }

    override fun fitCenter(): RequestOptions {
        return super.fitCenter() as RequestOptions
    }

    override fun placeholder(path: Int): RequestOptions {
        return super.placeholder(path) as RequestOptions
    }

    override fun diskCacheStrategy(strategy: DiskCacheStrategy): RequestOptions {
        return super.diskCacheStrategy(strategy) as RequestOptions
    }

    override fun priority(value: Priority): RequestOptions {
        return super.priority(value) as RequestOptions
    }

    override fun transform(transformation: Transformation<Bitmap>): RequestOptions {
        return super.transform(transformation) as RequestOptions
    }

    /**
     * Not an override: forwards to the base frame option under another name, and the annotation
     * marks negative times as invalid.
     */
    public fun frameTime(@IntRange(from = 0) frameTime: Long): RequestOptions {
        return super.frame(frameTime) as RequestOptions
    }

    override fun skipMemoryCache(path: Boolean): RequestOptions {
        return super.skipMemoryCache(path) as RequestOptions
    }

    /**
     * The two ints go straight through, in the same order, as the base override's two size
     * arguments.
     */
    override fun override(path: Int, value: Int): RequestOptions {
        return super.override(path, value) as RequestOptions
    }

    override fun dontAnimate(): RequestOptions {
        return super.dontAnimate() as RequestOptions
    }

    override fun error(path: Int): RequestOptions {
        return super.error(path) as RequestOptions
    }
}
