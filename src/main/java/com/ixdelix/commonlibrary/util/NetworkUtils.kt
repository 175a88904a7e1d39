/*
 * Forwards the connectivity check to NetworkUtils2, passing the context, which may be null,
 * unchanged.
 */
package com.ixdelix.commonlibrary.util

import android.content.Context

object NetworkUtils {
    @JvmStatic
    fun isNetworkConnected(context: Context?) = NetworkUtils2.isNetworkConnected(context)
}
