/*
 * Item click handler with an empty body, so clicks do nothing.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem


internal object TestAction : Function1<MineItem, Unit> {
    override fun invoke(it: MineItem) {

    }
}
