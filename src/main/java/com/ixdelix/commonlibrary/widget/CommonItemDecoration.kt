/*
 * Puts a gap of dividerHeight below each RecyclerView item and fills it with the common line
 * color. No divider is painted under the last adapter item, though its gap is still reserved.
 */
package com.ixdelix.commonlibrary.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.R

class CommonItemDecoration(private val dividerHeight: Int) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Sets left, top and right to 0 and bottom to dividerHeight, reserving space under every
        // item.
        outRect[0, 0, 0] = dividerHeight
    }

    init {
        dividerPaint.color = ContextCompat.getColor(App.getAppContext(), R.color.common_line)
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        // Runs one index past the last child; getChildAt returns null there, so that pass is
        // skipped.
        for (i in 0..childCount) {
            val childAt = parent.getChildAt(i) ?: continue
            // Compares with the adapter's last position, so only the final item in the whole list
            // has no divider painted.
            if (parent.getChildAdapterPosition(childAt) != state.itemCount - 1) {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val top = childAt.bottom
                val bottom = childAt.bottom + dividerHeight
                val rect = Rect(left, top, right, bottom)
                //填充整个Item底部间隔
                c.drawRect(rect, dividerPaint)
            }
        }
    }

}
