/*
 * Discards the physical-examination alert result, which HandledNoticeConsumer has already handled
 * in doOnNext.
 */
package com.ixdelix.app.app.easemob

import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal object ResultIgnoreConsumer : Consumer<BaseEntity<Any>> {
    override fun accept(t: BaseEntity<Any>?) {
    }
}
