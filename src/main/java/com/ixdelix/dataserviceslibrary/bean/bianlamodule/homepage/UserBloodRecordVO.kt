/*
 * Holds one blood record: sbp, dbp, a status code and its text.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class UserBloodRecordVO(
    val bloodStatus: Int,
    val bloodStatusText: String,
    val dbp: Int,
    val id: Int,
    val sbp: Int
)
