package com.dratavan.android.lib.app

import android.app.Activity
import android.content.Context

/** The application context (after [LibApplication.init]). */
val appContext: Context
    get() = LibApplication.requireContext()

/** The activity most recently created or resumed that is still alive. */
val currentActivity: Activity?
    get() = LibApplication.topActivity()

object ContextHolder {
    fun getContext(): Context = LibApplication.requireContext()
}

object LibContext {
    val context: Context
        get() = LibApplication.requireContext()
}

object AppManager {
    fun currentActivity(): Activity? = LibApplication.topActivity()
}
