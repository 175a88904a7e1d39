/*
 * Holds header display values for a weight record; the three mapping methods derive values from an
 * integer status without touching the fields, so callers assign the results.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class WeightRecordHeadBean(
        var targetWeight: String = "0",
        var surplusWeight: String = "0",
        var isTargetSuccess: Boolean = false,
        var buttonVisibility: Boolean = false,
        var bottomText: String = ""
) {

    /**
     * True only for status 3.
     */
    fun setTargetSuccessState(status: Int): Boolean {
        return when (status) {
            0 -> false
            1 -> false
            2 -> false
            3 -> true
            else -> false
        }
    }

    /**
     * True for status 3 or 4.
     */
    fun setButtonState(status: Int): Boolean {
        return when (status) {
            0 -> false
            1 -> false
            2 -> false
            3 -> true
            4 -> true
            else -> false
        }
    }

    /**
     * Statuses 0 and 3 get their own labels; every other value falls back to the not-set label.
     */
    fun setBottomTextState(status: Int): String {
        return when (status) {
            0 -> "目标体重"
            1 -> "未设置目标体重"
            2 -> "未设置目标体重"
            3 -> "设置新目标"
            else -> "未设置目标体重"
        }
    }
}
