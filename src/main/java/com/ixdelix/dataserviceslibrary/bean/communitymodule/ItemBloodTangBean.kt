/*
 * Holds up to eight optional blood readings that Gson fills from the JSON keys "10" through "80".
 * It flattens the readings into a list of DiabetesRecordItem, converting each one with its numeric
 * slot code.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem
import com.ixdelix.dataserviceslibrary.bean.coach.TimeBloodValue
import com.google.gson.annotations.SerializedName

data class ItemBloodTangBean(
        @SerializedName("10")
        val x10: TimeBloodValue?,
        @SerializedName("20")
        val x20: TimeBloodValue?,
        @SerializedName("30")
        val x30: TimeBloodValue?,
        @SerializedName("40")
        val x40: TimeBloodValue?,
        @SerializedName("50")
        val x50: TimeBloodValue?,
        @SerializedName("60")
        val x60: TimeBloodValue?,
        @SerializedName("70")
        val x70: TimeBloodValue?,
        @SerializedName("80")
        val x80: TimeBloodValue?) {

    /**
     * Rebuilt on every access, with nulls removed and items kept in slot order. For example, if
     * only x20 and x70 are set, the list has two items, converted with 20 and then 70.
     */
    val list: List<DiabetesRecordItem>
        get() = listOf(x10?.toDiabetesRecordItem(10),
                x20?.toDiabetesRecordItem(20),
                x30?.toDiabetesRecordItem(30),
                x40?.toDiabetesRecordItem(40),
                x50?.toDiabetesRecordItem(50),
                x60?.toDiabetesRecordItem(60),
                x70?.toDiabetesRecordItem(70),
                x80?.toDiabetesRecordItem(80)).filterNotNull()
}
