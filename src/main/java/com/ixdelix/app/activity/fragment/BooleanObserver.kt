/*
 * Receives Boolean changes and does nothing with them, whether null or not.
 */
package com.ixdelix.app.activity.fragment

import androidx.lifecycle.Observer

internal object BooleanObserver : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        it ?: return
    }

}
