/*
 * Enables drag and swipe on a RecyclerView through ItemTouchHelper and passes each move or swipe
 * on to a ForWardingItemTouchListener as adapter positions. The allowed directions follow the
 * layout manager, and the last item stays fixed. A touched row is dimmed while selected and
 * restored on release. Long-press drag and swipe stay off until enabled through the setters.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla.model

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ForWardingItemCallBack : ItemTouchHelper.Callback() {

    /**
     * Receives move and swipe results. onMove and onSwiped dereference it with !!, so
     * setTouchListener must be called before any drag or swipe happens.
     */
    private var touchListener: ForWardingItemTouchListener? = null
    private var longPressDragEnabled: Boolean = false
    private var itemViewSwipeEnabled: Boolean = false

    fun setTouchListener(touchListener: ForWardingItemTouchListener) {
        this.touchListener = touchListener
    }

    fun setLongPressDragEnabled(longPressDrag: Boolean) {
        this.longPressDragEnabled = longPressDrag
    }

    fun setItemViewSwipeEnabled(itemViewSwipe: Boolean) {
        this.itemViewSwipeEnabled = itemViewSwipe
    }

    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return itemViewSwipeEnabled
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        val layoutManager = recyclerView.layoutManager
        val itemCount = recyclerView.adapter!!.itemCount
        // The last position never moves: with 5 items, position 4 gets flags of 0, so it can be
        // neither dragged nor swiped.
        return if (itemCount - 1 == viewHolder.adapterPosition) {//不可拖动
            makeMovementFlags(0, 0)
        } else if (layoutManager is GridLayoutManager) {
            val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
            makeMovementFlags(dragFlags, 0)
        } else if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager as LinearLayoutManager?
            val orientation = linearLayoutManager!!.orientation
            // Swipe runs across the drag axis: vertical lists drag up or down and swipe left or
            // right, and horizontal lists do the reverse.
            if (orientation == LinearLayoutManager.VERTICAL) {
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                val swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                makeMovementFlags(dragFlags, swipeFlags)
            } else if (orientation == LinearLayoutManager.HORIZONTAL) {
                val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                val swipeFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                makeMovementFlags(dragFlags, swipeFlags)
            } else 0
        } else 0
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        // The listener's return value tells ItemTouchHelper whether the item really moved to the
        // target position.
        return this.touchListener!!.onMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        this.touchListener!!.onSwiped(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        // ItemTouchHelper passes null when a gesture ends, so only a newly selected row is dimmed
        // here. clearView restores the full alpha.
        if (viewHolder != null) {
            val holder = viewHolder
            holder.itemView.alpha = 0.5f
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        val holder = viewHolder
        holder.itemView.alpha = 1.0f
        super.clearView(recyclerView, viewHolder)
    }

}
