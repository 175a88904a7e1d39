/*
 * Maps any Throwable to the pair (id, null), so a failure still yields the given id, without an IM
 * ID.
 */
package com.ixdelix.app.js

import io.reactivex.functions.Function

internal class ImmediatelyConsultFallbackMapper(private val id: Int) : Function<Throwable, Pair<Int, String?>> {

        override fun apply(it: Throwable) = id to null
    }
