/*
 * Draws a custom month grid for the calendar library, which calls these hooks for each day cell
 * with the cell's top-left corner (x, y). A selected day gets a filled circle in the primary color
 * behind its number. A day with a scheme gets a small badge circle in the scheme color at its
 * top-right corner, with the scheme text inside it. Each day's number is drawn centered, with a
 * paint chosen by selection, scheme, today and current-month state. circlePaint is shared by
 * onDrawSelected and onDrawScheme, so each sets its color before drawing.
 */
package com.ixdelix.commonlibrary.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.R
import com.dratavan.android.lib.extension.getColorCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class IxdelixMonthView(context: Context?) : MonthView(context) {
    private val textPaint: Paint = Paint()
    private val circlePaint: Paint
    private val radius: Float
    private val dotMargin: Int
    private val schemeBaseline: Float

    /**
     * Full glyph height from the ascent, which is negative, to the descent; used to center the day
     * numbers vertically.
     */
    private val textHeight: Float
        get() = textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent


    init {
        textPaint.textSize = CommonUtils.dpFloatToPxFloat(8f)
        textPaint.color = -0x1
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = true

        circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL
        circlePaint.textAlign = Paint.Align.CENTER
        circlePaint.color = getColorCompat(App.getInstance(), R.color.b_color_primary)
        circlePaint.isFakeBoldText = true
        radius = CommonUtils.dpFloatToPxFloat(7f)
        dotMargin = CommonUtils.dpToPx(4)

        val metrics = circlePaint.fontMetrics
        // scheme: baseline of scheme Text
        schemeBaseline =
                radius - metrics.descent + (metrics.bottom - metrics.top) / 2 + CommonUtils.dpFloatToPxFloat(1f)
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        val selectedPaint = mSelectedPaint
        selectedPaint.style = Paint.Style.FILL
        // Resets the color because onDrawScheme may have left the scheme color of another day on
        // the shared paint.
        circlePaint.color = getColorCompat(App.getInstance(), R.color.b_color_primary)

        val centerX = x + mItemWidth / 2f
        val centerY = y + mItemHeight / 2f
        // This local radius shadows the badge radius field. For a 40px by 60px cell with a
        // dotMargin of 8px, min(20 - 8, 30 - 8) = 12, which is then capped at 12.5dp.
        val radius =
                Math.min(
                    Math.min(mItemWidth / 2f - dotMargin, mItemHeight / 2f - dotMargin),
                    CommonUtils.dpFloatToPxFloat(12.5f)
                )

        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        circlePaint.color = calendar.schemeColor
        // The badge top sits dotMargin below the cell top, and its center is set in from the right
        // edge by dotMargin plus half the radius.
        canvas.drawCircle(
            x + mItemWidth - dotMargin - radius / 2,
            y + dotMargin + radius,
            radius,
            circlePaint
        )
        canvas.drawText(
            calendar.scheme,
            (x + mItemWidth - dotMargin - radius / 2 - measureTextWidth(calendar.scheme) / 2).toFloat(),
            y + dotMargin + schemeBaseline,
            textPaint
        )
    }

    private fun measureTextWidth(s: String): Float {
        return textPaint.measureText(s)
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        val cx: Int = x + mItemWidth / 2
        // This value is the text baseline: the centering gap plus the full text height. For
        // example, a 60px cell with 20px text gives y + 20 + 20 = y + 40.
        val top = y + (mItemHeight - textHeight) / 2 + textHeight

        // Selected state wins over scheme, and scheme wins over plain; within the last two cases,
        // today wins over the current month.
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString() + "",
                cx.toFloat(),
                top,
                mSelectTextPaint
            )
        } else if (hasScheme) {
            canvas.drawText(
                calendar.day.toString() + "",
                cx.toFloat(),
                top,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas.drawText(
                calendar.day.toString() + "",
                cx.toFloat(),
                top,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}
