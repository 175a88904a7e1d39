/*
 * Consumer that ignores every value it receives, null included.
 */
package com.ixdelix.dataserviceslibrary.net

import io.reactivex.functions.Consumer

class NoOpConsumer<T> : Consumer<T> {
    override fun accept(it: T?) {

    }
}
