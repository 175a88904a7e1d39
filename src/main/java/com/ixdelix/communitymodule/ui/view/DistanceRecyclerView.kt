/*
 * A RecyclerView keeps a running sum of vertical scroll deltas so that callers can read how far
 * the list has scrolled. Each constructor registers the same scroll listener. Only one constructor
 * runs per instance, so each instance has one listener adding to verticalOffset.
 */
package com.ixdelix.communitymodule.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class DistanceRecyclerView : RecyclerView {
    /**
     * Starts at 0; downward dy adds and upward dy subtracts, so scrolling down 120 px and then up
     * 30 px leaves 90. It is public and writable, so a caller can reset it.
     */
    var verticalOffset: Int = 0

    constructor(context: Context) : super(context){
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                verticalOffset += dy
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                verticalOffset += dy
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                verticalOffset += dy
            }
        })
    }

}
