/*
 * Draws a month-calendar cell for the haibin CalendarView library. For a current-month day with a
 * scheme, two text fields of the first scheme pick the colors of a left and a right half-band, and
 * its type picks the color of a circle centered on top. Today also gets a small red dot near the
 * bottom. Every fill reuses the base class's mSchemePaint, so each draw step sets the color right
 * before it draws. onPreviewHook sizes the circle from the cell, and onDrawText writes the day
 * number, in white bold when the scheme type is non-zero.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import kotlin.math.min

class SlimmingStageCalenderView(context: Context) : MonthView(context) {
    private val bgColorBlue = Color.parseColor("#EEF4FF")
    private val bgColorOrange = Color.parseColor("#FFF5E7")
    private val bgColorPink = Color.parseColor("#FFE7EA")
    private val bgColorMint = Color.parseColor("#D6FAED")

    private val dotColorBlue = Color.parseColor("#92B4EA")
    private val dotColorAmber = Color.parseColor("#E7B975")
    private val dotColorRose = Color.parseColor("#E68C98")
    private val dotColorGreen = Color.parseColor("#47CA9C")

    /**
     * 把背景分为实际高度的1/6，
     */
    private val segments = 6

    /**
     * Circle radius in pixels; it stays 0 until onPreviewHook has run, so a circle drawn before
     * that has no size.
     */
    private var radius = 0

    /**
     * 根据格子大小计算中间圆的半径
     */
    override fun onPreviewHook() {
        // Integer math, multiply first: a 120x100 cell gives 100 * 4 / 6 = 66, then 66 / 1.95 =
        // 33.8, truncated to a radius of 33, so the diameter is about two-thirds of the shorter
        // side.
        val min = min(mItemWidth, mItemHeight) * (segments - 2) / segments
        radius = (min / 1.95).toInt()
    }

    /**
     * Draws no selection highlight; returning true tells the MonthView base that selection was
     * handled, so a selected day with a scheme still gets its scheme drawing.
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ) = true

    /**
     * No per-pass setup is needed here, because the radius is already set in onPreviewHook.
     */
    override fun onLoopStart(viewWidth: Int, viewHeight: Int) {
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        // Only the first scheme counts, and an empty list gives null so nothing is drawn. The
        // today dot appears only on a current-month day that also has a scheme.
        val scheme = calendar.schemes.firstOrNull()
        if (calendar.isCurrentMonth && scheme != null) {
            drawSchemeBackgrounds(canvas, scheme, x, y)
            if (calendar.isCurrentDay) {
                drawTodayMark(canvas, x, y)
            }
        }
    }

    /**
     * 画左右两边的背景和中间的圆
     */
    private fun drawSchemeBackgrounds(
        canvas: Canvas,
        scheme: Calendar.Scheme,
        x: Int,
        y: Int
    ) {
        // The left color code is the scheme's text parsed as an integer; text that isn't a number
        // falls back to 0.
        val leftType = scheme.scheme.toIntOrNull() ?: 0
        drawLeftBackground(canvas, leftType, x, y)

        val rightType = scheme.other.toIntOrNull() ?: 0
        drawRightBackground(canvas, rightType, x, y)

        // The circle is drawn last so it covers the inner edges of both halves.
        drawSchemeCircle(canvas, scheme.type, x, y)
    }

    /**
     * 画左边的背景
     * segment是指把高分成几部分
     */
    private fun drawLeftBackground(canvas: Canvas, type: Int, x: Int, y: Int) {
        // Types 1 to 4 pick a fill; any other value gives color 0, which is fully transparent, so
        // this half shows nothing.
        val bgColor = when (type) {
            1 -> bgColorBlue
            2 -> bgColorOrange
            3 -> bgColorPink
            4 -> bgColorMint
            else -> 0
        }
        // The rectangle spans from x to x + width/2 and trims height/6 from the top and the
        // bottom. For a 120x100 cell that is 0..60 across and 16..84 down, with integer division
        // done before the float add.
        mSchemePaint.color = bgColor
        //画矩形，left top right bottom
        canvas.drawRect(
            x.toFloat(),
            y.toFloat() + mItemHeight / segments,
            x.toFloat() + mItemWidth / 2,
            y.toFloat() - mItemHeight / segments + mItemHeight,
            mSchemePaint
        )
    }

    /**
     * Mirrors drawLeftBackground over x + width/2 to the right edge, with the same vertical band
     * and color table, but takes its type from the scheme's other field.
     */
    private fun drawRightBackground(canvas: Canvas, type: Int, x: Int, y: Int) {
        val bgColor = when (type) {
            1 -> bgColorBlue
            2 -> bgColorOrange
            3 -> bgColorPink
            4 -> bgColorMint
            else -> 0
        }
        mSchemePaint.color = bgColor
        canvas.drawRect(
            x.toFloat() + mItemWidth / 2,
            y.toFloat() + mItemHeight / segments,
            x + mItemWidth.toFloat(),
            y.toFloat() - mItemHeight / segments + mItemHeight,
            mSchemePaint
        )
    }

    /**
     * 画中间的圆
     */
    private fun drawSchemeCircle(canvas: Canvas, type: Int, x: Int, y: Int) {
        // The dot palette uses the same 1 to 4 type codes as the backgrounds; any other type draws
        // a transparent circle.
        val dotColor = when (type) {
            1 -> dotColorBlue
            2 -> dotColorAmber
            3 -> dotColorRose
            4 -> dotColorGreen
            else -> 0
        }
        mSchemePaint.color = dotColor
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (y + mItemHeight / 2).toFloat(),
            radius.toFloat(),
            mSchemePaint
        )
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // The text is centered horizontally in the cell and placed on the base class's baseline,
        // offset by the cell's y.
        val baselineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2

        // Days outside the current month get no number at all.
        if (!calendar.isCurrentMonth) {
            return
        }

        if (hasTypedScheme(calendar)) {
            // A fresh Paint per call copies size and style from the current-month paint, but draws
            // white bold centered text so it reads on the colored circle.
            val textPaint = Paint().apply {
                color = Color.WHITE
                isAntiAlias = true
                style = mCurMonthTextPaint.style
                textSize = mCurMonthTextPaint.textSize
                textAlign = Paint.Align.CENTER
                isFakeBoldText = true
            }
            canvas.drawText(calendar.day.toString(), cx.toFloat(), baselineY, textPaint)
        } else {
            // Without a typed scheme, the selected flag swaps the current-month paint for
            // mSelectTextPaint; today keeps mCurDayTextPaint either way.
            if (isSelected) {
                canvas.drawText(
                    calendar.day.toString(), cx.toFloat(), baselineY,
                    when {
                        calendar.isCurrentDay -> {
                            mCurDayTextPaint
                        }
                        calendar.isCurrentMonth -> {
                            mSelectTextPaint
                        }
                        else -> {
                            mOtherMonthTextPaint
                        }
                    }
                )
            } else {
                canvas.drawText(
                    calendar.day.toString(), cx.toFloat(), baselineY,
                    when {
                        calendar.isCurrentDay -> {
                            mCurDayTextPaint
                        }
                        calendar.isCurrentMonth -> {
                            mCurMonthTextPaint
                        }
                        else -> {
                            mOtherMonthTextPaint
                        }
                    }
                )
            }
        }
    }

    /**
     * Returns true only when a first scheme exists and its type is non-zero. A scheme that sets
     * only the left or right background still counts as untyped, so its number uses the normal
     * paints.
     */
    private fun hasTypedScheme(calendar: Calendar): Boolean {
        val scheme = calendar.schemes?.firstOrNull() ?: return false
        return scheme.type != 0
    }

    /**
     * 画圆点
     */
    private fun drawTodayMark(canvas: Canvas, x: Int, y: Int) {
        val cx = (x + mItemWidth / 2).toFloat()
        // The dot sits 5/6 of the way down the cell: for a cell 100 high, 100 / 6 = 16, times 5
        // gives 80 below y.
        val cy = (y + mItemHeight / segments * (segments - 1)).toFloat()
        Paint().apply {
            color = Color.RED
            isAntiAlias = true
            style = Paint.Style.FILL
            // The radius is width/6/3: a cell 120 wide gives 20 / 3.0 = about 6.7 pixels.
            canvas.drawCircle(
                cx, cy, mItemWidth / segments / 3.0f, this
            )
        }
    }
}
