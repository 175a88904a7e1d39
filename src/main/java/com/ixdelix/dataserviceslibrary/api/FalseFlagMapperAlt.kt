package com.ixdelix.dataserviceslibrary.api

// Maps each item to a pair flagged as not coming from the cache
internal class FalseFlagMapperAlt<T> : io.reactivex.functions.Function<T, Pair<T, Boolean>> {
    override fun apply(t: T): Pair<T, Boolean> {
        return Pair(t, false)
    }
}
