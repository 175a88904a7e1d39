package com.ixdelix.dataserviceslibrary.bean.pay

/**支付单
 * [redirectUrl] 服务器的重定向url
 */
data class OrderPayBean(val externalNo: String,
                        val numberCode: String,
                        val payOrderId: String,//支付单号
                        val paymentFee: String,
                        val payurl: String,
                        val posDesc: String,
                        val redirectUrl: String,
                        val responseText: String) : BasePayCodeBean()
