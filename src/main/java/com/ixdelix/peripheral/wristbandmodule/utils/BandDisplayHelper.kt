/*
 * Turns integer codes from band data into status text, color resources, resolved color ints,
 * labels and fixed level values; the color lookups go through the App instance, so callers pass no
 * context.
 */
package com.ixdelix.peripheral.wristbandmodule.utils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.ixdelix.commonlibrary.App
import com.ixdelix.peripheral.wristbandmodule.R
import com.dratavan.android.lib.extension.getColorCompat

/**
 * Band 数据转显示 —— 百分比、状态色/文案、睡眠颜色。
 */
object BandDisplayHelper {
    /**
     * Codes 1, 2 and 3 give normal, high and low; null or any other code gives an empty string.
     */
    fun getStatusText(value: Int?): String {
        return when (value) {
            1 -> "正常"
            2 -> "偏多"
            3 -> "偏少"
            else -> ""
        }
    }

    /**
     * Unlike getStatusText, null and unknown codes fall back to the normal color instead of to
     * nothing.
     */
    @ColorRes
    fun getStatusColorRes(value: Int?): Int {
        return when (value) {
            3 -> R.color.band_status_low
            2 -> R.color.band_status_high
            else -> R.color.band_status_normal
        }
    }

    fun getQualityText(value: Int?): String {
        return when (value) {
            1 -> "良好"
            else -> "一般"
        }
    }

    /**
     * Codes 1 and 2 share the light-sleep color. Codes 0 and 5 are transparent, and any other code
     * gets the separate empty color.
     */
    @ColorInt
    fun getSleepColor(sleepStatus: Int): Int {
        val context = App.getInstance()
        return when (sleepStatus) {
            1, 2 -> getColorCompat(context, R.color.sleepLight)

            3 -> getColorCompat(context, R.color.sleepDeep)

            4 -> getColorCompat(context, R.color.sleepAwake)

            5 -> getColorCompat(context, R.color.transparent)

            0 -> getColorCompat(context, R.color.transparent)
            else -> getColorCompat(context, R.color.sleepEmpty)
        }
    }

    @ColorInt
    fun getSleepHomeColor(sleepStatus: Int): Int {
        val context = App.getInstance()
        return when (sleepStatus) {
            1, 2 -> getColorCompat(context, R.color.band_home_sleepLight)
            3 -> getColorCompat(context, R.color.band_home_sleepDeep)
            4 -> getColorCompat(context, R.color.band_home_sleepAwake)
            else -> getColorCompat(context, R.color.transparent)
        }
    }

    /**
     * For example, code 3 gives 97, 1 or 2 gives 67, 4 gives 43, and any other code gives 0.
     */
    fun getSleepLevelPercent(sleepStatus: Int): Float {
        return when (sleepStatus) {
            1, 2 -> 67f
            3 -> 97f
            4 -> 43f
            else -> 0f
        }
    }

    fun getSleepLabel(sleepStatus: Int): String {
        return when (sleepStatus) {
            3 -> "深度睡眠"
            1, 2 -> "浅度睡眠"
            4 -> "清醒时长"
            else -> ""
        }
    }
}
