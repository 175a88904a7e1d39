/*
 * Wallet number code extending BasePayCodeBean, plus a mutable balance.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

data class WalletGetBeanPay(
    val numberCode: String
) : BasePayCodeBean() {


    var remainderFee = 0.0
}
