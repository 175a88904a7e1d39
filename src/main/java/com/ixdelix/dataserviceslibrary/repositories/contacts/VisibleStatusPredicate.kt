/*
 * Maps a status to true only when it is 1 or 2; for example, 0 and 3 both give false.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import io.reactivex.functions.Function

internal object VisibleStatusPredicate : Function<Int, Boolean> {
    override fun apply(it: Int): Boolean {
        return it.isStatusOneOrTwo()
    }

    private fun Int.isStatusOneOrTwo(): Boolean {
        return this == 1 || this == 2
    }
}
