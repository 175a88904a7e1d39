/*
 * Builds an ItemTouchHelper on a ForWardingItemCallBack and lets callers switch long-press drag
 * and swipe on that shared callback after construction.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla.model

import androidx.recyclerview.widget.ItemTouchHelper

class ForWardingItemHelper(private val callBack: ForWardingItemCallBack) : ItemTouchHelper(callBack) {

    fun setLongPressDragEnabled(longPressDrag: Boolean) {
        callBack.setLongPressDragEnabled(longPressDrag)
    }

    fun setItemViewSwipeEnabled(itemViewSwipe: Boolean) {
        callBack.setItemViewSwipeEnabled(itemViewSwipe)
    }
}
