/*
 * Swallows errors from the stop-reduce-weight alert, including exceptions thrown by
 * StudentNoticeConsumer.
 */
package com.ixdelix.app.app.easemob

import io.reactivex.functions.Consumer

internal object NoticeErrorIgnoreConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
