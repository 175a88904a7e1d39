/*
 * A fun interface, so a Kotlin lambda taking the clicked position can implement it.
 */
package com.ixdelix.commonlibrary.widget.convenientbanner.listener

fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
