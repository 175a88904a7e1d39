/*
 * One wallet transaction record, with helpers that reformat its creation time and build a display
 * title from its type.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

import com.ixdelix.commonlibrary.CommonUtils
import com.dratavan.android.lib.ktx.toDate

data class WalletFlowsGetDataBean(
    val changeFee: String,
    val clearingNo: String,
    val createTime: String,
    val externalNo: String,
    val flowId: Int,
    val remainderFee: String,
    val type: String,
    val status: String
) {
    fun formatCreateTime(): String {
        // Parsing needs seconds present; reformatting drops them, so "12:30:45" becomes "12:30".
        val parseDate = createTime.toDate("yyyy-MM-dd HH:mm:ss")
        return CommonUtils.formatDate(parseDate, "yyyy-MM-dd HH:mm")
    }

    fun getTitleStr(): String {
        // Appends the yuan unit label.
        return "$type(元)"
    }

}
