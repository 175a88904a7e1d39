/*
 * Draws a horizontal value scale: a rounded grey track split into areaCount equal areas, colored
 * from areaColors or, in fill mode, filled with the first color up to the current value. White
 * boundary ticks carry labels from textList, fixed end labels sit at both ends, and a triangle
 * with the value text marks the current position. Each onDraw first recomputes indicatorX from
 * currentValue, textList, topViewIndex and the measured width, and the fill and indicator then
 * read it. The setters only store values and invalidate, so they can be called in any order.
 */
package com.ixdelix.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ixdelix.app.R.styleable
import com.ixdelix.commonlibrary.util.DensityUtils
import com.dratavan.android.lib.extension.orDefault
import com.hyphenate.easeui.R

/**
 * 分段进度条：按区域着色，并用三角指示器标出当前值
 */
class HealthStatusView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defValue: Int = 0
) : View(context, attr, defValue) {
    private var showLabels = true


    private val mPaintDelegate: Paint by lazy { Paint() }
    private val mTextPaintDelegate: Paint by lazy { Paint() }

    /**
     * Bar thickness in pixels; half of it is both the corner radius and the overlap that hides the
     * inner ends of the first and last areas.
     */
    private var barHeight = DensityUtils.dp2px(context, 10f)
    private var areaCount = 0
    private var backgroundColor = Color.parseColor("#F7F7F7")
    /**
     * Top edge of the bar in pixels, 40 unless set by an attribute. The triangle reaches 20dp
     * above it and the value text baseline sits 25dp above it, so it needs room for both.
     */
    private var barTop = 0f
    private val mRectFDelegate: RectF by lazy { RectF() }

    private var areaColors: IntArray = intArrayOf()
    /**
     * Numeric boundary labels: entry i labels the boundary after area i, and entries are parsed
     * with toFloat, so non-numeric text throws while drawing.
     */
    private var textList: ArrayList<String> = arrayListOf()
    private var valueText = ""
    private var indicatorX = 0f
    private var currentValue = "0"

    /**
     * Index of the area that holds currentValue. It selects the indicator color and the label the
     * position is measured from; values above textList.size throw in updateIndicatorPosition.
     */
    private var topViewIndex = 0
    private var fillMode=false

    init {
        attr?.let {
            val ta = context.obtainStyledAttributes(it, styleable.HealthStatusView)
            showLabels = ta.getBoolean(styleable.HealthStatusView_showLabels, true)
            barTop = ta.getDimension(styleable.HealthStatusView_barTop,40f)
            fillMode = ta.getBoolean(styleable.HealthStatusView_fillBackground, false)
            ta.recycle()
        }
    }

    private fun drawAreaBackgrounds(canvas: Canvas) {
        // Area width uses integer division, so a width of 1003 with 4 areas gives 250px areas
        // ending at 1000, leaving 3px of plain track.
        if (areaCount > 0) {

            mPaintDelegate.reset()
            mPaintDelegate.color = areaColors.firstOrNull().orDefault(Color.GRAY)
            // Extends half a bar height past its boundary so that its rounded right end is covered
            // by the area drawn next to it, giving a square join.
            canvas.drawRoundRect(
                RectF(
                    0f,
                    barTop,
                    (measuredWidth / areaCount).toFloat() + barHeight / 2,
                    barTop + barHeight,
                ),
                barHeight / 2f, barHeight / 2f, mPaintDelegate
            )


            mPaintDelegate.reset()
            mPaintDelegate.color = areaColors.lastOrNull().orDefault(Color.GRAY)
            // Mirrors the first area: it starts half a bar height before the last boundary and
            // keeps its rounded right end.
            canvas.drawRoundRect(
                RectF(
                    (measuredWidth / areaCount * (areaCount - 1)).toFloat() - barHeight / 2,
                    barTop,
                    measuredWidth / areaCount * (areaCount).toFloat(),
                    barTop + barHeight,
                ),
                barHeight / 2f, barHeight / 2f, mPaintDelegate
            )
        }

    }

    private fun drawDividers(canvas: Canvas) {
        for (i in 0 until areaCount) {
            // Middle areas are square rectangles drawn over the overlaps left by
            // drawAreaBackgrounds, so this must run after it.
            if (i == 0 || i == (areaCount - 1)) continue


            mPaintDelegate.reset()
            if (areaColors.size > i) {
                mPaintDelegate.color = areaColors[i]
            }
            canvas.drawRect(
                RectF(
                    measuredWidth / areaCount * (i).toFloat(),
                    barTop,
                    measuredWidth / areaCount * (i + 1).toFloat(),
                    barTop + barHeight,
                ),
                mPaintDelegate
            )
        }
    }

    private fun drawScaleLines(canvas: Canvas) {
        for (i in 0 until areaCount) {
            // Only the areaCount − 1 inner boundaries get a tick and a label.
            if (i == (areaCount - 1)) continue

            mPaintDelegate.reset()
            mPaintDelegate.color = Color.WHITE
            mPaintDelegate.style = Paint.Style.STROKE
            mPaintDelegate.strokeWidth = DensityUtils.toPixels(context, 6f).toFloat()
            mPaintDelegate.isAntiAlias = true
            canvas.drawLine(
                (measuredWidth / areaCount * (i + 1)).toFloat(),
                barTop,
                (measuredWidth / areaCount * (i + 1)).toFloat(),
                barTop + barHeight,
                mPaintDelegate
            )


            // Label i is centered on boundary i + 1, 15dp below the bar.
            if (textList.size > i) {
                mTextPaintDelegate.textSize = DensityUtils.dp2px(context, 12f).toFloat()
                mTextPaintDelegate.isAntiAlias = true
                mTextPaintDelegate.color = ContextCompat.getColor(context, R.color.b_color_gray_l_6)
                mTextPaintDelegate.textAlign = Paint.Align.CENTER
                canvas.drawText(
                    textList[i],
                    (measuredWidth / areaCount * (i + 1)).toFloat(),
                    barTop + barHeight + DensityUtils.dp2px(context, 15f),
                    mTextPaintDelegate
                )
            }
        }
    }

    //绘制指示器
    private fun drawIndicator(canvas: Canvas) {
        // Downward triangle with its tip 10dp above the bar at indicatorX and a 14dp-wide base
        // 20dp above the bar.
        val path = Path()
        path.moveTo(indicatorX, barTop - DensityUtils.dp2px(context, 10f))
        path.lineTo(
            indicatorX - DensityUtils.dp2px(context, 7f),
            barTop - DensityUtils.dp2px(context, 20f)
        )
        path.lineTo(
            indicatorX + DensityUtils.dp2px(context, 7f),
            barTop - DensityUtils.dp2px(context, 20f)
        )
        path.lineTo(indicatorX, barTop - DensityUtils.dp2px(context, 10f))
        mPaintDelegate.reset()
        // Uses the color of its area, falling back to the first color, then gray.
        if (areaColors.size > topViewIndex) {
            mPaintDelegate.color = areaColors[topViewIndex]
        } else {
            mPaintDelegate.color = areaColors.firstOrNull().orDefault(Color.GRAY)
        }
        mPaintDelegate.isAntiAlias = true
        mPaintDelegate.style = Paint.Style.FILL
        canvas.drawPath(path, mPaintDelegate)



        if (showLabels) {

            mTextPaintDelegate.reset()
            mTextPaintDelegate.textSize = DensityUtils.dp2px(context, 12f).toFloat()
            mTextPaintDelegate.isAntiAlias = true
            mTextPaintDelegate.textAlign = Paint.Align.LEFT
            mTextPaintDelegate.color = ContextCompat.getColor(context, R.color.b_color_gray_l_4)
            // Fixed end labels: one left-aligned at x 0 and one right-aligned at the full width,
            // on the tick labels' baseline.
            canvas.drawText(
                "低",
                0f,
                barTop + barHeight + DensityUtils.dp2px(context, 15f),
                mTextPaintDelegate
            )


            mTextPaintDelegate.reset()
            mTextPaintDelegate.textSize = DensityUtils.dp2px(context, 12f).toFloat()
            mTextPaintDelegate.isAntiAlias = true
            mTextPaintDelegate.textAlign = Paint.Align.RIGHT
            mTextPaintDelegate.color = ContextCompat.getColor(context, R.color.b_color_gray_l_4)
            canvas.drawText(
                "高",
                measuredWidth.toFloat(),
                barTop + barHeight + DensityUtils.dp2px(context, 15f),
                mTextPaintDelegate
            )


            mTextPaintDelegate.reset()
            mTextPaintDelegate.textSize = DensityUtils.dp2px(context, 14f).toFloat()
            mTextPaintDelegate.typeface = Typeface.DEFAULT_BOLD
            mTextPaintDelegate.isAntiAlias = true
            mTextPaintDelegate.textAlign = Paint.Align.CENTER
            // Without a color for topViewIndex, the value text keeps the reset paint's color.
            if (areaColors.size > topViewIndex) {
                mTextPaintDelegate.color = areaColors[topViewIndex]
            }
            canvas.drawText(
                valueText,
                indicatorX,
                barTop - DensityUtils.dp2px(context, 25f),
                mTextPaintDelegate
            )
        }


    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The grey track spans the full width and shows wherever no area is drawn.
        mRectFDelegate.set(0f, barTop, measuredWidth.toFloat(), barTop + barHeight)
        //显示全部进度条
        mPaintDelegate.color = backgroundColor
        canvas.drawRoundRect(mRectFDelegate, barHeight / 2f, barHeight / 2f, mPaintDelegate)

        // Must run before the fill and the indicator, which both read indicatorX; if its guard
        // fails, the previous indicatorX (initially 0) is kept.
        updateIndicatorPosition()

        if (!fillMode) {
            drawAreaBackgrounds(canvas)
            drawDividers(canvas)
        } else {
            drawFilledProgress(canvas)
        }

        drawScaleLines(canvas)
        drawIndicator(canvas)


    }

    @JvmOverloads
    fun setAreaColors(areaCount: Int, areaColors: IntArray) {
        this.areaCount = areaCount
        this.areaColors = areaColors
        invalidate()
    }

    /**
     * 设置当前值
     */
    @JvmOverloads
    fun setCurrentValue(currentValue: String) {
        this.currentValue = currentValue
        invalidate()
    }

    /**
     * 设置标尺
     */
    @JvmOverloads
    fun setTextList(textList: ArrayList<String>, valueText: String = "", topViewIndex: Int = 0) {
        // A topViewIndex equal to textList.size means the value lies past the last label.
        this.valueText = valueText
        this.textList = textList
        this.topViewIndex = topViewIndex
        invalidate()
    }

    // 填充进度条
    private fun drawFilledProgress(canvas: Canvas) {
        mPaintDelegate.reset()
        mPaintDelegate.color = areaColors.firstOrNull().orDefault(Color.GRAY)
        // The fill runs from 0 to indicatorX in the first color, rounded at both ends.
        canvas.drawRoundRect(
            RectF(
                0f,
                barTop,
                indicatorX,
                barHeight + barTop,
            ),
            barHeight / 2f, barHeight / 2f, mPaintDelegate
        )
    }

    // 位置计算
    private fun updateIndicatorPosition() {
        if (areaCount > 0 && textList.size > 1) {
            val areaWidth = measuredWidth / areaCount
            // Pixels per value unit, taken from the gap between the first two labels in both
            // branches; with exactly two labels, first-to-last is that same gap.
            val textListSize = if (textList.size > 2) {
                areaWidth / (textList[1].toFloat() - textList[0].toFloat())
            } else {
                areaWidth / (textList.last().toFloat() - textList.first().toFloat())
            }
            // Past the last label, the position is measured forward from the last labeled boundary
            // and capped 10dp from the right edge. Example: width 900 and 3 areas (300px each),
            // with labels 5 and 10, give 60px per unit; topViewIndex 2 and value 12 then give 600
            // + 2 × 60 = 720.
            if (textList.size == topViewIndex) {
                indicatorX =
                    areaWidth * topViewIndex + (currentValue.toFloat() - textList[topViewIndex - 1].toFloat()) * textListSize
                if (indicatorX > measuredWidth - DensityUtils.dp2px(context, 10f)) {
                    indicatorX = (measuredWidth - DensityUtils.dp2px(context, 10f)).toFloat()
                }
            } else {
                // Otherwise the position is measured back from the boundary labeled
                // textList[topViewIndex], shifted left by toPixels(6), with a floor of 10dp. With
                // the same numbers, topViewIndex 1 and value 8 give 600 − 2 × 60 = 480 before the
                // shift.
                indicatorX =
                    areaWidth * (topViewIndex + 1) - (textList[topViewIndex].toFloat() - currentValue.toFloat()) * textListSize - DensityUtils.toPixels(
                        context,
                        6f
                    )
                if (indicatorX < DensityUtils.dp2px(context, 10f)) {
                    indicatorX = DensityUtils.dp2px(context, 10f).toFloat()
                }
            }
        }
    }

}
