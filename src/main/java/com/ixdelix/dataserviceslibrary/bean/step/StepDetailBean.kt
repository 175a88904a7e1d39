/*
 * Models steps for one half-hour slot of a day, keyed by hour plus a first-half flag, and converts
 * a slot to and from an index 0–47; the companion builds empty slots or slots from a timestamp.
 */
package com.ixdelix.dataserviceslibrary.bean.step

import com.ixdelix.commonlibrary.parseIntOrZero
import com.dratavan.android.lib.extension.toHourString
import com.dratavan.android.lib.extension.toMinuteString

import java.util.Date
import java.util.Objects

import kotlin.jvm.JvmField

class StepDetailBean(
    /**
     * 小时(24数)
     */
    @JvmField var hour: Int,
    /**
     * 获得的步数
     */
    @JvmField var step: Int,
    /**
     * 前半小时
     */
    var isPreHalf: Boolean
) {
    constructor(hour: Int, step: Int) : this(hour, step, false)

    /**
     * Equality and hash use only hour, so beans for both halves of one hour, or with different
     * steps, compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is StepDetailBean && this.hour == other.hour
    }

    override fun hashCode(): Int {
        return Objects.hash(hour)
    }

    override fun toString(): String = "StepDetailBean(hour=$hour, step=$step, isPreHalf=$isPreHalf)"

    /**
     * 48数的第几个
     */
    fun get48Index(): Int {
        // The first half maps to the even index: hour 13 gives 26, its second half 27.
        return hour * 2 + (if (isPreHalf) 0 else 1)
    }

    companion object {
        /**
         * 48数据生成
         */
        fun emptyBeanFromIndex(index: Int): StepDetailBean {
            // Inverse of get48Index: index 27 gives hour 13, second half, with zero steps.
            return StepDetailBean(index / 2, 0, index % 2 == 0)
        }

        fun fromDateAndStep(utcTimeStamp: Long, step: Long): StepDetailBean {
            val date = Date(utcTimeStamp)
            val minute = date.toMinuteString().parseIntOrZero()
            // Minutes below 30 put the slot in the first half.
            return StepDetailBean(
                date.toHourString().parseIntOrZero(),
                step.toInt(), minute < 30
            )
        }
    }
}
