/*
 * Holds one reservation record and builds display strings from its timestamps, which are parsed
 * with the "yyyy-MM-dd HH:mm:ss" pattern. The timing methods turn times into whole epoch seconds,
 * take a difference, and put zero-padded minutes and seconds into the mm and ss placeholders of
 * the format.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

import com.ixdelix.commonlibrary.extension.getLongOrDefault
import com.dratavan.android.lib.extension.toDateString
import com.dratavan.android.lib.ktx.toDate

data class ImReservationRecord(
    val alreadySeconds: Int,
    var answerTime: String,
    val dealerUserId: Int,
    val doctorUserId: Int,
    val endTime: String?,
    val first: Boolean,
    val id: Int,
    val intervalMinute: Int,
    val leftSeconds: Int,
    val nickname: String,
    val startTime: String,
    val status: Int,
    val userId: Int,
    var doctorInitiate: Boolean?,
    var doctorInitiateStatus: Int
){
    /**
     * @return time elapsed since [startTime], formatted with [format] (default "mm:ss")
     */
    fun getSpendTimeStr(format: String = "mm:ss"): String {
        // Whole seconds elapsed since startTime; the !! throws if startTime does not parse.
        // Minutes never roll into hours, so 3700 s gives "61:40".
        val spendTime = System.currentTimeMillis() / 1000 - startTime.toDate("yyyy-MM-dd HH:mm:ss")
            ?.let { it.time / 1000 }!!
        val sb = format
            .replace("mm", (spendTime / 60).toString().padStart(2, '0'))
            .replace("ss", (spendTime % 60).toString().padStart(2, '0'))
        return sb
    }

    /**
     * Seconds left until startTime plus intervalMinute, floored at zero: a 30-minute slot that
     * started 1000 s ago gives 800 s, shown as "13分20秒".
     */
    fun getToEndTimeStr(format: String = "mm分ss秒"): String {
        val toEndTime = (startTime.toDate("yyyy-MM-dd HH:mm:ss")
            ?.let { it.time / 1000 }!! + intervalMinute * 60 - System.currentTimeMillis() / 1000 ).coerceAtLeast(0)
        val sb = format
            .replace("mm", (toEndTime / 60).toString().padStart(2, '0'))
            .replace("ss", (toEndTime % 60).toString().padStart(2, '0'))
        return sb
    }

    /**
     * @return time between [startTime] and [endTime], formatted with [format] (default "mm分ss秒")
     */
    fun getTotalSpendTimeStr(format: String = "mm分ss秒"): String {
        // If endTime is null or does not parse, getLongOrDefault's value is used before dividing;
        // startTime must still parse.
        val spendTime = (endTime?.toDate("yyyy-MM-dd HH:mm:ss")?.time.getLongOrDefault() / 1000 ) - startTime.toDate("yyyy-MM-dd HH:mm:ss")
            ?.let { it.time / 1000 }!!
        val sb = format
            .replace("mm",  (spendTime / 60).toString().padStart(2, '0'))
            .replace("ss", (spendTime % 60).toString().padStart(2, '0'))
        return sb
    }

    fun shouldShow(): Boolean {
        // Zero-padded strings in the same pattern compare in chronological order.
        return (status == 10 || status == 20) && System.currentTimeMillis().toDateString("yyyy-MM-dd HH:mm:ss") >= answerTime
    }
}
