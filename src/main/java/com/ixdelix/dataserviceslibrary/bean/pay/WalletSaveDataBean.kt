/*
 * Wallet record nested in WalletSaveBeanPay; timestamps are plain strings and pwd has no fixed
 * type.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

data class WalletSaveDataBean (
        val gmtCreated: String,
        val gmtModify: String,
        val id: Int,
        val numberCode: String,
        val pwd: Any,
        val remainderFee: Int,
        val version: Int
)
