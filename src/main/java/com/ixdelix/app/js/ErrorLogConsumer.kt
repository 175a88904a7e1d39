/*
 * RxJava error consumer that passes every received throwable to LogUtils.logError.
 */
package com.ixdelix.app.js

import com.dratavan.android.lib.utils.LogUtils

import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = LogUtils.logError(it)
}
