/*
 * Pair of tag and content strings; both are var, so they can be reassigned after construction.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class EventBusBean(
    var tag: String,
    var content: String
)
