/*
 * Receives finished drags and swipes from ForWardingItemCallBack as adapter positions.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla.model

interface ForWardingItemTouchListener {

    fun onMove(srcPosition: Int, targetPosition: Int): Boolean

    fun onSwiped(position: Int)
}
