/*
 * Describes one row of a list: a title, an optional listener, and a min–max range that defaults
 * max to min.
 */
package com.ixdelix.app.app.mine.function

class MineItem(
    var title: String,
    val min: Int = 0,
    max: Int = 0,
    var subtitle: String = "",
    val listener: ((MineItem) -> Unit)? = null
){
    /**
     * 未指定时与 min 相同
     */
    val max: Int = if (max == 0) min else max
    var count: Int = 0
    var selected: Boolean = false
}
