/*
 * Logs any Throwable it receives through the logE extension.
 */
package com.ixdelix.dataserviceslibrary.api

import com.dratavan.android.lib.extension.logE

internal object ErrorLogger : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.logE()
    }
}
