package com.ixdelix.dataserviceslibrary.bean.bianlamodule

/**
 * 说明: 用户状态
 */
data class AccountStatusBean(
    val auditState: Int
)
