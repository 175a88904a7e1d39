/*
 * Two Boolean result flags, each false when omitted at construction.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo

data class ResSuccess (
        val success: Boolean = false,
        val isDealer: Boolean = false
)
