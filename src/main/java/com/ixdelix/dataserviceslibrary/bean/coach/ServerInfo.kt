/*
 * Holds one server snapshot of a user's daily health records and chat details, and turns it into
 * display text. Counts get a 次 suffix. Steps show only when hasTodaySport equals 1. Medicine and
 * symptoms fall back to a not-recorded text when their today flags are false.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

import com.ixdelix.commonlibrary.extension.orDefault

/**
 * Only todayBloodInfo and lastTangBaInfo have no default, so every constructor call must supply
 * them.
 */
data class ServerInfo(val todayBloodInfo: TodayBloodInfo,
                      val lastTangBaInfo: LastTangBaInfo,
                      val hasTodaySymptoms: Boolean = false,
                      val chatId: String = "",
                      val userTag: Int = 0,
                      val hasTodayMedicine: Boolean = false,
                      val tangbaTestNum: Int = 0,
                      val hasTodayBlood: Boolean = false,
                      val chatType: String = "",
                      val chatGroupRole: String = "",
                      val medicineName: String = "",
                      val bloodTestNum: Int = 0,
                      val bloodPressureNum :String = "",
                      val hasTodaySport: Int = 0,
                      val stepNumber: Int = 0){

    ////血压数值
    val bloodPressureNumStr:String get() = bloodPressureNum.orDefault("今日未记录")


    //测血糖次数
    val bloodTestNumStr:String get() = bloodTestNum.toString() + "次"


    //// 唐巴测量次数
    val tangbaTestNumStr:String get() = tangbaTestNum.toString() + "次"
    //// 今日用药
    val todayMedicalNameStr:String get() = if (hasTodayMedicine) medicineName.toString() else "今日未记录"
    //// 今日步数
    val todayStepNumStr:String get() = if (hasTodaySport == 1)  (stepNumber.toString()+ "步") else "当前未记录"

    /**
     * 今日症状
     */
    val todaySymptomsStr: String get() = if (hasTodaySymptoms)"已记录" else "今日未记录"

    /**
     * 是否是群聊
     */
    fun isGroupChat():Boolean{
        // Only the exact string "1" counts as a group chat; the empty default and any other value
        // mean it is not one.
        return chatType =="1"
    }
}
