/*
 * Wraps a UserInfo list with status fields; every field defaults to false, zero or empty.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class CustomerAuditBean(
    var success: Boolean = false,
    var code: Int = 0,
    var alertMsg: String = "",
    var data: List<UserInfo> = emptyList()
)
