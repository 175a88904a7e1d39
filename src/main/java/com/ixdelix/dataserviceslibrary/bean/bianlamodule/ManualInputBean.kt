/*
 * Holds today's manual-add state for the day and the last weight, in the nested ManualInfo record.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

/**
 * The outer class has no members of its own and only groups ManualInfo.
 */
class ManualInputBean {

    data class ManualInfo(
        val currentTimestamp: Long,// 今天0点时间戳
        val currentDate: String,//今天 yyyyMMdd 日期
        val isTodayManualAdd: Boolean,//今天是否手动添加
        val lastWeight: Float,
        val todayManualAddOperationTimes: Int//今天手动添加的次数
    )
}
