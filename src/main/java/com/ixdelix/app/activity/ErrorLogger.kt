/*
 * Logs any Throwable handed to it as an RxJava error consumer, sharing one stateless instance
 * through the companion.
 */
package com.ixdelix.app.activity

import com.dratavan.android.lib.extension.logE

import io.reactivex.functions.Consumer

internal class ErrorLogger : Consumer<Throwable> {

    companion object {
        val instance = ErrorLogger()
    }

    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        throwable.logE()
    }
}
