/*
 * Pairs the WeChat pay parameters in PayInfo with the order's amount to pay.
 */
package com.ixdelix.dataserviceslibrary.domain

data class WeChatPayInfo(val spayPayInfo: PayInfo,
                         val amount: Int //订单真实需要付款金额
)
