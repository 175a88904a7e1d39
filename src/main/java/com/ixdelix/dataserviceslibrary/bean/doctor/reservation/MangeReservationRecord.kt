/*
 * Holds one reservation record and derives its display text. answerTimeStr picks a message from
 * doctorInitiate, doctorInitiateStatus and status. Rejection and non-fulfilment messages are
 * tinted red, and other cases show desc plain. isDoctorInitiate also checks the current user's
 * role in UserConfigProvider.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

import android.graphics.Color
import android.text.SpannableString
import com.ixdelix.commonlibrary.extension.tintAllText
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider

data class MangeReservationRecord(
    val answerTime: String,
    val created: String,
    val dealType: Int,
    val desc: String,
    val id: Int,
    val imageUrl: String = "",


    val nickname: String,
    val content: String,
    val status: Int,
    val type: Int,
    val userId: Int,

    val intervalMinute: Int,
    val showEdit: Boolean,
    val doctorInitiate: Boolean?,

    val doctorInitiateStatus: Int,
    val pics: List<String>

) {

    /**
     * Recomputed on every read. A null doctorInitiate counts as false and falls to the status
     * branch.
     */
    val answerTimeStr: SpannableString
        get() = if (doctorInitiate == true) {
            val str: SpannableString
            // 20：用户已拒绝，30：未完成履约
            when (doctorInitiateStatus) {
                20 -> {
                    str = "用户已拒绝".tintAllText(Color.parseColor("#E62300"))
                    str
                }
                30 -> {
                    str = "您未完成履约，请避免发生此种情况。".tintAllText(Color.parseColor("#E62300"))
                    str
                }
                else -> SpannableString(desc)
            }
        } else {
            // Status 40 gets the same red warning as doctorInitiateStatus 30; any other status
            // shows desc untinted.
            if (status == 40) {
                "您未完成履约，请避免发生此种情况。".tintAllText(Color.parseColor("#E62300"))
            } else {
                SpannableString(desc)
            }
        }


    fun isDoctorInitiate(): Boolean {
        // A true flag still returns false when the current user is not a doctor.
        return UserConfigProvider.getInstanceOrCreate().isDoctor() && doctorInitiate == true
    }

    /**
     * For example, userId 7 gives nickname(ID:7).
     */
    val nickNameStr: String get() = "$nickname(ID:$userId)"

}
