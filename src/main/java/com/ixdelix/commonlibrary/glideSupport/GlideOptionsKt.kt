/*
 * Applies this library's RequestOptions subclass to a Glide request builder and returns that
 * builder.
 */
@file:JvmName("GlideOptionsKt")

package com.ixdelix.commonlibrary.glideSupport

import com.bumptech.glide.RequestBuilder
import com.ixdelix.commonlibrary.glideSupport.RequestOptions as GlideRequestOptions

fun <T> applyOptions(res: RequestBuilder<T>, opt: GlideRequestOptions): RequestBuilder<T> {
    return res.apply(opt)
}
