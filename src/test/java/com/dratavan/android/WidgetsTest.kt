/*
 * Robolectric tests of two widget helpers: RoundTextView building its GradientDrawable background
 * from attributes and from its delegate, and clickWithTrigger dropping clicks by elapsed time on
 * Robolectric's settable system clock.
 */
package com.dratavan.android

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.dratavan.android.lib.extension.clickWithTrigger
import com.dratavan.android.lib.widget.R
import com.dratavan.android.lib.widget.roundview.RoundTextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun roundTextViewDrawsItsAttributesAndTakesNewColours() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rv_backgroundColor, "#FF0000")
            .addAttribute(R.attr.rv_strokeWidth, "2px")
            .addAttribute(R.attr.rv_isRadiusHalfHeight, "true")
            .build()
        val view = RoundTextView(activity, attrs)
        // Measured and laid out at 200x60, since the half-height radius depends on the view's
        // height.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 60)

        val background = view.background as GradientDrawable
        assertEquals(Color.RED, background.color!!.defaultColor)
        // Half of 60 gives 30 px on every corner; cornerRadii holds an x,y pair for each of the
        // four corners.
        assertArrayEquals(FloatArray(8) { 30f }, background.cornerRadii, 0f)

        // A colour set on the delegate reaches the background without a new layout.
        view.delegate.backgroundColor = Color.BLUE
        assertEquals(Color.BLUE, (view.background as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun clickWithTriggerDropsRepeatedClicksInsideItsInterval() {
        val view = View(activity)
        var clicks = 0
        view.clickWithTrigger(600) { clicks++ }

        view.performClick()
        // Same instant, so this click is dropped.
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(599))
        // 599 ms after the counted click is still inside the 600 ms interval.
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        // Exactly 600 ms after the first click it passes, which also shows dropped clicks do not
        // restart the interval.
        view.performClick()
        assertEquals(2, clicks)
    }
}
