/*
 * Applies one typeface to text both when it is measured and when it is drawn, so layout widths
 * match the rendered glyphs.
 */
package com.ixdelix.peripheral.wristbandmodule.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
