/*
 * No-op success consumer, so responses to click reports sent without a source are ignored.
 */
package com.ixdelix.communitymodule.network

import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal object ClickSuccessHandler : Consumer<BaseEntity<Any>> {
    override fun accept(t: BaseEntity<Any>) = Unit
}
