package com.ixdelix.commonlibrary.util

/** 今天的日期（yyyy-MM-dd），以及日期文字的格式转换 */
object TimeUtils {
    @JvmStatic
    fun getStringToday() = DateFormatUtils.getToday()

    /** 把 [from] 格式的 [text] 转成 [to] 格式，失败时返回 [default] */
    @JvmStatic
    fun getTransformFormat(default: String, from: String, to: String, text: String?) =
        DateFormatUtils.convertDateFormat(default, from, to, text)
}
