/*
 * Holds one user's bank card, identity-document and wallet details as an immutable value that can
 * be passed through Java serialization.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

import java.io.Serializable

/**
 * branchCode is typed Any, so Java serialization fails with NotSerializableException if the value
 * stored there is not itself serializable.
 */
data class UserBankBeanPay(
    val bankCity: String,
    val bankCode: String,
    val bankName: String,
    val bankProvince: String,
    val branchCode: Any,
    val branchName: String,
    val cardNo: String,
    val handIdCard: String,
    val headBankCode: String,
    val idCardBack: String,
    val idCardFront: String,
    val ifNotBlank: Boolean,
    val phone: String,
    val realName: String,
    val settleBankCard: String,
    val walletNumberCode: String
):BasePayCodeBean(), Serializable
