/*
 * Immutable data holder pairing a page URL with an integer source value.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class CanUserShareActivityBean(
    val pageUrl: String,
    val source: Int
)
