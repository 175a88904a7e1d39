/*
 * Empty error consumer for getKnowledgeData, whose doOnError already handles failures.
 */
package com.ixdelix.communitymodule.ui.fragment

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
