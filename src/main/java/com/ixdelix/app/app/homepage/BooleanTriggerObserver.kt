/*
 * Observer that ignores the delivered Boolean and simply runs the given action.
 */
package com.ixdelix.app.app.homepage

import androidx.lifecycle.Observer

/**
 * 数据变化时执行给定操作
 */
internal class BooleanTriggerObserver(private val action: () -> Unit) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        action()
    }
}
