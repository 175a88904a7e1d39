/*
 * A grid layout manager that reports no scrolling on either axis, so the RecyclerView using it
 * never scrolls its items.
 */
package com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
