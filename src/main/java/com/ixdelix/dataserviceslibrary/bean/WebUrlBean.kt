/*
 * Holds a url with two required flags, switch and needParameter, all read-only.
 */
package com.ixdelix.dataserviceslibrary.bean

data class WebUrlBean(
        val url: String,
        val switch: Boolean,
        val needParameter: Boolean
)
