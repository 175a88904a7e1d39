/*
 * RxJava error Consumer that hands each Throwable to LogUtils.log and does nothing else.
 */
package com.ixdelix.app.js

import com.dratavan.android.lib.extension.LogUtils
import io.reactivex.functions.Consumer

internal object HealthEvaluateErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        LogUtils.log(throwable)
    }
}
