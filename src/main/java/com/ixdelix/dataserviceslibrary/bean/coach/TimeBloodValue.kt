/*
 * Converts one reading, held as two strings, into a DiabetesRecordItem for a time type the caller
 * gives.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem
import com.dratavan.android.lib.extension.orZero

data class TimeBloodValue(
    val bloodStatus: String = "",
    val bloodValue: String = ""
) {
    fun toDiabetesRecordItem(timeType:Int): DiabetesRecordItem {
        return DiabetesRecordItem(
            bloodValue.toDoubleOrNull().orZero(),
            timeType,
            bloodStatus.toIntOrNull().orZero()
        )
    }


}
