/*
 * Holds one day's eight blood readings, each tied to a numbered slot from 10 to 80. The list
 * property turns them into DiabetesRecordItem rows in slot order.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem
import com.dratavan.android.lib.extension.orZero

/**
 * The list getter builds eight new items on every read and does not cache them. A field's number
 * becomes the slot argument. For example, time_10 with bloodValue "6.5" and bloodStatus "2" yields
 * DiabetesRecordItem(6.5, 10, 2).
 */
data class TodayBloodInfo(
        val time_10: TimeBloodValue,
        val time_20: TimeBloodValue,
        val time_30: TimeBloodValue,
        val time_40: TimeBloodValue,
        val time_50: TimeBloodValue,
        val time_60: TimeBloodValue,
        val time_70: TimeBloodValue,
        val time_80: TimeBloodValue
) {
    // Unparseable values and statuses fall back to the library defaults (0.0 and 0)
    val list: List<DiabetesRecordItem>
        get() = listOf(DiabetesRecordItem(time_10.bloodValue.toDoubleOrNull().orZero(), 10, time_10.bloodStatus.toIntOrNull().orZero()),
                DiabetesRecordItem(time_20.bloodValue.toDoubleOrNull().orZero(), 20,  time_20.bloodStatus.toIntOrNull().orZero()),
                DiabetesRecordItem(time_30.bloodValue.toDoubleOrNull().orZero(), 30,  time_30.bloodStatus.toIntOrNull().orZero()),
                DiabetesRecordItem(time_40.bloodValue.toDoubleOrNull().orZero(), 40,  time_40.bloodStatus.toIntOrNull().orZero()),
                DiabetesRecordItem(time_50.bloodValue.toDoubleOrNull().orZero(), 50,  time_50.bloodStatus.toIntOrNull().orZero()),
                DiabetesRecordItem(time_60.bloodValue.toDoubleOrNull().orZero(), 60,  time_60.bloodStatus.toIntOrNull().orZero()),
                DiabetesRecordItem(time_70.bloodValue.toDoubleOrNull().orZero(), 70,  time_70.bloodStatus.toIntOrNull().orZero()),
                DiabetesRecordItem(time_80.bloodValue.toDoubleOrNull().orZero(), 80,  time_80.bloodStatus.toIntOrNull().orZero()))
}
