/*
 * No-op error consumer that silently swallows failures of plain click reports.
 */
package com.ixdelix.communitymodule.network

import io.reactivex.functions.Consumer

internal object ClickErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}
