/*
 * Coroutine exception handler that logs an uncaught exception's message and then shows that same
 * message as a toast.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.commonlibrary.extension.showToast
import com.dratavan.android.lib.extension.log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Logs a failed coroutine's message and shows it to the user. */
class CustomerGuideExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The message may be null; it is passed unchanged to both calls.
        val errMsg = exception.message
        errMsg.log()
        showToast(errMsg)
    }
}
