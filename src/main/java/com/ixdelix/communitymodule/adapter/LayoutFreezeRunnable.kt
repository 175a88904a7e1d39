/*
 * Runnable that freezes the layout of the given RecyclerView when it runs.
 */
package com.ixdelix.communitymodule.adapter

import androidx.recyclerview.widget.RecyclerView

class LayoutFreezeRunnable(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        recyclerView.isLayoutFrozen = true
    }
}
