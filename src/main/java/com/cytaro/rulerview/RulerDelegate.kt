/*
 * Holds the ruler's whole configuration: value range, step, tick and text sizes and colours, the
 * base line and the layout model, plus the minimum fling velocity. applyAttributes reads the
 * RulerView styleable once and turns the dp and sp defaults held in the fields into pixels. It
 * must run before any paint is first read, because each paint is built lazily from whatever field
 * values exist at that moment. Most fields have private setters, so outside code can change only
 * the value range, default value and unit after that.
 */
package com.cytaro.rulerview

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewConfiguration

class RulerDelegate {

    // 最小手指快速滑动后释放的速度
    var minFlingVelocity = 0
        /**
         * Stays 0 until applyAttributes copies in the system's scaled minimum fling velocity, in
         * pixels per second.
         */
        private set

    // 圆环Model(指半径)
    var circularRadius = 0
        /**
         * Starts at 0 dp, and dpToPx returns 0 for 0, so it stays 0 px unless circularRadius is
         * set in XML.
         */
        private set

    // 最小值
    var minValue = 0f
    // 最大值
    var maxValue = 500f
    // 默认选中值
    var defaultValue = (maxValue - minValue) / 2.0f

    // 每个刻度单位
    var unit = 1f

    // 基础尺线
    private var baseLineWidth = 0
    var baseLineMargin = 0
        private set
    /**
     * True only when the base line width read in applyAttributes is non-zero, so leaving
     * baseLineWidth unset disables the base line.
     */
    var isBaseLineEnabled = false
        private set

    // 默认颜色
    private val defaultColor = Color.parseColor("#000000")

    // 标尺刻度显示和基础尺线放置模式
    var model = RuleModel.HORIZONTAL_BOTTOM
        private set

    // 刻度间距宽
    var lineSpaceWidth = 5
        /**
         * This and the following sizes hold dp values (text size holds sp) until applyAttributes
         * replaces them with pixel values.
         */
        private set

    // 尺线
    var maxLineHeight = 10
        private set
    private var maxLineWidth = 3
    private var maxLineColor = defaultColor

    var middleLineHeight = 8
        private set
    private var middleLineWidth = 2
    private var middleLineColor = defaultColor

    var minLineHeight = 5
        private set
    private var minLineWidth = 1
    private var minLineColor = defaultColor

    var selectedLineHeight = 12
        private set
    private var selectedLineWidth = 3
    private var selectedLineColor = defaultColor
    private var selectedLineRound = false

    // 刻度文字margin
    var textMargin = 4
        private set

    // 最大文字大小
    var maxTextSize = 18
        private set
    // 最大文字颜色
    var maxTextColor = defaultColor
        private set
    // 选中文字颜色
    private var selectedTextColor = maxTextColor


    /**
     * Each paint is created on its first access from the current fields, so a later change to a
     * colour or width field does not reach a paint that already exists.
     */
    val maxLinePaint by lazy { createStrokePaint(maxLineColor, maxLineWidth.toFloat()) }
    val middleLinePaint by lazy { createStrokePaint(middleLineColor, middleLineWidth.toFloat()) }
    val minLinePaint by lazy { createStrokePaint(minLineColor, minLineWidth.toFloat()) }
    /**
     * With selectedLineRound set, the selected tick gets rounded ends that reach half the stroke
     * width past its endpoints.
     */
    val selectedLinePaint by lazy {
        createStrokePaint(selectedLineColor, selectedLineWidth.toFloat()).apply {
            if (selectedLineRound) {
                strokeCap = Paint.Cap.ROUND
            }
        }
    }
    /**
     * Forces STROKE style so the base line is drawn as an outline and never filled.
     */
    val baseLinePaint by lazy {
        createStrokePaint(baseLineColor, baseLineWidth.toFloat()).apply {
            style = Paint.Style.STROKE
        }
    }
    /**
     * Centre alignment makes the x passed to drawText the middle of the label rather than its left
     * edge.
     */
    val maxTextPaint by lazy { createTextPaint(maxTextColor, maxTextSize.toFloat()) }


    /**
     * Rounds half up: 5 dp at density 2.0 gives 5 * 2.0 + 0.5 = 10.5, which becomes 10 px.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        if (dp == 0) return 0
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Truncates instead of rounding: 18 sp at a scaled density of 1.75 gives 31.5, which becomes
     * 31 px.
     */
    private fun spToPx(context: Context, sp: Int): Int {
        val r = context.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), r.displayMetrics).toInt()
    }

    private fun createTextPaint(color: Int, textSize: Float): Paint {
        return Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            this.color = color
            this.textSize = textSize
        }
    }

    private fun createStrokePaint(color: Int, strokeWidth: Float): Paint {
        return Paint().apply {
            isAntiAlias = true
            this.color = color
            this.strokeWidth = strokeWidth
        }
    }

    /**
     * Each read falls back to the current field converted to pixels, so a missing attribute keeps
     * the built-in default. The selected text colour falls back to the default colour captured at
     * construction, not to an XML maxTextColor.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView)

        //标尺高
        maxLineHeight = typedArray.getDimensionPixelSize(R.styleable.RulerView_maxLineHeight, dpToPx(context, maxLineHeight))
        middleLineHeight = typedArray.getDimensionPixelSize(R.styleable.RulerView_middleLineHeight, dpToPx(context, middleLineHeight))
        minLineHeight = typedArray.getDimensionPixelSize(R.styleable.RulerView_minLineHeight, dpToPx(context, minLineHeight))
        selectedLineHeight = typedArray.getDimensionPixelSize(R.styleable.RulerView_selectedLineHeight, dpToPx(context, selectedLineHeight))

        //标尺宽
        maxLineWidth = typedArray.getDimensionPixelSize(R.styleable.RulerView_maxLineWidth, dpToPx(context, maxLineWidth))
        middleLineWidth = typedArray.getDimensionPixelSize(R.styleable.RulerView_middleLineWidth, dpToPx(context, middleLineWidth))
        minLineWidth = typedArray.getDimensionPixelSize(R.styleable.RulerView_minLineWidth, dpToPx(context, minLineWidth))
        selectedLineWidth = typedArray.getDimensionPixelSize(R.styleable.RulerView_selectedLineWidth, dpToPx(context, selectedLineWidth))

        //标尺颜色
        maxLineColor = typedArray.getColor(R.styleable.RulerView_maxLineColor, maxLineColor)
        middleLineColor = typedArray.getColor(R.styleable.RulerView_middleLineColor, middleLineColor)
        minLineColor = typedArray.getColor(R.styleable.RulerView_minLineColor, minLineColor)
        selectedLineColor = typedArray.getColor(R.styleable.RulerView_selectedLineColor, selectedLineColor)
        selectedLineRound = typedArray.getBoolean(R.styleable.RulerView_selectedLineRound, selectedLineRound)

        //标尺文字
        maxTextSize = typedArray.getDimensionPixelSize(R.styleable.RulerView_maxTextSize, spToPx(context, maxTextSize))
        maxTextColor = typedArray.getColor(R.styleable.RulerView_maxTextColor, maxTextColor)
        selectedTextColor = typedArray.getColor(R.styleable.RulerView_selectedTextColor, selectedTextColor)

        //标尺属性
        maxValue = typedArray.getFloat(R.styleable.RulerView_maxValue, maxValue)
        minValue = typedArray.getFloat(R.styleable.RulerView_minValue, minValue)
        // maxValue and minValue are read first, so the fallback uses the XML range: with min 100
        // and max 500 the default value is 100 + 400 / 2 = 300.
        defaultValue = typedArray.getFloat(R.styleable.RulerView_defaultValue, minValue + (maxValue - minValue) / 2.0f)
        unit = typedArray.getFloat(R.styleable.RulerView_unit, unit)

        lineSpaceWidth = typedArray.getDimensionPixelSize(R.styleable.RulerView_lineSpaceWidth, dpToPx(context, lineSpaceWidth))
        textMargin = typedArray.getDimensionPixelSize(R.styleable.RulerView_textMargin, dpToPx(context, textMargin))
        circularRadius = typedArray.getDimensionPixelSize(R.styleable.RulerView_circularRadius, dpToPx(context, circularRadius))

        // 标尺基础尺线
        baseLineWidth = typedArray.getDimensionPixelSize(R.styleable.RulerView_baseLineWidth, dpToPx(context, baseLineWidth))
        isBaseLineEnabled = baseLineWidth != 0
        baseLineMargin = typedArray.getDimensionPixelSize(R.styleable.RulerView_baseLineMargin, dpToPx(context, baseLineMargin))
        baseLineColor = typedArray.getColor(R.styleable.RulerView_baseLineColor, baseLineColor)

        //标尺样式
        model = toRuleModel(typedArray.getInt(R.styleable.RulerView_model, model.value))

        // Taken from the context's ViewConfiguration, so the threshold follows the device's
        // density.
        val configuration = ViewConfiguration.get(context)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity

        // The TypedArray is returned to the system here, and no attribute may be read from it
        // after this call.
        typedArray.recycle()
    }

    // 基线颜色
    private var baseLineColor = defaultColor

    /**
     * Maps the XML integer 0 to 7 onto the eight models in order; any other value falls back to
     * HORIZONTAL_BOTTOM.
     */
    private fun toRuleModel(i: Int): RuleModel {
        return when (i) {
            0 -> RuleModel.HORIZONTAL_TOP
            1 -> RuleModel.HORIZONTAL_BOTTOM
            2 -> RuleModel.HORIZONTAL_CIRCULAR_TOP
            3 -> RuleModel.HORIZONTAL_CIRCULAR_BOTTOM
            4 -> RuleModel.VERTICAL_LEFT
            5 -> RuleModel.VERTICAL_RIGHT
            6 -> RuleModel.VERTICAL_CIRCULAR_LEFT
            7 -> RuleModel.VERTICAL_CIRCULAR_RIGHT
            else -> RuleModel.HORIZONTAL_BOTTOM
        }
    }

}
