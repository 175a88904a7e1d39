/*
 * Holds the application context, a debug flag and a list of live activities, all filled in by
 * init. init stores the context and flag, then registers ActivityTracker, which keeps the list
 * ordered so its last entry is the activity most recently created or resumed; topActivity reads
 * that entry. requireContext throws IllegalStateException until init has run.
 */
package com.dratavan.android.lib.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/** Entry point of the library: keeps the application context and the stack of live activities. */
class LibApplication {
    companion object {
        /**
         * Null until init; kept as the Application, so it outlives any activity.
         */
        internal var context: Context? = null
        internal var debug = false
        /**
         * Oldest first, newest last; only ActivityTracker adds to it.
         */
        internal val activities = ArrayList<Activity>()

        fun init(application: Application, debug: Boolean) {
            context = application
            this.debug = debug
            application.registerActivityLifecycleCallbacks(ActivityTracker)
        }

        internal fun requireContext(): Context =
            checkNotNull(context) { "LibApplication.init has not been called" }

        /**
         * Null when no activity is tracked, including before init.
         */
        internal fun topActivity(): Activity? = activities.lastOrNull()
    }

    private object ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Remove before add, so a resumed activity moves to the end instead of being listed
            // twice.
            activities.remove(activity)
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            onActivityCreated(activity, null)
        }

        /**
         * Drops the activity so the list holds no reference to it after destruction.
         */
        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
