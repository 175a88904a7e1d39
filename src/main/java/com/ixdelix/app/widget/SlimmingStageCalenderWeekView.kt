/*
 * A WeekView subclass whose hooks draw nothing: the selection hook returns false, and the scheme
 * and text hooks are empty, so week mode renders no content of its own.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.graphics.Canvas
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class SlimmingStageCalenderWeekView(context: Context) : WeekView(context) {
    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean
    ) = false

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {}

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
    }

}
