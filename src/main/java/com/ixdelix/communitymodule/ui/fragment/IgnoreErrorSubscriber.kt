/*
 * Empty error consumer for getSecondEntryData, whose doOnError already handles failures.
 */
package com.ixdelix.communitymodule.ui.fragment

import io.reactivex.functions.Consumer

internal object IgnoreErrorSubscriber : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
