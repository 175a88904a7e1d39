/*
 * Draws the day numbers of a one-week row, raised by a sixth of the row height above the library's
 * text baseline and painted according to selection, current day and month. The selection and
 * scheme hooks add nothing, so a selected or marked day differs only by its text paint.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.ixdelix.commonlibrary.CommonUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class IxdelixWeekView(context: Context?) : WeekView(context) {
    private val textPaint = Paint()
    private val fillPaint = Paint()
    private val circleRadius: Float


    init {
        textPaint.textSize = CommonUtils.dpFloatToPxFloat(8F)
        textPaint.color = 0xFFFFFFFF.toInt()
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = true
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL


        fillPaint.textAlign = Paint.Align.CENTER
        fillPaint.color = -1223853
        fillPaint.isFakeBoldText = true
        circleRadius = CommonUtils.dpFloatToPxFloat(7F)
        val padding = CommonUtils.dpToPx(4)
        val fontMetrics = fillPaint.fontMetrics
        val baseline = fontMetrics.descent - fontMetrics.bottom + 0.5f * (fontMetrics.bottom - fontMetrics.top) + CommonUtils.dpToPx(1)
    }


    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2
        // Integer division on the row height: a 100 px row gives -16, which moves the text up.
        val top = -mItemHeight / 6
        if (isSelected) {
            canvas.drawText(calendar.day.toString()+"", cx.toFloat(),
                    mTextBaseLine + top,
                    mSelectTextPaint)
        } else if (hasScheme) {
            canvas.drawText(calendar.day.toString()+"", cx.toFloat(),
                    mTextBaseLine + top,
                    if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint)
        } else {
            canvas.drawText(calendar.day.toString()+"", cx.toFloat(),
                    mTextBaseLine + top,
                    if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint)
        }
    }

    /**
     * Draws no highlight and hands true back to the library's drawing loop.
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {

    }

}
