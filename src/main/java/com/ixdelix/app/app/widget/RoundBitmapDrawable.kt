/*
 * Paints a bitmap as a circle framed by two concentric rings, all laid out from the bounds the
 * host assigns. onBoundsChange records those bounds and drops the cached scaled copy. The next
 * draw then rescales the source to the diameter left after insetting by border plus shadow width.
 * draw fills that inner square through a BitmapShader as a rounded rect, then strokes the border
 * ring just outside it and the shadow ring at the outer edge. setAlpha and setColorFilter reach
 * both paints and request a redraw.
 */
package com.ixdelix.app.app.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.ColorUtils

/**
 * Draws a bitmap clipped to a circle, surrounded by a border ring and an outer shadow ring.
 */
class RoundBitmapDrawable constructor(centerBitmap: Bitmap) : Drawable() {

    /**
     * Kept so that each bounds change rescales from the original bitmap rather than from an
     * earlier scaled copy.
     */
    private var sourceBitmap = centerBitmap

    /**
     * Shared by both rings; draw resets its color, alpha and stroke width before each ring, so the
     * 3dp width set here is replaced on every draw.
     */
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = CommonUtils.dpToPx(3).toFloat()
    }

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Cache of sourceBitmap at the inner diameter; null means draw must rebuild it.
     */
    private var scaledBitmap: Bitmap? = null

    private var borderWidth = CommonUtils.dpToPx(5)

    private var shadowWidth = CommonUtils.dpToPx(10)

    private val shaderMatrix: Matrix = Matrix()

    private val bounds: RectF = RectF()

    private var tileModeX: Shader.TileMode = Shader.TileMode.CLAMP

    private var tileModeY: Shader.TileMode = tileModeX

    /**
     * Border ring color; drawAlpha further scales its alpha at draw time.
     */
    private var borderColor: Int = ColorUtils.withAlpha(Color.WHITE, 180)

    /**
     * Last value given to setAlpha, 0..255, used to scale the alpha of both ring colors.
     */
    private var drawAlpha: Int = 255

    /**
     * Scales width and height separately to targetSize, so the result is always square and a
     * non-square source is stretched; filtering is on.
     */
    fun scaleBitmap(bgimage: Bitmap, targetSize: Float): Bitmap {
        val width = bgimage.width
        val height = bgimage.height
        val matrix = Matrix()
        matrix.postScale(targetSize / width, targetSize / height)
        return Bitmap.createBitmap(bgimage, 0, 0, width, height, matrix, true)
    }

    /**
     * Pixels; only read by the next draw.
     */
    fun setBorderWidth(int: Int) {
        borderWidth = int
    }

    fun setShadowWidth(int: Int) {
        shadowWidth = int
    }

    override fun draw(canvas: Canvas) {
        shaderMatrix.reset()

        val borderPivotX = borderWidth / 2f
        val borderPivotY = borderWidth / 2f

        // the image sits inside both rings
        val tranlateXShadow = (borderWidth + shadowWidth).toFloat()
        val tranlateYShadow = (borderWidth + shadowWidth).toFloat()

        shaderMatrix.setTranslate(borderPivotX, borderPivotY)

        val boundsRect = RectF(bounds)
        // Example: 200x200 bounds with border 10 and shadow 20 px inset by 30 to a 140x140 inner
        // square. The image circle has radius 70, the border ring is centred at 75 and spans 70 to
        // 80, and the shadow ring is centred at 90 and spans 80 to 100, so the three bands meet
        // edge to edge.
        boundsRect.inset(tranlateXShadow, tranlateYShadow)

        // the scaled bitmap is created once per bounds, sized to the inner width
        if (scaledBitmap == null)
            scaledBitmap = scaleBitmap(sourceBitmap, boundsRect.width())

        val shader = BitmapShader(scaledBitmap!!, tileModeX, tileModeY)

        // The shader is offset by half the border width only when both tile modes are CLAMP, which
        // is what both fields hold here.
        if (tileModeX === Shader.TileMode.CLAMP && tileModeY === Shader.TileMode.CLAMP) shader.setLocalMatrix(shaderMatrix)

        fillPaint.shader = shader

        canvas.save()

        // Translating the canvas lets the inner rect start at 0,0; save and restore keep the
        // translation off the rings drawn afterwards.
        canvas.translate(tranlateXShadow, tranlateYShadow)

        val scaleRect = RectF(0f, 0f, boundsRect.width(), boundsRect.height())
        // The corner radii are half the full bounds, larger than half the inner square, so the
        // rounded rect is drawn as a circle.
        canvas.drawRoundRect(scaleRect, bounds.width() / 2, bounds.height() / 2, fillPaint)
        canvas.restore()

        if (borderWidth != 0) {
            borderPaint.color = borderColor
            // Alpha comes from borderColor, which was just set, and is then scaled by drawAlpha;
            // for example, 180 at drawAlpha 128 gives 90.
            borderPaint.alpha = borderPaint.alpha * drawAlpha / 255
            borderPaint.strokeWidth = borderWidth.toFloat()
            canvas.drawCircle(bounds.width() / 2, bounds.height() / 2, bounds.width() / 2 - shadowWidth - borderWidth / 2, borderPaint)
        }

        if (shadowWidth != 0) {
            // The shadow ring uses a fainter fixed white instead of borderColor, also scaled by
            // drawAlpha.
            borderPaint.color = ColorUtils.withAlpha(Color.WHITE, 80)
            borderPaint.alpha = borderPaint.alpha * drawAlpha / 255
            borderPaint.strokeWidth = shadowWidth.toFloat()
            canvas.drawCircle(bounds.width() / 2, bounds.height() / 2, bounds.width() / 2 - shadowWidth / 2, borderPaint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
        // New bounds change the inner diameter, so draw rebuilds the scaled copy lazily.
        scaledBitmap = null
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        fillPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        borderPaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
    }

    override fun getOpacity(): Int {
        // Reported as translucent because the corners outside the circle stay unpainted and the
        // rings are partly transparent.
        return PixelFormat.TRANSLUCENT
    }
}
