/*
 * Swallows errors from the ketone upload alert request; accept does nothing.
 */
package com.ixdelix.app.app.easemob

import io.reactivex.functions.Consumer

internal object AlertErrorIgnoreConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
