/*
 * Draws the week-row counterpart of the month grid, showing day numbers only. The library calls
 * onDrawText for each cell with the cell's left x, and the number is drawn at the library's text
 * baseline, raised by a sixth of the cell height. onDrawScheme draws nothing, and onDrawSelected
 * draws nothing but returns true. As a result, selection and schemes appear only through the text
 * paint chosen for each number.
 */
package com.ixdelix.commonlibrary.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.ixdelix.commonlibrary.CommonUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class IxdelixWeekView(context: Context?) : WeekView(context) {

    private val textPaint: Paint
    private val circlePaint: Paint
    private val radius: Float


    init {


        textPaint = Paint()
        textPaint.setTextSize(CommonUtils.dpFloatToPxFloat(8f))
        textPaint.setColor(-0x1)
        textPaint.setAntiAlias(true)
        textPaint.setFakeBoldText(true)

        circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL
        circlePaint.textAlign = Paint.Align.CENTER
        circlePaint.color = -0x12acad
        circlePaint.isFakeBoldText = true

        radius = CommonUtils.dpFloatToPxFloat(7f)
        CommonUtils.dpToPx(4)
        val metrics: Paint.FontMetrics = circlePaint.getFontMetrics()

        CommonUtils.dpToPx(1)

    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        val cx: Int = x + mItemWidth / 2
        // Negative offset that lifts the baseline. The unary minus applies before the integer
        // division, so a 60px cell gives -10 and a 50px cell gives -8, because the result is
        // truncated toward zero.
        val top = -mItemHeight / 6


        // Uses the same order as the month view: selected first, then scheme, then plain, with
        // today winning over the current month.
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString() + "",
                cx.toFloat(),
                (mTextBaseLine + top).toFloat(),
                mSelectTextPaint
            )
        } else if (hasScheme) {
            canvas.drawText(
                calendar.day.toString() + "",
                cx.toFloat(),
                (mTextBaseLine + top).toFloat(),
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas.drawText(
                calendar.day.toString() + "",
                cx.toFloat(),
                (mTextBaseLine + top).toFloat(),
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
    ): Boolean {
        // Nothing is painted behind a selected cell, so only mSelectTextPaint marks it.
        return true
    }
}
