/*
 * Observer that ignores the delivered String and runs the given action.
 */
package com.ixdelix.app.app.homepage

import androidx.lifecycle.Observer

/**
 * 数据变化时执行给定操作
 */
internal class StringTriggerObserver(private val action: () -> Unit) : Observer<String> {
    override fun onChanged(t: String?) {
        action()
    }
}
