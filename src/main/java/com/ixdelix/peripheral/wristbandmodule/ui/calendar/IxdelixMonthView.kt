/*
 * Draws each day cell of the month grid: a filled circle behind the selected day, a colored badge
 * with scheme text in the top-right corner of marked days, and the day number, whose paint depends
 * on selection, current day and month. Paints and sizes are fixed in init. onDrawScheme switches
 * schemePaint's color for each badge, and onDrawSelected resets it to the primary color before
 * drawing.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.peripheral.wristbandmodule.R
import com.dratavan.android.lib.extension.getColorCompat
import com.haibin.calendarview.MonthView

class IxdelixMonthView(context: Context?) : MonthView(context) {
    private val textPaint = Paint()
    private val schemePaint = Paint()
    private val schemeRadius: Float
    private val schemePadding: Int
    private val schemeBaseline: Float

    private val textHeight: Float
        get() = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent


    init {
        textPaint.textSize = CommonUtils.dpFloatToPxFloat(8F)
        textPaint.color = 0xFFFFFFFF.toInt()
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = true
        schemePaint.isAntiAlias = true
        schemePaint.style = Paint.Style.FILL


        schemePaint.textAlign = Paint.Align.CENTER
        schemePaint.color = App.getInstance().getColorCompat(R.color.b_color_primary)
        schemePaint.isFakeBoldText = true
        schemeRadius = CommonUtils.dpFloatToPxFloat(7F)
        schemePadding = CommonUtils.dpToPx(4)
        // Offset from the badge top to its text baseline: the radius reaches the circle center,
        // then minus descent plus half the font box height, plus 1dp.
        schemeBaseline = schemeRadius - schemePaint.getFontMetrics().descent +
                (schemePaint.getFontMetrics().bottom - schemePaint.getFontMetrics().top) / 2 + CommonUtils.dpFloatToPxFloat(1f)
    }

    override fun onDrawSelected(canvas: Canvas, calendar: com.haibin.calendarview.Calendar,
                            x: Int, y: Int, hasScheme: Boolean): Boolean {
        mSelectedPaint.style = Paint.Style.FILL
        schemePaint.color = App.getInstance().getColorCompat(R.color.b_color_primary)
        // The radius is the smaller of half the cell width or height minus padding, capped at
        // 12.5dp; at density 2, an 80x60 px cell gives min(32, 22, 25) = 22 px.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f,
                Math.min(Math.min(mItemWidth/2.toFloat() - schemePadding, mItemHeight/2.toFloat() - schemePadding), CommonUtils.dpFloatToPxFloat(12.5f)), schemePaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int) {
        schemePaint.color = calendar.schemeColor//如果单独标记颜色、则会使用这个颜色
        // The badge center sits padding plus half a radius in from the right edge, so the circle
        // overhangs the padding. Because textPaint is left-aligned, the text is shifted left by
        // half its measured width.
        canvas.drawCircle(x + mItemWidth - schemePadding - schemeRadius / 2, y + schemePadding + schemeRadius, schemeRadius, schemePaint)
        canvas.drawText(calendar.scheme, x + mItemWidth - schemePadding - schemeRadius / 2 - measureTextWidth(calendar.scheme) / 2, y + schemePadding + schemeBaseline, textPaint)
    }

    private fun measureTextWidth(s: String): Float {
        return textPaint.measureText(s)
    }

    override fun onDrawText(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2
        // Puts the baseline at the bottom of a textHeight band centered in the cell, measured with
        // the 8dp textPaint.
        val top = y + (mItemHeight - textHeight) / 2 + textHeight
        if (isSelected) {
            canvas.drawText(calendar.day.toString()+"", cx.toFloat(), top, mSelectTextPaint)
        } else if (hasScheme) {
            canvas.drawText(calendar.day.toString()+"", cx.toFloat(),
                    top,
                    if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint)
        } else {
            canvas.drawText(calendar.day.toString()+"", cx.toFloat(), top,
                    if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint)
        }
    }
}
