/*
 * Adds a band offset pixels tall above or below each RecyclerView item, depending on
 * decorationType, and fills it with paint across the list's padded width. getItemOffsets reserves
 * the space and onDraw paints into it. With decorationType null, both fall back to the default: no
 * extra space and nothing drawn.
 */
package com.ixdelix.commonlibrary.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemDecoration : RecyclerView.ItemDecoration() {

    enum class DecorationType{
        TypeTop,TypeBottom
    }

    private var offset = 0
    private var decorationType : DecorationType? = null
    private lateinit var paint : Paint


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (decorationType == null){
            super.getItemOffsets(outRect, view, parent, state)
        }else{
            when(decorationType){
                DecorationType.TypeTop -> outRect.top = offset
                DecorationType.TypeBottom -> outRect.bottom = offset
                else -> {}
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        for (i in 0..childCount) {
            val childAt = parent.getChildAt(i)
            // The null check skips any index that has no child attached.
            if (null != childAt) {
                val top = childAt.top.toFloat()
                val bottom = childAt.bottom.toFloat()
                val left = parent.paddingLeft.toFloat()
                val right = parent.width - parent.paddingRight.toFloat()


                if (null != decorationType){

                    when (decorationType) {
                        DecorationType.TypeTop -> {
                            // Example: with offset 10 and a child whose top is 200, this fills y
                            // 190 to 200, the gap reserved by getItemOffsets; paint is lateinit,
                            // so it has to be assigned before this runs.
                            canvas.drawRect(left, top - offset, right, top, paint)
                        }
                        DecorationType.TypeBottom -> {
                            canvas.drawRect(left, bottom, right, bottom + offset, paint)
                        }
                        else -> {}
                    }
                }
            }
        }
    }


}
