/*
 * Holds one anti-aging test record: state, score, message, log time and optional user info.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach

data class AntiAgingCustomerRecordsItem
(
        val testState: Int = 0,
        val userInfo: TangbaUserInfo?,
        val testScore: Int = 0,
        val testMsg: String = "",
        val logTime: String = ""
)
