/*
 * Immutable holder for a wallet's linked bank card, branch, holder identity images and response
 * status fields. It implements Serializable, so its instances can be written with Java
 * serialization.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

import java.io.Serializable

/**
 * branchCode is typed Any, so readers must check or cast its runtime type.
 */
data class WalletBankGetBean(
        val bankCity: String,
        val bankCode: String,
        val bankName: String,
        val bankProvince: String,
        val branchCode: Any,
        val branchName: String,
        val cardNo: String,
        val error_code: String,
        val handIdCard: String,
        val headBankCode: String,
        val idCardBack: String,
        val idCardFront: String,
        val ifNotBlank: Boolean,
        val message: String,
        val phone: String,
        val realName: String,
        val requestNo: String,
        val settleBankCard: String,
        val walletNumberCode: String
) : Serializable
