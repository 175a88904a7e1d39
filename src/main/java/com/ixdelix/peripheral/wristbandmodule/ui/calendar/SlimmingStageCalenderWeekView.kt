/*
 * Supplies a week row that draws nothing: no selection highlight, no scheme marks and no day
 * numbers. onDrawSelected reports false to the library.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.calendar

import android.content.Context
import android.graphics.Canvas

class SlimmingStageCalenderWeekView(context: Context) : com.haibin.calendarview.WeekView(context) {

   override fun onDrawSelected(canvas: Canvas?, calendar: com.haibin.calendarview.Calendar?, x: Int, hasScheme: Boolean): Boolean =false

   override fun onDrawScheme(canvas: Canvas?, calendar: com.haibin.calendarview.Calendar?, x: Int) {

   }

   override fun onDrawText(canvas: Canvas?, calendar: com.haibin.calendarview.Calendar?, x: Int, hasScheme: Boolean, isSelect: Boolean) {

   }
}
