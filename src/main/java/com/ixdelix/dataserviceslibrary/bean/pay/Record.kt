/*
 * Immutable record of a fee, date, service charge and title.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

data class Record(val commFee: Int,
                  val date: String,
                  val servicCharge: String,
                  val title: String) {

    /**
     * Returns a constant label regardless of the fields.
     */
    fun getTitleStr() = "提现金额(元)"
}
