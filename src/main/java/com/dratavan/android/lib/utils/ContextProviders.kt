package com.dratavan.android.lib.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.dratavan.android.lib.app.LibApplication
import com.dratavan.android.lib.extension.findActivity

object ContextProvider {
    fun getContext(): Context = LibApplication.requireContext()
}

object AppContextHolder {
    /** Sets the context the library works with when [LibApplication.init] is not used. */
    @JvmStatic
    fun setContext(context: Context) {
        LibApplication.context = context.applicationContext ?: context
    }
}

object ActivityStack {
    fun currentActivity(): Activity? = LibApplication.topActivity()
}

object ActivityUtils {
    fun currentActivity(): Activity? = LibApplication.topActivity()

    fun getActivity(view: View?): Activity? = view.findActivity()
}

/** The activity in front (most recently resumed). */
fun foregroundActivity(): Activity? = LibApplication.topActivity()

fun View?.getActivity(): Activity? = findActivity()
