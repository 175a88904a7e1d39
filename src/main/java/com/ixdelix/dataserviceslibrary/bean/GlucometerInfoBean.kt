/*
 * Holds glucometer details as three plain strings: sn, type and remark.
 */
package com.ixdelix.dataserviceslibrary.bean

data class GlucometerInfoBean(
    val remark: String,
    val sn: String,
    val type: String
)
