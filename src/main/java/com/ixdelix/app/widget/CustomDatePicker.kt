/*
 * Wraps the platform DatePickerDialog. The initial day is parsed from a yyyy-MM-dd HH:mm string,
 * startTime and endTime bound the picker whenever they parse, and the picked day goes to the
 * callback in INPUT_PATTERN or RESULT_PATTERN according to setTimeEnabled. Each show builds a new
 * dialog from the current fields.
 */
package com.ixdelix.app.widget

import android.app.DatePickerDialog
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期选择框：在 [startTime] 与 [endTime]（yyyy-MM-dd HH:mm）之间选一天，
 * 选好后交给 [callback]：带时间时为 yyyy-MM-dd HH:mm，不带时为 “yyyy 年 MM 月 dd 日”
 */
class CustomDatePicker(
    private val context: Context,
    private val callback: Callback,
    private val startTime: String,
    private val endTime: String,
    selected: String
) {

    interface Callback {
        fun onTimeSelected(time: String)
    }

    private var selectedTime: String = selected

    /**
     * This is true by default, so callers get yyyy-MM-dd HH:mm unless they turn it off.
     */
    private var timeEnabled = true

    fun setTimeEnabled(enabled: Boolean) {
        timeEnabled = enabled
    }

    /** 日历式的选择框本就可以前后翻月，无需循环滚动 */
    fun setLooping(looping: Boolean) {
    }

    fun setSelectedDate(time: String) {
        selectedTime = time
    }

    fun show(time: String = selectedTime) {
        // A time that fails to parse leaves the calendar at the current moment.
        val calendar = Calendar.getInstance().apply { parse(time)?.let { this.time = it } }
        DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            // Only the year, month and day are set, so with time enabled the hour and minute in
            // the result are the current clock time when the day is picked.
            callback.onTimeSelected(SimpleDateFormat(if (timeEnabled) INPUT_PATTERN else RESULT_PATTERN, Locale.CHINA).format(picked.time))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            // A bound that fails to parse is skipped, which leaves that side of the picker open.
            parse(startTime)?.let { datePicker.minDate = it.time }
            parse(endTime)?.let { datePicker.maxDate = it.time }
        }.show()
    }

    private fun parse(time: String?): Date? = try {
        // A null string, or text not in INPUT_PATTERN, gives null instead of throwing.
        SimpleDateFormat(INPUT_PATTERN, Locale.CHINA).parse(time.orEmpty())
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val INPUT_PATTERN = "yyyy-MM-dd HH:mm"
        private const val RESULT_PATTERN = "yyyy 年 MM 月 dd 日"
    }
}
