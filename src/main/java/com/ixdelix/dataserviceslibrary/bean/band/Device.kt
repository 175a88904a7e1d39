/*
 * Data class for a device; id, mac and name may be null, but version and deleted may not.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class Device(
    val id: Int?,
    val mac: String?,
    val name: String?,
    val version: String,
    val deleted: Boolean
)
