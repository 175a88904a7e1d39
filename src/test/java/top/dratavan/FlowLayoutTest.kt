/*
 * Checks that FlowLayout wraps its children into rows by width. It measures them at an exact 350
 * px width with unbounded height, lays them out, and then reads each child's left and top.
 */
package top.dratavan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import top.dratavan.flowlayout.FlowLayout

@RunWith(RobolectricTestRunner::class)
class FlowLayoutTest {
    @Test
    fun childrenWrapIntoRowsThatFitTheWidth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flow = FlowLayout(activity)
        val children = List(5) { View(activity) }
        flow.setAllViews(children)
        // Each child's params are set after setAllViews: 100 px wide plus a 10 px right margin.
        // Because the margin applies only on the right, the first child starts at 0.
        children.forEach { it.layoutParams = ViewGroup.MarginLayoutParams(100, 40).apply { rightMargin = 10 } }

        flow.measure(View.MeasureSpec.makeMeasureSpec(350, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        flow.layout(0, 0, 350, flow.measuredHeight)

        // 110 px per child: three fit in 350 px, the other two start a second row
        assertEquals(listOf(0, 110, 220, 0, 110), children.map { it.left })
        assertEquals(listOf(0, 0, 0, 40, 40), children.map { it.top })
        // Two rows of 40 px children give 80 px, since no vertical margins are set.
        assertEquals(80, flow.measuredHeight)
    }
}
