/*
 * An ImageView whose width is its measured height times radio, capped at the width the parent
 * offers unless that width is unspecified.
 */
package com.ixdelix.communitymodule.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 高度固定、宽度按图片宽高比 [radio] 算出的图片（不超过可用宽度）
 */
class AutoWidthImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    var radio: Float = 1f
        set(value) {
            field = value
            // Remeasures so the new ratio takes effect.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A zero or negative radio keeps the width that AppCompatImageView measured.
        if (radio <= 0f) return
        var width = (measuredHeight * radio).toInt()
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // For example, height 200 and radio 1.5 give 300; an AT_MOST or EXACTLY limit of 250
            // cuts that to 250.
            width = width.coerceAtMost(MeasureSpec.getSize(widthMeasureSpec))
        }
        setMeasuredDimension(width, measuredHeight)
    }
}
