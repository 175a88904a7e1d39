package com.ixdelix.dataserviceslibrary.domain

import com.google.gson.annotations.SerializedName

/**
 * 微信支付
 */
data class PayInfo(
        @SerializedName("package")
        val packageValue: String,
        val appid: String,
        val sign: String,
        val partnerid: String,
        val prepayid: String,
        val noncestr: String,
        val timestamp: String,
        var tokenid: String = ""
)
