/*
 * Models a list response of live rooms along with an error code, error message and total. Each
 * room derives a start label, a badge colour and status text from its timestamps and live_status
 * code. The colour, text and isLiving getters all branch on the same three codes, so changing one
 * mapping without the others lets them disagree.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import android.graphics.Color

import com.dratavan.android.lib.ktx.toDateString

data class TransmittedLiveListBean(
    val errcode: Int,
    val errmsg: String,
    val room_info: List<RoomInfo>,
    val total: Int
) {
    data class RoomInfo(
        val anchor_name: String,
        val cover_img: String,
        val end_time: Long,
        val goods: List<Any>,
        val live_status: Int,
        val name: String,
        val roomid: Int,
        val share_img: String,
        val start_time: Long
    ) {
        // start_time is in seconds
        fun getStartTime(): String = (start_time * 1000).toDateString("MM-dd HH:mm")

        fun getStatusBgColor(): Int {
            // Any code other than 101 or 102 gets the same grey as 103.
            return when (live_status) {
                101 -> Color.parseColor("#FF4D60")
                102 -> Color.parseColor("#E0B678")
                103 -> Color.parseColor("#CCCCCC")
                else -> Color.parseColor("#CCCCCC")
            }
        }

        fun getStatusStr(): String {
            // Unrecognised codes read as ended, which matches the grey badge the colour getter
            // gives them.
            return when (live_status) {
                101 -> "直播中"
                102 -> "未开始"
                103 -> "已结束"
                else -> "已结束"
            }
        }

        val isLiving: Boolean
            get() {
                // Only 101 counts as live; 102 and unknown codes are false.
                return live_status == 101
            }
    }
}
