package com.ixdelix.dataserviceslibrary.api

// Helper mapper to convert T to Pair<T, Boolean>
internal class FalseFlagMapper<T> : io.reactivex.functions.Function<T, Pair<T, Boolean>> {
    override fun apply(t: T): Pair<T, Boolean> {
        return Pair(t, false)
    }
}
