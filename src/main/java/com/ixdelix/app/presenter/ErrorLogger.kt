/*
 * Logs an RxJava error's text through LogUtils.error; its shared instance serves as a
 * subscription's error handler.
 */
package com.ixdelix.app.presenter

import com.ixdelix.commonlibrary.util.LogUtils
import io.reactivex.functions.Consumer

class ErrorLogger<T> : Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable?) {
        LogUtils.error(throwable.toString())
    }

    companion object {
        val instance: ErrorLogger<Any> = ErrorLogger<Any>()
    }
}
