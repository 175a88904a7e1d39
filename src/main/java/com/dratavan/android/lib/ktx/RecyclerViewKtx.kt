/*
 * RecyclerView setup: a vertical linear or a grid layout manager, and two private item
 * decorations, one reserving and painting a divider and one reserving a gap, both after every item
 * but the last. Each divider or space call adds a new decoration, so calling one twice adds the
 * gaps together.
 */
package com.dratavan.android.lib.ktx

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Line of [height] px in [color] below every item but the last. */
private class DividerDecoration(@ColorInt color: Int, private val height: Int) : RecyclerView.ItemDecoration() {
    /**
     * Made once per decoration and reused on every draw.
     */
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION covers views whose adapter position is not known, such as a removed item
        // still animating out.
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get the bottom gap and position 4 does not.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only children on screen are visited; their gaps were reserved by getItemOffsets.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips the same cases getItemOffsets leaves without a gap, so no line is painted over
            // the next item.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // The line fills the reserved gap, from the child's bottom edge down height px.
            val top = child.bottom.toFloat()
            // Spans the parent's width inside its left and right padding.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}

/** Gap of [horizontal] px after and [vertical] px below every item but the last. */
private class SpaceDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Same last-item rule as the divider: with 3 items, positions 0 and 1 get the gap.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            // Right and bottom gaps are set together, whatever the list orientation.
            outRect.right = horizontal
            outRect.bottom = vertical
        }
    }
}

fun RecyclerView.linear() {
    // LinearLayoutManager defaults to a vertical, not reversed list.
    layoutManager = LinearLayoutManager(context)
}

fun RecyclerView.initLinear() = linear()

/**
 * Adds a decoration on every call rather than replacing an earlier one.
 */
fun RecyclerView.divider(@ColorInt color: Int, height: Int) = addItemDecoration(DividerDecoration(color, height))

fun RecyclerView.addItemDivider(@ColorInt color: Int, height: Int) = divider(color, height)

fun RecyclerView.oneDivider(@ColorInt color: Int, height: Int) = divider(color, height)

fun RecyclerView.pathDraw(@ColorInt color: Int, height: Int) = divider(color, height)

/**
 * Both gaps go after each item, none before the first.
 */
fun RecyclerView.itemSpace(horizontal: Int, vertical: Int) = addItemDecoration(SpaceDecoration(horizontal, vertical))

fun RecyclerView.setSpace(horizontal: Int, vertical: Int) = itemSpace(horizontal, vertical)

/** For a horizontal list: [vertical] px below and [space] px between items. */
fun RecyclerView.addHorizontalItemDecoration(vertical: Int, space: Int) = itemSpace(space, vertical)

object RecyclerViewExt {
    fun setGridLayout(recyclerView: RecyclerView, spanCount: Int) {
        // Vertical grid with spanCount columns; replaces any layout manager already set.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }
}
