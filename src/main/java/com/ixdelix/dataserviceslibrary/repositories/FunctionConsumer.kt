/*
 * Wraps a Kotlin receiver lambda as an RxJava Consumer and runs it on each item.
 */
package com.ixdelix.dataserviceslibrary.repositories

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: T.() -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }

}
