/*
 * Spaces and draws the theme's list divider around grid cells of a RecyclerView. getItemOffsets
 * reserves room on the right and bottom of each item, sized to the divider's intrinsic width and
 * height, and drops the right gap for items that isLastColumn flags. onDraw then fills that room:
 * drawHorizontal paints a strip above the first span of children and below every child, and
 * drawVertical paints a strip to the right of every child. The divider drawable is read once in
 * init and reused for every bound and draw call.
 */
package com.ixdelix.caloriemodule.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CalorieRecommendDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The divider comes from the current theme's android.R.attr.listDivider, so its look and its
     * intrinsic size follow the Context passed in.
     */
    private val attrs = intArrayOf(android.R.attr.listDivider)
    private var mDivider: Drawable

    init {
        val a = context.obtainStyledAttributes(attrs)
        mDivider = a.getDrawable(0)
        // The TypedArray must be recycled after reading so it can be reused, and the drawable is
        // kept in mDivider.
        a.recycle()
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        // With no attached children there is nothing to draw, so both loops are skipped.
        if (childCount == 0) return
        val spanCount = getSpanCount(parent)
        // The first spanCount attached children get a strip along their top edge; with spanCount 3
        // these are children 0, 1 and 2. When getSpanCount returns -1, this loop does not run at
        // all.
        for (i in 0 until spanCount) {
            val child = parent.getChildAt(i)
            if (child != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams

                var left = child.left - params.leftMargin
                // Right is widened by the divider width so the strip also covers the corner where
                // it meets the vertical strip drawn by drawVertical.
                var right = child.right + params.rightMargin + mDivider.intrinsicWidth
                var top = child.top + params.topMargin
                var bottom = top + mDivider.intrinsicHeight
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (child != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val left = child.left - params.leftMargin
                val right = child.right + params.rightMargin + mDivider.intrinsicWidth
                // The strip starts just below the child's bottom margin, inside the bottom offset
                // that getItemOffsets reserved.
                val top = child.bottom + params.bottomMargin
                val bottom = top + mDivider.intrinsicHeight
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }

    /**
     * Draws a vertical strip the full height of each attached child, including its top and bottom
     * margins, in the right-hand gap left by getItemOffsets.
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (child != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.top - params.topMargin
                val bottom = child.bottom + params.bottomMargin
                val left = child.right + params.rightMargin
                val right = left + mDivider.intrinsicWidth
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }

    /**
     * 判断是不是最后一列
     */
    private fun isLastColumn(parent: RecyclerView, pos: Int, spanCount: Int, childCount: Int): Boolean {
        // For a grid, or a vertical staggered grid, a position ends a column when (pos + 1) %
        // spanCount == 0; with span 3, positions 2, 5 and 8 qualify. For a horizontal staggered
        // grid, the check is pos >= childCount - childCount % spanCount; with 10 items and span 3,
        // only position 9 qualifies. Any other layout manager gets false.
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边分割线
                return true
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边分割线
                    return true
                }
            } else {
                if (pos >= childCount - childCount % spanCount) {// 如果是最后一行
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns -1 for layout managers that are not grids, so callers must tolerate a non-positive
     * span.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        return when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanCount
            }
            is StaggeredGridLayoutManager -> {
                layoutManager.spanCount
            }
            else -> -1
        }
    }

    /**
     * 判断是否是最后一排
     */
    private fun isLastRaw(parent: RecyclerView, pos: Int, spanCount: Int, childCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            if (pos >= childCount - childCount % spanCount) // 如果是最后一行
                return true
        } else if (layoutManager is StaggeredGridLayoutManager) {
            if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - childCount % spanCount) {// 如果是最后一行
                    return true
                }

            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列
                    return true
                }
            }
        }
        return false
    }

    /**
     * childCount here is the adapter's item count rather than the number of attached views, and it
     * is 0 when no adapter is set. Example: with span 3, item 4 gets a right and bottom gap, while
     * item 5 gets only a bottom gap.
     */
    override fun getItemOffsets(outRect: Rect, i: Int, parent: RecyclerView) {
        val spanCount = getSpanCount(parent)
        val childCount = parent.adapter?.itemCount ?: 0
        //是否是当前行的最后一个，最后一个右边不留分割线
        if (isLastColumn(parent, i, spanCount, childCount)) {
            //最后一列
            outRect.set(0, 0, 0, mDivider.intrinsicHeight)
        } else {
            outRect.set(0, 0, mDivider.intrinsicWidth, mDivider.intrinsicHeight)
        }
    }

    /**
     * Horizontal strips are drawn before vertical ones, so where they overlap the vertical strip
     * is drawn on top.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawHorizontal(c, parent)
        drawVertical(c, parent)
    }
}
