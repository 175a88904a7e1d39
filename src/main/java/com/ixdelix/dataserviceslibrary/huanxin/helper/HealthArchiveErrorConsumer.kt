/*
 * Error callback of the health archive URL request; the throwable is accepted and not used.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import io.reactivex.functions.Consumer

/**
 *
 * @desc [HealthArchiveSendConsumer]
 *
 */
object HealthArchiveErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
