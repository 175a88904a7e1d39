/*
 * Holds one reservation record from the doctor service and turns its status codes into display
 * text. Rejected, expired and unfulfilled states become whole-text tinted spans in the same red
 * colour, and other states show plain text.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

import android.graphics.Color
import android.text.SpannableString
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.tintAllText

data class ReservationRecord(
    val answerTime: String?,
    val answerer: String,
    val desc: String,
    val id: Int,
    val predictTime: String,
    val shortContent: String,
    val content: String,
    val status: Int,
    val type: Int,
    val created: String,
    val intervalMinute: Int,
    val showEdit: Boolean,

    val doctorInitiate: Boolean?,
    //20为拒绝，30为已失效
    val doctorInitiateStatus: Int,
    var imgUrl: String ="",
    var title: String,
    val pics: List<String>
) {

    /**
     * True for a doctor-initiated record with status 20, or for any record with status 30; a null
     * doctorInitiate with 20 gives false.
     */
    fun showStateStr(): Boolean {
        return (doctorInitiate == true && doctorInitiateStatus == 20)
                || doctorInitiateStatus == 30
    }

    fun getStateStr(): SpannableString {
        // Any code other than 20 or 30 falls back to the untinted desc text.
        return when (doctorInitiateStatus) {
            //拒绝状态
            20 -> "我已拒绝".tintAllText(Color.parseColor("#E62300"))
            //失效状态
            30 -> "医生团队未履约，已返还剩余预约次数".tintAllText(Color.parseColor("#E62300"))
            else -> SpannableString(desc)
        }
    }

    /**
     * Status 40 takes precedence over answerTime; otherwise orDefault supplies a predictTime-based
     * text when answerTime is absent.
     */
    fun getAnswerTimeStr(): SpannableString {
        //状态40：医生团队未履约
        return if (status == 40) {
            "医生团队未履约，已返还剩余预约次数".tintAllText(Color.parseColor("#E62300"))
        } else {
            SpannableString("解答时间：" + (answerTime.orDefault("预估医生团队${predictTime}前确定")))
        }
    }

    fun getShortContentStr(): String {
        return "沟通内容：$shortContent"
    }
}
