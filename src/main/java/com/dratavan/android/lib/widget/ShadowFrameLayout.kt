/*
 * Pads its content inward by the shadow radius and, in onDraw, paints a rounded card inset by the
 * same radius with a paint shadow layer, before its children are drawn.
 */
package com.dratavan.android.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout that draws a soft shadow around a rounded card behind its children.
 * The shadow takes the padding area: [shadowRadius] is added to the padding on every side.
 */
class ShadowFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val shadowColor: Int
    private val shadowRadius: Float
    private val cornerRadius: Float
    private val cardColor: Int

    /** Opacity of the shadow, 0 (none) to 255. */
    var shadowAlpha: Int = 0
        set(value) {
            // Clamped: 300 becomes 255, and -5 becomes 0.
            field = value.coerceIn(0, 255)
            invalidate()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowFrameLayout)
        shadowColor = ta.getColor(R.styleable.ShadowFrameLayout_sfl_shadowColor, Color.BLACK)
        shadowRadius = ta.getDimension(R.styleable.ShadowFrameLayout_sfl_shadowRadius, 6 * resources.displayMetrics.density)
        cornerRadius = ta.getDimension(R.styleable.ShadowFrameLayout_sfl_cornerRadius, 8 * resources.displayMetrics.density)
        cardColor = ta.getColor(R.styleable.ShadowFrameLayout_sfl_cardColor, Color.WHITE)
        // Set through the setter, so the XML value is clamped too.
        shadowAlpha = ta.getInt(R.styleable.ShadowFrameLayout_sfl_shadowAlpha, 40)
        ta.recycle()
        // Truncated: the default 6 dp at density 2.75 is 16.5 px, so 16 px is added on each side.
        val pad = shadowRadius.toInt()
        setPadding(paddingLeft + pad, paddingTop + pad, paddingRight + pad, paddingBottom + pad)
        // ViewGroups skip onDraw by default; without this, the card and shadow would not be
        // painted.
        setWillNotDraw(false)
        // Shadow layers on shapes are not drawn by hardware acceleration before API 28, hence
        // software rendering.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)
        paint.color = cardColor
        val color = Color.argb(shadowAlpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor))
        // Radius 0 clears the layer when alpha is 0; the shadow falls a third of the radius down,
        // e.g. 5.5 px for a 16.5 px radius.
        paint.setShadowLayer(if (shadowAlpha > 0) shadowRadius else 0f, 0f, shadowRadius / 3, color)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }
}
