/*
 * Draws a solid divider under each list row except the one at the last adapter position, in the
 * common_line color read through the application context. getItemOffsets reserves the gap and
 * onDraw paints into it.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.R

/**
 *@ClassName:   BottomItemSelectRecyclerDecoration
 */
class BottomItemSelectRecyclerDecoration(private val dividerHeight: Int) : RecyclerView.ItemDecoration() {

    val paint = Paint()

    init {
        val context = App.getAppContext()
        paint.color = context.resources.getColor(R.color.common_line)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Space is reserved below every row, the last one included, so the last row keeps an
        // unpainted gap.
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0..parent.childCount) {
            val child = parent.getChildAt(i)
            // Example: with dividerHeight 1 and a child bottom at 120, the rectangle spans y 120
            // to 121 between the left and right paddings.
            if (child != null && parent.getChildAdapterPosition(child) != state.itemCount - 1) {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val top = child.bottom
                val bottom = child.bottom + dividerHeight
                c.drawRect(Rect(left, top, right, bottom), paint)
            }
        }
    }

}
