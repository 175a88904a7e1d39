/*
 * Rx success consumer that logs a BaseEntity reply's toString text through logWithHint.
 */
package com.ixdelix.app.api

import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.dataserviceslibrary.domain.BaseEntity

import io.reactivex.functions.Consumer

internal object SuccessLogger : Consumer<BaseEntity<Any>> {
    override fun accept(it: BaseEntity<Any>) {
        it.toString().logWithHint()
    }
}
