/*
 * Holds one immutable url string; data class equality compares only that url.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class DoctorsAvatarBean(
    val url: String
)
