/*
 * Returns the activity's ViewModelStore each time this function object is invoked.
 */
package com.ixdelix.app.js

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke() = activity.viewModelStore
}
