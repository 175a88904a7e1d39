package com.ixdelix.commonlibrary.util

/** 系统日期（yyyy-MM-dd），以及时间文字的格式转换 */
object AppSysDateMgr {
    @JvmStatic
    fun getSysDate() = DateFormatUtils.getToday()

    /** 把 [from] 格式的 [time] 转成 [to] 格式，失败时为空串 */
    @JvmStatic
    fun formatTime(time: String?, from: String, to: String) = DateFormatUtils.convertDateFormat("", from, to, time)
}
