/*
 * Payment response pairing the saved wallet data with an untyped errors value.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

data class WalletSaveBeanPay (
        val data: WalletSaveDataBean,
        val errors: Any
):BasePayCodeBean()
